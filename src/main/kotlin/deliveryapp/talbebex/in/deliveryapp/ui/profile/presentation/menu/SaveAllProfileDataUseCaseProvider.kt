/*
 * Fetches a SaveAllProfileDataToLocalUseCase from Koin on each invocation, giving callers a
 * no-argument factory to hand to a lazy delegate.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.SaveAllProfileDataToLocalUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SaveAllProfileDataUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<SaveAllProfileDataToLocalUseCase> {
    /**
     * A scoped component resolves from its own scope; a plain KoinComponent resolves from the root
     * scope, and the optional qualifier and parameter supplier are forwarded exactly as received.
     */
    public override operator fun invoke(): SaveAllProfileDataToLocalUseCase = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(SaveAllProfileDataToLocalUseCase::class, qualifier, parameters)
}
