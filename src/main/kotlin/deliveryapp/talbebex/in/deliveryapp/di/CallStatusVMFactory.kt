/*
 * Koin factory that builds a CallStatusVM from dependencies already bound in the calling scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CallStatusVMFactory : Function2<Scope, ParametersHolder, CallStatusVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallStatusVM {
        // Each get() infers its type from the matching constructor parameter.
        return CallStatusVM(scope.get(), scope.get())
    }
}
