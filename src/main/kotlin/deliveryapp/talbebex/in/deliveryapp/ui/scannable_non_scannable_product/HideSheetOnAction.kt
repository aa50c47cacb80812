/*
 * Suspends until the given modal bottom sheet finishes hiding, so it must be called from a
 * coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetOnAction(sheetState: ModalBottomSheetState) { sheetState.hide() }
