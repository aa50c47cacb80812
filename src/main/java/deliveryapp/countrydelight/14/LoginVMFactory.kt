package deliveryapp.countrydelight.`14`

import deliveryapp.countrydelight.`44`.LoginVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginVMFactory : Function2<Scope, ParametersHolder, LoginVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginVM {
        // Each get() is typed by its constructor parameter; unregistered types throw.
        return LoginVM(scope.get(), scope.get(), scope.get())
    }
}
