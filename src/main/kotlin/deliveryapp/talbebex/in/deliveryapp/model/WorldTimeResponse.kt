package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * The UTC time from worldtimeapi.org.
 */
data class WorldTimeResponse(
    @SerializedName("datetime") val datetime: String? = null,
    @SerializedName("unixtime") val unixtime: Long? = null
)
