/*
 * Wraps one Deliveries row together with its related rows, which Room loads by matching keys
 * whenever a DAO query returns DeliveryModel.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * customer is matched on customerID and the lists on deliveryId equal to the delivery's id; the
 * deliveryProduct relation reads DeliveryProductItem rows and maps each into
 * DeliveryProductWithProduct.
 */
@Parcelize
class DeliveryModel (
        @Embedded
        var delivery: Deliveries,
        @Relation(parentColumn = "customerID", entityColumn = "customerID")
        val customer: Customer?,
        @Relation(parentColumn = "id", entityColumn = "deliveryId")
        val containersItem: List<ContainersItem>?,
        @Relation(entity = DeliveryProductItem::class, parentColumn = "id", entityColumn = "deliveryId")
        val deliveryProduct: List<DeliveryProductWithProduct>?,
        @Relation(parentColumn = "id", entityColumn = "deliveryId")
        val complaints: List<DeliveryLiveComplaint>?
) : Parcelable {

    val id: Int
        get() = delivery.id

    /** The customer's name as screens show it. */
    val customer_display_name: String
        get() = customer?.name ?: ""

    /**
     * Changes only the in-memory delivery; the stored row stays the same until it is written back,
     * for example through updateDelivery.
     */
    fun setDelivered(flag: Int) {
        delivery.delivered = flag
    }

    fun setFlagPending(status: Int) {
        delivery.flagPending = status
    }

}
