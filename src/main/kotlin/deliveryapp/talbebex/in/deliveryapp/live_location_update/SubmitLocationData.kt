/*
 * Gson request body carrying latitude and longitude as nullable strings, plus a flag saying
 * whether those strings are encrypted.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import com.google.gson.annotations.SerializedName

class SubmitLocationData(
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("long") var long: String? = null,
    @SerializedName("is_encrypted") val isEncrypted: Boolean,
)
