/*
 * Posts one device location, with the current time in seconds, to the "center/db_location/"
 * endpoint using an HttpClient passed in by the caller. The call suspends until the request
 * completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.location

import deliveryapp.talbebex.`in`.deliveryapp.location.entities.SendLocationDetailsEntity

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

class SendLocationToRegularServerUseCase() {

    suspend operator fun invoke(regularClient:HttpClient,location:android.location.Location) {
        // Converts milliseconds to whole seconds, for example 1234567890123 ms becomes 1234567890.
        val cT = System.currentTimeMillis() / 1000
        regularClient.post {
            // This is a relative path, so the host and body serialization come from the client
            // passed in.
            url("center/db_location/")
            setBody(
                SendLocationDetailsEntity(location.latitude,
                    location.longitude, cT)
            )
        }
    }
}
