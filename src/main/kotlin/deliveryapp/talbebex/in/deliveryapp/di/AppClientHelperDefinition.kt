/*
 * Builds the AppClientHelper for Koin from the HTTP client engine and the app's preference store,
 * both resolved from the calling scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppClientHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.AppPreferenceDataStoreImpl
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppClientHelperDefinition:Function2<Scope, ParametersHolder,
        AppClientHelper>
{
    /**
     * Call-time parameters are ignored. The store is requested by its concrete type
     * AppPreferenceDataStoreImpl, so a binding under only an interface would not satisfy this
     * lookup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppClientHelper {
        return AppClientHelper(
            engine = scope.get<HttpClientEngine>(),
            preferenceDataStore = scope.get<AppPreferenceDataStoreImpl>()
        )
    }

}
