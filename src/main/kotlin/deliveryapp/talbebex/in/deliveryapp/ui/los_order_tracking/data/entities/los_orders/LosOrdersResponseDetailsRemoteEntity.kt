/*
 * Describes one order from the data list of LosOrdersRemoteResponseEntity; Gson parses its
 * products, containers and customer into their own nested entity types.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a partial JSON object still parses. The date stays a raw
 * string, status and order_type stay raw integers, and customer_location is a Double list whose
 * length is not checked.
 */
data class LosOrdersResponseDetailsRemoteEntity(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("packed_products")
    val productsList: List<LosProductRemoteEntity>? = null,
    @SerializedName("package_id")
    val packageId: Int? = null,
    @SerializedName("tracking_info_id")
    val trackingInfoId: Int? = null,
    @SerializedName("delivery_instruction")
    val deliveryInstruction: String? = null,
    @SerializedName("customer_location")
    val customerLocationList: List<Double>? = null,
    @SerializedName("franchise_id")
    val franchiseId: Int? = null,
    @SerializedName("containers")
    val containersList: List<LosContainerRemoteEntity>? = null,
    @SerializedName("customer")
    val customerDetails: LosOrderCustomerRemoteEntity? = null,
    @SerializedName("order_type")
    val orderType: Int? = null,
    @SerializedName("order_type_name")
    val orderTypeName: String? = null
)
