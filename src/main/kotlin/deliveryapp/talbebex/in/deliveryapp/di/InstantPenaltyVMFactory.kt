/*
 * Builds an InstantPenaltyVM for Koin from three bindings in the given scope: two repositories and
 * a response-model converter. Nothing is cached here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. RemoteRepository comes before LocalRepository to match the InstantPenaltyVM
 * constructor, and injection parameters are unused.
 */
internal object InstantPenaltyVMFactory : Function2<Scope, ParametersHolder, InstantPenaltyVM> {
    /**
     * Each call constructs a new InstantPenaltyVM. If any of the three types has no binding in the
     * scope, get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstantPenaltyVM = InstantPenaltyVM(
        scope.get<RemoteRepository>(),
        scope.get<LocalRepository>(),
        scope.get<InstantPenaltyResponseModelConverter>(),
    )
}
