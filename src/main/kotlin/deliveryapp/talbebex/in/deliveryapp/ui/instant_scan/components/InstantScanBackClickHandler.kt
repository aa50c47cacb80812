/*
 * Adapts a two-argument click callback into a one-string callback that ignores its argument and
 * always reports "back_click" with a null list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

private class InstantScanBackClickHandler(
    private val onClick: (String, List<InstantModel>?) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClick("back_click",null)
    }
}

internal fun instantScanCallback(onClick: (String, List<InstantModel>?) -> Unit): (String) -> Unit = InstantScanBackClickHandler(onClick)
