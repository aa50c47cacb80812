/*
 * Lazily builds one Retrofit client for the partner API: an OkHttp client with a query-parameter
 * interceptor, a Chucker inspector and fixed timeouts, plus a Gson converter. The first access to
 * retrofitServiceL builds everything, and later accesses reuse that instance.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PartnerApiRetrofit {

    private fun getRetrofitService(): Retrofit {

        val client: OkHttpClient = run {

            val builderClient = OkHttpClient.Builder()
            // Appends the app version to every request URL
            builderClient.addInterceptor { chain: Interceptor.Chain ->
                val newUrl = chain.request().url.newBuilder().addQueryParameter(
                    "app_version",
                    "22.2"
                ).build()
                val request = chain.request().newBuilder().url(newUrl).build()
                // Interceptors run in the order they are added, so Chucker records the URL with
                // app_version already appended.
                chain.proceed(request)
            }

            // DeliveryApplication.appInstance is read when the client is built, so it must be set
            // before retrofitServiceL is first accessed.
            builderClient.addInterceptor(ChuckerInterceptor.Builder((DeliveryApplication.appInstance as Context)).build())

            builderClient.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build()
        }

        return Retrofit.Builder()
            .baseUrl("https://partner-api.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }

    val retrofitServiceL : ApiInterface by lazy {
        getRetrofitService().create(ApiInterface::class.java)
    }
}
