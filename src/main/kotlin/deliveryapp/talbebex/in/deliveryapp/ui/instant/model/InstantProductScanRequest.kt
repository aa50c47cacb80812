/*
 * Wraps a list of InstantProductScan entries under the JSON key details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantProductScanRequest (
    @SerializedName("details") val details: List<InstantProductScan>
)
