/*
 * A map point with an optional GPS accuracy. Gson maps it from the JSON keys longitude, latitude
 * and gps_accuracy. For a parcel, the nullable accuracy is written as a presence flag followed by
 * the value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LocationData : Parcelable {

    @SerializedName("longitude")
    var longitude: Double = 0.toDouble()

    @SerializedName("latitude")
    var latitude: Double = 0.toDouble()

    @SerializedName("gps_accuracy")
    var gpsAccuracy: Int? = null

    constructor(longitude: Double = 0.0, latitude: Double = 0.0, gpsAccuracy: Int? = null) {
        this.longitude = longitude
        this.latitude = latitude
        this.gpsAccuracy = gpsAccuracy
    }

    /**
     * Gives Gson and other reflective callers a real zero-argument constructor, producing the
     * point (0.0, 0.0) with no accuracy.
     */
    constructor() : this(0.0, 0.0, null)

    private constructor(`in`: Parcel) {
        longitude = `in`.readDouble()
        latitude = `in`.readDouble()
        // A flag of 0 means no accuracy was written, and any other flag is followed by the value.
        // This must mirror writeToParcel.
        if (`in`.readInt() == 0) {
            gpsAccuracy = null
        } else {
            gpsAccuracy = `in`.readInt()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)

        // For example, accuracy 12 is written as the ints 1 then 12, while null is written as a
        // single 0.
        if (gpsAccuracy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gpsAccuracy!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(`in`: Parcel): LocationData {
            return LocationData(`in`)
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }

}
