/*
 * Supplies InstantVM to Koin by resolving its five constructor dependencies from the scope it is
 * invoked with.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantVMFactory : Function2<Scope, ParametersHolder, InstantVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstantVM {
        // Adding a constructor parameter needs another get() here.
        return InstantVM(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
