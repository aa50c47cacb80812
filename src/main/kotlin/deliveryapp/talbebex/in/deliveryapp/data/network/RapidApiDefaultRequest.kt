/*
 * Supplies the default request settings for the RapidApi-side HTTP client as a function value: a
 * fixed base URL, a JSON content type, and a bearer token taken from RestApiBuilder.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType

class RapidApiDefaultRequest(private val restApi: RestApiBuilder) :
    (DefaultRequest.DefaultRequestBuilder) -> Unit {
     override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
         request.url("https://rapid.delivery.example/api/")
         request.contentType(ContentType.Application.Json)
         val token = restApi.getToken()
         // The Authorization header is only added when getToken returns a non-empty string, so
         // requests without a token go out unauthenticated.
         if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
    }
}
