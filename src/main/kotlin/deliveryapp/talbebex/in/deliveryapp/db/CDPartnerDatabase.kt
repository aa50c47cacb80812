/*
 * Defines the Room database that the app's local storage runs through. The annotation lists the
 * entity classes that become tables, LoginConverter handles field types across all of them, and
 * each abstract accessor hands out a DAO that reads and writes those tables. Room generates the
 * concrete subclass at build time, so none of these declarations has a body of its own. Callers
 * first get a database from getInstance in the companion and then call an accessor on it.
 * getInstance builds a new object on every call and keeps no reference to it, so callers hold on
 * to the instance they get.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.NdDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcernDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationTravelDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProductsDao
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.ILosOrdersDao
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessagesDao
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.AllProductsDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.ProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location.IWrongAttemptLocationDao
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventory
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.CategoryAggregate
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintData
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetails
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaised
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernType
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainersItem
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Deliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcern
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryLiveComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductItem
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.Earning
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.EarningWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.Instant
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantAttendance
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantContainer
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantEarning
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantEarningWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantPackedProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantCategoryAggregate
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenalty
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantTimeSlotData
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosCustomerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrderProductLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersContainerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersDetailsLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.Payment
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Penalty
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ResolutionRemarks
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.TimeSlotData
import deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location.WrongAttemptLocationLocalEntity

/**
 * Every listed entity gets a table. Adding or removing one, or changing a column, changes the
 * schema. Constants.ROOM_DB_VERSION must then be raised, with a migration, or Room refuses to open
 * a database an older build created. It must be a compile-time constant because it is an
 * annotation argument.
 */
@Database(
    entities = [
        AllProducts::class,
        BoyInventory::class,
        BoyInventoryProduct::class,
        BoySlot::class,
        BundledProducts::class,
        CallPickupTypes::class,
        CallTypes::class,
        CashCustomer::class,
        CashDelivery::class,
        CommunicationMessageModel::class,
        ComplaintData::class,
        CategoryAggregate::class,
        ConcernConfigDetails::class,
        ConcernRaised::class,
        ConcernType::class,
        ContainersItem::class,
        Customer::class,
        DailyDbPerformanceEntity::class,
        Deliveries::class,
        DeliveryComplaint::class,
        DeliveryConcern::class,
        DeliveryLiveComplaint::class,
        DeliveryProductItem::class,
        Earning::class,
        EarningWithTimeSlot::class,
        Incentive::class,
        Instant::class,
        InstantAttendance::class,
        InstantCategoryAggregate::class,
        InstantContainer::class,
        InstantCustomer::class,
        InstantEarning::class,
        InstantEarningWithTimeSlot::class,
        InstantIssueCategory::class,
        InstantPackedProducts::class,
        InstantPayment::class,
        InstantPenalty::class,
        InstantPenaltyCategory::class,
        InstantPickedOrder::class,
        InstantTimeSlotData::class,
        InstantUpdateDelivery::class,
        InstantWrongAttemptLocation::class,
        InventoryProducts::class,
        IssueCategory::class,
        LocationTravel::class,
        LocationUpdate::class,
        LosCustomerLocalEntity::class,
        LosOrderProductLocalEntity::class,
        LosOrdersContainerLocalEntity::class,
        LosOrdersDetailsLocalEntity::class,
        MessageDetail::class,
        Payment::class,
        Penalty::class,
        PenaltyCategory::class,
        ProductScanRequest::class,
        Products::class,
        ResolutionRemarks::class,
        RoundDetail::class,
        ScreenTypes::class,
        TimeSlotData::class,
        UpdateDelivery::class,
        UpdateProduct::class,
        UploadDoorImage::class,
        UploadPhoto::class,
        WrongAttemptLocationLocalEntity::class
    ],
    version = Constants.ROOM_DB_VERSION
)
/**
 * LoginConverter applies to every entity and DAO in this database, for field types Room cannot
 * store directly.
 */
@TypeConverters(LoginConverter::class)
abstract class CDPartnerDatabase : RoomDatabase(){
    // Room's generated subclass supplies the body of each abstract accessor below, and every
    // return type here must be a type Room accepts as a DAO or the build fails. The accessors only
    // work on an instance built by getInstance. All DAOs taken from one instance run against the
    // same database file, so a row one of them commits is seen by queries made through another.
    abstract fun deliveryDao() : DeliveryDao
    abstract fun concernTypeDao() : ConcernTypeDao
    abstract fun concernConfigDetailDao() : ConcernConfigDetailDao
    abstract fun penaltyDao() : PenaltyDao
    abstract fun instantDao() : InstantDao
    abstract fun updateDeliveryDao() : UpdateDeliveryDao
    abstract fun productDao(): ProductDao
    abstract fun concernRaisedTypeDao(): ConcernRaisedTypeDao
    abstract fun instantPaymentDao() : InstantPaymentDao
    abstract fun cashDeliveryDao() : CashDeliveryDao
    abstract fun ndDao() : NdDao
    abstract fun deliveryConcernDao() : DeliveryConcernDao
    abstract fun paymentDao() : PaymentDao
    abstract fun instantPenaltyDao() : InstantPenaltyDao
    // Accessor names do not always match their return types: messageDao returns MessagesDao,
    // losOrderDao returns ILosOrdersDao and inventoryDao returns InventoryProductsDao. Room only
    // checks the return type, so callers must use the method name as declared here, whatever the
    // DAO type is called.
    abstract fun messageDao() : MessagesDao
    abstract fun allProductsDao(): AllProductsDao
    abstract fun losOrderDao() : ILosOrdersDao
    abstract fun wrongAttemptLocationDao() : IWrongAttemptLocationDao
    // LocationTravel rows are keyed by their timeStamp text. Two fixes recorded with the same
    // timestamp string therefore compete for one key, and the result depends on the insert
    // conflict strategy this DAO uses.
    abstract fun locationTravelDao() : LocationTravelDao
    abstract fun inventoryDao() : InventoryProductsDao
    abstract fun boyInventoryProductDao() : BoyInventoryProductDao

    // The factory sits in the companion so it can be called as
    // CDPartnerDatabase.getInstance(context) before any database object exists. The file name
    // passed to databaseBuilder fixes which file Room opens in the app's database directory, and
    // changing it would open a new, empty file instead of the old data. build() does not open the
    // file. Room opens it on the first DAO query, so a version mismatch, and the destructive
    // rebuild it causes, happens then and not inside getInstance. allowMainThreadQueries is not
    // set, so Room rejects blocking DAO calls made on the main thread.
    companion object {
        /**
         * Opens the app's database. A schema version with no migration drops and recreates the
         * tables.
         */
        fun getInstance(context: Context): CDPartnerDatabase =
            Room.databaseBuilder(context, CDPartnerDatabase::class.java, "TalbeBexDelivery.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
