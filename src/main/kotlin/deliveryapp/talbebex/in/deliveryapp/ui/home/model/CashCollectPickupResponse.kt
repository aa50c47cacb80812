/*
 * Gson-mapped reply holding a count, next and previous strings, a list of cash collection results,
 * ids to remove and a last-updated time, with every field nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

data class CashCollectPickupResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<CashCollectionResponseModel>?,
    @SerializedName("remove_ids") val removeIds: List<Long>?,
    @SerializedName("last_updated_at") val lastUpdatedAt: Long? = null
)
