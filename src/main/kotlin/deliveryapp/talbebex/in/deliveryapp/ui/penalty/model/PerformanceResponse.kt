/*
 * Holds one parsed performance payload: Gson fills penaltyList from the JSON key "penalties" and
 * incentiveList from "incentives".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class PerformanceResponse(
    @SerializedName("penalties")
    val penaltyList: List<PenaltyResponseItem>,
    @SerializedName("incentives")
    val incentiveList: List<IncentiveResponseItem>,
)
