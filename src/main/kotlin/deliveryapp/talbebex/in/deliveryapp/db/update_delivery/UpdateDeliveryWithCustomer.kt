/*
 * Bundles an UpdateDelivery with its Customer as one Parcelable, with shortcuts reaching into each
 * for ids and name.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.update_delivery

import android.os.Parcelable
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateDeliveryWithCustomer(
    var delivery: UpdateDelivery,
    val customer: Customer
) : Parcelable {

    fun getId(): Long {
        return delivery.id
    }

    /**
     * Customer's String id, not delivery_id.
     */
    fun getCustId(): String {
        return customer.id
    }

    fun getCustName(): String {
        return customer.name
    }
}
