/*
 * Holds helpers shared by screens and workers. It looks up strings through the application
 * instance and turns a picked image Uri into a compressed JPEG in the external cache. That path
 * runs getCompressedImageFile to compressImageByteArray to getThumbnail to
 * getPowerOfTwoForSampleRatio, then convertByteArrayToFile. It also renders QR bitmaps and formats
 * current, previous-month and expiry dates. The top-level extensions load images with Coil, show
 * or hide the keyboard, show dialogs and toasts, vibrate, and check or request runtime
 * permissions. The dialog helpers act only when the Context is an AppCompatActivity that is not
 * finishing. The permission helpers cast the Context to an Activity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.workManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

object Utility {
    /**
     * These lookups resolve through the application instance, so they work where no Activity
     * context is at hand.
     */
    fun getString(resId: Int): String {
        return DeliveryApplication.appInstance.getString(resId)
    }

    fun getString(resId: Int, formatArgs: String): String {
        return DeliveryApplication.appInstance.getString(resId, formatArgs)
    }

    /**
     * The value is passed as the single format argument. Per String.format, a null value is
     * printed as "null".
     */
    fun getStringWithIntValue(string: Int, value: Int?): String {
        return DeliveryApplication.appInstance.getString(string, value)
    }

    /**
     * Returns null when no bytes come out of compression or the file cannot be written. Otherwise
     * it returns the written file.
     */
    fun getCompressedImageFile(context: Context, uri: Uri, fileName: String) =
        compressImageByteArray(context, uri)?.let { convertByteArrayToFile(fileName, it) }

    private fun convertByteArrayToFile(originalFilePath: String, imageByteArray: ByteArray): File? {
        var compressedFile: File? = null
        // An empty name shows a toast and returns null without touching the disk.
        if (originalFilePath.isEmpty()) {
            showToast(
                DeliveryApplication.appInstance,
                getString(R.string.file_name_must_not_be_empty)
            )
        } else
            try {
                // The output goes to the external cache directory. For example, "photo.jpeg"
                // becomes "photo_compressed.jpeg", and a name without ".jpeg" is used unchanged.
                val file =
                    File(
                        DeliveryApplication.appInstance.externalCacheDir,
                        originalFilePath.replace(".jpeg", "_compressed.jpeg")
                    )
                // If the file already exists, createNewFile leaves it in place. The
                // FileOutputStream below then truncates it, so an earlier result is overwritten.
                file.createNewFile()
                val outputStream =
                    FileOutputStream(file)
                // use closes the stream even if the write throws. compressedFile is set only after
                // the write succeeds.
                outputStream.use { it.write(imageByteArray) }
                compressedFile = file
            } catch (e: IOException) {
                e.printStackTrace()
                showToast(
                    DeliveryApplication.appInstance,
                    DeliveryApplication.appInstance.getString(R.string.something_went_wrong_try_again_later)
                )
            }
        return compressedFile
    }


    fun showQR(content: String): Bitmap {
        val writer = QRCodeWriter()
        // The 512 by 512 size is a request. The pixel loops below use the matrix's actual width
        // and height.
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each matrix cell becomes one black or white pixel. RGB_565 is enough because no
                // transparency is needed.
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    private fun compressImageByteArray(context: Context, originalFileUri: Uri): ByteArray? {
        // If no thumbnail can be decoded or an IOException is thrown, null is returned and no file
        // is written.
        var byteArray: ByteArray? = null
        try {
            val thumbnail: Bitmap? = getThumbnail(context, originalFileUri)
            if (thumbnail != null) {
                val width = thumbnail.width
                val height = thumbnail.height
                // The longer side is capped at 1024 pixels. A thumbnail within 1024 on both sides
                // is used as is.
                val i = 1024
                val bitmap = when {
                    height > i || width > i -> {
                        when {
                            //Width > height bitmap
                            width > height -> {
                                // Keeps the aspect ratio. For example, 1200x900 becomes 1024 by
                                // (1024 × 900/1200) = 768.
                                Bitmap.createScaledBitmap(
                                        thumbnail,
                                        i,
                                        (i * (height.toFloat() / width)).toInt(),
                                            false
                                )
                            }

                            // Height > width bitmap
                            height > width -> {
                                // For example, 900x1200 becomes (1024 × 900/1200) = 768 by 1024.
                                Bitmap.createScaledBitmap(
                                        thumbnail,
                                        (i * (width.toFloat() / height)).toInt(),
                                        i,
                                        false
                                )
                            }

                            // Square bitmap
                            else -> {
                                Bitmap.createScaledBitmap(thumbnail,  i, i, false)
                            }
                        }
                    }
                    else -> thumbnail
                }
                var byteArrayOutputStream: ByteArrayOutputStream
                // Because 5 is subtracted inside the call, the attempts use quality 99, then 94,
                // 89 and so on. The loop stops at the first result of at most 1,048,576 bytes.
                var quality = 104
                // Lower the JPEG quality step by step until the result fits in 1 MB
                do {
                    // A new stream for each attempt means byteArray only ever holds the latest
                    // encoding.
                    byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(CompressFormat.JPEG, quality - 5, byteArrayOutputStream)
                    byteArray = byteArrayOutputStream.toByteArray()
                    quality -= 5
                } while (byteArray.size > 1048576)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(
                    DeliveryApplication.appInstance,
                    DeliveryApplication.appInstance.getString(R.string.image_compression_failed)
            )
        }
        return byteArray
    }

    @Throws(IOException::class)
    private fun getThumbnail(context: Context, Url: Uri, thumbnailSize: Int = 512): Bitmap? {
        val input = context.contentResolver.openInputStream(Url)
        val onlyBoundsOptions = BitmapFactory.Options()
        // The first pass reads only the image size, without allocating pixels. It consumes the
        // stream, which is why a second stream is opened for the real decode.
        onlyBoundsOptions.inJustDecodeBounds = true
        onlyBoundsOptions.inDither = true
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input!!.close()
        // The decoder reports -1 when it cannot read the image, and the caller then gets null.
        if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) return null
        val originalSize =
            if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth
        // Worked example: a 4000x3000 image with the default 512 gives originalSize 4000 and ratio
        // 7.8125. The sample size becomes 4, so it decodes at 1000x750. Images no larger than 512
        // keep ratio 1.0.
        val ratio = if (originalSize > thumbnailSize) originalSize.toDouble() / thumbnailSize else 1.0
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize =
            getPowerOfTwoForSampleRatio(ratio)
        bitmapOptions.inDither = true
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        val input_ = context.contentResolver.openInputStream(Url)
        val bitmap = BitmapFactory.decodeStream(input_, null, bitmapOptions)
        input_!!.close()

        return bitmap
    }

    private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
        // Rounds down to a power of two, so the sample size never exceeds the ratio. For example,
        // 7.8 floors to 7 and then becomes 4. A ratio below 1 floors to 0 and becomes 1.
        val k = floor(ratio).toInt().takeHighestOneBit()
        return if (k == 0) 1 else k
    }

    private fun loadJSONFromAsset(context: Context, jsonFileName: String): String? {
        var json: String? = null
        try {
            // Reads the asset as UTF-8 in one read sized by available(). Any IOException yields
            // null.
            val inputStream = context.assets.open(jsonFileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun getCurrentDate(format: String = "dd MMM, yyyy"): String {
        // Uses the default locale, so month names follow the device language.
        return SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)
    }

    fun getExpiryDate(): String {
        val cal: Calendar = Calendar.getInstance()
        // Adding to DAY_OF_MONTH carries over into the next month or year when needed.
        cal.add(Calendar.DAY_OF_MONTH, 4)
        // Locale.ENGLISH keeps the digits in the six-character day-month-year form independent of
        // the device language.
        val dateFormat = SimpleDateFormat("ddMMyy", Locale.ENGLISH);
        return dateFormat.format(cal.time)
    }

    //Convert 24 hr to 12 hr am pm
    @Throws(ParseException::class)
    fun getCurrentDateTime(shiftTime: String): String {
        val formatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
        // The input must match "HH:mm:ss.SSS", milliseconds included, or parse throws
        // ParseException. For example, "14:05:30.250" becomes "02:05:30 PM".
        val date: Date = formatter.parse(shiftTime)
        val dateFormatAMPMNeeded = SimpleDateFormat("hh:mm:ss aaa", Locale.ENGLISH)
        return dateFormatAMPMNeeded.format(date)
    }

    //Get Current month and year mmmm yyyy
    fun getCurrentMonth(): String {
        // Gives the full month name and four-digit year in the device language.
        return SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    fun getPreviousMonth(): String {
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val cal = Calendar.getInstance()
        // Subtracting a month in January rolls back to December of the previous year.
        cal.add(Calendar.MONTH, -1)
        return format.format(cal.time)
    }
}

fun ImageView.loadImageWithCoil(url: String) {
    // Keeps only what follows the first ":8002", so a url ending in ":8002/img/a.jpg" loads
    // "/img/a.jpg". A url without that text is used whole.
    val trimmeImageUrl = url.substringAfter(":8002")
    // Nothing is loaded when the trimmed url is empty, for example when the url ends right at
    // ":8002". The view then keeps its current image.
    if (trimmeImageUrl.isNotEmpty()) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(trimmeImageUrl)
            .target(this)
            .memoryCachePolicy(CachePolicy.READ_ONLY)
            .placeholder(drawable)
            .error(drawable)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
    }
}

fun ImageView.loadCircularImageWithCoil(imageUrl: String) {
    // An empty url loads nothing. Otherwise the loaded image is cropped to a circle.
    if (imageUrl.isNotEmpty()) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(drawable)
            .error(drawable)
            .transformations(CircleCropTransformation())
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
    }
}

