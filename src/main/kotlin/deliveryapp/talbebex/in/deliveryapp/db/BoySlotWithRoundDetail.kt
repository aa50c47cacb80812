/*
 * Room relation result that pairs one BoySlot with every RoundDetail whose timeslot_id equals the
 * slot's id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Embedded
import androidx.room.Relation

data class BoySlotWithRoundDetail(
    @Embedded val boySlot: BoySlot,
    @Relation(
        parentColumn = "id",
        entityColumn = "timeslot_id"
    )
    val roundDetails: List<RoundDetail>
)
