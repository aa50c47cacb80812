/*
 * Koin factory that constructs an UpdateQuantityVM from three dependencies resolved in the
 * invoking scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateQuantityVMFactory : Function2<Scope, ParametersHolder, UpdateQuantityVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateQuantityVM {
        // Each get() picks the binding matching its constructor parameter type; invocation
        // parameters are unused.
        return UpdateQuantityVM(scope.get(), scope.get(), scope.get())
    }
}
