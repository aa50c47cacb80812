/*
 * Creates a DeliveryDetailsVM by resolving its six dependencies from the given Koin scope and
 * passing them to the constructor by position; the parameters holder is never read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.domain.use_cases.CallCustomerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.InventoryProductModelConvertor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryDetailsVMFactory : Function2<Scope, ParametersHolder, DeliveryDetailsVM> {
    /**
     * Each scope.get looks up a definition by type alone, so Koin throws here if any of these
     * types has no definition, and the argument order must match the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryDetailsVM = DeliveryDetailsVM(
        scope.get<PreferenceDataStore>(),
        scope.get<LocalRepository>(),
        scope.get<RemoteRepository>(),
        scope.get<LocationTravelViewModel>(),
        scope.get<InventoryProductModelConvertor>(),
        scope.get<CallCustomerUseCase>(),
    )
}
