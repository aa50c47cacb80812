/*
 * Parcelable, Gson-mapped reason entry whose optional sideData list holds further SideData
 * entries, so entries can nest as a tree.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * side and sideData have no SerializedName, so Gson uses their property names as JSON keys.
 */
@Parcelize
class SideData(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("reason_data")
    var reasonData: MutableList<ReasonData>,
    var side: Int? = null,
    val sideData : MutableList<SideData>? = null
) : Parcelable
