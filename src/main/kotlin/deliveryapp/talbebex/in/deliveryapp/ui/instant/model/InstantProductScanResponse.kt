/*
 * Scan reply holding an error flag and details, which here is a string rather than a list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantProductScanResponse (
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("details")
    val details: String
)
