/*
 * Registers repository objects with Koin so that other code can resolve them. Most are factories,
 * which build a new object on every lookup. Their inputs come from AppClientHelper's clients,
 * CDPartnerDatabase's DAOs and mapper classes, all of which must be defined in other modules of
 * the same graph. The remaining entries are singles: Koin builds one shared instance and returns
 * it on every later lookup.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.ILosOrdersDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppClientHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosAutoManualResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderRequestContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersRemoteEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersResponseLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosPickOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.wrong_attempt_location.WrongAttemptLocationLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories.IAppHelperRepositoryImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories.IInstantRepositoryImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories.ILosOrderRepositoryImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories.IWrongAttemptLocationRepositoryImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IAppHelperRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IWrongAttemptLocationRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.repositories.IProfileRepositoryImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories.IProfileRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.repositories.IReferAndEarnRepoImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.repositories.IReferAndEarnRepository
import org.koin.dsl.module

/**
 * With createdAtStart set to false, the singles here are built on first lookup, so a missing
 * dependency shows up as an error at that moment rather than when the app starts.
 */
val repositoryModule = module(createdAtStart = false) {
    // No interface type is given here, so this definition can be requested only by the concrete
    // IInstantRepositoryImpl type.
    factory { IInstantRepositoryImpl(get<AppClientHelper>().rapidClient) }
    factory<IAppHelperRepository> { IAppHelperRepositoryImpl(get<CDPartnerDatabase>()) }
    factory<IWrongAttemptLocationRepository> {
        IWrongAttemptLocationRepositoryImpl(
            get<CDPartnerDatabase>().wrongAttemptLocationDao(),
            get<WrongAttemptLocationLocalEntityToContentMapperImpl>()
        )
    }
    // Each mapper is requested by its concrete Impl class, so each one must be registered under
    // that class type, not under an interface.
    factory<ILosOrderRepository> {
        ILosOrderRepositoryImpl(
            get<AppClientHelper>().regularClient,
            get<ILosOrdersDao>(),
            get<LosOrdersRemoteEntityToContentMapperImpl>(),
            get<LosOrdersResponseLocalEntityToContentMapperImpl>(),
            get<LosDeliverOrderRequestContentToEntityMapperImpl>(),
            get<LosDeliverOrderResponseEntityToContentMapperImpl>(),
            get<LosAutoManualResponseEntityToContentMapperImpl>(),
            get<LosPickOrderResponseEntityToContentMapperImpl>()
        )
    }
    factory<IReferAndEarnRepository> { IReferAndEarnRepoImpl(get<AppClientHelper>().regularClient) }
    // This repository receives the whole helper rather than a single client, unlike the other
    // remote repositories above.
    factory<IProfileRepository> { IProfileRepositoryImpl(get<AppClientHelper>()) }
    single { LocationTravelRepository(get()) }
    single { RemoteRepository(get()) }
    // Each of the nineteen get() calls is resolved from the type of its constructor parameter, so
    // any two parameters of the same type receive the same definition.
    single {
        LocalRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The lambda's this is the resolving scope and it holds the parameters passed to get. Because
    // this is a single, only the parameters from the first lookup are used.
    single { AlarmManagerHelperFactory.invoke(this, it) }
}
