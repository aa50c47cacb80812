/*
 * Room parent row for an inventory, with an id generated when left at 0 and an optional
 * deliveryRun.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BoyInventory(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val deliveryRun: Int? = null
)
