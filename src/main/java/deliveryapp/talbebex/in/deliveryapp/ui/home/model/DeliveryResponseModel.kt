/*
 * Holds one delivery's details as flat, nullable properties, nesting a customer, its product lines
 * and container records typed from the deliveries database package.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerDetails

/**
 * Every parameter defaults to null, so an instance can be built with no arguments and any unset
 * field stays null. As a plain class rather than a data class, it compares by reference. The last
 * four properties are val and cannot be reassigned after construction.
 */
class DeliveryResponseModel(
    var id: Long? = null,
    var route_id: Int? = null,
    var franchise_id: Int? = null,
    var run: Int? = null,
    var customer: CustomerResponseModel? = null,
    var remarks: String? = null,
    var door_bell: String? = null,
    var change: String? = null,
    var priority: Int? = null,
    var sequence: Int? = null,
    var hold_new: Boolean? = null,
    var stop_new: Boolean? = null,
    var date: String? = null,
    var delivery_product: List<DeliveryProductModel>? = null,
    var color_code: String? = null,
    var preferred_time: List<String>? = null,
    var std_time: List<String>? = null,
    var category: String? = null,
    var sub_category: String? = null,
    var cash_pickup_hp: Boolean? = null,
    var is_fnv: Boolean? = null,
    var time_slot_id: Int? = null,
    var time_slot: String? = null,
    var package_code: String? = null,
    var box_count: String? = null,
    val containers: List<ContainerDetails>?=null,
    val frozen_containers: ContainerDetails?=null,
    val insulated_bag_uid: String?=null,
    val updated_at: Long?=null
)