fun Context.hideKeyboard(view: View?) {
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the view's window token, so a null view does nothing.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
fun showKeyboard(view: View) {
    if(view.context!=null) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
// functions to be used on all activities and fragments

private fun showLocationZeroAlert(context: Context) {
    // BadTokenException is caught when the context's window is no longer valid, so the alert is
    // silently dropped.
    try {
        val alert = AlertDialog.Builder(context, R.style.DialogTheme).apply {
            setTitle(context.getString(R.string.location_error))
            setMessage(context.getString(R.string.move_some_steps))
            setCancelable(false)
            setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alert.show()
    } catch (exception: WindowManager.BadTokenException) {
        exception.printStackTrace()
    }
}
fun Context.vibratePhone(millis: Long) {
    // API 26 and up uses a one-shot effect at default amplitude. Older versions use the plain
    // duration call. Both paths assume the service is present.
    val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= 26) v!!.vibrate(
        VibrationEffect.createOneShot(
            millis,
            VibrationEffect.DEFAULT_AMPLITUDE
        )
    ) else v!!.vibrate(millis)
}

fun Context.showDismissDialog(
    title: String = getString(R.string.no_internet),
    message: Spanned
) {
    // the dialog is shown only for an AppCompatActivity that isn't finishing
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        // setCancelable(false) means only the OK button closes the dialog. OK just cancels it.
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ ->
                dialog.cancel()
            }.setCancelable(false).show()
    }
}

