/*
 * Room access to the product table, plus a bulk write of BundledProducts: reads products by id
 * list or all at once, saves them replacing matching keys, clears the table, and checks for rows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts

@Dao
interface ProductDao {

    /**
     * This is not a suspend function, so it runs on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBundledProducts(bundledProducts: List<BundledProducts>)
    //Products

    @Query("SELECT * FROM product WHERE id IN (:productIdList)")
    suspend fun getProducts(productIdList: List<Int>): List<Products>

    @Query("SELECT * FROM product WHERE id IN (:productIds)")
    suspend fun getProductsByIds(productIds: List<Int>): List<Products>


    @Query("SELECT * FROM product")
    suspend fun getAllProduct(): MutableList<Products>

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(products: List<Products>)

    @Query("DELETE FROM product")
    suspend fun deleteTable()

    /**
     * Returns true once at least one product row exists.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM product)")
    suspend fun hasProducts() : Boolean
}
