/*
 * Forwards "Search", "Refresh" or "Profile" to onClick unchanged with a null delivery. Any other
 * string is silently ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class ToolbarClickHandler(val onClick: (String, DeliveryModel?) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        when (value) {
            "Search" -> onClick("Search", null)
            "Refresh" -> onClick("Refresh", null)
            "Profile" -> onClick("Profile", null)
        }
    }
}
