/*
 * Click handler that forwards the fixed action string "Toggle" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

class LogoutSectionToggleClick(private val onClick : (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick("Toggle")
    }
}
