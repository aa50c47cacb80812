/*
 * Room access to inventory_products: a run's products are bulk-inserted, read and deleted by
 * delivery_run, while delivered quantities go into sale_qty with a time slot id and are read back
 * per product list, slot and run.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InventoryProductsDao {
    /**
     * Rows with an existing product_id are replaced; one row id is returned per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAllInventoryProducts(list: List<InventoryProducts>): LongArray
    @Query("SELECT * FROM inventory_products where delivery_run=:currentRun")
    suspend fun getAllInventoryProducts(currentRun:Int): MutableList<InventoryProducts>
    @Query("SELECT * FROM inventory_products WHERE product_id in (:productIdList) and instant_delivery_time_slot_id=:timeSlotId and delivery_run=:deliveryRun")
    suspend fun getDeliveredQuantity(productIdList: List<Int>, timeSlotId: Int, deliveryRun: Int): List<InventoryProducts>
    @Query("Select * from inventory_products where product_id=:id")
    suspend fun getInventoryProductById(id: Int): InventoryProducts
    @Query("Delete from inventory_products WHERE delivery_run=:deliveryRun")
    suspend fun deleteInventoryProducts(deliveryRun:Int)
    /**
     * SQLite LIKE ignores ASCII case, so any name containing dairy matches.
     */
    @Query("SELECT * FROM inventory_products WHERE delivery_run = :deliveryRun AND name LIKE '%Dairy%'")
    suspend fun getDairyInventoryProducts(deliveryRun: Int): MutableList<InventoryProducts>
    /**
     * Nothing changes when the product is stored under a different delivery_run.
     */
    @Query("UPDATE inventory_products SET sale_qty=:deliveredQty, instant_delivery_time_slot_id=:timeSlotId WHERE product_id=:productId and delivery_run=:deliveryRun")
    suspend fun updateDeliveredQuantity(productId: Int, deliveredQty: Int, timeSlotId: Int, deliveryRun: Int)
}
