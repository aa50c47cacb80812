/*
 * Sheet state-change check that answers false for each proposed target value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetValue

private object StartEndDateSheetRejectChange : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue) = false
}
