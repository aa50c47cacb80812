/*
 * Routes an image action: the exact action "Camera" goes to reDirect with a null model, and any
 * other action stores the uri in enlargeImage.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class EnlargeImageAction(
    private val reDirect: (String, DeliveryModel?) -> Unit,
    private val enlargeImage: MutableState<String>,
) : (String, String?) -> Unit {
    override fun invoke(action: String, uri: String?) {
        if (action == "Camera") {
            reDirect(action, null)
        } else if (uri != null) {
            enlargeImage.setEnlargeImage(uri)
        }
    }
}
