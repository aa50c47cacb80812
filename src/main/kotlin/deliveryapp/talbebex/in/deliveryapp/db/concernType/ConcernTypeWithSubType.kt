/*
 * Room relation result that pairs one concern type with all detail rows whose typeId matches its
 * id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.concernType

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The list is empty when no detail row matches.
 */
data class ConcernTypeWithSubType(
    @Embedded
    val concernTypeEntity: ConcernType,
    @Relation(
        parentColumn = "id",
        entityColumn = "typeId"
    )
    val concernConfigDetailEntity: List<ConcernConfigDetails>
)
