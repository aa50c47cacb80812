/*
 * Handles the deliver action for the order held in clickedPickedItem. For regular orders while
 * geofencing is on, it measures the distance from the current location to the customer location,
 * then either opens the force-mark dialog or reports a "listCard" click. Otherwise it reports the
 * click directly. Both click branches dereference clickedPickedItem with !!, so it must be set
 * before invoke. The picked sheet is closed in every case.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.OrderType
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLatitude
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLongitude

internal class PickedItemsDeliverClick(
    private val viewModel: InstantVM,
    private val clickedPickedItem: MutableState<InstantModel?>,
    private val onClick: (String, InstantModel) -> Unit,
    private val showForceSaleMarkOrderDialogState: MutableState<Boolean>,
    private val showPickedBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (viewModel.applyGeofencingState.value && clickedPickedItem.value?.instant?.orderType == OrderType.REGULAR) {
            // A missing coordinate falls back to 0.0 and is then measured like any other point.
            val latitude = clickedPickedItem.value?.instant?.customerLocationLat ?: 0.0
            val longitude = clickedPickedItem.value?.instant?.customerLocationLon ?: 0.0

            val location = DeliveryApplication.appInstance.locationTracker.getCurrentLocation(true)
            val currentLatLong = Pair(location.getLatitude(), location.getLongitude())
            val orderLatLong = Pair(latitude, longitude)
            // Example: a distance of 150.4 with radius 100 opens the dialog, while a distance of
            // exactly 100 counts as inside and reports the click.
            val distance = FunctionHelper.calculateDistanceInMetres(currentLatLong, orderLatLong)
            // Outside the geofence radius: ask before force-marking the order
            if (distance > viewModel.geofencingRadiusState.intValue) {
                showForceSaleMarkOrderDialogState.value = true
            } else {
                onClick("listCard", clickedPickedItem.value!!)
            }
        } else {
            onClick("listCard", clickedPickedItem.value!!)
        }
        showPickedBottomSheetState.value = false
    }
}
