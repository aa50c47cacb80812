/*
 * Creates a LanguageVM whose only dependency, a PreferenceDataStore, is resolved from the Koin
 * scope; the parameters holder is unused.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.viewmodel.LanguageVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageVMFactory : Function2<Scope, ParametersHolder, LanguageVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageVM = LanguageVM(
        scope.get<PreferenceDataStore>(),
    )
}
