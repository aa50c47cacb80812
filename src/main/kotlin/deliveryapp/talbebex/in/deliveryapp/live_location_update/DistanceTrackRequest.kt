/*
 * Holds one batch of location points with its route, time slot, mock flag and date, written by
 * Gson under the JSON key that each SerializedName gives.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, so every property type, including LocData in the list,
 * must itself be parcelable.
 */
@kotlinx.parcelize.Parcelize
data class DistanceTrackRequest(
    @SerializedName("is_instant") val isInstant: Boolean,
    @SerializedName("route_id") val routeId: Int?,
    @SerializedName("boy_id") val boyId: Long,
    @SerializedName("last_pointer_loc_id") val lastPointerLocId: Int?,
    @SerializedName("time_slot") val timeSlot: Int?,
    @SerializedName("is_mocked") val isMocked: Boolean,
    @SerializedName("data") val data: List<LocData>,
    @SerializedName("date") val date: String
) : Parcelable
