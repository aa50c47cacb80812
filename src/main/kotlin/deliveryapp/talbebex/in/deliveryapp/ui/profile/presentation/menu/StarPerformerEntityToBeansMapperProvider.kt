/*
 * Supplies a StarPerformerEntityToBeansMapperImpl from Koin on each invoke, acting as a
 * no-argument factory that a lazy delegate can call once on first access.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.mappers.StarPerformerEntityToBeansMapperImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StarPerformerEntityToBeansMapperProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<StarPerformerEntityToBeansMapperImpl> {
    /**
     * The scope is chosen on every call: the component's own scope when it is a
     * KoinScopeComponent, otherwise the root scope; qualifier and parameters go straight to the
     * lookup.
     */
    public override operator fun invoke(): StarPerformerEntityToBeansMapperImpl = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(StarPerformerEntityToBeansMapperImpl::class, qualifier, parameters)
}
