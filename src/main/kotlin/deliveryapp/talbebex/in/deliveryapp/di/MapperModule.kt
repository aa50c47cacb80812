/*
 * Registers the app's data mappers with Koin so that other classes can receive them by injection.
 * Every entry is a factory, so each lookup builds a new mapper, and looking up a composite mapper
 * also builds new instances of the mappers it is given. Composite mappers get their parts through
 * get() calls, which Koin resolves when the composite itself is requested, not when the module
 * loads. Each definition is keyed by the concrete Impl class it constructs, so a lookup by that
 * class finds it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.mappers.StarPerformerEntityToBeansMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosContainerContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosCustomerContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosOrderDetailsContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosProductContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosOrdersResponseContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosProductBeanToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.location_details.LocationDetailsContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosAutoManualResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderRequestContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosLocalProductDetailsToRequestDeliverOrderMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrderDetailsLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersContainerEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersDetailsRemoteEntityToDetailContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersLocalContainerEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersLocalCustomerEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersLocalProductsDetailsEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersRemoteCustomerEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersRemoteEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersRemoteProductEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersResponseLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosPickOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.wrong_attempt_location.WrongAttemptLocationLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers.ReferAndEarnEntityToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers.SendReferralCodeResponseEntityToBeanMapperImpl
import org.koin.dsl.module

/**
 * Loading this module only records these lambdas. No mapper is built until a get() for it runs. If
 * the requested type has no definition in any loaded module, Koin throws at that moment.
 */
val mapperModule = module {
    factory { StarPerformerEntityToBeansMapperImpl() }
    factory { LosOrderDetailsLocalEntityToContentMapperImpl() }
    factory { LosOrdersLocalContainerEntityToContentMapperImpl() }
    factory { LosOrdersLocalCustomerEntityToContentMapperImpl() }
    factory { LosOrdersLocalProductsDetailsEntityToContentMapperImpl() }
    // The four parts are each requested with an explicit Impl type that matches a factory above.
    // This fixes the type here instead of inferring it from the constructor's parameters.
    factory { LosOrdersResponseLocalEntityToContentMapperImpl(get<LosOrderDetailsLocalEntityToContentMapperImpl>(),get<LosOrdersLocalCustomerEntityToContentMapperImpl>(),get<LosOrdersLocalProductsDetailsEntityToContentMapperImpl>(),get<LosOrdersLocalContainerEntityToContentMapperImpl>()) }

    factory { LosContainerContentToBeanMapperImpl() }
    factory { LosCustomerContentToBeanMapperImpl() }
    factory { LosOrderDetailsContentToBeanMapperImpl() }
    factory { LosProductContentToBeanMapperImpl() }
    // Each bare get() takes its type from the matching constructor parameter. The call compiles
    // against those declared types, but it works at runtime only if each type has a definition.
    factory { LosOrdersResponseContentToBeanMapperImpl(get(), get(), get(), get()) }
    // Maps in the opposite direction, from bean to content, and needs no parts.
    factory { LosProductBeanToContentMapperImpl() }

    factory { LosDeliverOrderResponseEntityToContentMapperImpl() }

    factory { LosLocalProductDetailsToRequestDeliverOrderMapperImpl() }

    factory { LocationDetailsContentToEntityMapperImpl() }
    // The request mapper is built from a location mapper and a product-to-request mapper, and each
    // lookup makes new instances of both.
    factory { LosDeliverOrderRequestContentToEntityMapperImpl(get<LocationDetailsContentToEntityMapperImpl>(),get<LosLocalProductDetailsToRequestDeliverOrderMapperImpl>()) }
    factory { LosAutoManualResponseEntityToContentMapperImpl() }
    // This definition asks for three mappers that are registered below it. That works because Koin
    // resolves get() at lookup time, when the whole module is already loaded, so declaration order
    // inside the module does not matter.
    factory { LosOrdersDetailsRemoteEntityToDetailContentMapperImpl(get<LosOrdersRemoteCustomerEntityToContentMapperImpl>(),get<LosOrdersContainerEntityToContentMapperImpl>(), get<LosOrdersRemoteProductEntityToContentMapperImpl>() ) }
    factory { LosOrdersContainerEntityToContentMapperImpl() }
    factory { LosOrdersRemoteCustomerEntityToContentMapperImpl() }
    factory { LosOrdersRemoteProductEntityToContentMapperImpl() }
    // Looking up this mapper builds a two-level tree: the detail-content mapper and, through it,
    // the customer, container and product mappers, all new on every lookup.
    factory { LosOrdersRemoteEntityToContentMapperImpl(get<LosOrdersDetailsRemoteEntityToDetailContentMapperImpl>()) }

    factory { LosPickOrderResponseEntityToContentMapperImpl() }
    factory { WrongAttemptLocationLocalEntityToContentMapperImpl() }

    // Refer and earn: IReferAndEarnRepoImpl injects these by their Impl type.
    factory { ReferAndEarnEntityToBeanMapperImpl() }
    factory { SendReferralCodeResponseEntityToBeanMapperImpl() }
}
