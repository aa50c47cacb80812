/*
 * Supplies the Ktor HTTP client engine for Koin as an OkHttp engine, with interceptors taken from
 * the same scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpEngineDefinition:Function2<Scope, ParametersHolder,
        HttpClientEngine>
{
    /**
     * The scope is passed into the config block so its interceptors resolve from the same scope at
     * configuration time.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HttpClientEngine {
        return OkHttp.create(OkHttpConfigBlock(scope))
    }

}
