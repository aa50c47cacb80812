/*
 * Click handler that reports its action by passing the fixed string "switch_to_instant" to
 * onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

class MorningInstantSwitchToInstantClick(private val onClick : (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick("switch_to_instant")
    }
}
