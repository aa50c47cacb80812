/*
 * A Gson model of one earning entry; amount and type stay null when absent from the JSON.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import com.google.gson.annotations.SerializedName

data class EarningItem(
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("type")
        val type: String? = null
)
