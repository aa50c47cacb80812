/*
 * Gson-mapped customer record whose location text is parsed on demand into coordinates;
 * walletBalance is 0.0 when built in Kotlin without one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

data class CashCollectionCustomer(
    @SerializedName("id") val id: String? = null,
    @SerializedName("customer_db_id") val customerDBId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("area") val area: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("wallet_balance") val walletBalance: Double = 0.0,
) {
    /**
     * Takes the text before the first comma, so "90.4,23.8" gives 90.4; a null location, missing
     * part or unparsable text gives null.
     */
    fun getCustomerLongitude(): Double? {
        return location?.split(",")?.getOrNull(0)?.toDoubleOrNull()
    }

    /**
     * Takes the second comma-separated part, so "90.4,23.8" gives 23.8.
     */
    fun getCustomerLatitude(): Double? {
        return location?.split(",")?.getOrNull(1)?.toDoubleOrNull()
    }
}
