package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * The server's clock (`GET cd_partner/current_time/`), in epoch milliseconds.
 */
data class TimeResponse(
    @SerializedName("current_time") val currentTime: Long
)
