/*
 * A Gson-mapped pair of order ids and a pickup location, serialized under the keys order_ids and
 * pick_up_location.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model

import com.google.gson.annotations.SerializedName

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData

class ValidateOrderModel(
    @SerializedName("order_ids")
    var orderIds: List<Long>? = ArrayList(),

    @SerializedName("pick_up_location")
    var pickupLocation : LocationData? = null
)
