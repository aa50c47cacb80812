/*
 * Room table of named concern types.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.concernType

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Parent of ConcernConfigDetails rows via typeId.
 */
@Entity(tableName = "concernType")
data class ConcernType(
    @PrimaryKey
    val id: Int,
    val name: String
)
