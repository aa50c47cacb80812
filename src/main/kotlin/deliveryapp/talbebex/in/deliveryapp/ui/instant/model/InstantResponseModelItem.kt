/*
 * Gson-mapped model of one instant order. Each property reads the JSON key named in its
 * SerializedName annotation, and nested values map into PackedProductsItem, ContainersItem and
 * Customer objects.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.model.ContainersItem

/**
 * Every parameter has a default, so a key absent from the JSON keeps its default: null for most
 * fields, 0 for orderSequence. The fields status, orderSequence and clubOrderId are var, so they
 * can be changed after parsing.
 */
data class InstantResponseModelItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("packed_products")
	val packedProducts: List<PackedProductsItem?>? = null,

	@field:SerializedName("package_id")
	val packageId: Int? = null,

	@field:SerializedName("tracking_info_id")
	val trackingInfoId: Int? = null,

	@field:SerializedName("delivery_instruction")
	val deliveryInstruction: Any? = null,

	@field:SerializedName("customer_location")
	val customerLocation: List<Double?>? = null,

	@field:SerializedName("franchise_id")
	val franchiseId: Int? = null,

	@field:SerializedName("containers")
	val containers: List<ContainersItem?>? = null,

	@field:SerializedName("id")
	val id: Long? = null,

	@field:SerializedName("need_otp")
	val needOtp: Any? = null,

	@field:SerializedName("order_type")
	val orderType: Int? = null,

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("customer")
	val customer: Customer? = null,

	@field:SerializedName("wa_cod_amount")
	val  whatsAppCodAmount: Double? = null,

	 @field:SerializedName("order_sequence")
	 var orderSequence: Int? = 0,

	@field:SerializedName("club_order_id")
	var clubOrderId: Long? = null
)
