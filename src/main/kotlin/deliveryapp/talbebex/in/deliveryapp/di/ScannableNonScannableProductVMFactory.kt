/*
 * Builds a ScannableNonScannableProductVM for Koin, resolving its three constructor arguments by
 * type from the scope and ignoring any parameters passed at the injection site.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product.ScannableNonScannableProductVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannableNonScannableProductVMFactory : Function2<Scope, ParametersHolder, ScannableNonScannableProductVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScannableNonScannableProductVM {
        // Fails with a Koin exception if a dependency is unbound.
        return ScannableNonScannableProductVM(scope.get(), scope.get(), scope.get())
    }
}
