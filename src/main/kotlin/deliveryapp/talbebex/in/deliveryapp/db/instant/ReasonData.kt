package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One not-delivered reason under a side (our side or the customer's side); reason is the side's
 * name, copied on when the reasons are filtered, and subReason the text shown for this reason.
 */
@Parcelize
data class ReasonData(
    val id: Int? = null,
    var reason: String? = null,
    @SerializedName("sub_reason") val subReason: String? = null,
    val active: Boolean? = null
) : Parcelable
