package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The amount is stored as the raw string. The title column holds the type.
 */
@Entity(tableName = "earnings")
data class Earning(
    @PrimaryKey(true)
    var id: Int = 0,
    @ColumnInfo(name = "payments_id")val paymentId: Long,
    @ColumnInfo(name = "title") val type: String?,
    @ColumnInfo(name = "amount") val amount: String?

)
