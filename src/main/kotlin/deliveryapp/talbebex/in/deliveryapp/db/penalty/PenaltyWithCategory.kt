/*
 * Pairs one penalty with all penalty_category rows whose fk_penalty_id equals its pk_penalty, or
 * an empty list if none.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Embedded
import androidx.room.Relation

data class PenaltyWithCategory(
    @Embedded val user: Penalty,
    @Relation(
        parentColumn = "pk_penalty",
        entityColumn = "fk_penalty_id"
    )
    val penaltyCategory: List<PenaltyCategory>
)
