/*
 * Gives typed getters and setters for single app settings as extension functions on
 * AppPreferenceDataStoreImpl, usable after importing them or inside with(PreferenceHelper), so
 * callers never name keys directly. Each getter calls the receiver's get with one fixed key and a
 * hard-coded default value. Each setter calls put with that same key and returns its Boolean
 * result unchanged. Keys come partly from this package's key file and partly from the utils
 * package. Each getter uses the same key and value type as its matching setter, which is what lets
 * a read return what was written.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper

import deliveryapp.talbebex.`in`.deliveryapp.utils.CUSTOMER_GEOFENCING
import deliveryapp.talbebex.`in`.deliveryapp.utils.DB_UUID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.ENABLE_WHATSAPP_OTP
import deliveryapp.talbebex.`in`.deliveryapp.utils.FIRST_LOGIN_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.GEOFENCING_RADIUS
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_ATTENDANCE_MARKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME

object PreferenceHelper {

    suspend fun AppPreferenceDataStoreImpl.getAccessToken(): String {
        return get(ACCESS_TOKEN, "")
    }

    suspend fun AppPreferenceDataStoreImpl.setAccessToken(accessToken: String): Boolean {
        return put(ACCESS_TOKEN, accessToken)
    }

    /**
     * Passes 0 as the default index.
     */
    suspend fun AppPreferenceDataStoreImpl.getSelectedLossOrderBottomSheetIndex(): Int {
        return get(SELECTED_LOS_ORDER_BOTTOM_SHEET_INDEX, 0)
    }

    suspend fun AppPreferenceDataStoreImpl.setSelectedLossOrderBottomSheetIndex(selectedIndex: Int): Boolean {
        return put(SELECTED_LOS_ORDER_BOTTOM_SHEET_INDEX, selectedIndex)
    }

    /**
     * The setter's parameter name marks this as milliseconds. With the default 0L, an elapsed-time
     * check against the current clock would see the whole epoch span until the first save.
     */
    suspend fun AppPreferenceDataStoreImpl.getLosOrdersListLastUpdatedTime(): Long {
        return get(LOS_ORDERS_LIST_LAST_UPDATED_TIME, 0L)
    }

    suspend fun AppPreferenceDataStoreImpl.setLosOrdersListLastUpdatedTime(timeInMillis: Long): Boolean {
        return put(LOS_ORDERS_LIST_LAST_UPDATED_TIME, timeInMillis)
    }

    suspend fun AppPreferenceDataStoreImpl.getIsAttendanceMarked(): Boolean {
        return get(INSTANT_ATTENDANCE_MARKED, false)
    }

    suspend fun AppPreferenceDataStoreImpl.setIsAttendanceMarked(isAttendanceMarked: Boolean): Boolean {
        return put(INSTANT_ATTENDANCE_MARKED, isAttendanceMarked)
    }

    suspend fun AppPreferenceDataStoreImpl.getIsLossOrderRouteSyncedWithServer(): Boolean {
        return get(IS_LOS_ORDER_ROUTE_SYNCED_WITH_SERVER, false)
    }

    suspend fun AppPreferenceDataStoreImpl.setIsLossOrderRouteSyncedWithServer(isRouteSynced: Boolean): Boolean {
        return put(IS_LOS_ORDER_ROUTE_SYNCED_WITH_SERVER, isRouteSynced)
    }

    /**
     * The setter overwrites the stored value rather than adding to it. A running total therefore
     * needs callers to read, add and write back.
     */
    suspend fun AppPreferenceDataStoreImpl.getTotalLOSDistanceTravelled(): Double {
        return get(TOTAL_LOS_DISTANCE_TRAVELLED, 0.0)
    }

    suspend fun AppPreferenceDataStoreImpl.setTotalLOSDistanceTravelled(totalDistanceTravelled: Double): Boolean {
        return put(TOTAL_LOS_DISTANCE_TRAVELLED, totalDistanceTravelled)
    }

    /**
     * Passes -1 as the default, unlike the 0 used by the other Int getters here. An unset state
     * therefore reads differently from a stored 0.
     */
    suspend fun AppPreferenceDataStoreImpl.getLOSOrderPickedState(): Int {
        return get(LOS_ORDER_PICKED_STATE, -1)
    }

    suspend fun AppPreferenceDataStoreImpl.setLOSOrderPickedState(pickedState: Int): Boolean {
        return put(LOS_ORDER_PICKED_STATE, pickedState)
    }

    // Constants
    suspend fun AppPreferenceDataStoreImpl.getGeofencingRadius(): Int {
        // Passes 500 as the default radius. After setGeofencingRadius(200), this getter reads 200.
        return get(GEOFENCING_RADIUS, 500)
    }

    suspend fun AppPreferenceDataStoreImpl.setGeofencingRadius(geoFencingRadius: Int): Boolean {
        return put(GEOFENCING_RADIUS, geoFencingRadius)
    }

    suspend fun AppPreferenceDataStoreImpl.getWhetherApplyGeofencing(): Boolean {
        // Passes true as the default, so geofencing reads as on unless false has been saved.
        return get(CUSTOMER_GEOFENCING, true)
    }

    suspend fun AppPreferenceDataStoreImpl.setWhetherApplyGeofencing(applyGeofencing: Boolean): Boolean {
        return put(CUSTOMER_GEOFENCING, applyGeofencing)
    }

    /**
     * Passes 0 as the default id until setDeliveryBoyId stores one.
     */
    suspend fun AppPreferenceDataStoreImpl.getDeliveryBoyId(): Int {
        return get(DELIVERY_BOY_ID, 0)
    }

    suspend fun AppPreferenceDataStoreImpl.setDeliveryBoyId(deliveryBoyId: Int): Boolean {
        return put(DELIVERY_BOY_ID, deliveryBoyId)
    }

    suspend fun AppPreferenceDataStoreImpl.getEnabledWhatsAppOtp(): Boolean {
        return get(ENABLE_WHATSAPP_OTP, false)
    }

    suspend fun AppPreferenceDataStoreImpl.setEnabledWhatsAppOtp(whetherEnable: Boolean): Boolean {
        return put(ENABLE_WHATSAPP_OTP, whetherEnable)
    }

    suspend fun AppPreferenceDataStoreImpl.getUUID(): String {
        return get(DB_UUID, "")
    }

    suspend fun AppPreferenceDataStoreImpl.setUUID(deliveryBoyUUID: String): Boolean {
        return put(DB_UUID, deliveryBoyUUID)
    }

    suspend fun AppPreferenceDataStoreImpl.getFirstLoginAt(): String {
        return get(FIRST_LOGIN_AT, "")
    }

    suspend fun AppPreferenceDataStoreImpl.setFirstLoginAt(firstLoginAt: String): Boolean {
        return put(FIRST_LOGIN_AT, firstLoginAt)
    }

    /**
     * Passes true as the default. Calling setIsFirstTIme(false) is what makes later reads return
     * false.
     */
    suspend fun AppPreferenceDataStoreImpl.getIsFirstTIme(): Boolean {
        return get(IS_FIRST_TIME, true)
    }

    suspend fun AppPreferenceDataStoreImpl.setIsFirstTIme(isFirstTime: Boolean): Boolean {
        return put(IS_FIRST_TIME, isFirstTime)
    }
}
