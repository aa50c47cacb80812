/*
 * Builds a PenaltyVM from four scope-resolved dependencies whenever Koin invokes this factory.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PenaltyVMFactory : Function2<Scope, ParametersHolder, PenaltyVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PenaltyVM {
        // Each get() resolves by the inferred parameter type; unbound types throw.
        return PenaltyVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
