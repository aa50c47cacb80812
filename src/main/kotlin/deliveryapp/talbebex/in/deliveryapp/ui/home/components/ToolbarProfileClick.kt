/*
 * Click handler that passes "Profile" to the redirect callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

class ToolbarProfileClick(private val reDirect: (String) -> Unit) :() -> Unit {
    override fun invoke(): Unit {
        reDirect("Profile")
    }
}
