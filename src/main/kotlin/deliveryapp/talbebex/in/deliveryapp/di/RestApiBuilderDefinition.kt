/*
 * Creates the RestApiBuilder for Koin from the Android Context and the utility library's
 * PreferenceDataStore.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import android.content.Context
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestApiBuilderDefinition:Function2<Scope, ParametersHolder,
        RestApiBuilder>
{
    /**
     * This lookup uses PreferenceDataStore, a different type from the AppPreferenceDataStoreImpl
     * used by AppClientHelperDefinition, so both need their own bindings.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RestApiBuilder {
       return RestApiBuilder(
           scope.get<Context>(),
           scope.get<PreferenceDataStore>()
       )
    }

}
