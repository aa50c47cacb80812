package deliveryapp.talbebex.`56`

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
)
