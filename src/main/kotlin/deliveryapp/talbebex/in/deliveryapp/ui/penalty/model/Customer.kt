/*
 * Gson model of a customer's address, name and id, each nullable and null by default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
)
