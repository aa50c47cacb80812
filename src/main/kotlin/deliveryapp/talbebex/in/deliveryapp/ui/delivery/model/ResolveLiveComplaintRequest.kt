/*
 * Batches resolutions, and with no SerializedName, Gson uses the property name remarks as the key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

data class ResolveLiveComplaintRequest(
    val remarks: List<LiveComplaintResolution>
)
