/*
 * Function object that takes a coroutine scope and a Result and ignores both, so any outcome is
 * accepted and dropped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result

import kotlinx.coroutines.CoroutineScope

internal object UserDeviceDetailCallback :
    (CoroutineScope, Result<Unit>) -> Unit {
    override fun invoke(scope: CoroutineScope, result: Result<Unit>) {}
}
