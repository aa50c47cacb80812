package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.app.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

/**
 * Small helpers shared by the screens.
 */
object Utils {

    /** Now, as the date the cash sync stamps. */
    fun todayDate(): Date = Date()

    /** A brush of the app's two header colours, running across [size] at [angle] degrees. */
    fun angledLinearGradientBrush(angle: Float, size: androidx.compose.ui.geometry.Size): androidx.compose.ui.graphics.Brush {
        val rad = Math.toRadians(angle.toDouble())
        val dx = (Math.cos(rad) * size.width / 2).toFloat(); val dy = (Math.sin(rad) * size.height / 2).toFloat()
        val c = androidx.compose.ui.geometry.Offset(size.width / 2, size.height / 2)
        return androidx.compose.ui.graphics.Brush.linearGradient(listOf(com.cd.utility.color.primaryColor, com.cd.utility.color.black),
            androidx.compose.ui.geometry.Offset(c.x - dx, c.y + dy), androidx.compose.ui.geometry.Offset(c.x + dx, c.y - dy))
    }

    /** Whether the device lets apps fake their location (developer option "mock locations"). */
    @Suppress("DEPRECATION")
    fun isMockLocationOn(context: Context): Boolean =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION)
            .let { it != null && it != "0" }

    /** A message dialog with one button that closes it. */
    fun dialogOk(context: Context?, okTitle: String, title: String, message: String) {
        context ?: return
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okTitle) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The straight-line distance in metres between two points. */
    fun getDistance(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): Double {
        val result = FloatArray(1)
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, result)
        return result[0].toDouble()
    }

    /** The current time in seconds since the epoch, as text. */
    fun getTimeStamp(): String = (System.currentTimeMillis() / 1000).toString()

    /** Whether the device has a connection that can reach the internet; a null context counts as none. */
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The current time in milliseconds since the epoch, as text. */
    fun getTimeStampMillis(): String = System.currentTimeMillis().toString()

    /** Whether the stored login time ("HH:mm", as DataStoreHelper.getCurrentTime writes times) is before 13:30. */
    fun isLoginBeforeOneThirty(loginTime: String): Boolean = loginTime.isNotEmpty() && loginTime < "13:30"

    /** Today's date as the server writes dates, e.g. "2024-03-09". */
    fun getServerFormatCurrentDate(): String = getCurrentDate("yyyy-MM-dd")

    /** Today's date in [format]. */
    fun getCurrentDate(format: String): String = SimpleDateFormat(format, Locale.ENGLISH).format(Date())

    /** A date picker's day ([millis] at UTC midnight) as the server writes dates. */
    fun getFormattedDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(Date(millis))

    /** Whether more than [minutes] minutes have passed since [time] (epoch milliseconds). */
    fun isCurrentTimeAboveXMinutes(time: Long, minutes: Int = 30): Boolean =
        System.currentTimeMillis() - time > minutes * 60 * 1000L

    /** The day of the month of a server date ("2024-03-09" gives "9"); "" when it cannot be read. */
    fun getDateString(date: String?): String {
        val parsed = date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it) }.getOrNull() }
            ?: return ""
        return SimpleDateFormat("d", Locale.ENGLISH).format(parsed)
    }

    private val qrDateFormat get() = SimpleDateFormat("ddMMyy", Locale.ENGLISH).apply { isLenient = false }

    /** Whole days from one ddMMyy date to another, or -1 when either cannot be read. */
    fun getDaysDifference(from: String, to: String): Long = try {
        java.util.concurrent.TimeUnit.MILLISECONDS.toDays(getMillisecondsFromDate(to) - getMillisecondsFromDate(from))
    } catch (e: Exception) {
        -1
    }

    /** Start of the day of a ddMMyy date, in milliseconds; throws when it cannot be read. */
    fun getMillisecondsFromDate(date: String): Long = qrDateFormat.parse(date)!!.time

    /** The ddMMyy date that lies the given number of days after date. */
    fun addDaysToDate(date: String, days: Int): String {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = getMillisecondsFromDate(date)
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days)
        return qrDateFormat.format(calendar.time)
    }

    /**
     * Digits of a base-N number: 0-9, A-Z, a-z, then the printable ASCII signs other than the QR
     * separators # @ / and the quotes and backslash, in ASCII order (87 in all).
     */
    private val baseNDigits = ('0'..'9') + ('A'..'Z') + ('a'..'z') +
        ('!'..'~').filter { !it.isLetterOrDigit() && it !in "#@/\"'`" }

    /** Decodes a number written in base N with baseNDigits into its decimal digits. */
    fun fromBaseN(encoded: String, base: Int): String {
        var value = java.math.BigInteger.ZERO
        encoded.forEach { char ->
            val digit = baseNDigits.indexOf(char)
            require(digit in 0 until base) { "Not a base-$base digit: $char" }
            value = value.multiply(base.toBigInteger()).add(digit.toBigInteger())
        }
        return value.toString()
    }

    /** The image at path compressed to JPEG bytes, or null when it cannot be read. */
    fun setImageData(path: String): ByteArray? {
        val bitmap = android.graphics.BitmapFactory.decodeFile(path) ?: return null
        val stream = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, stream)
        return stream.toByteArray()
    }

    /** Writes bytes to the named file in the app's cache folder and returns that file. */
    fun convertByteArrayToFile(fileName: String, context: Context, bytes: ByteArray): java.io.File {
        val file = java.io.File(context.cacheDir, fileName)
        file.writeBytes(bytes)
        return file
    }

    /**
     * Kilometres, one decimal, from the last known GPS fix to the customer; "0.0" without a fix
     * or without the customer's location.
     */
    @SuppressLint("MissingPermission")
    fun getDistToCustomer(latitude: Double, longitude: Double): String {
        if (latitude == 0.0 && longitude == 0.0) return "0.0"
        val manager = DeliveryApplication.appInstance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val last = try { manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) } catch (e: SecurityException) { null }
            ?: return "0.0"
        val metres = FloatArray(1)
        Location.distanceBetween(last.latitude, last.longitude, latitude, longitude, metres)
        return String.format(Locale.US, "%.1f", metres[0] / 1000)
    }

    /** The "sync in progress" notification (id 0, as the daily worker's) while home uploads what is pending. */
    @SuppressLint("MissingPermission")
    fun showSyncNotification(context: Context) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(android.app.NotificationChannel(channelId, "Default Channel", android.app.NotificationManager.IMPORTANCE_HIGH))
        manager.notify(0, androidx.core.app.NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.sync_in_progress))
            .setAutoCancel(true).build())
    }

    /** The documents a partner gives, each not uploaded until the server lists it. */
    fun getPendingDocumentList() = deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentResponseModel(
        listOf("ph" to "Photo", "ad" to "Aadhaar front", "ad2" to "Aadhaar back", "pn" to "PAN card", "dl" to "Driving licence",
            "cq" to "Cancelled cheque", "ag" to "Agreement").map {
            deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentModel(docName = it.second, type = it.first, status = "Not Uploaded")
        })
    /** Whether [otp] is the OTP the customer was sent for this delivery. */
    fun checkIfEnteredOTPIsCorrect(deliveryModel: DeliveryModel, otp: String): Boolean =
        !deliveryModel.delivery.otp.isNullOrBlank() && deliveryModel.delivery.otp == otp.trim()

    /** This month's name, e.g. "March". */
    val currentMonthName: String get() = SimpleDateFormat("MMMM", Locale.getDefault()).format(Date())

    /** Last month's name. */
    val previousMonthName: String
        get() = SimpleDateFormat("MMMM", Locale.getDefault()).format(java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.MONTH, -1) }.time)

    /**
     * True when the device clock is more than five minutes off [serverTime] (epoch ms); its one
     * caller shows the incorrect device time dialog on true.
     */
    fun getIfDeviceTimeIsCorrect(serverTime: Long): Boolean = kotlin.math.abs(System.currentTimeMillis() - serverTime) > 5 * 60_000

    /** The time of day ("HH:mm") of a server time such as "2025-01-02T05:30:00" or "05:30:00". */
    fun extractTime(dateTime: String): String = dateTime.substringAfter('T').substringAfter(' ').take(5)
}
