/*
 * Gson maps the JSON reply into this parcelable: an error flag, plus a pointer id and a distance
 * that stay null when absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class DistanceTrackResponse(
    @SerializedName("error") val error : Boolean ,
    @SerializedName("last_pointer_loc_id") val lastPointerLocId : Int? ,
    @SerializedName("boy_distance") val boyDistance : Double?
) : Parcelable
