/*
 * Configures the OkHttp engine by adding two application interceptors pulled from a Koin scope:
 * Chucker first, then the app interceptor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppNetworkInterceptorImpl
import io.ktor.client.engine.okhttp.OkHttpConfig
import org.koin.core.scope.Scope

internal class OkHttpConfigBlock(private val scope: Scope) : (OkHttpConfig) -> Unit {
    /**
     * Both interceptors are resolved when the engine is configured. Because OkHttp runs
     * application interceptors in the order added, Chucker is outermost and sees requests before
     * the app interceptor.
     */
    override fun invoke(config: OkHttpConfig) {
        config.addInterceptor(scope.get<ChuckerInterceptor>())
        config.addInterceptor(scope.get<AppNetworkInterceptorImpl>())
    }
}
