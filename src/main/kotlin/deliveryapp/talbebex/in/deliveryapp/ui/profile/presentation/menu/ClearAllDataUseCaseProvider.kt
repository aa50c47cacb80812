/*
 * Resolves a ClearAllDataFromLocalUseCase from Koin when invoked; clearLocalDataAndFinishLogout
 * uses it with no qualifier or parameters as a lazy initializer.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ClearAllDataFromLocalUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ClearAllDataUseCaseProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ClearAllDataFromLocalUseCase> {
    /**
     * Each call picks the component's own scope if it is a KoinScopeComponent, else the root
     * scope, then resolves by class with the given qualifier and parameters.
     */
    public override operator fun invoke(): ClearAllDataFromLocalUseCase = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ClearAllDataFromLocalUseCase::class, qualifier, parameters)
}
