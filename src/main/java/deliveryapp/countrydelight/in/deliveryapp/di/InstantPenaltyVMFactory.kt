package deliveryapp.countrydelight.`in`.deliveryapp.di

import deliveryapp.countrydelight.`3`.LocalRepository
import deliveryapp.countrydelight.`3`.RemoteRepository
import deliveryapp.countrydelight.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyResponseModelConverter
import deliveryapp.countrydelight.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. RemoteRepository comes before LocalRepository to match the InstantPenaltyVM
 * constructor, and injection parameters are unused.
 */
internal object InstantPenaltyVMFactory : Function2<Scope, ParametersHolder, InstantPenaltyVM> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InstantPenaltyVM = InstantPenaltyVM(
        p1.get<RemoteRepository>(),
        p1.get<LocalRepository>(),
        p1.get<InstantPenaltyResponseModelConverter>(),
    )
}
