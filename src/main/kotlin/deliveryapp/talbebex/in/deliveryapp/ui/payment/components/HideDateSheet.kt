/*
 * Hides the given modal bottom sheet, suspending the caller until the sheet's hide call completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideDateSheet(sheetState: ModalBottomSheetState) = sheetState.hide()
