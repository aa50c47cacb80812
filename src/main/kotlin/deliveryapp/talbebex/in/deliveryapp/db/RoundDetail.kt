/*
 * Room entity recording a round's name and count, keyed jointly by timeslot_id and roundId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.ColumnInfo

@Entity(primaryKeys = ["timeslot_id", "roundId"])
class RoundDetail(@ColumnInfo(name = "timeslot_id") val slotId:Int, val roundId:Int, val roundName:String, val count:Int)
