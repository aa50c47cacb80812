/*
 * Gson model holding a shift's clock-in and clock-out time lists plus a checkout flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

import com.google.gson.annotations.SerializedName

/**
 * needCheckout defaults to false rather than null when the key is absent.
 */
data class ShiftData(
    @SerializedName("in_times")   var inTimes:    ArrayList<String> = arrayListOf(),
    @SerializedName("out_times")  var outTimes:   ArrayList<String> = arrayListOf(),
    @SerializedName("need_checkout") var needCheckout: Boolean?     = false
)
