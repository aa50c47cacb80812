/*
 * Holds top-level helpers for the delivery screens: distance maths and formatting between
 * coordinate pairs, number and text formatting, Material dialogs and toasts, settings-screen
 * intents, and mapping of data-layer results into UI results. The customer distance label goes
 * from the location tracker's current fix through getFormattedDistance into
 * calculateDistanceInMetres. The pickup check reads the tracker, stores the captured pickup
 * location on the shared view model, and then either runs the caller's onProceed directly or shows
 * a dialog. The geofencing and LOS switches are read from suspending preference lookups.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.beans.instant.InstantLosBottomMenuBean
import deliveryapp.talbebex.`in`.deliveryapp.databinding.LayoutInfiniteLoaderBinding
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantLosBottomMenuItemTypeEnum
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper
import java.io.Serializable
import java.text.DecimalFormatSymbols
import java.util.Locale

fun calculateDistanceInMetres(
    startCoordinates: Pair<Double, Double>,
    endCoordinates: Pair<Double, Double>
): Float {
    // Location objects are built only so that Location.distanceTo can work out the ground
    // distance; the provider names are just labels.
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
    val distanceInMetres = calculateDistanceInMetres(startCoordinates, endCoordinates)
    // Below 1000 the value stays in metres, otherwise it is divided down, so 850.3 gives "850.3 m"
    // and 1234 gives "1.2 km". Since the choice is made before rounding, 999.96 prints as "1000.0
    // m".
    return if (distanceInMetres < 1000) {
        "%.1f m".format(distanceInMetres) // Metres
    } else {
        "%.1f km".format(distanceInMetres / 1000.0) // Kilometres
    }
}

fun getFormattedDistanceToCustomer(
    customerCoordinates: Pair<Double, Double>
): String {
    // Reads the tracker on every call, so the label reflects the fix at the moment it is built,
    // not when the customer was loaded.
    val currentLocation =
        DeliveryApplication.appInstance.locationTracker.getCurrentLocation(isFromInstant = true)
    // (0.0, 0.0) means no fix yet, so no distance is shown.
    if (currentLocation.getLatitude() == 0.0 && currentLocation.getLongitude() == 0.0) return ""
    val startCoordinates =
        Pair(currentLocation.getLatitude(), currentLocation.getLongitude())
    Log.e(
        "loc", "getFormattedDistanceToCustomer: ${currentLocation.getLatitude()}, ${
            currentLocation.getLongitude()
        }"
    )
    val endCoordinates =
        customerCoordinates
    // The current position is the start and the customer is the end; the distance is the same
    // either way.
    return getFormattedDistance(startCoordinates, endCoordinates)
}

// Two decimals, then trailing zeros and a dangling decimal point are dropped
fun formatDouble(price: Double): String {
    val formatted = String.format(Locale.getDefault(), "%.2f", price)
    val separator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    // The check for the decimal separator stops the trim from eating zeros in whole numbers, so 12.50 gives "12.5"
    // and 3.00 gives "3".
    return if (formatted.contains(separator)) formatted.trimEnd('0').trimEnd(separator) else formatted
}

fun Context.navigateToGpsSettings() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

fun Context.showAlertDialog(
    titleText: String,
    descriptionText: String,
    isCancellable: Boolean = true,
    icon: Int? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onPositiveButtonClick: ((DialogInterface) -> Unit)? = null,
    onNegativeButtonClick: ((DialogInterface) -> Unit)? = null
): AlertDialog {
    // The returned dialog is already showing, so the caller holds it only to dismiss or inspect
    // it.
    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
    builder.setTitle(titleText)
    builder.setMessage(descriptionText)
    builder.setCancelable(isCancellable)

    // A button is added only when its text is given, and its callback receives the dialog so the
    // handler can cancel or dismiss it.
    icon?.let {
        builder.setIcon(it)
    }
    positiveButtonText?.let {
        builder.setPositiveButton(it) { dialog, _ ->
            onPositiveButtonClick?.invoke(dialog)
        }
    }
    negativeButtonText?.let {
        builder.setNegativeButton(it) { dialog, _ ->
            onNegativeButtonClick?.invoke(dialog)
        }
    }

    val dialog = builder.create()
    // Dialog buttons can only be fetched once the dialog exists on screen, so the spacing is set
    // in the show listener and not on the builder.
    dialog.setOnShowListener {
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        // The gap is added only when both buttons are present; a single-button dialog keeps its
        // default layout.
        if (positiveButton != null && negativeButton != null) {
            val params = positiveButton.layoutParams as LinearLayout.LayoutParams
            params.marginStart = dpToPixels(this, 12)  // Margin between buttons
            positiveButton.layoutParams = params
        }
    }
    dialog.show()
    return dialog
}

/**
 * Adding 0.5 before truncation rounds to the nearest pixel for positive values, so 12 dp at
 * density 2.75 gives 33.0 + 0.5 = 33.5, which becomes 33.
 */
