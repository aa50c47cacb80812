/*
 * Holds fixed strings grouped as location and logout event names, tags, error labels and a
 * current-status key, with no logic of its own.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

/**
 * Each const val is inlined where it is used at compile time, so an edited string only reaches
 * code that is rebuilt.
 */
object LoggerEventsTags {

    /* -- Events -- */

    /* Location Updates*/
    const val GET_LOCATION_FROM_GPS = "Get location from GPS"
    const val GET_LOCATION_FROM_NETWORK = "Get location from network"
    const val INITIAL_GPS_STATUS = "Initial GPS Status"
    const val GPS_STATUS_CHANGED = "GPS Status Changed"
    const val INVALID_LOCATION_FOUND = "Invalid Location Found"
    const val INACCURATE_LOCATION_FOUND = "Inaccurate Location Found"
    /**
     * Sits with the location-update event names, not with the tags below.
     */
    const val FALLBACK_REASON = "Fallback reason"


    /* Location Provider */
    const val NETWORK_LOCATION_PROVIDER_CURRENT_STATUS = "Network Location Provider Current Status"
    /**
     * Paired with the network provider status above under the location provider heading.
     */
    const val RAPID_SOCKET_CURRENT_STATUS = "Rapid Socket Current Status"

    /* Logout */
    const val LOGOUT = "Logout"


    /* -- Tags -- */

    /* Location Updates*/
    const val LOCATION_PERMISSION_NOT_GRANTED = "Location Permission Not Granted"
    const val HIGH_ACCURACY_PERMISSION = "High Accuracy Permission"
    const val LOCATION_STATUS = "Location status"
    const val ERROR_STARTING_LOCATION_SERVICE = "Error starting location service"
    const val LOCATION_REQUEST_ERROR = "Location Request Error"

    /* Error */
    const val EXCEPTION = "exception"
    /**
     * Note the casing differs from the lowercase EXCEPTION above, so the two cannot be matched
     * case-sensitively.
     */
    const val LOCATION_EXCEPTION = "Location Exception"

    /* Current Status Key */
    const val CURRENT_STATUS_KEY = "current_status"
}
