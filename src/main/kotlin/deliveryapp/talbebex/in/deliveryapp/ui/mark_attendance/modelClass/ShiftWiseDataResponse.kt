/*
 * Gson-mapped response holding a nullable ShiftWiseModel under "data" and a nullable "error" flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

data class ShiftWiseDataResponse(
    @SerializedName("data")
    var `data`: ShiftWiseModel? = null,
    @SerializedName("error")
    var error: Boolean? = null
)
