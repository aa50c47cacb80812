package deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class InstantCategoryAggregate(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val penalty_id: Long,
        val instantPenalty: Double?
)
