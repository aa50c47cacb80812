/*
 * A Gson model with the same nullable amount and type fields as EarningItem, both defaulting to
 * null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import com.google.gson.annotations.SerializedName

data class EarningsItem(
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("type")
        val type: String? = null
)
