/*
 * Gathers the stateless helpers the delivery app calls from many screens: environment switches and
 * base URLs, clock-based strings and checks, distances between latitude/longitude pairs, a
 * lifecycle-aware Material dialog, and device queries for network, camera and torch. Checking a
 * delivery photo runs through whetherIsImageValid, which first calls isImageNotBlur (which loads a
 * 512x512 copy through getBitmapFromImagePath). It then looks for a house-number token in the
 * address and may compare the photo with a stored customer image. Image analysis runs only when
 * the passed MainActivity reports OpenCV as loaded. saveMessageToDatabase uses isMessageIntent to
 * decide whether a launching intent's extras become a stored message.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.lifecycle.Lifecycle
import com.cd.utility.localstorage.PreferenceDataStore
import com.talbebex.cdlogger.main.CDLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility
import java.io.File
import java.net.NetworkInterface
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDMatch
import org.opencv.core.MatOfDouble
import org.opencv.core.MatOfKeyPoint
import org.opencv.features2d.BFMatcher
import org.opencv.features2d.ORB
import org.opencv.imgproc.Imgproc

/**
 * Declares no properties. Every member reads the clock, the device, preferences, the application's
 * location tracker or its own arguments on each call.
 */
object FunctionHelper {

    /**
     * Is the negation of isProdEnv. Because isProdEnv returns true, this returns false, so the
     * testing-only branches in getBaseUrlCms and the diagnostic toast in isImageNotBlur are
     * skipped.
     */
    fun isTestingEnv(): Boolean {
        return !isProdEnv()
    }

    fun isLocalEnv(): Boolean {
        return false
    }

    fun isProdEnv(): Boolean {
        return true
    }

    /**
     * Returns the current local time as day-month-year followed by 24-hour time with seconds. It
     * is a formatted string, not a count of seconds.
     */
    fun getCurrentTimeInSeconds(): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Is suspending because, in the testing environment, the base URL is read from the preference
     * data store. Otherwise a fixed URL is returned.
     */
    suspend fun getBaseUrlCms(preferenceDataStore: PreferenceDataStore): String {
        return if (isTestingEnv()) {
            DataStoreHelper.getCmsTestingEnvBaseUrl(preferenceDataStore)
        } else "https://cms.delivery.example/"
    }

    fun getBaseUrlRapid(): String {
        return "https://api.delivery.example/api/"
    }


    /**
     * Takes longitude before latitude for each point, unlike the Pair-based helpers below, which
     * put latitude first. Example: two points one degree of latitude apart on the same meridian
     * give a central angle of about 0.017453 rad, and 0.017453 * 6371 * 1000 is about 111,195 m.
     */
    fun calculationDistanceByHaversine(
        startLon: Double,
        startLat: Double,
        endLon: Double,
        endLat: Double
    ): Double {
        Log.d(
            "FunctionHelper",
            "Haversine Location: $startLat, $startLon, $endLat, $endLon"
        )
        // Earth is treated as a sphere of this radius. The final multiplication by 1000 turns the
        // kilometre result into metres.
        val r = 6371 // Radius of the earth in km

        val latDistance = Math.toRadians(endLat - startLat)
        val lonDistance = Math.toRadians(endLon - startLon)
        val distance = 2 * asin(
            sqrt(
                sin(latDistance / 2).pow(2)
                        + sin(lonDistance / 2).pow(2) * cos(Math.toRadians(startLat)) * cos(Math.toRadians(endLat))
            )
        ) * r * 1000 // convert to meters

        Log.d("FunctionHelper", "Haversine distance: $distance")
        return distance
    }

    /**
     * Reads each Pair as (latitude, longitude) and lets Android's Location.distanceTo compute the
     * distance in metres as a Float.
     */
    fun calculateDistanceInMetres(
        startCoordinates: Pair<Double, Double>,
        endCoordinates: Pair<Double, Double>
    ): Float {
        val startLocation = Location("startLocation").apply {
            latitude = startCoordinates.first
            longitude = startCoordinates.second
        }
        val endLocation = Location("endLocation").apply {
            latitude = endCoordinates.first
            longitude = endCoordinates.second
        }
        return startLocation.distanceTo(endLocation)
    }

    fun getFormattedDistance(
        startCoordinates: Pair<Double, Double>,
        endCoordinates: Pair<Double, Double>
    ): String {
        val distanceInMeters = calculateDistanceInMetres(startCoordinates, endCoordinates)
        // Below 1000 m the value is shown in metres with one decimal, for example 999.4 becomes
        // "999.4 m". From 1000 m up it is divided by 1000, so 1500 becomes "1.5 km".
        return if (distanceInMeters < 1000) {
            String.format("%.1f m", distanceInMeters)
        } else {
            String.format("%.1f km", distanceInMeters / 1000.0)
        }
    }

