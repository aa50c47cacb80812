/*
 * Gathers the app's local database access behind one class. Each method forwards to one of the
 * injected DAOs, covering penalties, payments, products, regular and instant deliveries, cash
 * collections, photo upload queues, messages and concerns. Most methods pass arguments straight
 * through. A few reshape results in memory, such as dropping cash deliveries that have no customer
 * or instant orders not flagged as undeleted. Reads return plain lists from suspend or blocking
 * calls, or LiveData and Flow for observers, and some writes touch two tables in sequence, as
 * photo rows followed by their deliveries' sync flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import androidx.lifecycle.LiveData
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlot
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.CallPickupTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.CallTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantWrongAttemptLocation
import deliveryapp.talbebex.`in`.deliveryapp.db.IssueCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.ScreenTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadDoorImage
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductWithProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeWithSubType
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Deliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.NdDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ResolutionRemarks
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcernDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.Instant
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationTravelDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyWithCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPaymentWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProductsDao
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessagesDao
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintData
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyWithCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.product.AllProductsDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.ProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.InAccLocationDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_PICKED_CANCELLED_ORDERS
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no fields of its own besides the nineteen constructor-injected DAOs, so every result
 * reflects the database at the moment of the call. Several method names are overloaded across
 * different DAOs, so check the parameter list before picking one.
 */
