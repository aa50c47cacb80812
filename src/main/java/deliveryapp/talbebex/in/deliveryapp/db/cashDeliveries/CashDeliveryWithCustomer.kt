package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Non-null twin of CashDeliveryData; use it only where every delivery has a customer.
 */
@Parcelize
@Entity
data class CashDeliveryWithCustomer(
    @Embedded
    val user: CashDelivery,
    @Embedded
    val cashCustomer: CashCustomer
):Parcelable
