/*
 * Holds a payment reply parsed by Gson, where last and current month both parse into LastMonth,
 * plus a nullable error flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import com.google.gson.annotations.SerializedName

data class PaymentsResponse(

    @field:SerializedName("last_month")
    val lastMonth: LastMonth? = null,

    @field:SerializedName("current_month")
    val currentMonth: LastMonth? = null,

    @field:SerializedName("error")
    val error: Boolean? = null
)
