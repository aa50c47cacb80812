/*
 * Suspends until the given modal bottom sheet has finished hiding, so call it from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState

suspend fun hideOtpBottomSheet(otpBottomSheetState: ModalBottomSheetState)
{
    otpBottomSheetState.hide()
}
