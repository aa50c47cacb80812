/*
 * Room relation result pairing one InstantPenalty with every InstantPenaltyCategory whose
 * penaltyId equals its id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty

import androidx.room.Embedded
import androidx.room.Relation

data class InstantPenaltyWithCategory(
    @Embedded val user: InstantPenalty,

    @Relation(
        parentColumn = "id",
        entityColumn = "penaltyId"
    ) val penaltyCategory: List<InstantPenaltyCategory>
)
