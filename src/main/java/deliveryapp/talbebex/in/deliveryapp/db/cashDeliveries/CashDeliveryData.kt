package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Both parts are flattened into one row; cashCustomer becomes null when all its columns are null.
 */
@Parcelize
@Entity
data class CashDeliveryData(
    @Embedded
    val user: CashDelivery,
    @Embedded
    val cashCustomer: CashCustomer?
):Parcelable
