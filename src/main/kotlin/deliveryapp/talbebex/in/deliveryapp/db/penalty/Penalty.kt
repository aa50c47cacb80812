package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

/**
 * Only id defaults to 0. The other fields must be passed, possibly as null.
 */
@Entity(tableName = "penalty")
data class Penalty(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "pk_penalty")
    val id: Int = 0,
    @ColumnInfo(name = "penalty_date")
    val date: String?,
    val total: Double?,
    val score:Double?,
    val lmScore:Double?
)
