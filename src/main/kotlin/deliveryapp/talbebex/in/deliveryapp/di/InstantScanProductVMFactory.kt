/*
 * Koin factory producing an InstantScanProductVM; each call constructs a new instance from the
 * scope's bindings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantScanProductVMFactory : Function2<Scope, ParametersHolder, InstantScanProductVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstantScanProductVM {
        // Four get() calls, each typed by the constructor's parameters in order.
        return InstantScanProductVM(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
