/*
 * Room table row holding an optional typed amount for one penalty_id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_aggregate")
data class CategoryAggregate(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val penalty_id: Long,
    val type: String?,
    val amount: Double?
)
