package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.FrozenPacket

/**
 * One insulated bag of the boy's inventory response with the frozen packets it carries.
 */
data class InsulatedBagDetails(
    @SerializedName("insulated_bag_uid") val insulatedBagUid: String? = null,
    @SerializedName("pckg_info") val pckgInfo: List<FrozenPacket>? = null
)
