/*
 * Wraps a list of InstantProductPickupScan entries under the JSON key details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantProductPickupScanRequest (
        @SerializedName("details") val details: List<InstantProductPickupScan>
)
