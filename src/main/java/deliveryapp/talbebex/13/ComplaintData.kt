package deliveryapp.talbebex.`13`

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComplaintData(
    val id: Int = 0,
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int
) : Parcelable
