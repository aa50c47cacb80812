/*
 * Declares the Room queries for deliveries and the data around them. Incoming data is written
 * through REPLACE inserts of deliveries, customers, items, slots, rounds and complaints. Screens
 * read a slot's deliveries either as DeliveryModel graphs or as counts. Rows are split by
 * timeslotID and by the delivered column, which several reads compare with a run value. Photos and
 * door images carry a sync flag: the getNonSync queries select rows with sync = 1, and the update
 * queries set it to 0 so those rows drop out.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import androidx.room.Transaction
import androidx.room.Update

import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlot
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.CallPickupTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.CallTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.ScreenTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadDoorImage
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface DeliveryDao {

    @Transaction
    @Query("SELECT * FROM Deliveries WHERE timeslotID = :timeSlotId AND delivered = :selectedRun")
    fun getAllPendingDeliveriesLiveData(timeSlotId: Int, selectedRun: Int): LiveData<List<DeliveryModel>>

    /**
     * One-shot form of the query above; the list is empty when no row matches both values.
     */
    @Transaction
    @Query("SELECT * FROM Deliveries WHERE timeslotID = :timeSlotId AND delivered = :selectedRun")
    suspend fun getAllPendingDelivery(timeSlotId: Int, selectedRun: Int): List<DeliveryModel>

    /**
     * Drops the delivered filter, so it returns every delivery of the slot.
     */
    @Transaction
    @Query("SELECT * FROM Deliveries WHERE timeslotID = :timeSlotId")
    suspend fun getAllDeliveries(timeSlotId: Int): List<DeliveryModel>

    /**
     * The Flow re-emits when an observed table changes; the suppressed warning covers SELECT *
     * columns that don't line up exactly with BoySlotWithRoundDetail's fields.
     */
    @Transaction
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Query("SELECT * FROM BoySlot")
    fun getBoySlotsWithRoundDetails(): Flow<List<BoySlotWithRoundDetail>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDelivery(delivery: Deliveries)

    /**
     * Room expands the list into one bind argument per id; ids with no customer row add nothing,
     * so the result can be shorter than customerIds.
     */
    @Query("select * from customer where customerID in (:customerIds)")
    suspend fun getCustomerList(customerIds: List<String>): MutableList<Customer?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeliveryList(delivery: List<Deliveries>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomer(customer: Customer)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomerList(customer: List<Customer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoundDetails(roundDetails: List<RoundDetail>)

    /**
     * Matches the row by primary key; when no row has that id, nothing changes and nothing is
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDelivery(delivery: Deliveries)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContainersItem(containsItems: List<ContainersItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeliveryProductItem(deliveryProductItems: List<DeliveryProductItem>)

    /**
     * Not suspend, so it blocks the calling thread while it empties the whole table.
     */
    @Query("DELETE FROM DBDailyPerformanceTable")
    fun deleteDailyPerformanceTable()

    /**
     * Removes every RoundDetail row of one slot, so calling it before insertRoundDetails leaves
     * only the new rounds for that slot.
     */
    @Query("DELETE FROM RoundDetail WHERE timeslot_id = :slotId")
    suspend fun deleteAllRounds(slotId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComplaints(complaints: List<DeliveryComplaint>)

    /**
     * Filters on the customer_id column name, not the Kotlin property name.
     */
    @Query("select * from deliverycomplaint where customer_id = :customerId")
    suspend fun getDeliveryComplaintsForCustomer(customerId: Long): List<DeliveryComplaint>

    /**
     * A row is removed only if it is in the id list, in the given slot and has delivered = 1.
     */
    @Query("DELETE FROM Deliveries \nWHERE id in (:deliveryIdList) \nAND timeslotID = :timeSlotId AND delivered = 1")
    suspend fun deletePendingDelivery(timeSlotId: Int, deliveryIdList: List<Long>)

    /**
     * Removes only rows whose sync is 't'; updateDeliveryStatus sets sync to 'f', so deliveries
     * changed through it survive this call.
     */
    @Query("DELETE FROM Deliveries WHERE (sync = 't')")
    suspend fun deleteAllDelivery()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResolutionRemarks(complaints: List<ResolutionRemarks>)

    /**
     * Returns null when no row matches; with several matches, Room returns the first row the
     * cursor yields.
     */
    @Query("SELECT * FROM ResolutionRemarks WHERE complaintMasterResolutionId = :complaintTypeId")
    suspend fun getResolutionRemarks(complaintTypeId: Int): ResolutionRemarks?

    @Query("UPDATE DELIVERIES SET flagPending = :flagPending, delivered = :delivered, sync = 'f' WHERE id = :deliveryID")
    suspend fun updateDeliveryStatus(deliveryID: Long, delivered: Int, flagPending: Int)

    /**
     * Counts across every slot, unlike the per-slot counts below.
     */
    @Query("SELECT COUNT(*) FROM Deliveries WHERE delivered = 0")
    suspend fun getAllPendingDeliveriesCount(): Int

    @Query("SELECT COUNT(*) FROM Deliveries WHERE timeslotID = :timeSlotId")
    suspend fun getAllDeliveriesCount(timeSlotId: Int): Int

    /**
     * For a slot with 10 rows of which 7 have delivered = 1, this returns 7 while
     * getAllDeliveriesCount returns 10.
     */
    @Query("SELECT COUNT(*) FROM Deliveries WHERE timeslotID = :timeSlotId AND delivered = 1")
    suspend fun getSlotDeliveriesCount(timeSlotId: Int): Int

    /**
     * Rows whose delivered value is neither 0 nor 1 are counted by neither this query nor
     * getSlotDeliveriesCount.
     */
    @Query("SELECT COUNT(*) FROM Deliveries WHERE timeslotID = :timeSlotId AND delivered = 0")
    suspend fun getPendingDeliveriesCount(timeSlotId: Int): Int

    // Pending deliveries of one run in the slot that contain the given product
    @Query("SELECT COUNT(*) FROM Deliveries WHERE timeslotID = :timeSlotId AND delivered = :deliveryRun AND id IN (SELECT deliveryId FROM DeliveryProductItem WHERE productId = :productId)")
    suspend fun getPendingDeliveriesCount(productId: Int, deliveryRun: Int, timeSlotId: Int): Int

    /**
     * Counts across all slots, keeping only delivered rows that also have flagPending = 0.
     */
    @Query("SELECT COUNT(*) FROM Deliveries WHERE delivered = 1 AND flagPending = 0")
    suspend fun getDeliveredOrderCount(): Int

    /**
     * LIMIT 1 without ORDER BY fixes no particular row among those with delivered = 1.
     */
    @Query("SELECT id FROM Deliveries WHERE delivered = 1 LIMIT 1")
    suspend fun getDeliveredOrderId(): Int

    @Transaction
    @Query("SELECT * FROM Deliveries WHERE id = :deliveryId")
    suspend fun getDeliveryById(deliveryId: Long): DeliveryModel

    // Deliveries of the slot that have at least one live complaint
    @Transaction
    @Query("SELECT * FROM Deliveries WHERE timeslotID = :timeSlotId AND id IN (SELECT deliveryId FROM DeliveryLiveComplaint)")
    suspend fun getLiveComplaints(timeSlotId: Int): List<DeliveryModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUploadPhoto(uploadPhoto: UploadPhoto)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllUploadPhoto(uploadPhotoList: List<UploadPhoto>)

    /**
     * Setting sync to 0 takes these rows out of getNonSyncUploadPhotoList, which selects sync = 1.
     */
    @Query("Update UploadPhoto set sync = 0 where id In (:deliveryIdList)")
    suspend fun updateAllUploadPhoto(deliveryIdList: List<String>)

    @Query("Select * from UploadPhoto where sync = 1")
    suspend fun getNonSyncUploadPhotoList(): MutableList<UploadPhoto>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUploadDoorPhoto(uploadPhoto: UploadDoorImage)

    /**
     * Marks every door image of one order as uploaded and copies its serverOrderId into
     * deliveredOrderId; sync = 0 also takes it out of getNonSyncUploadDoorPhotoList.
     */
    @Query("Update UploadDoorImage set sync = 0, hasUploaded = 1 ,deliveredOrderId = serverOrderId where orderId = :deliveryId")
    suspend fun updateUploadDoorPhoto(deliveryId: Long)

    @Query("Select * from UploadDoorImage where sync = 1")
    suspend fun getNonSyncUploadDoorPhotoList(): MutableList<UploadDoorImage>

    /**
     * Room binds the Boolean as 1 or 0.
     */
    @Query("Update deliveries set imageSync = :sync where id In (:deliveryIdList)")
    suspend fun updateDeliveryPhotoSync(sync: Boolean, deliveryIdList: List<String>)

    /**
     * Only sets the flag to 1; no query here clears it.
     */
    @Query("UPDATE Deliveries SET productScanRequired = 1 WHERE id In (:deliveryIdList)")
    suspend fun updateProductScanRequired(deliveryIdList: List<Long>)

    @Query("SELECT id FROM Deliveries WHERE delivered = :deliveryRun AND timeslotID = :timeSlotId")
    suspend fun getPendingDeliveryIds(deliveryRun : Int, timeSlotId: Int): List<Long>

    /**
     * The updatedAt bound is inclusive: with lastUpdatedAt 1000, a row updated at exactly 1000 is
     * returned.
     */
    @Query("SELECT id FROM Deliveries WHERE delivered = :deliveryRun AND updatedAt >= :lastUpdatedAt AND timeslotID = :timeSlotId")
    suspend fun getLastUpdatedPendingDeliveryIds(deliveryRun : Int, lastUpdatedAt: Long, timeSlotId: Int): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBoySlots(boySlots: List<BoySlot>)

    /**
     * Deletes the scan requests of many deliveries at once; the overload below deletes one request
     * matched by its primary key.
     */
    @Query("DELETE FROM Productscanrequest WHERE deliveryId In (:deliveryIdList)")
    suspend fun deleteProductScan(deliveryIdList: List<Long>)

    /**
     * Not suspend, so it blocks the calling thread while it reads every scan request.
     */
    @Query("SELECT * FROM Productscanrequest")
    fun getProductScanRequestList(): MutableList<ProductScanRequest>

    /**
     * isVerified is stored as 1 or 0; a slotId with no BoySlot row changes nothing.
     */
    @Query("UPDATE BoySlot SET inventory_verified = :isVerified, inventory_verification_message = :inventoryMsg WHERE id = :slotId")
    suspend fun updateSelectedSlotInventoryStatus(slotId: Int, isVerified: Boolean, inventoryMsg: String)

    //DB Daily Performance

    @Query("SELECT * FROM dbdailyperformancetable")
    fun getDbDailyPerformanceData():List<DailyDbPerformanceEntity>

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDailyPerformance(dailyDbPerformance: DailyDbPerformanceEntity)

    @Delete
    suspend fun deleteProductScan(productScanRequest: ProductScanRequest)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addProductScanRequestList(productScanRequestList: List<ProductScanRequest>)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. orderType holds the delivery's types
     * joined by ", ", so a type is found within it.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM deliveries WHERE orderType LIKE '%' || :orderType || '%')")
    suspend fun checkIsAnyDeliveryOfOrderTypePresent(orderType: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addScreenTypes(screenTypes: List<ScreenTypes>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCallPickupTypes(callPickupTypes: List<CallPickupTypes>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCallTypes(callTypes: List<CallTypes>)

    /**
     * Rows written here appear in DeliveryModel.complaints and put their delivery into
     * getLiveComplaints.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeliveriesLiveComplaints(deliveryLiveComplaints: List<DeliveryLiveComplaint>)

    /**
     * Parameters bind by name, so their order does not matter; only rows matching both deliveryId
     * and complaintId get the remark.
     */
    @Query("UPDATE deliveryLiveComplaint SET dbRemark = :dbRemark WHERE deliveryId = :deliveryId AND complaintId = :complaintId")
    suspend fun updateDbResolutionRemark(dbRemark: String,complaintId: Int ,deliveryId: Long)
}