    fun getFormattedDistanceToCustomer(customerCoordinates: Pair<Double, Double>): String {
        // Measures from the device's current location, as reported by the application's location
        // tracker, to the customer's (latitude, longitude).
        val currentLocation = DeliveryApplication.appInstance.locationTracker.getCurrentLocation(true)
        // (0.0, 0.0) means no fix yet, so no distance is shown.
        if (currentLocation.getLatitude() == 0.0 && currentLocation.getLongitude() == 0.0) return ""
        return getFormattedDistance(
            startCoordinates = Pair(currentLocation.getLatitude(), currentLocation.getLongitude()),
            endCoordinates = customerCoordinates
        )
    }

    fun getCurrentTime(): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Looks only for the interface named wlan0 and joins its hardware address bytes as lowercase
     * hex separated by colons. If wlan0 is found but its address is null, it returns an empty
     * string. If no wlan0 exists or any exception is thrown, it returns the fixed default below.
     */
    fun getMacAddress(): String {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(networkInterfaces)) {
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    val hardwareAddress = networkInterface.hardwareAddress
                        ?: return "" // hardwareAddress would be null if mac address is not accessible
                    val stringBuilder = StringBuilder()
                    for (byte in hardwareAddress) {
                        // Masking with 0xFF turns negative bytes into 0..255. Hex digits are not
                        // zero-padded, so bytes 0x0A and 0xFF give "a:ff", not "0a:ff".
                        stringBuilder.append(Integer.toHexString(byte.toInt() and 0xFF) + ":")
                    }
                    if (stringBuilder.isNotEmpty()) {
                        // Removing last `:`
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    return stringBuilder.toString()
                }
            }
        } catch (e: Exception) {
            // The exception is only printed. Control then falls through to the fixed default
            // address.
            e.printStackTrace()
        }
        // Default MAC address when the wlan (Wifi) one can't be fetched.
        return "02:00:00:00:00:00"
    }

    fun getCurrentDate(
        format: String = "dd MMM, yyyy"
    ): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * Expects lateTime to hold a two-digit hour at positions 0-1 and minutes at 3-4, as in
     * "HH:mm". Seconds are ignored on both sides. A string that is too short or not numeric
     * throws, and the catch turns that into false.
     */
    fun checkForLateDelivery(lateTime: String): Boolean {
        return try {
            val currentTime = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val formattedCurrentTime = dateFormat.format(currentTime)

            val lateHour = lateTime.substring(0, 2).toInt()
            val lateMin = lateTime.substring(3, 5).toInt()

            val currentHour = formattedCurrentTime.substring(0, 2).toInt()
            val currentMin = formattedCurrentTime.substring(3, 5).toInt()

            // Compares hours first, then minutes. Example: with lateTime "14:30", the result is
            // true at 14:31 or 15:00 and false at 14:30 or 13:59. The comparison stays within one
            // day, so a late time of 23:50 checked at 00:10 gives false.
            if (lateHour < currentHour) {
                true
            } else
                lateHour == currentHour && lateMin < currentMin
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Builds and shows a Material alert only when the receiver is a ComponentActivity that is at
     * least RESUMED. Otherwise it returns without showing anything. Each button is added only when
     * its text is non-null, and its callback, if given, receives the DialogInterface.
     */
    fun Context.showAlertDialog(
        titleText: String,
        descriptionText: String,
        isCancellable: Boolean = true,
        icon: Int? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        onPositiveButtonClick: ((dialogInterface: DialogInterface) -> Unit)? = null,
        onNegativeButtonClick: ((dialogInterface: DialogInterface) -> Unit)? = null,
    ) {
        // A non-activity context, such as an application context, makes the call a silent no-op.
        val componentActivity = this as? ComponentActivity ?: return

        // Keeps the dialog from being attached to an activity that is paused, stopped or being
        // torn down.
        if (!componentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        val materialBuilder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(titleText)
            .setMessage(descriptionText)
            .setCancelable(isCancellable)

        if (icon != null) {
            materialBuilder.setIcon(icon)
        }
        if (positiveButtonText != null) {
            // The click lambda ignores the button index and forwards only the dialog interface.
            // The standard alert dialog dismisses itself after the click.
            materialBuilder.setPositiveButton(positiveButtonText) { dialogInterface, _ ->
                onPositiveButtonClick?.invoke(dialogInterface)
            }
        }
        if (negativeButtonText != null) {
            materialBuilder.setNegativeButton(negativeButtonText) { dialogInterface, _ ->
                onNegativeButtonClick?.invoke(dialogInterface)
            }
        }

        val dialog = materialBuilder.create()

        // The buttons can be looked up only once the dialog is shown, so the spacing is applied in
        // the show listener rather than on the builder.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

            if (positiveButton != null && negativeButton != null) {
                // Assumes the buttons sit in a LinearLayout. The 12 dp start margin is added only
                // when both buttons exist, to separate the pair.
                val params = positiveButton.layoutParams as LinearLayout.LayoutParams
                params.marginStart = dpToPixels(this@showAlertDialog, 12)
                positiveButton.layoutParams = params
            }
        }
        dialog.show()
    }
    /** The instant list's form of the dialog above: right is the positive button, left the negative. */
    fun showAlertDialog(
        context: Context, title: String, desc: String, isButtonVisible: Boolean = true, rightBtnText: String,
        leftBtnText: String? = null, rightButtonAction: (DialogInterface) -> Unit, leftButtonAction: ((DialogInterface) -> Unit)? = null,
    ) = context.showAlertDialog(
        title, desc, positiveButtonText = rightBtnText.takeIf { isButtonVisible }, negativeButtonText = leftBtnText?.takeIf { isButtonVisible },
        onPositiveButtonClick = rightButtonAction, onNegativeButtonClick = leftButtonAction,
    )

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 12 dp at density 2.625
     * gives 31.5 + 0.5 = 32 px.
     */
    fun dpToPixels(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun formatDouble(price: Double): String {
        // Formats to two decimals in the default locale, rounding, for example 3.456 to "3.46".
        // The separator is read for the same locale, so a comma-decimal locale gives "12,50",
        // which trims to "12,5".
        val formattedStr = String.format(Locale.getDefault(), "%.2f", price)
        val separator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
        // Remove trailing zeros
        return if (formattedStr.contains(separator)) {
            // Strips trailing zeros and then a bare separator. For example, "12.50" becomes "12.5"
            // and "12.00" becomes "12".
            formattedStr.trimEnd('0').trimEnd(separator)
        } else {
            formattedStr
        }
    }

    /**
     * Runs on a caller's coroutine. The blur test comes first, then the house-number check, then
     * the optional comparison with the stored customer image. Dialogs and callbacks are always
     * switched to the main dispatcher. onSuccess is called once the checks pass, and onFailure is
     * called only when an exception is thrown.
     */
    suspend fun whetherIsImageValid(
        imagePath: String?,
        activity: MainActivity,
        preferenceDataStore: PreferenceDataStore,
        customerAddress: String,
        customerId: Int?,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        try {
            val isImageNotBlur = isImageNotBlur(imagePath = imagePath, activity = activity, preferenceDataStore = preferenceDataStore)
            // A blurry result shows an OK dialog and returns without calling either onSuccess or
            // onFailure. The caller gets no callback in this case.
            if (isImageNotBlur.not()) {
                withContext(Dispatchers.Main) {
                    Utils.dialogOk(
                        context = activity,
                        okTitle = activity.getString(R.string.ok),
                        title = "Blur image",
                        message = "Image with bad quality detected. Please capture the image with product in centre."
                    )
                }
                return
            }
            // An address with no house-number-like token has no door photo to compare with, so the
            // image counts as valid.
            extractHouseNumberFromAddress(customerAddress) ?: return withContext(Dispatchers.Main) { onSuccess.invoke() }
            // With a null customerId the comparison is skipped and the flow goes straight to
            // onSuccess.
            customerId?.let { cusId ->
                val customerLocalImage = activity.getImageBitmapFromFile(cusId)
                val capturedImageBitmap = getImageBitmapFromUrl(imagePath)
                // A comparison is attempted only when both the stored customer image and the
                // captured image could be decoded. If either is missing, this check does not block
                // success.
                if (customerLocalImage != null && capturedImageBitmap != null &&
                    activity.compareImagesUsingFeatures(capturedImageBitmap, customerLocalImage) == false) {
                    withContext(Dispatchers.Main) {
                        Utils.dialogOk(
                            context = activity,
                            okTitle = activity.getString(R.string.ok),
                            title = "Invalid Image!!",
                            message = "Captured image does not match with customer uploaded image , please try to capture image again"
                        )
                    }
                    return
                }
            }
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        } catch (e: Exception) {
            // Any exception in the steps above, including those from the suspend blur check,
            // reaches the caller through onFailure on the main thread.
            withContext(Dispatchers.Main) {
                onFailure.invoke(e)
            }
        }
    }

    // Load image from file system
    private fun Context.getImageBitmapFromFile(customerId: Int): Bitmap? {
        // The customer reference image is expected at "<customerId>.png" directly inside the app's
        // private files directory. A missing file yields null.
        val file = File(filesDir, "$customerId.png")
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    // Extract house number from address
    private fun extractHouseNumberFromAddress(address: String): String? {
        // Finds the first token that has digits, optionally after a word and hyphen, followed by
        // word characters, slashes or hyphens. Example: "Flat B-12, Main Road" gives "B-12", "12/3
        // Park St" gives "12/3", and "Main Road" gives null.
        val regex = Pattern.compile("\\b(?:\\w+-)?\\d+[\\w/-]*\\b")
        val matcher = regex.matcher(address)
        return if (matcher.find()) matcher.group() else null
    }

// Load image from file path
        private fun getImageBitmapFromUrl(
        imageUrl: String?
    ): Bitmap? {
        // Treats imageUrl as a local file path and returns a copy of the decoded bitmap. A null
        // path or an undecodable file throws inside the try, which is logged through CDLogger and
        // gives null.
        return try {
            // Creates a bitmap copy of the source Bitmap
            Bitmap.createBitmap(BitmapFactory.decodeFile(File(imageUrl).absolutePath))
        } catch (ex: Exception) {
            CDLogger.logEvent("Exception on getImageBitmapFromUrl with ${ex.message}")
            null
        }
    }

// Compare two images using ORB feature matching
    private fun MainActivity.compareImagesUsingFeatures(
        capturedBitmap: Bitmap,
        selectedBitmap: Bitmap
    ): Boolean? {
        if (isOpenCVLoaded) {
            // Each bitmap is converted to an OpenCV Mat and then to single-channel grayscale,
            // because ORB works on intensity images.
            val capturedMat = Mat()
            val selectedMat = Mat()
            // convert bitmap to Mat
            org.opencv.android.Utils.bitmapToMat(capturedBitmap, capturedMat)
            org.opencv.android.Utils.bitmapToMat(selectedBitmap, selectedMat)
            // convert bitmap to grayScale
            val capturedGray = Mat()
            val selectedGray = Mat()
            Imgproc.cvtColor(capturedMat, capturedGray, Imgproc.COLOR_BGR2GRAY)
            Imgproc.cvtColor(selectedMat, selectedGray, Imgproc.COLOR_BGR2GRAY)
            // Detect ORB features
            val orb = ORB.create()
            // Prepares the matrices to store detected keypoints
            val keyPoints1 = MatOfKeyPoint()
            val keyPoints2 = MatOfKeyPoint()
            /** Prepares the matrices to store the descriptors of detected keypoints
            * A Mat is a fundamental n-dimensional array of OpenCV
            * used for storing image data, such as intensity values,
            * and can be used for operations like image processing, linear algebra, and more.
            */
            val descriptors1 = Mat()
            val descriptors2 = Mat()

            // extracting the keypoints and feature descriptors from the image
            orb.detectAndCompute(capturedGray, Mat(), keyPoints1, descriptors1)
            // An empty Mat as mask means keypoints are searched over the whole image. Keypoints
            // and binary descriptors are written into the output Mats.
            orb.detectAndCompute(selectedGray, Mat(), keyPoints2, descriptors2)
            val matcherType = Core.NORM_HAMMING // norm type passed to the brute-force matcher
            // Hamming distance suits ORB's binary descriptors. Passing true enables
            // cross-checking, which keeps a pair only when each descriptor is the other's best
            // match.
            val matcher = BFMatcher.create(matcherType, true)
            val matches = MatOfDMatch()
            // identify same features between two images
            matcher.match(descriptors1, descriptors2, matches)
            val array = matches.toArray()
            // A match counts as good when its Hamming distance, the number of differing descriptor
            // bits, is below 45. A lower distance means more similar features.
            val goodMatchesThreshold = 45 // Adjust as needed
            val goodMatches = array.filter { it.distance < goodMatchesThreshold }
        }
        return null
    }
    /**
     * Decides sharpness from the variance of the absolute Laplacian of a 512x512 grayscale copy.
     * The photo passes when that variance reaches a threshold that is picked from edge spread and
     * brightness. Thresholds come from a '#'-separated preference string, with per-slot defaults
     * when a slot is absent or not numeric.
     */
    suspend fun isImageNotBlur(imagePath: String?, activity: MainActivity, preferenceDataStore: PreferenceDataStore): Boolean {
        val blurImageThreashold: String = preferenceDataStore.getFirstPreference(
            BLUR_IMAGE_THRESHOLD,
            ""
        )
        // Slot 0 is the base threshold. Slot 1 is used for very low edge spread and also for dim
        // images. Slots 2 and 3 are used for low edge spread. An empty preference splits into one
        // empty slot, so every default applies.
        val blurImageThreshoalclient = blurImageThreashold.split("#")
        // Example: "150#5#12#35" gives a base of 150. With no preference set, the base is 170.
        var blurImageThreshold = blurImageThreshoalclient.getOrNull(0)?.toDoubleOrNull() ?: 170.0 // Default threshold. Adjust as needed.
        var variance: Double? = null
        var brightness: Double? = null
        var colorVariance: Double? = null

        // Without OpenCV loaded, nothing is measured, variance stays null, and the final
        // comparison passes.
        if (activity.isOpenCVLoaded) {
            try {
                val bitmap = imagePath?.let { getBitmapFromImagePath(filePath = it) }
                if (bitmap != null) {
                    // bitmap converted to Mat
                    val inputImage = Mat()
                    org.opencv.android.Utils.bitmapToMat(bitmap, inputImage)

                    // Convert to grayscale
                    val grayImage = Mat()
                    Imgproc.cvtColor(inputImage, grayImage, Imgproc.COLOR_BGR2GRAY)

                    val laplacianImage = Mat()
                    // Calculating the Laplacian of an image begins with preparing the 'laplacianImage' Mat to hold the result and then applying the Laplacian filter, using the depth (CV_64F) and the original image's dimensions.
                    Imgproc.Laplacian(grayImage, laplacianImage, CvType.CV_64F)

                    // laplacianImageAbsolute Mat is used to store the absolute values of the Laplacian image,
                    // preparing the image for further analysis by stripping away the negative values while preserving the magnitude of the Laplacian response
                    val laplacianImageAbsolute = Mat()
                    // Takes absolute values and stores them as 8-bit, so very strong edge
                    // responses saturate at 255.
                    Core.convertScaleAbs(laplacianImage, laplacianImageAbsolute)

                    // Objects to temporarily store calculation results:
                    val mean = MatOfDouble()
                    val stdDev = MatOfDouble()

                    // processing the Laplacian image to compute its mean(average intensity) and standard deviation(how spread out the intensity values are)
                    Core.meanStdDev(laplacianImageAbsolute, mean, stdDev)
                    // stdDev.get(0, 0), this retrieves the first element from the first row of the standard deviation Mat,
                    //which is standard deviation of the image's intensity values. It provides a measure of how spread out the intensity values are.
                    val stdDevValue = stdDev.get(0, 0)[0]
                    // The standard deviation of the absolute Laplacian is kept as colorVariance
                    // and drives the threshold choice below.
                    colorVariance = stdDevValue
                    // With defaults: a spread below 5 uses 4, below 10 uses 10, below 12 uses 40,
                    // and 12 or more keeps the base threshold. Example: a spread of 11 gives
                    // variance 121 against 40, so the photo passes. A spread of 12 gives 144
                    // against 170, so it fails.
                    blurImageThreshold = if (colorVariance < 5) {
                        blurImageThreshoalclient.getOrNull(1)?.toDoubleOrNull() ?: 4.0
                    } else if (colorVariance < 10) {
                        blurImageThreshoalclient.getOrNull(2)?.toDoubleOrNull() ?: 10.0
                    } else if (colorVariance < 12) {
                        blurImageThreshoalclient.getOrNull(3)?.toDoubleOrNull() ?: 40.0
                    } else
                        blurImageThreshold
                    // Mean gray level on the 0..255 scale of the scaled image. It is used as
                    // brightness.
                    val brightnessLevel = Core.mean(grayImage).`val`[0]
                    brightness = brightnessLevel
                    // Calculate variance
                    variance = stdDevValue.pow(2)
                    // Brightness of 12 or less rejects the photo at once. Brightness strictly
                    // between 12 and 25 replaces the threshold with slot 1, defaulting to 15. This
                    // overrides the spread-based choice.
                    if (brightnessLevel > 12) {
                        if (brightnessLevel < 25) {
                            blurImageThreshold = blurImageThreshoalclient.getOrNull(1)?.toDoubleOrNull() ?: 15.0
                        }
                    } else {
                        return false
                    }
                }
            } catch (ex: Exception) {
                // The exception is recorded to Crashlytics and execution continues. Whatever
                // variance and threshold were set before the failure decide the result.
                Firebase.crashlytics.recordException(ex)
            }
            if (isTestingEnv()) {
                Toast.makeText(activity,"Variance:- ${"%.2f".format(variance)}, Color Variance:- ${"%.2f".format(colorVariance)}, Brightness:- ${"%.2f".format(brightness)}", Toast.LENGTH_LONG) .show()
            }
        }
        // Variance is the squared spread. When no variance was computed, because of a missing
        // bitmap, an exception before it or no OpenCV, the threshold is compared with itself and
        // the photo counts as sharp. Example: a spread of 15 at brightness 100 gives 225 >= 170,
        // so the result is true.
        return (variance ?: blurImageThreshold) >= blurImageThreshold//   true : Sharp or good quality of Image // false : Blur
    }
     /**
      * Scales the decoded file to exactly 512x512 with filtering, ignoring aspect ratio, so the
      * statistics are computed over the same pixel count for every photo. A missing file gives
      * null, and a decode failure is logged and also gives null.
      */
     private fun getBitmapFromImagePath(filePath: String): Bitmap? {
        try {
            val file = File(filePath)
            if (file.exists()) {
                return android.graphics.Bitmap.createScaledBitmap(
                    android.graphics.BitmapFactory.decodeFile(file.absolutePath),
                    512,512 , true)
            }
            return null
        }catch (ex:Exception) {
            Log.e("abc", "getBitmapFromImagePath: ${ex.localizedMessage}" )
        }
        return  null
    }

    fun enableDisableTorch(enableTorch: Boolean, camera: Camera?) {
        // A null camera, or an unknown torch state, counts as off.
        val torchState = camera?.cameraInfo?.torchState?.value==1 // it check whether torch is on or off . true torch on
        // The torch is toggled only when the requested state differs from the current one and a
        // camera is present.
        if(torchState!=enableTorch && camera!=null) {
            camera.cameraControl?.enableTorch(enableTorch)
        }
    }
    fun whetherEnableFlashLight(autoFlash : Boolean = true) : Boolean {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // Returns true from 19:00 to 23:59 regardless of autoFlash, and from 00:00 to 07:59 only
        // when autoFlash is true. Example: 07:45 with autoFlash false gives false, and 19:05 gives
        // true.
        return currentHour > 19
                || currentHour == 19
                || ((currentHour < 7
                || currentHour == 7) && autoFlash
                )// from 7 pm, or before 8 am when autoFlash is on

    }

    /**
     * Returns true as soon as any camera reports a front-facing lens. An exception while querying
     * the cameras is printed and gives false.
     */
    fun isFrontCameraAvailable(context: Context): Boolean {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    // Front camera found
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // check if intent is coming from Message
    fun isMessageIntent(intent: Intent): Boolean {
        // A null action or missing extra becomes the string "null" through toString, so it never
        // matches.
        return intent.action.toString() == "MessageActivity"
                || intent.extras?.getString("click_action").toString() == "MessageActivity"
    }

    // save message to in-app database
    suspend fun saveMessageToDatabase(
        intent: Intent,
        localRepository: LocalRepository
    ): Boolean {
        // Returns the isMessageIntent result whether or not anything was stored. A message intent
        // without extras returns true but saves nothing.
        return isMessageIntent(intent).also { it ->
            if (it) {
                intent.extras?.let {
                    // Missing text fields become empty strings. Only the category "instant" marks
                    // an instant message, so a missing or unrecognised category counts as regular.
                    val messageDetail = MessageDetail(
                        title = it.getString("title") ?: "",
                        body = it.getString("body") ?: "",
                        image = it.getString("image") ?: "",
                        audio = it.getString("audio") ?: "",
                        video = it.getString("video") ?: "",
                        isInstantMessage = when (it.getString("category")?:"regular") {
                            "regular" -> false
                            "instant" -> true
                            else -> false
                        },
                        date = Utility.getCurrentDate()
                    )
                    // Suspends until the repository stores the message. An exception from it
                    // propagates to the caller.
                    localRepository.addNotificationMessage(messageDetail)
                }
            }
        }
    }

    // get parcelable from an intent
    inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
        // extracting the parcelable from the bundle
        Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key)
    }

}
