/*
 * Room data access for locally recorded delivery updates in update_delivery, their products in
 * updated_product, and rows of instant_update_delivery. Pending rows are found with queries on
 * distribution_sync=0 or loc_update_sync=0. updateDistSync marks a batch as distributed, and
 * location edits set loc_update_sync back to 0. The two default @Transaction methods at the end
 * save a whole UpdateDeliveryModel. addUpdateDelivery looks the delivery up by id and either
 * delegates to updateUpdateDelivery or inserts the products and the delivery together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateProduct
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.InAccLocationDeliveryModel

@Dao
interface UpdateDeliveryDao{

    /**
     * Uses Room's default ABORT strategy, so inserting an existing delivery id fails. Returns the
     * new row id. The model overload below checks presence first.
     */
    @Insert
    suspend fun addUpdateDelivery(updateDelivery: UpdateDelivery): Long

    /**
     * REPLACE lets products with an existing primary key be overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addUpdateProduct(updateProductList: List<UpdateProduct>)

    @Query("DELETE  FROM updated_product where  delivery_id=:deliveryId")
    suspend fun deleteUpdateProduct(deliveryId: Long)

    @Query("SELECT delivery_id FROM update_delivery")
    suspend fun getFilteredUpdateDeliveries(): MutableList<Long>


    /**
     * Newest delivery ids first, at most 1000 rows.
     */
    @Query("SELECT * FROM update_delivery order by delivery_id desc LIMIT 1000")
    suspend fun getAllUpdateDeliveries(): List<UpdateDeliveryModel>

    /**
     * Returns null when no delivery has this id, which addUpdateDelivery uses to choose between
     * insert and update.
     */
    @Query("SELECT * FROM update_delivery WHERE delivery_id=:deliveryID")
    suspend fun getUpdateDelivery(deliveryID: Long): UpdateDeliveryModel?

    @Transaction
    @Query("SELECT * FROM update_delivery WHERE delivery_id=:deliveryID")
    fun getUpdateDeliveryLiveData(deliveryID: Long): LiveData<UpdateDeliveryModel?>

    /**
     * Matches on the entity's primary key and returns the number of rows changed, which is 0 if
     * the delivery is not stored.
     */
    @Transaction
    @Update
    suspend fun updateUpdateDelivery(updateDelivery: UpdateDelivery):Int

    @Insert
    suspend fun addInstantUpdateDelivery(instantUpdateDelivery: InstantUpdateDelivery)

    /**
     * Only rows whose keys already exist are changed; products missing from the table are not
     * inserted.
     */
    @Update
    suspend fun updateUpdateProduct(updateProductList: List<UpdateProduct>):Int

    @Query("DELETE FROM update_delivery where delivery_id=:deliveryId")
    suspend fun deleteUpdateDelivery(deliveryId: Long)

    @Query("SELECT * FROM update_delivery where distribution_sync=0")
    suspend fun getDistNonSyncDeliveries(): MutableList<UpdateDeliveryModel>

    /**
     * Flags every listed id as distributed, so those rows drop out of the distribution_sync=0
     * queries. Returns how many rows matched.
     */
    @Query("UPDATE update_delivery SET distribution_sync=1 where delivery_id IN(:ids)")
    suspend  fun updateDistSync(ids:List<Long>):Int

    /**
     * Oldest ids first, capped at 1500 rows per call.
     */
    @Query("SELECT * FROM update_delivery where loc_update_sync=0 ORDER BY delivery_id ASC  LIMIT 1500 ")
    suspend fun getLocUpdateSyncDeliveries(): MutableList<UpdateDeliveryModel>

    @Transaction
    @Query("SELECT * FROM update_delivery WHERE distribution_sync=0")
    suspend fun getAllUpdatedNonSyncDeliveries(): MutableList<UpdateDeliveryModel>

    @Transaction
    @Query("SELECT * FROM update_delivery WHERE distribution_sync=0")
    fun getAllUpdatedNonSyncDeliveriesLiveData():LiveData<List<UpdateDeliveryModel>>

    /**
     * Deletes the row for deliveryId, the same statement as deleteUpdateDelivery.
     */
    @Query("DELETE FROM update_delivery WHERE delivery_id=:deliveryId")
    suspend fun updateDelivery(deliveryId:Long)

    @Query("SELECT * FROM instant_update_delivery where delivery_sync=1")
    suspend fun getInstantUpdatedDeliveriesSyncDelivered(): MutableList<InstantUpdateDelivery>

    @Query("DELETE FROM instant_update_delivery")
    suspend fun deleteInstantUpdateDelivery()

    @Query("UPDATE update_delivery SET delivery_location_flag=1 where delivery_id=:id")
    suspend fun updateDeliveryLocationFlag(id:Long)

    @Query("SELECT  * FROM update_delivery where delivery_sync=1")
    suspend fun getAllUpdatedDeliveriesSyncDelivered() : List<UpdateDeliveryModel>


    @Query("SELECT delivery_location_flag from update_delivery where delivery_id=:id")
    suspend fun getDeliveryLocationStatusById(id: Long):Int


    /**
     * COUNT(*) always yields one row, which is 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM update_delivery")
    suspend fun getAllUpdateDeliveriesCount():Int?

    @Query("SELECT EXISTS(SELECT 1 FROM update_delivery WHERE distribution_sync=0)")
    suspend fun hasUpdatedDeliveries():Boolean

    /**
     * Sets is_update_confirmed to 1 for the given id.
     */
    @Query("UPDATE update_delivery SET is_update_confirmed=1 WHERE delivery_id=:id")
    suspend fun updateUpdateDeliverySyncFalse(id:Int)

    /**
     * Selects rows with del_location_accuracy above 50. Only the listed columns are read into
     * InAccLocationDeliveryModel.
     */
    @Query("SELECT delivery_id,subscription_order_id,total_amount,latitude,longitude,vendor_id,customer_number,del_location_accuracy,customer_name from update_delivery WHERE (del_location_accuracy >50)")
    suspend fun getInAccurateLocationDeliveries(): MutableList<InAccLocationDeliveryModel>

    /**
     * Also clears loc_update_sync so getLocUpdateSyncDeliveries picks the row up again. The
     * overload below does the same but leaves del_location_accuracy unchanged.
     */
    @Query("UPDATE update_delivery SET latitude=:latitude ,longitude =:longitude,del_location_accuracy =:accuracy,loc_update_sync=0 WHERE delivery_id =:id ")
    suspend fun updateDeliveryLatLng(latitude: String, longitude: String, accuracy: Int, id: Int)

    @Query("UPDATE update_delivery SET latitude=:latitude ,longitude =:longitude,loc_update_sync=0 WHERE delivery_id =:id ")
    suspend fun updateDeliveryLatLng(latitude: String, longitude: String, id: Int)


    // Updates the stored delivery if it already exists, otherwise inserts it with its products.
    @Transaction
    suspend fun addUpdateDelivery(updateDeliveryModel: UpdateDeliveryModel) {
        val resultPresence = getUpdateDelivery(updateDeliveryModel.updateDelivery.id)

        if (resultPresence != null){
            updateUpdateDelivery(updateDeliveryModel = updateDeliveryModel)
            return
        }else{
            addUpdateProduct(updateDeliveryModel.productList)
            // The named argument picks the entity overload that returns the row id, not this
            // method, so there is no recursion. Products are written first inside the same
            // transaction, so a failing delivery insert rolls them back too.
            val result = addUpdateDelivery(updateDelivery = updateDeliveryModel.updateDelivery)
            Log.d("updatedelivery","inserted result $result")
        }

    }

    @Transaction
    suspend fun updateUpdateDelivery(updateDeliveryModel: UpdateDeliveryModel){

        // The named argument selects the @Update entity overload rather than this method.
        updateUpdateDelivery(updateDelivery = updateDeliveryModel.updateDelivery)
        // An empty list deletes every product row for this delivery id. A non-empty list only
        // updates rows already stored, matched by key.
        if (updateDeliveryModel.productList.isEmpty()){
            deleteUpdateProduct(updateDeliveryModel.updateDelivery.id)
        }else{
            updateUpdateProduct(updateDeliveryModel.productList)
        }

    }






}
