/*
 * Creates the network interceptor for Koin, using the Android Context taken from the resolving
 * scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppNetworkInterceptorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppNetworkInterceptorDefinition:Function2<Scope, ParametersHolder,
        AppNetworkInterceptorImpl>
{
    /**
     * The scope must hold a Context binding or the lookup fails. The parameters holder goes
     * unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppNetworkInterceptorImpl {
        return AppNetworkInterceptorImpl(context = scope.get<Context>())
    }

}
