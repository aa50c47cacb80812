package deliveryapp.talbebex.`45`

import com.google.gson.annotations.SerializedName

/**
 * Gson reply; message stays null when the response leaves it out.
 */
data class LosPickOrderResponseEntity(
    @SerializedName("message")
    val message: String? = null
)
