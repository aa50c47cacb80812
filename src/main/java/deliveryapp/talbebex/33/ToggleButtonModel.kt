/*
 * Toggle state with a title, empty by default, and disabled by default.
 */
package deliveryapp.talbebex.`33`

data class ToggleButtonModel(
    val title: String = "",
    val isEnabled: Boolean = false
)
