package deliveryapp.countrydelight.`4`

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room result type: each slot plus every RoundDetail whose slotId matches its id.
 */
data class BoySlotWithRoundDetail(
    @Embedded val boySlot: BoySlot,
    @Relation(
        parentColumn = "id",
        entityColumn = "slotId"
    )
    val roundDetails: List<RoundDetail>
)
