/*
 * Wraps a PreferenceDataStore in typed getters and setters for the delivery app's stored settings.
 * Each function is bound to one key, and each reader passes a fallback value that is returned when
 * nothing is stored. Readers go through getFirstPreference and writers through putPreference. The
 * object keeps no state of its own, so every value lives in the store passed in or used as the
 * receiver. Several pairs of functions read and write the same key, older ones taking the store as
 * a parameter and newer ones written as extensions, so each pair sees the other's writes.
 * shouldAutoLogout is the one function that mixes a stored value with the clock, through
 * getCurrentTime.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.icu.util.Calendar

import com.cd.utility.localstorage.PreferenceDataStore

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A stateless singleton. Its extension members, such as PreferenceDataStore.getFcmToken, can only
 * be called where DataStoreHelper's members are in scope or imported.
 */
object DataStoreHelper {

    /**
     * Falls back to 0 when no city id has been stored.
     */
    suspend fun getCityId(preferenceDataStore: PreferenceDataStore): Int {
        return preferenceDataStore.getFirstPreference(CITY_ID, 0)
    }

    /**
     * The delivery run falls back to 1, not 0, when nothing is stored.
     */
    suspend fun getDeliveryRun(preferenceDataStore: PreferenceDataStore): Int {
        return preferenceDataStore.getFirstPreference(CURRENT_RUN, 1)
    }

