/*
 * Gson maps the JSON complaints object to a map of names to counts, plus total_delivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import com.google.gson.annotations.SerializedName

data class ComplaintDataResponse(
    @SerializedName("complaints")
    val complaints: Map<String, Int>,
    @SerializedName("total_delivery")
    val totalDeliveries: Int
)
