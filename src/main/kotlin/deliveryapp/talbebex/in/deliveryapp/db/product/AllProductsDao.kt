/*
 * Room access to AllProducts rows: reads the rows whose product_id is in a given list, and
 * bulk-saves rows, replacing any that have a matching key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.product

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts

@Dao
interface AllProductsDao {
    /**
     * Ids with no stored row are simply absent from the result.
     */
    @Query("SELECT * FROM AllProducts WHERE product_id IN (:productIdList)")
    suspend fun getProducts(productIdList: List<Int>): List<AllProducts>

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAllProducts(list: List<AllProducts>)
}
