/*
 * Creates a LoginVM for Koin from three scope-resolved dependencies; the ParametersHolder argument
 * is not read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.login.viewmodel.LoginVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginVMFactory : Function2<Scope, ParametersHolder, LoginVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginVM {
        // Resolution failures surface here when LoginVM is requested.
        return LoginVM(scope.get(), scope.get(), scope.get())
    }
}
