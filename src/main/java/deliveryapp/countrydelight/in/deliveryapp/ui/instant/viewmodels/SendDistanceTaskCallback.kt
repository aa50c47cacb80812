package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`in`.deliveryapp.base.BaseState
import deliveryapp.countrydelight.`in`.deliveryapp.base.LoadingState

/**
 * Clears the in-flight flag so another send can start.
 */
private fun InstantVM.sendDistanceTaskCallback(it: Unit) {
    sendLocationApiHitting = false
    _sendLocationData.value = BaseState(loadingState = LoadingState.SUCCESS)
}
