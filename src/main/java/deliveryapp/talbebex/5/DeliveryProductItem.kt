package deliveryapp.talbebex.`5`

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Quantity is kept as text; the placeholder product in DeliveryProductWithProduct parses it, and
 * null gives 0.
 */
@Parcelize
data class DeliveryProductItem(
    val productId: Int = 0,
    val deliveryId: Int = 0,
    var quantity: String? = null,
    val changeType: String? = null
) : Parcelable
