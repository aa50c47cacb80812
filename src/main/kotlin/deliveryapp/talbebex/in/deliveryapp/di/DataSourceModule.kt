/*
 * Defines Koin modules that register app-wide singletons: one Room database built from the
 * application context, each of its DAOs taken from that same database instance, and the preference
 * stores. The remote module registers no definitions. Koin creates each single on first request
 * and reuses it afterwards.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import androidx.room.Room
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.AppPreferenceDataStoreImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val remoteDataSourceModule = module {
}

val localDataSourceModule = module {
    single {
        // If the schema version changes and no matching migration exists, Room drops and recreates
        // the tables, so locally stored data is lost.
        Room.databaseBuilder(androidApplication(), CDPartnerDatabase::class.java, "TalbeBexDelivery.db")
            .fallbackToDestructiveMigration()
            .build()
    }
    // Each DAO definition gets the database single above, so every DAO shares one database
    // connection.
    single { get<CDPartnerDatabase>().penaltyDao() }
    single { get<CDPartnerDatabase>().paymentDao() }
    single { get<CDPartnerDatabase>().instantDao() }
    single { get<CDPartnerDatabase>().allProductsDao() }
    single { get<CDPartnerDatabase>().inventoryDao() }
    single { get<CDPartnerDatabase>().locationTravelDao() }
    single { get<CDPartnerDatabase>().messageDao() }
    single { get<CDPartnerDatabase>().concernTypeDao() }
    single { get<CDPartnerDatabase>().concernConfigDetailDao() }
    single { get<CDPartnerDatabase>().concernRaisedTypeDao() }
    single { get<CDPartnerDatabase>().deliveryConcernDao() }
    single { get<CDPartnerDatabase>().losOrderDao() }
    single { get<CDPartnerDatabase>().instantPaymentDao() }
    single { get<CDPartnerDatabase>().instantPenaltyDao() }
}

val preferenceModule = module {
    single { PreferenceDataStore(androidContext()) }
    single { AppPreferenceDataStoreImpl(get()) }
}
