/*
 * Room row for one product's quantity in a delivery; the composite key allows each product once
 * per delivery, and Parcelize generates the parcelling.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(primaryKeys = ["deliveryId", "productId"])
data class DeliveryProductItem(
    val productId: Int = 0,
    val deliveryId: Int = 0,
    var quantity: String? = null,
    val changeType: String? = null
) : Parcelable
