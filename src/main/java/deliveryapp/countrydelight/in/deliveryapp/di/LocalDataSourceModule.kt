package deliveryapp.countrydelight.`in`.deliveryapp.di

import deliveryapp.countrydelight.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.countrydelight.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.concernType.ConcernTypeDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.delivery.DeliveryDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.delivery.NdDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.delivery.UpdateDeliveryDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedTypeDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.deliveryConcern.DeliveryConcernDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.instant.InstantDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.instant.LocationTravelDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.instantPenalty.InstantPenaltyDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.instantPayment.InstantPaymentDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.inventoryProduct.InventoryProductsDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.losOrders.ILosOrdersDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.messages.MessagesDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.payment.PaymentDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.penalty.PenaltyDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.product.AllProductsDao
import deliveryapp.countrydelight.`in`.deliveryapp.db.product.ProductDao

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

/**
 * Implements (Module) -> Unit so the object can be applied to any Koin module, adding the local
 * storage bindings to it.
 */
internal object LocalDataSourceModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        // single is built lazily on first request and then shared, so the database opens only when
        // a binding needs it. androidApplication() needs an Android context given to Koin at
        // startup, or resolving this fails.
        single<CDPartnerDatabase> { CDPartnerDatabase.getInstance(androidApplication()) }
        // Every DAO is resolved through get<CDPartnerDatabase>(), so all DAOs come from the one
        // database instance held by this container.
        single<PenaltyDao> { get<CDPartnerDatabase>().penaltyDao() }
        single<PaymentDao> { get<CDPartnerDatabase>().paymentDao() }
        single<ProductDao> { get<CDPartnerDatabase>().productDao() }
        // DeliveryDao is served by orderDao(); the accessor names do not match the types.
        single<DeliveryDao> { get<CDPartnerDatabase>().orderDao() }
        single<BoyInventoryProductDao> { get<CDPartnerDatabase>().boyInventoryProductDao() }
        single<CashDeliveryDao> { get<CDPartnerDatabase>().cashDeliveryDao() }
        single<UpdateDeliveryDao> { get<CDPartnerDatabase>().updateDeliveryDao() }
        single<NdDao> { get<CDPartnerDatabase>().ndDao() }
        single<InstantDao> { get<CDPartnerDatabase>().instantDao() }
        // AllProductsDao uses productsDao(), which is a different accessor from productDao() used
        // for ProductDao.
        single<AllProductsDao> { get<CDPartnerDatabase>().productsDao() }
        single<InventoryProductsDao> { get<CDPartnerDatabase>().inventoryProductsDao() }
        single<LocationTravelDao> { get<CDPartnerDatabase>().locationTravelDao() }
        single<MessagesDao> { get<CDPartnerDatabase>().messagesDao() }
        single<ConcernTypeDao> {
            get<CDPartnerDatabase>().concernTypeDao()
        }
        single<ConcernConfigDetailDao> { get<CDPartnerDatabase>().concernConfigDetailDao() }
        single<ConcernRaisedTypeDao> { get<CDPartnerDatabase>().concernRaisedTypeDao() }
        single<DeliveryConcernDao> { get<CDPartnerDatabase>().deliveryConcernDao() }
        single<ILosOrdersDao> { get<CDPartnerDatabase>().losOrdersDao() }
        single<InstantPaymentDao> { get<CDPartnerDatabase>().instantPaymentDao() }
        single<InstantPenaltyDao> { get<CDPartnerDatabase>().instantPenaltyDao() }
    }
}
