/*
 * Gson-mapped run number with its total and pending values, read from the JSON keys run, total and
 * pending.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import com.google.gson.annotations.SerializedName

class PendingDeliveryCount(
    @SerializedName("run")
    val run: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("pending")
    val pending: Int
) {
}
