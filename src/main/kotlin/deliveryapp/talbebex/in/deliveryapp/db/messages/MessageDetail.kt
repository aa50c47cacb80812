/*
 * A Room row in notification_table that holds one message's title, body and media strings, and
 * that can also be passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: five strings, the nullable date, the id, then the flag
 * as an int.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.messages

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper

@Entity(tableName = "notification_table")
class MessageDetail(
    val title: String,
    val body: String,
    val image: String,
    val audio: String,
    val video: String,
    val date: String? = FunctionHelper.getCurrentDate(),
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val isInstantMessage: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in exactly this order, so reordering or adding a
     * field on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
        parcel.writeString(audio)
        parcel.writeString(video)
        parcel.writeString(date)
        parcel.writeInt(id)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isInstantMessage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MessageDetail> {
        override fun createFromParcel(parcel: Parcel): MessageDetail {
            // The first five reads use !!, so a null title, body, image, audio or video in the
            // parcel throws NullPointerException; only date may come back null.
            return MessageDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MessageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
