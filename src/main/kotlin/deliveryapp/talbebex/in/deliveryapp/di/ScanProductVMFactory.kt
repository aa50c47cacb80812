/*
 * Koin factory returning a new ScanProductVM built from four dependencies looked up in the given
 * scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.scan.ScanProductVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanProductVMFactory : Function2<Scope, ParametersHolder, ScanProductVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScanProductVM {
        // Types come from ScanProductVM's constructor, so no explicit type arguments are needed.
        return ScanProductVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
