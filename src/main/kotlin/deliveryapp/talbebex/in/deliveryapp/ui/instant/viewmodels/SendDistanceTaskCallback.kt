/*
 * Marks the send-location call as finished and publishes a SUCCESS state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState

private fun InstantVM.sendDistanceTaskCallback(it: Unit) {
    isSendLocationApiHitting = false
    _sendLocationData.value = BaseState(loadingState = LoadingState.SUCCESS)
}
