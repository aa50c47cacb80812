/*
 * Holds one category row of a penalty in the Room table penalty_category, linked to its parent
 * penalty through fk_penalty_id, and passable between Android components as a Parcelable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Deleting a penalty row also deletes every category row that points to it, and a category whose
 * penaltyId matches no pk_penalty fails the foreign key check on insert.
 */
@Parcelize
@Entity(
    tableName = "penalty_category",
    foreignKeys = [ForeignKey(
        entity = Penalty::class,
        parentColumns = ["pk_penalty"],
        childColumns = ["fk_penalty_id"],
        onDelete = CASCADE
    )]
)
/**
 * id defaults to 0 so Room assigns the next key on insert, and indexing fk_penalty_id spares
 * cascades and relation lookups a full table scan.
 */
data class PenaltyCategory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "fk_penalty_id", index = true) val penaltyId: Long,
    @ColumnInfo(name = "date") val date: String?,
    @ColumnInfo(name = "time_slot") val timeSlot: String?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "penalty_date") val penaltyDate: String?,
    @ColumnInfo(name = "amount") val amount: Double?,
    @ColumnInfo(name = "status") val status: String?,
    @ColumnInfo(name = "active_at") val activeAt: String?,
    @ColumnInfo(name = "customer_id") var customerId: Long?,
    @ColumnInfo(name = "Name") val name: String?,
    @ColumnInfo(name = "Address") val address: String?,
    @ColumnInfo(name = "RequestId") val requestId: Int

) : Parcelable
