/*
 * Default request settings for the WorldTime client: every request targets the worldtimeapi.org
 * host and is sent with a JSON content type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType

object WorldTimeDefaultRequest : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.url("https://worldtimeapi.org")
        request.contentType(ContentType.Application.Json)
    }
}
