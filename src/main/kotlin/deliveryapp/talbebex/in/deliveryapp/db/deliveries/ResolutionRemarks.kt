/*
 * Room entity and Gson model for a remark attached to a complaint type. The database generates id
 * when it is 0, and complaintTypeId is stored in the complaintMasterResolutionId column. The
 * object is parcelled field by field.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Entity
data class ResolutionRemarks(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("complaint_type_id")
    @ColumnInfo(name = "complaintMasterResolutionId")
    val complaintTypeId : Int,
    @SerializedName("remarks")
    val remarks : String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the constructor argument order read back in
        // createFromParcel: id, then complaintTypeId, then remarks.
        out.writeInt(id)
        out.writeInt(complaintTypeId)
        out.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolutionRemarks> = Creator()
    }
    class Creator : Parcelable.Creator<ResolutionRemarks> {
        override fun createFromParcel(parcel: Parcel): ResolutionRemarks {
            return ResolutionRemarks(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResolutionRemarks?> {
            return arrayOfNulls(size)
        }
    }

}
