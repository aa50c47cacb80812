/*
 * Room entity for the BoySlot table, keyed by a caller-supplied id; the inventory verification
 * flag and message are mutable and stored under snake_case column names.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.ColumnInfo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BoySlot")
data class BoySlot(
    @PrimaryKey
    val id: Int,
    val centerId: Int,
    val name: String,
    val otpRequired: Boolean,
    val cityId: Int,
    @ColumnInfo(name = "inventory_verified")
    var isInventoryVerified : Boolean = false,
    @ColumnInfo(name = "inventory_verification_message")
    var inventoryMsg : String = "",
    val centreName: String = ""
    ){

}