    suspend fun checkFnvVerifiedOnApp(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_FNV_INVENTORY_VERIFIED_ON_APP, false)
    }

    /**
     * Reads LATE_TIME_DIALOG_SHOW_PREF, the same key as getLateTimeShownDialogPref. The two
     * readers are interchangeable and both give false when the key is unset.
     */
    suspend fun showLateDialog(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(LATE_TIME_DIALOG_SHOW_PREF, false)

    }

    /**
     * Writes the same key as setLateTimeShownDialogPref, so a value set through either function is
     * seen by both readers.
     */
    suspend fun setShowLateDialog(
        preferenceDataStore: PreferenceDataStore,
        showDialog: Boolean
    ) {
        return preferenceDataStore.putPreference(LATE_TIME_DIALOG_SHOW_PREF, showDialog)

    }

    /**
     * Gives an empty string when no late time has been stored.
     */
    suspend fun getLateTimeForPrefDialog(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(LATE_TIME_FOR_DIALOG_PREF, "")

    }

    suspend fun setFnvVerifiedOnApp(
        preferenceDataStore: PreferenceDataStore,
        isFnvVerified: Boolean
    ) {
        preferenceDataStore.putPreference(IS_FNV_INVENTORY_VERIFIED_ON_APP, isFnvVerified)
    }

    suspend fun getDeliveryBoyNumber(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(MOBILE_NUMBER, "")
    }

    /**
     * Falls back to a page limit of 100 when nothing is stored.
     */
    suspend fun getCashCollectionPageLimit(preferenceDataStore: PreferenceDataStore): Int {
        return preferenceDataStore.getFirstPreference(CASH_PAGE_LIMIT, 100)
    }

    suspend fun getDeliveryBoyId(preferenceDataStore: PreferenceDataStore): Int {
        return preferenceDataStore.getFirstPreference(DELIVERY_BOY_ID, 0)

    }

    suspend fun getDeliveryBoyUserId(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(DELIVERY_BOY_USER_ID, "")

    }

    /**
     * An extension on the store rather than a parameter function. Because it is declared inside
     * the object, it is called as store.getDeliveryBoyName() with DataStoreHelper's members in
     * scope.
     */
    suspend fun PreferenceDataStore.getDeliveryBoyName(): String {
        return getFirstPreference(DELIVERY_BOY_NAME, "")
    }


    suspend fun getTimeSlotId(preferenceDataStore: PreferenceDataStore): Int {
        return preferenceDataStore.getFirstPreference(TIME_SLOT_ID, 0)
    }

    suspend fun getTimeSlot(preferenceDataStore: PreferenceDataStore): String {
        // Unlike the id in getTimeSlotId, which falls back to 0, the slot name falls back to
        // "Morning".
        return preferenceDataStore.getFirstPreference(TIME_SLOT_NAME, "Morning")
    }

    suspend fun getIsInstantActive(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_INSTANT_ACTIVE, false)
    }

    suspend fun PreferenceDataStore.setIsInstantActive(isActive: Boolean) {
        putPreference(IS_INSTANT_ACTIVE, isActive)
    }

    suspend fun getCmsTestingEnvBaseUrl(
        preferenceDataStore: PreferenceDataStore
    ): String {
        // When nothing is stored under TEMP_URL_CMS, this falls back to a fixed base URL. Storing
        // a value under that key replaces the URL for every caller.
        return preferenceDataStore.getFirstPreference(TEMP_URL_CMS, "https://cms-base.example/")
    }

    suspend fun getIsInstantScanRequired(
        preferenceDataStore: PreferenceDataStore
    ): Boolean {
        // Defaults to true, so a scan counts as required unless false has been stored.
        return preferenceDataStore.getFirstPreference(IS_INSTANT_SCAN_REQUIRED, true)
    }

    suspend fun setAssignedStatusCheck(preferenceDataStore: PreferenceDataStore, isAssigned: Boolean) {
        preferenceDataStore.putPreference(ASSIGN_CHECK, isAssigned)
    }

    @Deprecated(
        "Use PreferenceDataStore.getIsInstantDeliveryStarted()",
        replaceWith = ReplaceWith("PreferenceDataStore.getIsInstantDeliveryStarted()")
    )
    /**
     * Reads IS_INSTANT_DELIVERY_START, the same key as getWhetherInstantDeliveryStarted, so both
     * give the same answer.
     */
    suspend fun getIsInstantDeliveryStarted(
        preferenceDataStore: PreferenceDataStore
    ): Boolean {
        return preferenceDataStore.getFirstPreference(IS_INSTANT_DELIVERY_START, false)
    }

    /**
     * Writes the same key as setWhetherInstantDeliveryStarted. Either setter changes what both
     * readers return.
     */
    suspend fun setIsInstantDeliveryStarted(
        preferenceDataStore: PreferenceDataStore,
        isStarted: Boolean
    ) {
        preferenceDataStore.putPreference(IS_INSTANT_DELIVERY_START, isStarted)
    }

    suspend fun setIsInstantOtpRequired(
        preferenceDataStore: PreferenceDataStore,
        isRequired: Boolean
    ) {
        preferenceDataStore.putPreference(IS_INSTANT_OTP_REQUIRED, isRequired)
    }

    suspend fun setLastInstantUpdatedAtTime(
        preferenceDataStore: PreferenceDataStore,
        time: Long
    ) {
        preferenceDataStore.putPreference(LAST_INSTANT_UPDATED_AT, time)
    }

    /**
     * Gives 0L when no update time has been recorded.
     */
    suspend fun getLastInstantUpdatedAtTime(
        preferenceDataStore: PreferenceDataStore
    ): Long {
        return preferenceDataStore.getFirstPreference(LAST_INSTANT_UPDATED_AT, 0L)
    }

    /**
     * Returns false when no logout time is stored. Otherwise it returns true once the current
     * "HH:mm" time has reached the stored time. The comparison is on strings, which orders times
     * correctly only because both sides are zero-padded 24-hour values of the same length.
     */
    suspend fun shouldAutoLogout(preferenceDataStore: PreferenceDataStore): Boolean {
        val time = preferenceDataStore.getFirstPreference(AUTO_LOGOUT_TIME, "")
        return when {
            time.isEmpty() -> false
            // Example: at "09:30" with "18:00" stored, "09:30" < "18:00", so the result is false.
            // At "18:00" the values are equal, which is not less, so the result is true. At
            // "23:10" it is also true.
            getCurrentTime() < time -> false
            else -> true
        }
    }

    /**
     * No return type is declared; it is inferred from the "" default, as in getLoginTime.
     */
    suspend fun getLoginDate(preferenceDataStore: PreferenceDataStore)=preferenceDataStore.getFirstPreference(LOGIN_DATE,"")

    suspend fun setLoginDate(preferenceDataStore: PreferenceDataStore, savedDate: String) {
        preferenceDataStore.putPreference(LOGIN_DATE, savedDate)
    }

    suspend fun getLoginTime(preferenceDataStore: PreferenceDataStore) = preferenceDataStore.getFirstPreference(LOGIN_TIME, "")

    suspend fun getCentreLatitude(preferenceDataStore: PreferenceDataStore): String {
        // The coordinate is stored as a Double and returned as its toString form. With nothing
        // stored this gives "0.0". getInstantCentreLatitude instead returns the raw Double from a
        // different key.
        return preferenceDataStore.getFirstPreference(CENTER_LATITUDE, 0.0).toString()
    }

    suspend fun getCentreLongitude(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(CENTER_LONGITUDE, 0.0).toString()
    }

    suspend fun getCentreName(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(CENTRE_NAME, "")
    }

    @Deprecated(
        "Use PreferenceDataStore.getWhetherApplyGeofencing()",
        replaceWith = ReplaceWith("PreferenceDataStore.setWhetherApplyGeofencing()")
    )
    /**
     * Shares CUSTOMER_GEOFENCING with getWhetherApplyGeofencing. Both default to true, so
     * geofencing applies until false is stored.
     */
    suspend fun getApplyGeofencing(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(CUSTOMER_GEOFENCING, true)
    }


    @Deprecated(
        "Use PreferenceDataStore.setApplyGeofencing()",
        replaceWith = ReplaceWith("PreferenceDataStore.setApplyGeofencing()")
    )
    /**
     * Writes the same key as setWhetherApplyGeofencing.
     */
    suspend fun setApplyGeofencing(preferenceDataStore: PreferenceDataStore, applyGeofencing: Boolean) {
        preferenceDataStore.putPreference(CUSTOMER_GEOFENCING, applyGeofencing)
    }

    /**
     * Formats the current instant as a 24-hour "HH:mm" string. It uses the default locale and the
     * device's current time zone, and seconds are dropped, so 14:05:59 becomes "14:05".
     * shouldAutoLogout depends on this exact shape for its string comparison.
     */
    fun getCurrentTime(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(Calendar.getInstance().time)
    }

    suspend fun setRootPushed(preferenceDataStore: PreferenceDataStore, isRootPushed: Boolean) {
        preferenceDataStore.putPreference(IS_ROOT_PUSHED_PREF, isRootPushed)
    }

    suspend fun isRootPushed(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_ROOT_PUSHED_PREF, false)
    }

    /**
     * Stores the update-sync flag read back by isUpdateSyncOn, which defaults to false.
     */
    suspend fun setIsUpdateSyncOn(preferenceDataStore: PreferenceDataStore, isUpdateSyncOn: Boolean) {
        preferenceDataStore.putPreference(IS_UPDATE_SYNC_ON, isUpdateSyncOn)
    }

    suspend fun isUpdateSyncOn(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_UPDATE_SYNC_ON, false)
    }

    suspend fun setIsPendingPriorityListChange(preferenceDataStore: PreferenceDataStore, isChanged: Boolean) {
        preferenceDataStore.putPreference(IS_PENDING_PRIORITY_LIST_CHANGES, isChanged)
    }

    /**
     * Writes IS_DISTANCE_TRAVELLED_SEND, the same key used by setIsLocationSend and
     * setIsInstantLocationSyncedWithServer. All three setters affect what getIsLocationSend and
     * getIsInstantLocationSyncedWithServer return.
     */
    suspend fun setIsDistanceTravelled(preferenceDataStore: PreferenceDataStore, isSend: Boolean) {
        preferenceDataStore.putPreference(IS_DISTANCE_TRAVELLED_SEND, isSend)
    }

    suspend fun getMaxAmountLimit(preferenceDataStore: PreferenceDataStore): Int {
        // Falls back to a limit of 10000 when no cash limit has been stored.
        return preferenceDataStore.getFirstPreference(CASH_LIMIT, 10000)
    }

    /**
     * INSTANT_FCM_TOKEN is a separate key from FCM_TOKEN, so the instant token and the regular
     * token are stored independently.
     */
    suspend fun setInstantFcmToken(preferenceDataStore: PreferenceDataStore, token: String) {
        preferenceDataStore.putPreference(INSTANT_FCM_TOKEN, token)
    }

    suspend fun PreferenceDataStore.setFcmToken(token: String) {
        putPreference(FCM_TOKEN, token)
    }

    suspend fun PreferenceDataStore.getFcmToken(): String {
        return getFirstPreference(FCM_TOKEN, "")
    }

    suspend fun getInstantFcmToken(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(INSTANT_FCM_TOKEN, "")
    }

    suspend fun getToken(preferenceDataStore: PreferenceDataStore): String {
        return preferenceDataStore.getFirstPreference(TOKEN, "")
    }

    /**
     * Increments the stored unread count by one. When the count is unset it starts from 0, so the
     * first call stores 1 and a count of 4 becomes 5.
     */
    suspend fun increaseNotificationUnreadCount(preferenceDataStore: PreferenceDataStore) {
        val previousNotificationCount = preferenceDataStore.getFirstPreference(NOTIFICATION_UNREAD_COUNT, 0)
        // The read above and this write are two separate store calls, so the increment is not one
        // store operation.
        preferenceDataStore.putPreference(NOTIFICATION_UNREAD_COUNT, previousNotificationCount.plus(1))
    }

    suspend fun setWhetherFetchAllInstantApi(preferenceDataStore: PreferenceDataStore, whetherFetch: Boolean) {
        preferenceDataStore.putPreference(WHETHER_FETCH_ALL_INSTANT_API, whetherFetch)
    }

    suspend fun getWhetherFetchAllInstantApi(preferenceDataStore: PreferenceDataStore): Boolean {
        // Defaults to true, so a full fetch is requested until false has been stored.
        return preferenceDataStore.getFirstPreference(WHETHER_FETCH_ALL_INSTANT_API, true)
    }

    suspend fun PreferenceDataStore.setLastRefreshedProfileData(updatedTime: Long) {
        putPreference(LAST_REFRESHED_PROFILE_DATA, updatedTime)
    }

    suspend fun PreferenceDataStore.getLastRefreshedProfileData(): Long {
        return getFirstPreference(LAST_REFRESHED_PROFILE_DATA, 0L)
    }

    suspend fun setAppUpdateDate(preferenceDataStore: PreferenceDataStore, date: Long) {
        // Stores the app update date as a Long under the TODAY_DATE key. getAppUpdateDate gives 0L
        // when it is unset.
        preferenceDataStore.putPreference(TODAY_DATE, date)
    }

    suspend fun getAppUpdateDate(preferenceDataStore: PreferenceDataStore): Long {
        return preferenceDataStore.getFirstPreference(TODAY_DATE, 0L)
    }

    /**
     * Stores the green-delivery flag read back by isGreenDeliveryStart, which defaults to false.
     */
    suspend fun setGreenDeliveryStart(preferenceDataStore: PreferenceDataStore, isDeliveryStart: Boolean) {
        preferenceDataStore.putPreference(IS_GREEN_DELIVERY_START, isDeliveryStart)
    }

    suspend fun isGreenDeliveryStart(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_GREEN_DELIVERY_START, false)
    }

    @Deprecated(
        "Use PreferenceDataStore.setIsInstantLocationSyncedWithServer",
        replaceWith = ReplaceWith("PreferenceDataStore.setIsInstantLocationSyncedWithServer")
    )
    /**
     * Writes the same key as setIsInstantLocationSyncedWithServer.
     */
    suspend fun setIsLocationSend(preferenceDataStore: PreferenceDataStore, isSent: Boolean) {
        preferenceDataStore.putPreference(IS_DISTANCE_TRAVELLED_SEND, isSent)
    }

    @Deprecated(
        "Use PreferenceDataStore.getIsInstantLocationSyncedWithServer",
        replaceWith = ReplaceWith("PreferenceDataStore.getIsInstantLocationSyncedWithServer")
    )
    suspend fun getIsLocationSend(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(IS_DISTANCE_TRAVELLED_SEND, false)
    }

    @Deprecated(
        "Use PreferenceDataStore.setInstantLocationTravelled",
        replaceWith = ReplaceWith("PreferenceDataStore.setInstantLocationTravelled")
    )
    /**
     * Writes TOTAL_DISTANCE_TRAVELLED, the key that setInstantLocationTravelled also writes.
     */
    suspend fun setLocationTravelled(preferenceDataStore: PreferenceDataStore, locationTravelled: String) {
        preferenceDataStore.putPreference(TOTAL_DISTANCE_TRAVELLED, locationTravelled)
    }

    @Deprecated(
        "Use PreferenceDataStore.getInstantLocationTravelled",
        replaceWith = ReplaceWith("PreferenceDataStore.getInstantLocationTravelled")
    )
    suspend fun getLocationTravelled(preferenceDataStore: PreferenceDataStore): String {
        // Reads the same key as getInstantLocationTravelled but with a different fallback. An
        // unset key gives "-3" here and "0" there, so moving callers from this function to the
        // other changes what they see before any distance is stored.
        return preferenceDataStore.getFirstPreference(TOTAL_DISTANCE_TRAVELLED, "-3")

    }

    suspend fun setRegularLocationTravelled(preferenceDataStore: PreferenceDataStore, locationTravelled: String) {
        preferenceDataStore.putPreference(TOTAL_DISTANCE_TRAVELLED_REGULAR, locationTravelled)
    }

    suspend fun getRegularLocationTravelled(preferenceDataStore: PreferenceDataStore): String {
        // The regular distance uses its own key, separate from the instant one, and falls back to
        // "0".
        return preferenceDataStore.getFirstPreference(TOTAL_DISTANCE_TRAVELLED_REGULAR, "0")
    }

    /**
     * Reads the same key as showLateDialog.
     */
    suspend fun getLateTimeShownDialogPref(preferenceDataStore: PreferenceDataStore): Boolean {
        return preferenceDataStore.getFirstPreference(LATE_TIME_DIALOG_SHOW_PREF, false)
    }

    suspend fun setLateTimeShownDialogPref(preferenceDataStore: PreferenceDataStore, isLateTimeShowDialog: Boolean) {
        preferenceDataStore.putPreference(LATE_TIME_DIALOG_SHOW_PREF, isLateTimeShowDialog)

    }

    suspend fun PreferenceDataStore.getEnabledWhatsAppOtp(): Boolean {
        return getFirstPreference(ENABLE_WHATSAPP_OTP, false)
    }

    suspend fun PreferenceDataStore.setEnabledWhatsAppOtp(whetherEnable: Boolean) {
        putPreference(ENABLE_WHATSAPP_OTP, whetherEnable)

    }

    suspend fun PreferenceDataStore.setLanguage(lang: String) {
        putPreference(IS_LANGUAGE, lang)

    }

    suspend fun PreferenceDataStore.getGeofencingRadius(): Int {
        // Falls back to a radius of 500 when nothing is stored.
        return getFirstPreference(GEOFENCING_RADIUS, 500)

    }

    suspend fun PreferenceDataStore.setUUID(s: String) {
        putPreference(DB_UUID, s)
    }

    /**
     * Gives an empty string until setUUID has stored a value.
     */
    suspend fun PreferenceDataStore.getUUID(): String {
        return getFirstPreference(DB_UUID, "")
    }

    suspend fun PreferenceDataStore.setSetUpCdLogger(isSetup: Boolean) {
        putPreference(SET_UP_CD_LOGGER, isSetup)

    }

    /**
     * Defaults to false, so this stays unset until setSetUpCdLogger(true) has been called.
     */
    suspend fun PreferenceDataStore.getSetUpCdLogger(): Boolean {
        return getFirstPreference(SET_UP_CD_LOGGER, false)
    }

    suspend fun PreferenceDataStore.getInstantSelectedBottomMenuItem(): Int {
        // The selected bottom-menu index falls back to 0 when nothing is stored.
        return getFirstPreference(INSTANT_SELECTED_ITEM, 0)
    }

    suspend fun PreferenceDataStore.setInstantSelectedBottomMenuItem(
        selectedIndex: Int
    ) {
        putPreference(INSTANT_SELECTED_ITEM, selectedIndex)
    }

    suspend fun PreferenceDataStore.getIsAttendanceMarked(): Boolean {
        return getFirstPreference(INSTANT_ATTENDANCE_MARKED, false)
    }

    suspend fun PreferenceDataStore.getIsCheckoutMarked(): Boolean {
        return getFirstPreference(INSTANT_CHECKOUT_MARKED, false)
    }

    /**
     * Writes the flag read by getIsAttendanceMarked.
     */
    suspend fun PreferenceDataStore.setIsAttendanceMarked(
        isAttendanceMarked: Boolean
    ) {
        putPreference(INSTANT_ATTENDANCE_MARKED, isAttendanceMarked)
    }

    /**
     * Reads the same key as the deprecated getApplyGeofencing, with the same true default.
     */
    suspend fun PreferenceDataStore.getWhetherApplyGeofencing(): Boolean {
        return getFirstPreference(CUSTOMER_GEOFENCING, true)
    }

    suspend fun PreferenceDataStore.setWhetherApplyGeofencing(
        applyGeofencing: Boolean
    ) {
        putPreference(CUSTOMER_GEOFENCING, applyGeofencing)
    }

    /**
     * Reads IS_DISTANCE_TRAVELLED_SEND, which setIsDistanceTravelled, setIsLocationSend and
     * setIsInstantLocationSyncedWithServer all write.
     */
    suspend fun PreferenceDataStore.getIsInstantLocationSyncedWithServer(): Boolean {
        return getFirstPreference(IS_DISTANCE_TRAVELLED_SEND, false)
    }

    suspend fun PreferenceDataStore.setIsInstantLocationSyncedWithServer(
        isSent: Boolean
    ) {
        putPreference(IS_DISTANCE_TRAVELLED_SEND, isSent)
    }

    suspend fun PreferenceDataStore.getInstantLocationTravelled(): String {
        // Falls back to "0", whereas getLocationTravelled falls back to "-3" for the same key.
        return getFirstPreference(TOTAL_DISTANCE_TRAVELLED, "0")

    }

    suspend fun PreferenceDataStore.setInstantLocationTravelled(
        locationTravelled: String
    ) {
        putPreference(TOTAL_DISTANCE_TRAVELLED, locationTravelled)
    }

    /**
     * Shares IS_INSTANT_DELIVERY_START with getIsInstantDeliveryStarted.
     */
    suspend fun PreferenceDataStore.getWhetherInstantDeliveryStarted(): Boolean {
        return getFirstPreference(IS_INSTANT_DELIVERY_START, false)
    }

    suspend fun PreferenceDataStore.setWhetherInstantDeliveryStarted(
        isStarted: Boolean
    ) {
        putPreference(IS_INSTANT_DELIVERY_START, isStarted)
    }


    /**
     * Gives false when no flag has been stored.
     */
    suspend fun PreferenceDataStore.getIsAnyInstantOrderDoneBeforeSendingLocationData(): Boolean {
        return getFirstPreference(
            IS_ANY_INSTANT_ORDER_DONE_BEFORE_SENDING_LOCATION_DATA,
            false
        )
    }

    suspend fun PreferenceDataStore.setIsAnyInstantOrderDoneBeforeSendingLocationData(
        isPicked: Boolean
    ) {
        putPreference(
            IS_ANY_INSTANT_ORDER_DONE_BEFORE_SENDING_LOCATION_DATA, isPicked
        )
    }

    /**
     * All the order ids are kept in a single String value under one key, and an empty string is
     * returned when none are stored. Any splitting or joining of the ids is left to callers.
     */
    suspend fun PreferenceDataStore.getInstantWrongDeliveryAttemptOrderIds(): String {
        return getFirstPreference(
            INSTANT_WRONG_DELIVERY_ATTEMPT,
            ""
        )
    }

    suspend fun PreferenceDataStore.setInstantWrongDeliveryAttemptOrderIds(
        orderIds: String
    ) {
        putPreference(
            INSTANT_WRONG_DELIVERY_ATTEMPT, orderIds
        )
    }

    suspend fun PreferenceDataStore.getIsEnterReferralCodeEnabled(): Boolean {
        return getFirstPreference(
            IS_ENTER_REFERRAL_CODE_ENABLED,
            false
        )
    }

    suspend fun PreferenceDataStore.setIsEnterReferralCodeEnabled(
        isEligible: Boolean
    ) {
        putPreference(
            IS_ENTER_REFERRAL_CODE_ENABLED, isEligible
        )
    }

    /**
     * Returns the raw Double, which is 0.0 when unset. getCentreLatitude returns a String built
     * from a different key.
     */
    suspend fun PreferenceDataStore.getInstantCentreLatitude(): Double {
        return getFirstPreference(INSTANT_CENTER_LATITUDE, 0.0)
    }

    suspend fun PreferenceDataStore.getInstantCentreLongitude(): Double {
        return getFirstPreference(INSTANT_CENTER_LONGITUDE, 0.0)
    }

    /**
     * Uses its own key, separate from GEOFENCING_RADIUS, although both fall back to 500.
     */
    suspend fun PreferenceDataStore.getPickupGeoFencingRadius(): Int {
        return getFirstPreference(PICKUP_GEOFENCING_RADIUS, 500)
    }

    /**
     * Defaults to false, so pickup geofencing is off until true has been stored.
     */
    suspend fun PreferenceDataStore.getApplyPickupGeofencingForDB(): Boolean {
        return getFirstPreference(
            APPLY_PICKUP_GEOFENCING_FOR_DB, false
        )
    }

    suspend fun PreferenceDataStore.setApplyPickupGeofencingForDB(
        applyPickupGeofencing: Boolean
    ) {
        putPreference(APPLY_PICKUP_GEOFENCING_FOR_DB, applyPickupGeofencing)
    }

    /**
     * The franchise list is kept as one String and gives "" when unset.
     */
    suspend fun PreferenceDataStore.getPickupFranchiseList(): String {
        return getFirstPreference(PICKUP_FRANCHISE_LIST, "")
    }

    /**
     * The instant centre id is a String here, and "" when unset.
     */
    suspend fun PreferenceDataStore.getInstantCentreId(): String {
        return getFirstPreference(INSTANT_CENTER_ID, "")
    }

    /** The company the partner delivers for; 0 until one is stored. */
    suspend fun getCompanyId(preferenceDataStore: PreferenceDataStore): Int =
        preferenceDataStore.getFirstPreference(COMPANY_ID, 0)

    /**
     * Records when the push token was last sent for a company (0 = not yet) and whether it still
     * has to be sent.
     */
    suspend fun setUpdateSubscribedToken(
        preferenceDataStore: PreferenceDataStore, sentAt: Long, isUpdatePending: Boolean, companyId: Int
    ) {
        // The three values are written in this order by three separate putPreference calls.
        preferenceDataStore.putPreference(SUBSCRIBED_TOKEN_SENT_AT, sentAt)
        preferenceDataStore.putPreference(IS_SUBSCRIBED_TOKEN_UPDATE_PENDING, isUpdatePending)
        preferenceDataStore.putPreference(SUBSCRIBED_TOKEN_COMPANY_ID, companyId)
    }
}
