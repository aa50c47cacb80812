/*
 * Room row for one typed earning, with its amount as a nullable string, tied to a payment only
 * through the paymentId value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "instant_earning_table")
data class InstantEarning(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "payment_id")
    val paymentId: Long,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "amount")
    val amount: String?,
)
