package deliveryapp.countrydelight.`14`

import deliveryapp.countrydelight.`53`.PaymentVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentVMFactory : Function2<Scope, ParametersHolder, PaymentVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentVM {
        // Four arguments, each resolved from the scope by its declared type.
        return PaymentVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