/**
 * This overload takes a plain String and defaults both texts. The Spanned overload above has no
 * default message.
 */
fun Context.showDismissDialog(
    title: String = getString(R.string.no_internet),
    message: String = getString(R.string.try_again)
) {
    // the dialog is shown only for an AppCompatActivity that isn't finishing
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ ->
                dialog.cancel()
            }.setCancelable(false).show()
    }
}

fun Context.showAlertDialog(title: String = "", message: String = getString(R.string.try_again)) {
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        // OK finishes the activity the dialog was shown on, not only the dialog.
        AlertDialog.Builder(this, R.style.DialogTheme).setTitle(title).setMessage(message)
            .setPositiveButton(Utility.getString(R.string.ok)) { _, _ ->
                compatActivity.finish()

            }.setCancelable(false).show()
    }
}

fun Context.showAlertDialog(code: Int?, message: String?) {
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        AlertDialog.Builder(this, R.style.DialogTheme).setTitle("").setMessage(message ?: getString(R.string.try_again))
            .setPositiveButton(Utility.getString(R.string.ok)) { _, _ ->
                if (code == 401) {
                    DeliveryApplication.appInstance.logout()
                } else {
                    compatActivity.finish()
                }
            }.setCancelable(false).show()
    }
}

fun Context.displayNeverAskAgainDialog() {
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        // OK opens this app's system settings page, where the user can grant the permission by
        // hand. Cancel just closes the dialog.
        var alert = AlertDialog.Builder(this, R.style.DialogTheme).apply {
            setTitle(getString(R.string.permission_required))
            setMessage(getString(R.string.we_need_to_take_photo_for_marking_this_delivery_please_permit_the_permission_through_settings_screen))
            setCancelable(false)
            setPositiveButton(getString(R.string.permit_manually)) { dialog, _ ->
                dialog.dismiss()

                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" scheme with this app's package name selects this app's details
                    // page.
                    data = Uri.fromParts("package", packageName, null)
                }
                this@displayNeverAskAgainDialog.startActivity(intent)
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alert.show()
    }
}


/** Shows [msg] in a short toast; nothing without a context. */
fun showToast(context: Context?, msg: String) = context?.showToast(msg)

