/*
 * Holds an optional id plus latitude, longitude, accuracy and location, all as nullable strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import androidx.room.ColumnInfo

data class InAccLocationDeliveryModel(
    @ColumnInfo(name = "delivery_id")
    val id:Int?=null,
    val latitude: String? = null,
    val longitude: String? = null,
    @ColumnInfo(name = "del_location_accuracy")
    val accuracy: String? = null,
    val location: String? = null,
)