class LocalRepository(
    private val penaltyDao: PenaltyDao,
    private val instantPenaltyDao: InstantPenaltyDao,
    private val updateDeliveryDao: UpdateDeliveryDao,
    private val paymentDao: PaymentDao,
    private val instantPaymentDao: InstantPaymentDao,
    private val productDao: ProductDao,
    private val boyInventoryProductDao: BoyInventoryProductDao,
    private val cashDeliveryDao: CashDeliveryDao,
    private val deliveryDao: DeliveryDao,
    private val ndDao: NdDao,
    private val instantDao: InstantDao,
    private val inventoryDao: InventoryProductsDao,
    private val allProductsDao: AllProductsDao,
    private val locationTravelDao: LocationTravelDao,
    private val messagesDao: MessagesDao,
    private val concernTypeDao: ConcernTypeDao,
    private val concernConfigDetailDao: ConcernConfigDetailDao,
    private val concernRaisedTypeDao: ConcernRaisedTypeDao,
    private val deliveryConcernDao: DeliveryConcernDao
) {
    //penalty module
    fun getAllPenalty(): List<PenaltyWithCategory> {
        // The penalty and payment reads are plain functions rather than suspend ones, so the DAO
        // query blocks the calling thread until it returns.
        return penaltyDao.getAllPenalty()
    }

    fun getAllInstantPenalty(): List<InstantPenaltyWithCategory> {
        return instantPenaltyDao.getAllInstantPenalty()
    }

    /**
     * The filter date is forwarded as the same string the caller gives, so its format has to match
     * whatever the DAO query compares against.
     */
    fun getAllPenaltyByDates(filterDate: String): List<PenaltyWithCategory> {
        return penaltyDao.getAllPenaltyByDate(filterDate)
    }

    fun getAllIncentive(): List<Incentive> {
        return penaltyDao.getAllIncentive()
    }

    fun getAllIncentiveByDates(filterDate: String): List<Incentive> {
        return penaltyDao.getAllIncentiveByDate(filterDate)
    }

    fun getAllComplaints(): List<ComplaintData> {
        return penaltyDao.getAllComplaints()
    }

    //payment module
    fun getMonthPayment(type: String, selectedTimeSlotId: Int): List<PaymentWithTimeSlot> {
        // The type and slot id go through unchanged. The instant counterpart below calls a DAO
        // method of the same name on a different DAO.
        return paymentDao.getMonthPayment(type,selectedTimeSlotId)
    }

    //instant payment
    fun getMonthInstantPayment(type: String, selectedTimeSlotId: Int): List<InstantPaymentWithTimeSlot> {
        return instantPaymentDao.getMonthPayment(type,selectedTimeSlotId)
    }
    /**
     * This no-argument overload returns bare InstantPayment rows instead of the with-time-slot
     * wrapper the two-argument version returns.
     */
    fun getMonthInstantPayment(): List<InstantPayment> {
        return instantPaymentDao.getMonthPayment()
    }

    //product module
    suspend fun getAllProduct(): MutableList<Products> {
        return productDao.getAllProduct()
    }

    /**
     * Lets callers test for any stored product without loading the whole list that getAllProduct
     * returns.
     */
    suspend fun hasProducts(): Boolean {
        return productDao.hasProducts()
    }

    //boy inventory product module
    suspend fun getBoyInventoryProduct(): MutableList<BoyInventoryProductWithProduct> {
        return boyInventoryProductDao.getBoyInventoryProduct()
    }

    //deliveries and NDs
    suspend fun getAllPendingDeliveries(selectedTimeSlotId: Int,currentRun:Int): List<DeliveryModel> {
        // Takes the slot id before the run, which is the reverse of getPendingDeliveryIds, so
        // arguments must be matched by position with care.
        return deliveryDao.getAllPendingDelivery(selectedTimeSlotId,currentRun)
    }

    /** Every delivery of the slot, pending and marked, as home lists them. */
    suspend fun getAllDeliveries(selectedTimeSlotId: Int): List<DeliveryModel> {
        return deliveryDao.getAllDeliveries(selectedTimeSlotId)
    }

    /**
     * Counts by slot only. The three-argument overload further down also narrows by product and
     * run.
     */
    suspend fun getPendingDeliveriesCount(selectedTimeSlotId: Int): Int {
        return deliveryDao.getPendingDeliveriesCount(selectedTimeSlotId)
    }

    suspend fun getDeliveryById(deliveryID: Long): DeliveryModel {
        return deliveryDao.getDeliveryById(deliveryID)
    }

    suspend fun getDeliveredOrderId(): Int {
        return deliveryDao.getDeliveredOrderId()
    }


    /**
     * Takes the run first and the slot second, and the DAO receives them in that same order.
     */
    suspend fun getPendingDeliveryIds(selectedRun: Int,selectedTimeSlotId: Int): List<Long> {
        return deliveryDao.getPendingDeliveryIds(selectedRun,selectedTimeSlotId)
    }

    /**
     * This three-argument form reads regular deliveries from the delivery DAO. The one-argument
     * overload further down reads from the instant DAO instead.
     */
    suspend fun getLastUpdatedPendingDeliveryIds(selectedRun: Int,lastUpdatedAt: Long,selectedTimeSlotId:Int): List<Long> {
        return deliveryDao.getLastUpdatedPendingDeliveryIds(selectedRun,lastUpdatedAt,selectedTimeSlotId)
    }

    suspend fun getCashDelivery(): MutableList<CashDeliveryWithCustomer> {
        // Rebuilds each row as a new CashDeliveryWithCustomer and discards any row whose customer
        // is null. For example, three rows with one missing customer yield a list of two.
        val data = cashDeliveryDao.getAllCashDeliveries()

        return data.mapNotNull {
            if (it.cashCustomer != null) {
                CashDeliveryWithCustomer(it.user, it.cashCustomer)
            } else {
                null
            }
        }.toMutableList()
    }

    /**
     * Returns ids only, so callers can fetch single items afterwards through getCashCollectionItem
     * and getCashCollectionCustomerItem.
     */
    suspend fun getAllCashCollectionIds(): MutableList<Long> {
        return cashDeliveryDao.getAllCashCollectionIds()
    }

    suspend fun getCashCollectionItem(deliveryID: Long): CashDelivery {
        return cashDeliveryDao.getCashCollectionItem(deliveryID)
    }

    suspend fun getCashCollectionCustomerItem(deliveryID: Long): CashCustomer {
        return cashDeliveryDao.getCashCollectionCustomerItem(deliveryID)
    }

    /**
     * Same id shape as getAllCashCollectionIds, limited by the lastUpdatedAt value passed through
     * to the DAO.
     */
    suspend fun getLastUpdatedCashCollectionIds(lastUpdatedAt: Long): MutableList<Long> {
        return cashDeliveryDao.getLastUpdatedCashCollectionIds(lastUpdatedAt)
    }

    suspend fun getAllCashCollectionCount(): Int {
        return cashDeliveryDao.getAllCashCollectionCount()
    }

    /**
     * Passes the whole entity, so every field the caller leaves stale is written back as well.
     */
    suspend fun updateCashCollectionItem(cashCollection: CashDelivery) {
        cashDeliveryDao.updateCashCollectionItem(cashCollection)
    }

    suspend fun getIssueCategory(): List<IssueCategory> {
        return ndDao.getIssueCategory()
    }

    /**
     * Clears every delivery row with no slot or run filter.
     */
    suspend fun deleteAllDeliveries() {
        deliveryDao.deleteAllDelivery()
    }

    suspend fun updateDelivery(delivery: Deliveries) {
        deliveryDao.updateDelivery(delivery)
    }
    /**
     * Marks the given delivery ids in one DAO call. An empty list is forwarded as is.
     */
    suspend fun updateProductScanRequired(deliveryIdList: List<Long>) {
        deliveryDao.updateProductScanRequired(deliveryIdList)
    }

    /**
     * The delivered and flagPending values are plain ints handed to the DAO, so the caller decides
     * their encoding.
     */
    suspend fun updateDeliveryStatus(deliveryID: Long, delivered: Int, flagPending: Int) {
        deliveryDao.updateDeliveryStatus(deliveryID, delivered, flagPending)
    }

    /**
     * The insert counterpart of updateUpdateDelivery. Both take the same model type but call
     * separate DAO methods.
     */
    suspend fun addUpdateDelivery(updateDeliveryModel: UpdateDeliveryModel) {
        updateDeliveryDao.addUpdateDelivery(updateDeliveryModel)
    }

    suspend fun addProductScanRequestList(productScanRequestList: List<ProductScanRequest>) {
        deliveryDao.addProductScanRequestList(productScanRequestList)
    }

    suspend fun updateUpdateDelivery(updateDeliveryModel: UpdateDeliveryModel) {
        updateDeliveryDao.updateUpdateDelivery(updateDeliveryModel)
    }

    suspend fun getAllUpdateDeliveries(): List<UpdateDeliveryModel> {
        return updateDeliveryDao.getAllUpdateDeliveries()
    }

    suspend fun hasUpdatedDeliveries(): Boolean {
        return updateDeliveryDao.hasUpdatedDeliveries()
    }

    /**
     * Only the nested updateDelivery id reaches the DAO, so the other fields of the model play no
     * part in choosing the row.
     */
    suspend fun deleteUpdateDelivery(updateDeliveryModel: UpdateDeliveryModel) {
        updateDeliveryDao.deleteUpdateDelivery(updateDeliveryModel.updateDelivery.id)
    }

    /**
     * Returns LiveData, so observers receive fresh lists as the DAO emits them. The arguments go
     * slot first, then run.
     */
    fun getAllPendingDeliveriesLiveData(selectedTimeSlotId: Int,selectedRun:Int): LiveData<List<DeliveryModel>> {
        return deliveryDao.getAllPendingDeliveriesLiveData(selectedTimeSlotId,selectedRun)
    }

    /**
     * Nullable, so callers must handle a delivery that has no pending update row.
     */
    suspend fun getUpdateDelivery(deliveryId: Long): UpdateDeliveryModel? {
        return updateDeliveryDao.getUpdateDelivery(deliveryId)
    }

    /**
     * Keeps only models whose instant is present and has isDeleted equal to false. A null instant
     * makes the comparison null == false, which is false, so that model is dropped too.
     */
    fun getInstantWithCustomers(): MutableList<InstantModel> {
        return instantDao.getInstantWithCustomers()
            .filter { it.instant?.isDeleted == false }.toMutableList()
    }

    /**
     * Unlike getInstantWithCustomers, this returns raw rows with no isDeleted filtering.
     */
    fun getInstant(): MutableList<Instant> {
        return instantDao.getInstant()
    }

    suspend fun getAllInventoryProduct(currentRun: Int): MutableList<InventoryProducts> {
        return inventoryDao.getAllInventoryProducts(currentRun)
    }

    suspend fun getDairyInventoryProducts(selectedRun: Int, selectedTimeSlotId: Int): MutableList<InventoryProducts> {
        return inventoryDao.getDairyInventoryProducts(selectedRun)
    }

    suspend fun getInventoryProductById(id: Int): InventoryProducts? {
        return inventoryDao.getInventoryProductById(id)
    }

    suspend fun addAllProducts(list: List<AllProducts>) {
        allProductsDao.addAllProducts(list)
    }

    suspend fun addCallTypes(callTypes: List<CallTypes>) {
        deliveryDao.addCallTypes(callTypes)
    }

    suspend fun addScreenTypes(screenTypes: List<ScreenTypes>) {
        deliveryDao.addScreenTypes(screenTypes)
    }

    suspend fun addCallPickupTypes(callPickupTypes: List<CallPickupTypes>) {
        deliveryDao.addCallPickupTypes(callPickupTypes)
    }

    /**
     * All three filters reach the DAO unchanged, so the result covers only the listed products
     * within that slot and run.
     */
    suspend fun getDeliveredQuantity(
        productIdList: List<Int>,
        selectedTimeSlotId: Int,
        selectedRun: Int
    ): List<InventoryProducts> {
        return inventoryDao.getDeliveredQuantity(productIdList, selectedTimeSlotId, selectedRun)
    }

    /**
     * Uses an expression body, so the return type is whatever the DAO method declares.
     */
    suspend fun getSlotDeliveriesCount(selectedTimeSlotId: Int) = deliveryDao.getSlotDeliveriesCount(selectedTimeSlotId)

    suspend fun getAllPendingDeliveriesCount(): Int {
        return deliveryDao.getAllPendingDeliveriesCount()
    }

    /**
     * Forwards run before slot, which is the DAO's argument order, while callers use the
     * repository's order of product, slot, run.
     */
    suspend fun getPendingDeliveriesCount(productId: Int, selectedTimeSlotId: Int, selectedRun: Int): Int {
        return deliveryDao.getPendingDeliveriesCount(productId, selectedRun, selectedTimeSlotId)
    }

    /**
     * Reorders the arguments into the DAO's order of product, quantity, slot, run. Callers should
     * keep to the repository's own parameter order.
     */
    suspend fun updateDeliveredQuantity(
        productId: Int,
        selectedTimeSlotId: Int,
        deliveredQty: Int,
        selectedRun: Int
    ) {
        inventoryDao.updateDeliveredQuantity(productId, deliveredQty, selectedTimeSlotId, selectedRun)
    }

    suspend fun addInstantUpdateDelivery(instantUpdateDelivery: InstantUpdateDelivery) {
        updateDeliveryDao.addInstantUpdateDelivery(instantUpdateDelivery)
    }

    suspend fun getInstantOrderIds(): MutableList<Long> {
        return instantDao.getInstantOrderIds()
    }

    suspend fun getInstantUpdatedDeliveriesSyncDelivered(): MutableList<InstantUpdateDelivery> {
        return updateDeliveryDao.getInstantUpdatedDeliveriesSyncDelivered()
    }

    suspend fun deleteInstantUpdateDelivery() {
        updateDeliveryDao.deleteInstantUpdateDelivery()
    }

    suspend fun deleteInstantWrongAttemptLocation() {
        instantDao.deleteInstantWrongAttemptLocation()
    }

    /**
     * Issues one DAO update per model rather than a batch. A model with a null instant sends order
     * id 0 and status 1, so an empty list makes no calls.
     */
    suspend fun updateModels(modelList: MutableList<InstantModel>) {
        for (model in modelList) {
            instantDao.updateModel(model.instant?.orderId?:0,model.instant?.status?:1)
        }
    }

    /**
     * Looks up by the package id string the caller supplies and returns a non-null type.
     */
    suspend fun getInstantWrongAttemptLocation(packageId: String): InstantWrongAttemptLocation {
        return instantDao.getInstantWrongAttemptLocation(packageId)
    }

    suspend fun getAllInstantWrongAttemptLocation(): MutableList<InstantWrongAttemptLocation> {
        return instantDao.getAllInstantWrongAttemptLocation()
    }

    suspend fun addInstantWrongAttemptLocation(model: InstantWrongAttemptLocation) {
        instantDao.addInstantWrongAttemptLocation(model)
    }

    /**
     * Returns the DAO's Int result unchanged, after passing the boolean and id straight through.
     */
    suspend fun deleteInstant(isDelete: Boolean,id:Long): Int {
       return instantDao.deleteInstant(isDelete,id)
    }

    suspend fun insertUploadPhoto(uploadPhoto: UploadPhoto) {
        deliveryDao.insertUploadPhoto(uploadPhoto)
    }

    /**
     * Inserts the photo rows first and then clears the photo-sync flag on the deliveries those
     * photos belong to. For two photos on deliveries a and b, both a and b end up flagged false.
     */
    suspend fun insertAllUploadPhoto(uploadPhotoList: MutableList<UploadPhoto>) {
        deliveryDao.insertAllUploadPhoto(uploadPhotoList)
        deliveryDao.updateDeliveryPhotoSync(false, uploadPhotoList.map { it.deliveryId })
    }

    /**
     * Mirror of insertAllUploadPhoto. It updates the photo rows for these delivery ids and then
     * sets their deliveries' photo-sync flag to true.
     */
    suspend fun updateAllUploadPhoto(deliveryIdList: MutableList<String>) {
        deliveryDao.updateAllUploadPhoto(deliveryIdList)
        deliveryDao.updateDeliveryPhotoSync(true,deliveryIdList)
    }

    suspend fun insertUploadDoorPhoto(uploadPhoto: UploadDoorImage) {
        deliveryDao.insertUploadDoorPhoto(uploadPhoto)
    }

    /**
     * Acts on the door photo of one delivery id, unlike the list-based method for regular photos.
     */
    suspend fun updateUploadDoorPhoto(deliveryID: Long) {
        deliveryDao.updateUploadDoorPhoto(deliveryID)
    }

    suspend fun getNonSyncUploadDoorPhotoList(): MutableList<UploadDoorImage> {
        return deliveryDao.getNonSyncUploadDoorPhotoList()
    }

    suspend fun updateCancelledOrderSyncDone() {
        instantDao.updateCancelledOrderSyncDone(-60)
    }

    /**
     * Reads from the instant DAO, unlike the three-argument overload of the same name, which reads
     * regular deliveries.
     */
    suspend fun getLastUpdatedPendingDeliveryIds(lastUpdatedAt: Long): MutableList<Long> {
        return instantDao.getLastUpdatedPendingDeliveryIds(lastUpdatedAt)
    }

    /**
     * Counts instant orders whose status lies in the shared constant set.
     */
    suspend fun getCountOfPickedDeliveries(): Int {
        return instantDao.getCountOfPickedDeliveries(ASSIGNED_PICKED_CANCELLED_ORDERS)
    }

    /**
     * Same DAO query as getCountOfPickedDeliveries, narrowed to a single status code instead of
     * the constant set.
     */
    suspend fun getPickedDeliveriesCount(): Int {
        return instantDao.getCountOfPickedDeliveries(intArrayOf(6))
    }

    /**
     * Returns the Long the DAO's insert reports.
     */
    suspend fun addNotificationMessage(messageDetail: MessageDetail): Long {
        return messagesDao.addNotificationMessage(messageDetail)
    }

    /**
     * The boolean goes straight to the DAO and selects which messages are returned.
     * deleteAllMessages forwards its own flag the same way.
     */
    suspend fun getAllNotificationMessage(whetherGetInstantMessage: Boolean): MutableList<MessageDetail> {
        return messagesDao.getAllNotificationMessage(whetherGetInstantMessage)
    }

    suspend fun deleteAllMessages(whetherDeleteAllInstantMessages: Boolean) {
        messagesDao.deleteAllNotificationMessage(whetherDeleteAllInstantMessages)
    }

    suspend fun deleteMessage(id: Int) {
        messagesDao.deleteNotificationMessage(id)
    }

    /**
     * Returns photos still queued for upload. updateAllUploadPhoto is the step that marks them
     * afterwards.
     */
    suspend fun getNonSyncUploadPhotoList(): MutableList<UploadPhoto> {
        return deliveryDao.getNonSyncUploadPhotoList()
    }

    suspend fun getAllUpdatedNonSyncDeliveries(): MutableList<UpdateDeliveryModel> {
        return updateDeliveryDao.getAllUpdatedNonSyncDeliveries()
    }

    suspend fun getAllPendingCashCollectionList(): List<CashDelivery> {
        return cashDeliveryDao.getAllPendingCashCollectionList()
    }

    fun getProductScanRequestList(): MutableList<ProductScanRequest> {
        return deliveryDao.getProductScanRequestList()
    }

    /**
     * Removes the scan requests of the listed deliveries. addProductScanRequestList is the method
     * that inserts them.
     */
    suspend fun deleteProductScan(deliveryIdList: List<Long>) {
        deliveryDao.deleteProductScan(deliveryIdList)
    }

    //---------- BoySlot -----------
    suspend fun insertBoySlots(boySlots: List<BoySlot>) {
        // Inserts the full list in one DAO call.
        deliveryDao.insertBoySlots(boySlots)
    }

    suspend fun updateSelectedSlotInventoryStatus(selectedTimeSlotId: Int, isInventoryVerified: Boolean, inventoryMsg: String) {
        // Named arguments map the repository's names onto the DAO's slotId, isVerified and
        // inventoryMsg.
        deliveryDao.updateSelectedSlotInventoryStatus(
            slotId = selectedTimeSlotId,
            isVerified = isInventoryVerified,
            inventoryMsg = inventoryMsg
        )
    }

    //-------------RoundDetail -----------
    suspend fun insertRoundDetails(roundDetails: List<RoundDetail>) {
        deliveryDao.insertRoundDetails(roundDetails)
    }

    /**
     * Deletes rounds for one slot only, so other slots' rounds survive.
     */
    suspend fun deleteRoundDetails(slotId: Int) {
        deliveryDao.deleteAllRounds(slotId)
    }

    /**
     * Returns a Flow, so a collector receives a new list whenever the DAO emits, rather than a
     * one-time read.
     */
    fun getBoySlotsWithRoundDetails(): Flow<List<BoySlotWithRoundDetail>> =
        deliveryDao.getBoySlotsWithRoundDetails()


    suspend fun addAllCashCollection(list : List<CashDeliveryWithCustomer>){
        // Inserts the delivery part of every entry first and then the customer part from the same
        // list in the same order. The two writes run one after the other, so a failure in the
        // second leaves the first's rows in place unless the caller wraps both in a transaction.
        cashDeliveryDao.insertCashDelivery(
            list.map {
                it.user
            }
        )
        cashDeliveryDao.insertCustomer(
            list.map {
                it.cashCustomer
            }
        )
    }

    suspend fun checkIsAnyDeliveryOfOrderTypePresent(orderType: String): Boolean {
        return deliveryDao.checkIsAnyDeliveryOfOrderTypePresent(orderType)
    }

    /**
     * Returns a non-null type, while getCashModelById below returns a nullable one.
     */
    suspend fun getCashCustomerById(customerId: Int): CashCustomer {
        return cashDeliveryDao.getCashCustomerById(customerId)
    }

    suspend fun getCashModelById(cashId: Long): CashDelivery? {
        return cashDeliveryDao.getCashModelById(cashId)
    }

    suspend fun getConcernConfigType(): List<ConcernTypeWithSubType> {
        return concernTypeDao.getConcernConfigTypes()
    }
    suspend fun getConcernRaisedType(): List<ConcernRaisedWithConcernDeliveries> {
        return concernRaisedTypeDao.getAllConcernRaisedTypes()
    }

    /**
     * Returns the DAO's Int for the given id list.
     */
    suspend fun updateDistSync(ids: MutableList<Long>): Int {
        return updateDeliveryDao.updateDistSync(ids)
    }

    suspend fun getDistNonSyncDeliveries(): MutableList<UpdateDeliveryModel> {
        return updateDeliveryDao.getDistNonSyncDeliveries()
    }

    /**
     * The list element type is nullable, so callers must handle null entries.
     */
    suspend fun getCustomerList(ids: List<String>): MutableList<Customer?> {
        return deliveryDao.getCustomerList(ids)
    }

    suspend fun updateOrderStatus(orderId: Long, orderStatus: Int) {
         instantDao.updateOrderStatus(orderId,orderStatus)
    }

    suspend fun getAllUpdatedDeliveriesSyncDelivered(): MutableList<Long> {
        return updateDeliveryDao.getFilteredUpdateDeliveries()
    }

    suspend fun insertDeliveryComplaints(deliveryComplaints: List<DeliveryComplaint>) {
         deliveryDao.insertComplaints(deliveryComplaints)
    }

    suspend fun insertResolutionRemarks(resolutionRemarks: List<ResolutionRemarks>) {
        deliveryDao.insertResolutionRemarks(resolutionRemarks)
    }

    suspend fun getDeliveryComplaintForCustomer(customerId: Long): List<DeliveryComplaint> {
       return deliveryDao.getDeliveryComplaintsForCustomer(customerId)
    }

    suspend fun getDeliveredOrderCount(): Int {
       return deliveryDao.getDeliveredOrderCount()
    }

    suspend fun updateDeliveryLatLng(latitude: String, longitude: String, id: Int) {
         updateDeliveryDao.updateDeliveryLatLng(latitude,longitude,id)
    }


    suspend fun getInAccurateLocationDeliveries(): MutableList<InAccLocationDeliveryModel> {
        return updateDeliveryDao.getInAccurateLocationDeliveries()
    }

    suspend fun getLocUpdateSyncDeliveries(): MutableList<UpdateDeliveryModel> {
      return updateDeliveryDao.getLocUpdateSyncDeliveries()
    }

    suspend fun updateDeliveryLocationFlag(id: Long) {
         updateDeliveryDao.updateDeliveryLocationFlag(id)
    }

    /**
     * Parses the order id string to a Long. A null or non-numeric value such as "abc" becomes 0,
     * while "123" becomes 123.
     */
    suspend fun getInstantLastDelivery(orderId: String?): InstantModel {
        return instantDao.getLastDelivery(orderId?.toLongOrNull()?:0L)
    }

    suspend fun getLiveDeliveryComplaints(selectedTimeSlotId: Int): List<DeliveryModel> {
        return deliveryDao.getLiveComplaints(selectedTimeSlotId)
    }

    /**
     * Nullable, so a complaint type with no stored remark yields null.
     */
    suspend fun getResolutionRemarks(complaintTypeId: Int): ResolutionRemarks? {
        return deliveryDao.getResolutionRemarks(complaintTypeId)
    }

    suspend fun updateDbResolutionRemark(
        deliveryID: Long,
        complaintId: Int,
        dbRemark: String
    ) {
        // Passes the remark first and the complaint id second, with the delivery id named, to
        // match the DAO's parameters.
        deliveryDao.updateDbResolutionRemark(dbRemark,complaintId, deliveryId = deliveryID)
    }

    /**
     * Expression body, so the return type is whatever the DAO declares.
     */
    suspend fun getDailyDbPerformanceData() = deliveryDao.getDbDailyPerformanceData()

    /*------------------------------------- InApp Communication ------------------------------------*/

    suspend fun addNotifications(notifications : List<CommunicationMessageModel>) {
        messagesDao.addNotifications(notifications)
    }

    /**
     * The type defaults to -1 and the screen position to null, while businessType has no default.
     * A call with one positional Int therefore resolves to the single-argument overload below, and
     * only a named businessType reaches this one.
     */
    suspend fun getNotifications(type : Int = -1, screenPosition : String? = null, businessType: Int) : List<CommunicationMessageModel> {
        return messagesDao.getNotifications(type, screenPosition, businessType)
    }

    /** The notification centre's communications: those of business type [type] (1 regular, 2 instant). */
    suspend fun getNotifications(type: Int): List<CommunicationMessageModel> = messagesDao.getAllNotifications(type)

    fun getNotificationsWithFlow(type: Int, screenPosition: String?, businessType: Int) : Flow<List<CommunicationMessageModel>>{
        // Flow version of the three-argument query above, which re-emits as the message table
        // changes.
        return messagesDao.getNotificationsWithFlow(type, screenPosition, businessType)
    }

    /**
     * Nullable, so a missing match for that type, sequence, screen and business type returns null.
     */
    suspend fun getBsNotification(commType: Int, sequence: Int, screenPosition: String, businessType: Int): CommunicationMessageModel? {
        return messagesDao.getBsNotification(commType, sequence, screenPosition, businessType)
    }

    /**
     * A plain function rather than a suspend one, so the DAO call runs on the caller's thread.
     */
    fun clearNotifications() {
        messagesDao.clearNotifications()
    }

    /**
     * Overload of updateDeliveryLatLng that also forwards an accuracy value. The earlier form
     * passes only latitude, longitude and id.
     */
    suspend fun updateDeliveryLatLng(
        latitude: String,
        longitude: String,
        accuracy: Int,
        id: Int,
    ) {
        updateDeliveryDao.updateDeliveryLatLng(latitude,longitude,accuracy,id)
    }

    /**
     * Returns the DAO's Int status for the given id, passed through unchanged.
     */
    suspend fun getDeliveryLocationStatusById(id: Long): Int {
        return updateDeliveryDao.getDeliveryLocationStatusById(id)
    }
}
