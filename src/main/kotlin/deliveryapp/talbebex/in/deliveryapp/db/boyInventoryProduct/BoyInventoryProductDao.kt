/*
 * Room access for inventories and their product rows; a child is read back only if it carries its
 * parent's id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BoyInventoryProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBoyInventoryProduct(boyInventoryProduct: BoyInventoryProduct)

    /**
     * Returns the generated row id, which the child rows need to reference.
     */
    @Insert
    suspend fun insertBoyInventory(boyInventory: BoyInventory):Long

    @Transaction
    @Query("Select * from BoyInventory Inner Join BoyInventoryProduct on BoyInventory.id = BoyInventoryProduct.boyInventoryProductId ")
    suspend fun getBoyInventoryProduct(): MutableList<BoyInventoryProductWithProduct>

    /**
     * Clears product rows only; BoyInventory rows remain.
     */
    @Query("Delete from BoyInventoryProduct")
    suspend fun deleteTable()

}
