/*
 * Hides the given modal bottom sheet; togglePaymentSheet calls it when the sheet is visible.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hidePaymentSheet(sheetState: ModalBottomSheetState) = sheetState.hide()
