package deliveryapp.countrydelight.`4`

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import deliveryapp.countrydelight.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.concernType.ConcernTypeDao
import deliveryapp.countrydelight.`5`.DeliveryDao
import deliveryapp.countrydelight.`5`.NdDao
import deliveryapp.countrydelight.`5`.UpdateDeliveryDao
import deliveryapp.countrydelight.`7`.ConcernRaisedTypeDao
import deliveryapp.countrydelight.`7`.DeliveryConcernDao
import deliveryapp.countrydelight.`8`.InstantDao
import deliveryapp.countrydelight.`8`.LocationTravelDao
import deliveryapp.countrydelight.`9`.InstantPenaltyDao
import deliveryapp.countrydelight.`10`.InstantPaymentDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.inventoryProduct.InventoryProductsDao
import deliveryapp.countrydelight.`11`.ILosOrdersDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.messages.MessagesDao
import deliveryapp.countrydelight.`12`.PaymentDao
import deliveryapp.countrydelight.`13`.PenaltyDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.product.AllProductsDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.product.ProductDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.wrong_attempt_location.IWrongAttemptLocationDao

/**
 * Every listed entity gets a table. Adding or removing one, or changing a column, changes the
 * schema. Constants.ROOM_DB_VERSION must then be raised, with a migration, or Room refuses to open
 * a database an older build created. It must be a compile-time constant because it is an
 * annotation argument.
 */
@Database(
    entities = [
        BoySlot::class,
        RoundDetail::class,
        NextDeliveries::class,
        Product::class,
        DeliveryConcern::class,
        ConcernType::class,
        ConcernConfig::class,
        ConcernConfigDetail::class,
        Penalty::class,
        ConcernRaisedType::class,
        Instant::class,
        InstantPayment::class,
        CashDeliveries::class,
        InstantPenalty::class,
        SavedPayments::class,
        Messages::class,
        AllProducts::class,
        LOSOrders::class,
        WrongAttemptLocation::class,
        LocationTravel::class,
        InventoryProduct::class,
        BoyInventoryProduct::class
    ],
    version = Constants.ROOM_DB_VERSION
)
/**
 * LoginConverter applies to every entity and DAO in this database, for field types Room cannot
 * store directly.
 */
@TypeConverters(LoginConverter::class)
abstract class CDPartnerDatabase : RoomDatabase(){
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
    abstract fun messageDao() : MessagesDao
    abstract fun allProductsDao(): AllProductsDao
    abstract fun losOrderDao() : ILosOrdersDao
    abstract fun wrongAttemptLocationDao() : IWrongAttemptLocationDao
    abstract fun locationTravelDao() : LocationTravelDao
    abstract fun inventoryDao() : InventoryProductsDao
    abstract fun boyInventoryProductDao() : BoyInventoryProductDao
}
