/*
 * Looks up a GetProfileDetailsUseCase in Koin whenever it is invoked, so it fits as the
 * initializer function of a lazy property.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetProfileDetailsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileDetailsUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<GetProfileDetailsUseCase> {
    /**
     * Resolution uses the component's own scope if it is a KoinScopeComponent and falls back to
     * the root scope otherwise, forwarding qualifier and parameters unchanged.
     */
    public override operator fun invoke(): GetProfileDetailsUseCase = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(GetProfileDetailsUseCase::class, qualifier, parameters)
}
