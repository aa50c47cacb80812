/*
 * A parcelable Gson model that pairs an object's id and numeric type code with its Location.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class DstLocData(
    @SerializedName("object_id") val objectId: Int,
    @SerializedName("object_type") val objectType: Int,
    @SerializedName("location") val location: Location
) : Parcelable