fun dpToPixels(context: Context, dp: Int): Int =
    ((dp * context.resources.displayMetrics.density) + 0.5f).toInt()

/**
 * The default loading text is resolved from this context at call time. Because the dialog cannot
 * be cancelled by the user, the caller must dismiss the returned dialog itself.
 */
fun Context.showInfiniteLoaderDialog(
    dialogTitleText: String? = null,
    loadingText: String = getString(R.string.please_wait)
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
    val viewDataBinding =
        LayoutInfiniteLoaderBinding.inflate(LayoutInflater.from(this), null, false)
    val loaderTv = viewDataBinding.titleTv
    val loadingTv = viewDataBinding.loadingTv

    // With a null title, the title view is removed from the layout instead of being left empty.
    if (dialogTitleText != null) {
        loaderTv.text = dialogTitleText
        loaderTv.visibility = View.VISIBLE
    } else {
        loaderTv.visibility = View.GONE
    }

    loadingTv.text = loadingText
    builder.setView(viewDataBinding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
    return dialog
}

fun getErrorMessage(context: Context, errorCode: Int, errorMessage: String) = when (errorCode) {
    // No internet connection
    3 -> {
        context.getString(R.string.no_internet)
    }

    // No message is shown for this code
    4 -> {
        ""
    }

    else -> {
        // Any other code shows the server message, and falls back to a generic text when that
        // message is empty, so code 5 with "" shows something_went_wrong.
        if (errorMessage.isEmpty()) context.getString(R.string.something_went_wrong) else errorMessage
    }
}

fun getInstantLosBottomMenuItems(
    assignedItemsCount: Int,
    pickedItemsCount: Int,
    deliveredItemsCount: Int
): ArrayList<InstantLosBottomMenuBean> {
    // The list is always three entries in the order Assigned, Picked, Done, and Done carries the
    // delivered count.
    return ArrayList<InstantLosBottomMenuBean>().apply {
        add(
            InstantLosBottomMenuBean(
                InstantLosBottomMenuItemTypeEnum.Assigned, assignedItemsCount
            )
        )
        add(
            InstantLosBottomMenuBean(
                InstantLosBottomMenuItemTypeEnum.Picked, pickedItemsCount
            )
        )
        add(
            InstantLosBottomMenuBean(
                InstantLosBottomMenuItemTypeEnum.Done, deliveredItemsCount
            )
        )
    }
}

fun <T> DataResponseStatus<T>.mapToDataUiResponseStatus(): DataUiResponseStatus<T> {
    // A when used as a value must cover every case, so this compiles only while Success and
    // Failure are the only result kinds. Failures keep both message and code.
    return when (this) {
        is DataResponseStatus.Success -> {
            DataUiResponseStatus.success(this.data)
        }

        is DataResponseStatus.Failure -> {
            DataUiResponseStatus.failure(this.errorMessage, this.errorCode)
        }
    }
}

fun <ActualReturn, FinalExpected> DataResponseStatus<ActualReturn>.mapToDataUiResponseStatus(
    mapper: IBaseMapper<ActualReturn, FinalExpected>
): DataUiResponseStatus<FinalExpected> {
    return when (this) {
        is DataResponseStatus.Success -> {
            // The mapper runs only on success, so a failure never reaches it.
            DataUiResponseStatus.success(mapper.mapData(this.data))
        }

        is DataResponseStatus.Failure -> {
            DataUiResponseStatus.failure(this.errorMessage, this.errorCode)
        }
    }
}

fun <ActualReturn, FinalExpected> DataResponseStatus<List<ActualReturn>>.mapToDataUiResponseStatusForList(
    mapper: IBaseMapper<ActualReturn, FinalExpected>
): DataUiResponseStatus<List<FinalExpected>> {
    return when (this) {
        is DataResponseStatus.Success -> {
            // Each element is mapped in order; an empty list gives a success holding an empty
            // list.
            DataUiResponseStatus.success(this.data.map {
                mapper.mapData(it)
            })
        }

        is DataResponseStatus.Failure -> {
            DataUiResponseStatus.failure(this.errorMessage, this.errorCode)
        }
    }
}

fun Context.navigateUserToAppSettingsScreen() {
    val intent = Intent()
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // The package URI points the settings screen at this app's own details page, and the new-task
    // flag allows starting it from a non-activity context.
    intent.setData(Uri.parse("package:$packageName"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT, gravity: Int? = null) {
    val toast = Toast.makeText(this, message, duration)
    gravity?.let {
        // Gravity is applied with zero offsets, so the toast sits at the edge or centre that
        // gravity names.
        toast.setGravity(it, 0, 0)
    }
    toast.show()
}

inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    // From API 33 the typed lookup is used. Older versions use the untyped call with a safe cast,
    // so a missing key or a value of another type yields null instead of throwing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }
}

suspend fun whetherEnableLosDelivery(
    preference: PreferenceDataStore, isFromInstant: Boolean
): Boolean = preference.getFirstPreference(
    key = when {
        isFromInstant -> IS_LOS_ENABLED_ON_INSTANT
        else -> IS_LOS_ENABLED_ON_REGULAR
    }, defaultValue = true
)

fun String.toTitleCase(): String {
    // Splits on single spaces only, so "hELLO woRLD" becomes "Hello World", and repeated spaces
    // survive as empty words.
    return this.split(" ").joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { it.uppercase() }
    }
}

fun checkIsPickupOutsideGeofencingRadius(
    context: Context,
    applyPickupGeofencing: Boolean,
    pickupGeofencingRadius: Int,
    instantCentreCoordinates: Pair<Double, Double>,
    sharedViewModel: InstantSharedViewModel,
    onProceed: () -> Unit
) {

    val gpsTracker = DeliveryApplication.appInstance.locationTracker

    val location = gpsTracker.getCurrentLocation(
        isFromInstant = true
    )

    val latitude = location.getLatitude()
    val longitude = location.getLongitude()
    val accuracy = location.getAccuracy()

    // The location is recorded before any geofencing decision, even when geofencing is off; a
    // (0.0, 0.0) fix is stored as null. The constructor takes longitude before latitude.
    sharedViewModel.lastCapturedPickUpLocation = (
        if (latitude == 0.0 && longitude == 0.0) {
            null
        } else {
            LocationData(longitude, latitude, accuracy)
        }
    )
    // The checks run in a fixed order: centre coordinates, GPS state, current fix, then distance.
    // Each failing check shows a dialog and returns, so later checks never run.
    if (applyPickupGeofencing) {

        val centreLatitude = instantCentreCoordinates.first
        val centreLongitude = instantCentreCoordinates.second

        // Unlike the current-fix test, either centre coordinate being zero counts as a missing
        // centre.
        if (centreLatitude == 0.0 || centreLongitude == 0.0) {
            with(FunctionHelper) {
                context.showAlertDialog(
                    titleText = context.getString(R.string.centre_location_not_found),
                    descriptionText = context.getString(R.string.we_are_unable_to_find_centre_coordinates_please_contact_your_centre_manager_for_help),
                    positiveButtonText = context.getString(R.string.ok),
                    onPositiveButtonClick = {
                        it.cancel()
                    }
                )
            }
            return
        }

        // If GPS is off, show a dialog and stop the pickup.
        if (!gpsTracker.isGpsEnabled()) {
            with(FunctionHelper) {
                context.showAlertDialog(
                    titleText = context.getString(R.string.enable_location),
                    descriptionText = context.getString(R.string.please_enable_your_gps),
                    positiveButtonText = context.getString(R.string.ok),
                    onPositiveButtonClick = {
                        it.cancel()
                    }
                )
            }
            return // IMPORTANT: Stop execution here
        }

        // If GPS is on but location is not found (0.0, 0.0),
        // inform the user and allow a force pickup.
        if (latitude == 0.0 && longitude == 0.0) {
            with(FunctionHelper) {
                context.showAlertDialog(
                    titleText = context.getString(R.string.location_error),
                    descriptionText = context.getString(R.string.unable_to_determine_your_location_please_try_again),
                    positiveButtonText = context.getString(R.string.ok),
                    negativeButtonText = context.getString(R.string.force_pickup),
                    onPositiveButtonClick = { it.cancel() },
                    onNegativeButtonClick = {
                        it.dismiss()
                        onProceed() // Allow pickup only on explicit user confirmation
                    }
                )
            }
            return // IMPORTANT: Stop execution
        }

        // Check the distance from the centre
        val distanceInMetres = FunctionHelper.calculateDistanceInMetres(
            startCoordinates = Pair(latitude, longitude),
            endCoordinates = Pair(centreLatitude, centreLongitude)
        )

        // The test is strict, so with a radius of 200 a distance of 200.0 proceeds while 250.4
        // shows the alert. The radius is passed into the message string.
        if (distanceInMetres > pickupGeofencingRadius) {
            with(FunctionHelper) {
                context.showAlertDialog(
                    titleText = context.getString(R.string.distance_alert),
                    descriptionText = context.getString(
                        R.string.centre_location_is_over_metres_away_please_collect_the_orders_at_centre_only,
                        pickupGeofencingRadius
                    ),
                    positiveButtonText = context.getString(R.string.ok),
                    onPositiveButtonClick = {
                        it.cancel()
                    }
                )
            }
        } else {
            onProceed()
        }
    } else {
        onProceed()
    }
}

suspend fun enablePickupGeofencing(preference: PreferenceDataStore): Boolean {
    val franchiseList = with(DataStoreHelper) { preference.getPickupFranchiseList() }
    // A blank franchise list turns geofencing off without reading the centre id.
    if (franchiseList.isBlank()) return false

    val currentCentreId = with(DataStoreHelper) { preference.getInstantCentreId() }
    // A list that is exactly "0" after trimming applies to all centres. Otherwise the current
    // centre id must occur in the list as a whole id.
    val centreId = currentCentreId.trim()
    // The lookarounds need a non-alphanumeric character or string edge on both sides. With the
    // list "12,45", centre "4" does not match because a digit follows it, while "45" does. An
    // empty centre id never matches.
    val hasPermission = franchiseList.trim() == "0" || (centreId.isNotEmpty() &&
        Regex("(?<![A-Za-z0-9])" + Regex.escape(centreId) + "(?![A-Za-z0-9])").containsMatchIn(franchiseList))

    if (hasPermission) {
        // Even for a permitted centre, the stored apply flag has the final say.
        return with(DataStoreHelper) { preference.getApplyPickupGeofencingForDB() }
    }
    return false
}
