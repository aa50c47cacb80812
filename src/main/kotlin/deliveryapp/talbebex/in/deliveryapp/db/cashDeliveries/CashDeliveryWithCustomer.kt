package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * Non-null twin of CashDeliveryData; use it only where every delivery has a customer.
 */
@Parcelize
// Relation POJO (no @Entity): the customer row is the cash_customer row whose cashId is this delivery's id.
data class CashDeliveryWithCustomer(
    @Embedded
    val user: CashDelivery,
    @Relation(parentColumn = "id", entityColumn = "cashId")
    val cashCustomer: CashCustomer
):Parcelable
