/*
 * Registers networking pieces and response converters in a Koin module as lazily built singletons.
 * Calling the object with a Module adds every definition to that module, so it has to run while
 * the module is being declared, before anything is resolved from it. Each instance is created on
 * its first request, and its constructor arguments are resolved from the container through get()
 * by parameter type. Because of this, the order of the registrations below does not affect how
 * dependencies are found.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.chuckerteam.chucker.api.ChuckerInterceptor

import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.NdResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernRaisedTypeResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.CashDeliveryResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.ProductResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.InstantPaymentResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.scan_demand.model.BoyInventoryProductResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppClientHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppNetworkInterceptorImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.message.MessageVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.PaymentResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.InventoryProductModelConvertor
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.LoginResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.DeliveryResponseModelConverter

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernTypeResponseModelConverter

/**
 * Implementing Function1 lets the object be invoked or passed wherever a Module-configuring
 * function is expected.
 */
internal object RemoteDataSourceModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module): Unit {
      // androidContext() reads the Context given to Koin at startup, so building this interceptor
      // fails if none was supplied.
      module.single(createdAtStart = false) { ChuckerInterceptor(androidContext()) }
      module.single(createdAtStart = false, definition = AppNetworkInterceptorDefinition)
      // Bound under the HttpClientEngine interface, so consumers request that type rather than the
      // OkHttp engine.
      module.single<HttpClientEngine>(createdAtStart = false, definition = OkHttpEngineDefinition)
      module.single(createdAtStart = false, definition = AppClientHelperDefinition)
      module.single(createdAtStart = false, definition = RestApiBuilderDefinition)
      module.single(createdAtStart = false, definition = PenaltyConverterDefinition)
      module.single(createdAtStart = false, definition = InstantPenaltyConverterDefinition)
      module.single(createdAtStart = false, definition = PaymentConverterDefinition)
      module.single(createdAtStart = false, definition = InstantPaymentConverterDefinition)
      // Each get() is matched to the converter's constructor parameter type. A type missing from
      // the loaded modules only shows up as an error when this converter is first requested, since
      // createdAtStart is false.
      module.single(createdAtStart = false) { ProductResponseModelConverter(get()) }
      module.single(createdAtStart = false) { CashDeliveryResponseModelConverter(get()) }
      module.single(createdAtStart = false) { BoyInventoryProductResponseModelConverter(get()) }
      module.single(createdAtStart = false) { DeliveryResponseModelConverter(get(), get()) }
      module.single(createdAtStart = false) { InstantResponseModelConverter(get()) }
      module.single(createdAtStart = false) { LoginResponseModelConverter(get()) }
      module.single(createdAtStart = false) { NdResponseModelConverter(get()) }
      // The three get() calls are resolved in constructor order, each by its own parameter type.
      module.single(createdAtStart = false) { InventoryProductModelConvertor(get(), get(), get()) }
      // As a single, one MessageVM instance is shared by every consumer and lives as long as the
      // Koin container, not a screen.
      module.single(createdAtStart = false) { MessageVM(get(), get()) }
      module.single(createdAtStart = false) { ConcernTypeResponseModelConverter(get(), get()) }
      module.single(createdAtStart = false) { ConcernRaisedTypeResponseModelConverter(get(), get()) }
      // It takes no dependencies, so it can be built without any other definition present; like
      // MessageVM, it is one shared instance.
      module.single(createdAtStart = false) { LocationTravelViewModel() }
  }
}
