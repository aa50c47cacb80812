/*
 * Room table row pairing a concern type with a subtype, plus boolean settings and a creation
 * string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.concernType

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * typeId links these rows to ConcernType.id through ConcernTypeWithSubType.
 */
@Entity(tableName = "concern_config_details")
data class ConcernConfigDetails(
    @PrimaryKey
    val id: Int,
    val active: Boolean,
    val textInput: Boolean,
    val photo: Boolean,
    val confidential: Boolean,
    val businessLine: Boolean,
    val createdAt: String,
    val typeId: Int,
    val typeName: String,
    val subTypeId: Int,
    val subTypeName: String
)
