/*
 * Holds one delivery record as parsed from JSON by Gson, with nested product, container, customer,
 * frozen-container and complaint objects. Each property is tied to a snake_case JSON key through
 * an annotation on its backing field, so renaming a Kotlin property leaves the JSON mapping
 * unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor; Gson can use it, and any key absent from the JSON then stays null. Callers must
 * therefore null-check each field. The stdTime and preferredTime lists are typed Any, so Gson
 * fills them with generic values, such as Double for numbers or maps for objects. As a data class,
 * equals, hashCode and copy cover all the properties, including the nested lists.
 */
data class DeliveriesItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("time_slot_id")
	val timeSlotId: Int? = null,

	@field:SerializedName("route_id")
	val routeId: Int? = null,

	@field:SerializedName("delivery_product")
	val deliveryProduct: List<DeliveryProductItem>? = null,

	@field:SerializedName("std_time")
	val stdTime: List<Any>? = null,

	@field:SerializedName("change")
	val change: String? = null,

	@field:SerializedName("run")
	val run: Int? = null,

	@field:SerializedName("priority")
	val priority: Int? = null,

	@field:SerializedName("whatsapp_cod_amount")
	val whatsappCodAmount: Double? = null,

	@field:SerializedName("cash_pickup_hp")
	val cashPickupHp: String? = null,

	@field:SerializedName("preferred_time")
	val preferredTime: List<Any>? = null,

	@field:SerializedName("package_code")
	val packageCode: String? = null,

	@field:SerializedName("frozen_containers")
	val frozenContainers: FrozenContainers? = null,

	@field:SerializedName("franchise_id")
	val franchiseId: Int? = null,

	@field:SerializedName("insulated_bag_uid")
	val insulatedBagUid: String? = null,

	@field:SerializedName("door_bell")
	val doorBell: String? = null,

	@field:SerializedName("is_fnv")
	val isFnv: Boolean? = null,

	@field:SerializedName("containers")
	val containers: List<ContainersItem>? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("customer")
	val customer: Customer? = null,

	@field:SerializedName("time_slot")
	val timeSlot: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: Long? = null,

	@field:SerializedName("order_type")
	val orderType: String? = null,

	@field:SerializedName("category")
	val category: String? = null,

	@field:SerializedName("reassigned_order")
	val reassignedOrder: Boolean? = null,

	@field:SerializedName("early_customer")
	val earlyCustomer: Boolean? = null,

	@field:SerializedName("force_wa_collection")
	val forceCashCollection: Boolean? = null,

	@field:SerializedName("breach_order_value")
	val breachOrderValue: Boolean? = null,

	@field:SerializedName("otp")
	val otp: String? = null,

	@field:SerializedName("sequence")
	val sequence: Int? = null,

	@field:SerializedName("usual_time")
	val usualTime: String? = null,

	@field:SerializedName("complaint")
	val complaint: List<Complaint>? = null
)
