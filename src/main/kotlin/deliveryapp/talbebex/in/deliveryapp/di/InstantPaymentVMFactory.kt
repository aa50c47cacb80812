/*
 * Builds an InstantPaymentVM for Koin, ignoring the passed parameters and taking all four
 * constructor arguments from the scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.InstantPaymentVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantPaymentVMFactory : Function2<Scope, ParametersHolder, InstantPaymentVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstantPaymentVM {
        // A missing binding makes get() throw.
        return InstantPaymentVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
