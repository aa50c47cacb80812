/*
 * Parcelable GPS reading whose longitude, latitude and integer accuracy stay mutable after
 * creation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDetailsBean(
    var longitude: Double,
    var latitude: Double,
    var gpsAccuracy: Int
) : Parcelable
