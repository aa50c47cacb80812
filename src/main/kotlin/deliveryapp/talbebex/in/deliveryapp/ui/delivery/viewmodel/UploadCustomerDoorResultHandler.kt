/*
 * Sorts a network Result from the door photo upload into loading, error and other cases, and each
 * branch has an empty body.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result

import kotlinx.coroutines.CoroutineScope

internal class UploadCustomerDoorResultHandler {
    fun handle(scope: CoroutineScope, it: Result<Any?>) {
        when (it) {
            is Result.Loading -> {}
            is Result.NetworkError, is Result.Error -> {}
            else -> {
            }
        }
    }
}
