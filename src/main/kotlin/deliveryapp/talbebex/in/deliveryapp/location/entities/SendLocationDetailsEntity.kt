/*
 * Holds one location fix for Gson to serialize; the Kotlin timeStamp field is written under the
 * JSON key current_timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.location.entities

import com.google.gson.annotations.SerializedName

data class SendLocationDetailsEntity
(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("current_timestamp")
    val timeStamp: Long
)
