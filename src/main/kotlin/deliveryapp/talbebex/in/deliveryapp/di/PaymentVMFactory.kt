/*
 * Koin factory for PaymentVM: four arguments, each fetched from the scope by the type its
 * constructor slot expects.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentVMFactory : Function2<Scope, ParametersHolder, PaymentVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentVM {
        // A fresh PaymentVM results from each invocation.
        return PaymentVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
