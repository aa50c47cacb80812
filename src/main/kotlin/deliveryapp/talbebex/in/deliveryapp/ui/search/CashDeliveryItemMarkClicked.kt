/*
 * Zero-argument callback that sets the shared Compose state isClicked to true; it never sets it
 * back to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.runtime.MutableState

internal class CashDeliveryItemMarkClicked(
    private val isClicked: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isClicked.value = true
    }
}
