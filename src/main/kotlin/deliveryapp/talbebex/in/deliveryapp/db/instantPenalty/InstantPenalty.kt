package deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id 0, Room assigns the row id, which insertInstantPenalty returns.
 */
@Entity
data class InstantPenalty(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "date") val date: String?,
        @ColumnInfo(name = "total") val total: Double?,
        @ColumnInfo(name = "score") val score: Double?,
        @ColumnInfo(name = "lmScore") val lmScore: Double?
)
