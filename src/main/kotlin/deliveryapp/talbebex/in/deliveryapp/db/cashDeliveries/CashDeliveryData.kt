package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * The delivery row is embedded; cashCustomer is loaded by relation and is null when no customer row matches.
 */
@Parcelize
// Relation POJO (no @Entity): the customer row is the cash_customer row whose cashId is this delivery's id.
data class CashDeliveryData(
    @Embedded
    val user: CashDelivery,
    @Relation(parentColumn = "id", entityColumn = "cashId")
    val cashCustomer: CashCustomer?
):Parcelable
