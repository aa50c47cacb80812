/*
 * Creates a ProfileViewModel from the PreferenceDataStore and LocalRepository resolved by type in
 * the Koin scope, passed in constructor order; a missing definition makes scope.get throw, and
 * parameters go unused.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel = ProfileViewModel(
        scope.get<PreferenceDataStore>(),
        scope.get<LocalRepository>(),
    )
}
