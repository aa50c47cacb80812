/*
 * Models the in_time_details object, keeping the in time as a raw string beside an integer shift.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile

import com.google.gson.annotations.SerializedName

data class InTimeDetails(
    @SerializedName("in_time")
    var inTime: String? = null,
    @SerializedName("shift")
    var shift: Int? = null
)
