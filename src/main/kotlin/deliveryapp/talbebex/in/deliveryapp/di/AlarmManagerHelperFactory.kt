/*
 * Builds an AlarmManagerHelper for the Koin container with a no-argument constructor, reading
 * nothing from the scope or the passed parameters.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup.AlarmManagerHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmManagerHelperFactory : Function2<Scope, ParametersHolder, AlarmManagerHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlarmManagerHelper = AlarmManagerHelper()
}
