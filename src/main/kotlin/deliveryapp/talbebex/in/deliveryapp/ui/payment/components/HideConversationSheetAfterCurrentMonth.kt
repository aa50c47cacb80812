/*
 * Suspends while the given modal bottom sheet hides; the current-month action calls it after its
 * redirect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideConversationSheetAfterCurrentMonth(sheetState: ModalBottomSheetState) = sheetState.hide()
