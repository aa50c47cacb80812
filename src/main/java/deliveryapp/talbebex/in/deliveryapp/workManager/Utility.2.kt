package deliveryapp.talbebex.`in`.deliveryapp.workManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R

fun ImageView.loadImageWithCoil(url: String) {
    val trimmeImageUrl = url.substringAfter(":8002")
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

/**
 * A null view does nothing.
 */
fun Context.hideKeyboard(view: View?) {
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
fun showKeyboard(view: View) {
    if(view.context!=null) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
// functions to be used on all activities and fragments

private fun showLocationZeroAlert(context: Context) {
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
    // Throws NullPointerException if the context has no vibrator service. VibrationEffect needs
    // API 26, so older devices use the millisecond overload.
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
    // Any other context, or a finishing activity, shows nothing.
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
        AlertDialog.Builder(this, R.style.DialogTheme).setTitle(title).setMessage(message)
            .setPositiveButton(Utility.getString(R.string.ok)) { _, _ ->
                val it = this as Activity
                it.finish()

            }.setCancelable(false).show()
    }
}

fun Context.showAlertDialog(code: Int?, message: String?) {
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        // A null message falls back to try_again.
        AlertDialog.Builder(this, R.style.DialogTheme).setTitle("").setMessage(message ?: getString(R.string.try_again))
            .setPositiveButton(Utility.getString(R.string.ok)) { _, _ ->
                if (code == 401) {
                    DeliveryApplication.appInstance.logout()
                } else {
                    val it = this as Activity
                    it.finish()
                }
            }.setCancelable(false).show()
    }
}

fun Context.displayNeverAskAgainDialog() {
    val compatActivity = this as? AppCompatActivity
    if (compatActivity != null && !compatActivity.isFinishing) {
        var alert = AlertDialog.Builder(this, R.style.DialogTheme).apply {
            setTitle(getString(R.string.permission_required))
            setMessage(getString(R.string.we_need_to_take_photo_for_marking_this_delivery_please_permit_the_permission_through_settings_screen))
            setCancelable(false)
            setPositiveButton(getString(R.string.permit_manually)) { dialog, _ ->
                dialog.dismiss()

                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Opens this app's own details page in system settings, where the permission
                    // can be granted by hand.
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


fun Context.showToast(msg: String = getString(R.string.try_again)) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Context.showToastMainThread(msg: String = getString(R.string.try_again)) {
    // Posting to the main looper lets background threads call this. Even on the main thread the
    // toast waits for the current message to finish.
    Handler(Looper.getMainLooper()).post {
        showToast(msg)
    }
}

fun Context.showToast(code: Int?, detail: String?) {
    //logout
    if (code == 401) {
        DeliveryApplication.appInstance.logout()
    }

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

fun Context.hasPermissions(vararg permissions: String) : Boolean {
    var isGranted = false
    // From API 30, WRITE_EXTERNAL_STORAGE is left out of the check. A call asking only for it
    // returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val permissionList = permissions.toMutableList()
        permissionList.removeAll(listOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        if (permissionList.isNotEmpty()) {
            // map is inline, so this return exits hasPermissions at the first denied permission.
            // An empty list falls through to true.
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
    // Throws ClassCastException unless this context is an Activity.
    ActivityCompat.requestPermissions(this as Activity, permissions, requestCode)
}
fun Context.requestPermissionsIfNotGranted(requestCode: Int, vararg permissions: String) {
    // permText ends on the first permission needing a rationale, or the last one checked
    var permText = ""
    // any stops at the first permission needing a rationale. The casts throw unless this is an
    // AppCompatActivity.
    val isShouldShowRequest = permissions.any {
        permText = it
        ActivityCompat.shouldShowRequestPermissionRationale(this as AppCompatActivity, it)
    }
    if(isShouldShowRequest) {
        // If any permission needs a rationale and the set lacks ACCESS_BACKGROUND_LOCATION, the
        // settings dialog replaces the request. A set with background location is still requested
        // directly.
        if(!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            showPermRationale(this as AppCompatActivity, permText)
            return
        }
    }

    // Asks only when some permission is denied. On API 30 and up a missing WRITE_EXTERNAL_STORAGE
    // alone triggers no request.
    val isGranted = hasPermissions(*permissions)
    if(!isGranted) {
        ActivityCompat.requestPermissions(this as Activity, permissions, requestCode)
    }
}
private fun showPermRationale(
    appCompatActivity: AppCompatActivity,
    permText: String
) {
    var message = "Allow Permissions while you are using the app, Please go to app settings. "
    // Any permission not listed keeps the generic message.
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
    // The dialog cannot be dismissed by back or outside touch. OK is its only exit and opens the
    // app details settings.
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
            appCompatActivity.startActivity(internalIntent)
        }
        .setCancelable(false)
        .create().show()
}
