/*
 * Holds one stateless predicate over ModalBottomSheetValue; since it is an object, a single shared
 * instance serves every caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetValue

// Rejects every requested sheet state change.
private object NotDeliveredTxtRemarkOrPhotoBottomSheetState : Function1<ModalBottomSheetValue, Boolean> {

    override fun invoke(modalBottomSheetValue: ModalBottomSheetValue): Boolean {
        return false
    }
}
