/*
 * Registers the local database and its DAOs as Koin singletons so other code can inject them. The
 * database definition builds one instance from the Android application, and every DAO definition
 * resolves that same instance through get(), so all DAOs share one database. Koin creates singles
 * lazily by default, so the order of these definitions does not matter.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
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

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

/**
 * Implements (Module) -> Unit so it can be invoked on a Koin module, for example
 * LocalDataSourceModule(module), to add these definitions to it.
 */
internal object LocalDataSourceModule : (Module) -> Unit {
    /**
     * run makes the module the receiver, so each single call below registers into that module.
     */
    override fun invoke(module: Module): Unit = module.run {
        // androidApplication() needs androidContext to have been set when Koin was started;
        // otherwise resolving this definition fails.
        single<CDPartnerDatabase> { CDPartnerDatabase.getInstance(androidApplication()) }
        // Asking for any DAO first creates the database if needed, and the returned DAO is then
        // cached for later requests.
        single<PenaltyDao> { get<CDPartnerDatabase>().penaltyDao() }
        single<PaymentDao> { get<CDPartnerDatabase>().paymentDao() }
        single<ProductDao> { get<CDPartnerDatabase>().productDao() }
        single<DeliveryDao> { get<CDPartnerDatabase>().deliveryDao() }
        single<BoyInventoryProductDao> { get<CDPartnerDatabase>().boyInventoryProductDao() }
        single<CashDeliveryDao> { get<CDPartnerDatabase>().cashDeliveryDao() }
        single<UpdateDeliveryDao> { get<CDPartnerDatabase>().updateDeliveryDao() }
        single<NdDao> { get<CDPartnerDatabase>().ndDao() }
        single<InstantDao> { get<CDPartnerDatabase>().instantDao() }
        single<AllProductsDao> { get<CDPartnerDatabase>().allProductsDao() }
        single<InventoryProductsDao> { get<CDPartnerDatabase>().inventoryDao() }
        single<LocationTravelDao> { get<CDPartnerDatabase>().locationTravelDao() }
        single<MessagesDao> { get<CDPartnerDatabase>().messageDao() }
        single<ConcernTypeDao> {
            get<CDPartnerDatabase>().concernTypeDao()
        }
        single<ConcernConfigDetailDao> { get<CDPartnerDatabase>().concernConfigDetailDao() }
        single<ConcernRaisedTypeDao> { get<CDPartnerDatabase>().concernRaisedTypeDao() }
        single<DeliveryConcernDao> { get<CDPartnerDatabase>().deliveryConcernDao() }
        // Bound under the interface type, so consumers must request ILosOrdersDao rather than a
        // concrete class.
        single<ILosOrdersDao> { get<CDPartnerDatabase>().losOrderDao() }
        single<InstantPaymentDao> { get<CDPartnerDatabase>().instantPaymentDao() }
        // A new DAO needs an accessor on the database and a matching single here.
        single<InstantPenaltyDao> { get<CDPartnerDatabase>().instantPenaltyDao() }
    }
}
