/*
 * Stores one complaint name with its count as a Room row in complaint_table.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Leaving id at its default 0 lets Room generate the key on insert.
 */
@Parcelize
@Entity(tableName = "complaint_table")
data class ComplaintData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int
) : Parcelable
