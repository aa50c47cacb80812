/*
 * Maps a live-location JSON message, using Gson, onto nested data classes: an action code, a
 * database id and time, one current location, and a list of per-order delivery points. Gson
 * matches fields by their SerializedName keys, so Kotlin properties can be renamed freely but the
 * key strings must match the JSON.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import com.google.gson.annotations.SerializedName

data class RapidLocation(
    @SerializedName("action")
    val action: Int,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * dbTime stays the raw JSON string and is never parsed into a date here.
     */
    data class Data(
        @SerializedName("db_id")
        val dbId: Long,
        @SerializedName("db_time")
        val dbTime: String,
        @SerializedName("current_location")
        val currentLocation: CurrentLocation,
        @SerializedName("geolocation_data")
        val geolocationData: List<GeolocationData>
    ) {
        /**
         * Only this location carries an accuracy value.
         */
        data class CurrentLocation(
            @SerializedName("accuracy")
            val accuracy: Int,
            @SerializedName("latitude")
            val latitude: Double,
            @SerializedName("longitude")
            val longitude: Double
        )

        /**
         * Each entry pairs one order id with its delivery coordinates, carried alongside the
         * single current_location.
         */
        data class GeolocationData(
            @SerializedName("order_id")
            val orderId: Long,
            @SerializedName("delivery_location")
            val deliveryLocation: DeliveryLocation
        ) {
            /**
             * This class has no accuracy field, unlike CurrentLocation.
             */
            data class DeliveryLocation(
                @SerializedName("latitude")
                val latitude: Double,
                @SerializedName("longitude")
                val longitude: Double
            )
        }
    }
}
