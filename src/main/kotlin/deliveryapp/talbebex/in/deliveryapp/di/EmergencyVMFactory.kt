/*
 * Creates an EmergencyVM from the RemoteRepository and PreferenceDataStore resolved by type in the
 * Koin scope, passed by position in that order; caller parameters are ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.viewmodel.EmergencyVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmergencyVMFactory : Function2<Scope, ParametersHolder, EmergencyVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmergencyVM = EmergencyVM(
        scope.get<RemoteRepository>(),
        scope.get<PreferenceDataStore>(),
    )
}
