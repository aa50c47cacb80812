/*
 * Builds the lazy-list item content for the manual scan sheet: a full-width, white, rounded button
 * whose look is fixed here and whose label comes from the caller. The click changes the containers
 * in the checked list in place, so the change shows wherever those same objects are held.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.Container
import com.cd.utility.color.primaryColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Confirm button at the end of the manual scan sheet: marks every checked container as fully scanned and hides the sheet.
@OptIn(ExperimentalMaterialApi::class)
internal fun ManualScanBottomSheetItem(
    checkedList: ArrayList<Container>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    buttonContent: @Composable RowScope.() -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Button(
        onClick = {
            checkedList.forEach { item ->
                item.containersNameStatusList.forEach { nameStatusList ->
                    nameStatusList.isScanned = true
                }
                // This is the same end state ManualScanCheckChanged sets when a box is checked:
                // every status is scanned and the count is at its maximum, so maxCount 5 gives
                // currentCount 5.
                item.currentCount = item.maxCount
            }
            coroutineScope.launch {
                // hide() suspends while the sheet animates, so it runs in a coroutine from the
                // given scope rather than in the click handler itself.
                sheetState.hide()
            }
        },
        border = BorderStroke(1.dp, primaryColor),
        shape = RoundedCornerShape(20.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
            ),
        modifier = Modifier.fillMaxWidth(),
        content = buttonContent,
    )
}
