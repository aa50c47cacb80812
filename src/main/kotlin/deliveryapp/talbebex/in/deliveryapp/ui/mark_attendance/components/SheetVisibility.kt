/*
 * Adds a suspend toggle to a modal bottom sheet, hiding it when visible and showing it otherwise.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private object SheetVisibility {
    suspend fun ModalBottomSheetState.toggle() {
        if (isVisible) this.hide() else this.show()
    }
}
