/*
 * Emits one lazy-list row per container, each drawn by AutoScanItem; the position is ignored, and
 * no key is given, so rows are identified by position.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.Container

internal class AutoScanBottomListRowContent(
    private val containerList: List<Container>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(containerList) { index, container -> AutoScanItem(container) }
    }
}
