/*
 * Creates a ScanDemandViewModel for Koin, pulling its four constructor dependencies from the
 * supplied scope rather than from call-site parameters.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanDemandViewModelFactory : Function2<Scope, ParametersHolder, ScanDemandViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScanDemandViewModel {
        // Argument order follows the constructor's declared parameters.
        return ScanDemandViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
