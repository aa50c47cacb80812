package deliveryapp.countrydelight.`in`.deliveryapp.di

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.countrydelight.`3`.LocalRepository
import deliveryapp.countrydelight.`3`.RemoteRepository
import deliveryapp.countrydelight.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.countrydelight.`in`.deliveryapp.ui.call_status.domain.use_cases.CallCustomerUseCase
import deliveryapp.countrydelight.`24`.DeliveryDetailsVM
import deliveryapp.countrydelight.`in`.deliveryapp.ui.scan_demand.model.InventoryProductModelConvertor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition resolving six dependencies from the scope. The argument order must match the
 * DeliveryDetailsVM constructor, and a missing binding for any of them makes get throw when this
 * VM is created.
 */
internal object DeliveryDetailsVMFactory : Function2<Scope, ParametersHolder, DeliveryDetailsVM> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeliveryDetailsVM = DeliveryDetailsVM(
        p1.get<PreferenceDataStore>(),
        p1.get<LocalRepository>(),
        p1.get<RemoteRepository>(),
        p1.get<LocationTravelViewModel>(),
        p1.get<InventoryProductModelConvertor>(),
        p1.get<CallCustomerUseCase>(),
    )
}
