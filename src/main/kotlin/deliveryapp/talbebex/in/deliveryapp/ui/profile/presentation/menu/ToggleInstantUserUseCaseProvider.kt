/*
 * Provides a ToggleInstantUserUseCase from Koin on each invoke, usable as the initializer passed
 * to a lazy delegate.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ToggleInstantUserUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ToggleInstantUserUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ToggleInstantUserUseCase> {
    /**
     * The lookup happens in the component's own scope for a KoinScopeComponent and in the root
     * scope otherwise, with qualifier and parameters passed through.
     */
    public override operator fun invoke(): ToggleInstantUserUseCase = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ToggleInstantUserUseCase::class, qualifier, parameters)
}
