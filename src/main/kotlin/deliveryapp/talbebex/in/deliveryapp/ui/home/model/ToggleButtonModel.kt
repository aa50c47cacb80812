/*
 * Toggle state with a title, empty by default, and disabled by default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

data class ToggleButtonModel(
    val title: String = "",
    val isEnabled: Boolean = false
)