fun Context.showToast(msg: String = getString(R.string.try_again)) {
    // Uses LENGTH_LONG despite the plain name.
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Context.showToastMainThread(msg: String = getString(R.string.try_again)) {
    // Posting to the main looper lets this be called from a background thread.
    Handler(Looper.getMainLooper()).post {
        showToast(msg)
    }
}

fun Context.showToast(code: Int?, detail: String?) {
    //logout
    if (code == 401) {
        // Logout runs first, but the toast is still shown afterwards.
        DeliveryApplication.appInstance.logout()
    }

    // An empty or null detail falls back to a message formatted with the code, which may be null.
    if (!detail.isNullOrEmpty()) {
        Toast.makeText(
            this,
            detail,
            Toast.LENGTH_LONG
        ).show()
    } else
        Toast.makeText(
            this,
            Utility.getStringWithIntValue(R.string.something_went_wrong_try_again_later_code, code),
            Toast.LENGTH_LONG
        ).show()
}

fun Context.showCustomToast(msg: String = getString(R.string.no_internet), length: Int = Toast.LENGTH_SHORT) {
    // currently does nothing
}

/**
 * Returns false at the first permission not granted. With nothing left to check it returns true,
 * so an empty call is true.
 */
fun Context.hasPermissions(vararg permissions: String) : Boolean {
    var isGranted = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val permissionList = permissions.toMutableList()
        // From Android 11 on, WRITE_EXTERNAL_STORAGE is dropped before checking and never makes
        // the result false.
        permissionList.removeAll(listOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        if (permissionList.isNotEmpty()) {
            permissionList.map {
                isGranted = ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
                if (!isGranted) {
                    return false
                }
            }
        }
        isGranted = true
        return isGranted
    } else {
        permissions.map {
            isGranted =
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                return false
            }
        }
        isGranted = true
        return isGranted
    }
}
fun Context.requestPermissions(requestCode: Int, vararg permissions: String) {
    // The Context must be an Activity. Any other Context throws ClassCastException at the cast.
    ActivityCompat.requestPermissions(this as Activity, permissions, requestCode)
}
fun Context.requestPermissionsIfNotGranted(requestCode: Int, vararg permissions: String) {
    // permText ends on the first permission needing a rationale, or the last one checked
    var permText = ""
    val isShouldShowRequest = permissions.any {
        permText = it
        // The cast needs an AppCompatActivity, or ClassCastException is thrown.
        ActivityCompat.shouldShowRequestPermissionRationale(this as AppCompatActivity, it)
    }
    if(isShouldShowRequest) {
        // When background location is among the permissions, the rationale is skipped and the code
        // falls through to the request below.
        if(!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            showPermRationale(this as AppCompatActivity, permText)
            return
        }
    }

    val isGranted = hasPermissions(*permissions)
    // Asks again only when hasPermissions reports something missing. It passes the full permission
    // list, including any already granted.
    if(!isGranted) {
        ActivityCompat.requestPermissions(this as Activity, permissions, requestCode)
    }
}
private fun showPermRationale(
    appCompatActivity: AppCompatActivity,
    permText: String
) {
    var message = "Allow Permissions while you are using the app, Please go to app settings. "
    // Picks the message by the single permission in permText. Coarse and fine location share one
    // text, and any other permission keeps the generic message.
    when (permText) {
        android.Manifest.permission.ACCESS_COARSE_LOCATION -> {
            message = "Allow Location while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.ACCESS_FINE_LOCATION -> {
            message = "Allow Location while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.CALL_PHONE -> {
            message = "Allow Call phone while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.CAMERA -> {
            message = "Allow Camera while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.READ_EXTERNAL_STORAGE -> {
            message = "Allow Read Storage while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
            message = "Allow Write Storage while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.READ_PHONE_STATE -> {
            message = "Allow Read phone while you are using the app, Please go to app settings. "
        }
        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
            message = "Allow Background Location all the time, Please go to app settings. "
        }
    }
    AlertDialog.Builder(appCompatActivity as Context, R.style.DialogTheme)
        .setTitle("Permission Needed")
        .setMessage(message)
        .setPositiveButton(
            "OK"
        ) { _, _ ->
            val internalIntent = Intent()
            internalIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", appCompatActivity.packageName, null)
            internalIntent.data = uri
            // OK sends the user to this app's system settings page. The dialog cannot be dismissed
            // any other way.
            appCompatActivity.startActivity(internalIntent)
        }
        .setCancelable(false)
        .create().show()
}
