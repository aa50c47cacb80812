package deliveryapp.countrydelight.`4`

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not generate id here, so callers supply it; RoundDetail.slotId refers to it.
 */
@Entity(tableName = "boyslots")
data class BoySlot(
    @PrimaryKey
    val id: Int,
    val centerId: Int,
    val name: String,
    val otpRequired: Boolean,
    val cityId: Int,
    var isInventoryVerified : Boolean = false,
    var inventoryMsg : String = "",
    val centreName: String = ""
    ){

}
