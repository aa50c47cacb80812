/*
 * Room result that pairs one inventory with every product row whose boyInventoryProductId equals
 * its id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct

import androidx.room.Embedded
import androidx.room.Relation

data class BoyInventoryProductWithProduct(
    @Embedded val inventory: BoyInventory,

    @Relation(parentColumn = "id", entityColumn = "boyInventoryProductId")
    val boyInventoryProducts: List<BoyInventoryProduct>
)
