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

object Utility {
    fun getString(resId: Int): String {
        return DeliveryApplication.appInstance.getString(resId)
    }

    fun getString(resId: Int, formatArgs: String): String {
        return DeliveryApplication.appInstance.getString(resId, formatArgs)
    }

    fun getStringWithIntValue(string: Int, value: Int?): String {
        return DeliveryApplication.appInstance.getString(string, value)
    }

    fun getCompressedImageFile(context: Context, uri: Uri, fileName: String) =
        convertByteArrayToFile(fileName, compressImageByteArray(context, uri))

    private fun convertByteArrayToFile(originalFilePath: String, imageByteArray: ByteArray): File? {
        var compressedFile: File? = null
        // An empty name shows a toast and returns null without writing anything.
        if (originalFilePath.isEmpty()) {
            showToast(
                DeliveryApplication.appInstance,
                getString(R.string.file_name_must_not_be_empty)
            )
        } else
            try {
                // The file goes in the app's external cache. A name without ".jpeg" is used
                // unchanged, and FileOutputStream overwrites any existing file of that name.
                val file =
                    File(
                        DeliveryApplication.appInstance.externalCacheDir,
                        originalFilePath.replace(".jpeg", "_compressed.jpeg")
                    )
                file.createNewFile()
                val outputStream =
                    FileOutputStream(file)
                outputStream.write(imageByteArray)
                outputStream.close()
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
        // The loops use the matrix's own width and height rather than the requested 512. RGB_565
        // is enough because only black and white are drawn.
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    private fun compressImageByteArray(context: Context, originalFileUri: Uri): ByteArray {
        // If no thumbnail can be decoded or an IOException is thrown, this one-byte placeholder is
        // returned and still gets written to the file.
        var byteArray = ByteArray(1)
        try {
            val thumbnail: Bitmap? = getThumbnail(context, originalFileUri)
            if (thumbnail != null) {
                val width = thumbnail.width
                val height = thumbnail.height
                val i = 1024
                val bitmap = when {
                    // Only images whose longer side exceeds 1024 are scaled, keeping the aspect
                    // ratio. For example, 2000x1500 becomes 1024x768.
                    height > i || width > i -> {
                        when {
                            //Width > height bitmap
                            width > height -> {
                                // With filter set to false, scaling is nearest-neighbour with no
                                // smoothing.
                                Bitmap.createScaledBitmap(
                                        thumbnail,
                                        i,
                                        (i * (height.toFloat() / width)).toInt(),
                                            false
                                )
                            }

                            // Height > width bitmap
                            height > width -> {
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
                // The first pass compresses at quality 99 (104 - 5), and each later pass drops
                // another 5 (94, 89, ...) until the JPEG is at most 1048576 bytes (1 MB).
                var quality = 104
                // Lower the JPEG quality step by step until the result fits in 1 MB
                do {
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
        // This pass reads only the dimensions and returns no bitmap, but it consumes the stream,
        // so the URI is opened again before the real decode.
        onlyBoundsOptions.inJustDecodeBounds = true
        onlyBoundsOptions.inDither = true
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input!!.close()
        // A value of -1 means the content could not be read as an image, so the caller gets a null
        // thumbnail.
        if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) return null
        val originalSize =
            if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth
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
        // Rounds down to a power of two, which is what inSampleSize works in. For a 4000 px long
        // side against 512, the ratio is 7.8125, its floor is 7 and the result is 4, so the image
        // decodes at about 1000 px.
        val k = floor(ratio).toInt().takeHighestOneBit()
        return if (k == 0) 1 else k
    }

    private fun loadJSONFromAsset(context: Context, jsonFileName: String): String? {
        var json: String? = null
        try {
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
        return SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)
    }

    fun getExpiryDate(): String {
        val cal: Calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year ends. Locale.ENGLISH keeps the digits ASCII.
        cal.add(Calendar.DAY_OF_MONTH, 4)
        val dateFormat = SimpleDateFormat("ddMMyy", Locale.ENGLISH);
        return dateFormat.format(cal.time)
    }

    //Convert 24 hr to 12 hr am pm
    @Throws(ParseException::class)
    fun getCurrentDateTime(shiftTime: String): String {
        // Input must match "HH:mm:ss.SSS", otherwise a ParseException is thrown. For example,
        // "14:05:00.000" becomes "02:05:00 PM", and the milliseconds are dropped.
        val formatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
        val date: Date = formatter.parse(shiftTime)
        val dateFormatAMPMNeeded = SimpleDateFormat("hh:mm:ss aaa", Locale.ENGLISH)
        return dateFormatAMPMNeeded.format(date)
    }

    //Get Current month and year mmmm yyyy
    fun getCurrentMonth(): String {
        return SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    fun getPreviousMonth(): String {
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val cal = Calendar.getInstance()
        // Going back from January yields December of the previous year.
        cal.add(Calendar.MONTH, -1)
        return format.format(cal.time)
    }
}
