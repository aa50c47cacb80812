/*
 * Resolves a GetStarPerformersDetailsUseCase from Koin each time it is invoked, so an instance of
 * this class can serve as the initializer of a lazy delegate.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetStarPerformersDetailsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StarPerformerDetailsUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<GetStarPerformersDetailsUseCase> {
    /**
     * A KoinScopeComponent resolves from its own scope, and any other component uses the root
     * scope of its Koin instance; the qualifier and parameter supplier are passed through as
     * given, null included.
     */
    public override operator fun invoke(): GetStarPerformersDetailsUseCase = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(GetStarPerformersDetailsUseCase::class, qualifier, parameters)
}
