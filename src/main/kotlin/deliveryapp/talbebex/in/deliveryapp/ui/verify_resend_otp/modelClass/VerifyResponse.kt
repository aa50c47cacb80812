/*
 * Holds the fields of the OTP verification response and turns its app_config object into typed
 * settings with fallbacks. The @SerializedName annotations tie four properties to JSON keys whose
 * names differ from the Kotlin names. Each accessor writes app_config back to text, parses it
 * again as an org.json JSONObject and reads one key with an opt method. A missing key, or a null
 * app_config (parsed as "{}"), yields the default written in that accessor. Nothing is cached:
 * each call parses the whole object again, and app_config is the only state the accessors share.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.CallPickupTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.CallTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.ScreenTypes
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.CentreDetails
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.DeliveryAfter
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.InstantCentreDetails
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.PriorityResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Nearly every property is nullable, so a key absent from the response leaves null or the listed
 * default. The JsonObject properties keep their nested JSON unparsed.
 */
class VerifyResponse(
        var error: Boolean?,
        var id: Int = -1,
        var detail: String?,
        var version: String?,
        var tandc: Boolean?,
        var dob: String?,
        var photo: String?,
        var name: String?,
        var username: String?,
        var center: String?,
        var center_location: List<Double>?,
        val centre_details: List<CentreDetails>?,
        val instant_centre_details: InstantCentreDetails?,
        var token: String?,
        var doc_completed: Boolean?,
        var is_compliance: Boolean?,
        var doc_mandatory: Boolean?,
        var scan_required: Boolean?,
        var delivery_photo_required: Boolean?,
        var apply_inv_restriction: Boolean?,
        var delivery_photo_count: Int?,
        val app_config : JsonObject? = null,
        val issue_category: JsonObject? = null,
        val issue_side: JsonObject? = null,
        val business_segment: JsonObject? = null,
        val instant_partner: Boolean?,
        val instant_scan_required: Boolean?,
        var call_types: List<CallTypes>? = null,
        var screen_types: List<ScreenTypes>? = null,
        var call_pickup_types: List<CallPickupTypes>? = null,
        val delivery_after: DeliveryAfter? = null,
        val wake_up_time: String? = null,
        val emr_contact: Boolean? = false,
        @SerializedName("eligible_for_referral")
        val isEligibleForRefer: Boolean? = null,
        @SerializedName("referral_configs")
        val referralConfigs: ReferralConfigs? = null,
        @SerializedName("first_time_login")
        val isFirstTimeLogin: Boolean? = null,
        @SerializedName("customer_priority")
        val customerPriority: List<PriorityResponse>? = null,
){
    // The fallback of 10000 applies both when app_config is null and when it lacks cash_limit.
    // Every accessor below follows the same fallback pattern.
    fun getCashLimit() = JSONObject(app_config?.toString() ?: "{}").optInt("cash_limit", 10000)
    fun getCashPageLimit() = JSONObject(app_config?.toString() ?: "{}").optInt("cash_page_limit", 4)
    fun getDeliveryComplaintDayLimit() = JSONObject(app_config?.toString() ?: "{}").optInt("delivery_complaint_day_limit", 15)
    fun getDeliveryComplaintThreshold() = JSONObject(app_config?.toString() ?: "{}").optInt("delivery_complaint_threshold", 2)
    fun getDoorImgRequired() = JSONObject(app_config?.toString() ?: "{}").optBoolean("door_img_required", false)
    // Returned as text rather than parsed into a time here; the "04:00" fallback is a clock-style
    // string, not a number.
    fun getCallAllowTime() = JSONObject(app_config?.toString() ?: "{}").optString("call_allow_time", "04:00")
    fun getCallConfigTime() = JSONObject(app_config?.toString() ?: "{}").optString("call_config_time", "06:00")
    // Kept as a String with "0" as the fallback, unlike the Int limits read by the neighbouring
    // accessors.
    fun getOrderAmountLimit() = JSONObject(app_config?.toString() ?: "{}").optString("order_amount_limit", "0")
    fun getDeliveryPageLimit() = JSONObject(app_config?.toString() ?: "{}").optInt("delivery_page_limit", 100)
    // Only the integer 1 turns the remark on: 1 gives true, while 0, 2 or a missing key give
    // false.
    fun showDeliveryOptionalRemark() = (JSONObject(app_config?.toString() ?: "{}").optInt("delivery_optional_remark", 0) == 1)
    // Despite the show prefix, this returns the raw integer, with 2 as the fallback, rather than a
    // Boolean.
    fun showDeliveryPackageProducts() = JSONObject(app_config?.toString() ?: "{}").optInt("delivery_package_products", 2)
    fun getLocationSyncTime() = JSONObject(app_config?.toString() ?: "{}").optInt("LOCATION_SYNC_TIME", 10)
    // The fallback of 1 makes this true when the key is absent, the opposite of
    // showDeliveryOptionalRemark.
    fun showNonOrderedProducts() = (JSONObject(app_config?.toString()
            ?: "{}").optInt("show_non_ordered_items", 1) == 1)
    fun useCDLogger() = JSONObject(app_config?.toString() ?: "{}").optBoolean("use_cd_logger", false)
    // An empty string stands for an absent delivery_logout_time.
    fun getAutoLogoutTime(): String = JSONObject(app_config?.toString() ?: "{}").optString("delivery_logout_time", "")
    fun getWrongDeliveryAlertTitle(): String = JSONObject(app_config?.toString() ?: "{}").optString("wrong_delivery_alert_title", "")
    fun getWrongDeliveryAlertMsg(): String = JSONObject(app_config?.toString() ?: "{}").optString("wrong_delivery_alert_msg", "")
    fun getGeofencingArea() = JSONObject(app_config?.toString() ?: "{}").optInt("geofencing_area", 200)
    fun getOTPCountdownTime() = JSONObject(app_config?.toString() ?: "{}").optInt("otp_countdown_time", 5)
    fun getGeofencingRadius() = JSONObject(app_config?.toString() ?: "{}").optInt("geofencing_radius", 200)
    // Android's JSONObject.optString with a null fallback returns null when the key is missing, so
    // callers receive a nullable platform String. The declared JSONException comes from the
    // JSONObject constructor.
    @Throws(JSONException::class)
    fun allowedFranchiseIdsForLos() = JSONObject(app_config?.toString() ?: "{}").optString("los_delivery_franchises", null)
    fun getEnableWhatsAppOtp() = JSONObject(app_config?.toString() ?: "{}").optBoolean("whatsapp_otp", false)
    fun getIsInstantPaymentVisible() = JSONObject(app_config?.toString() ?: "{}").optBoolean("is_instant_payment_visible", false)
    fun getIsDBIncentiveVisible() = JSONObject(app_config?.toString() ?: "{}").optBoolean("is_db_incentive_visible", false)
    fun getOTPThresholdTime(): String = JSONObject(app_config?.toString() ?: "{}").optString("otp_threshold_time", "")
    // Also yields null when blur_image_threshold is missing, and returns the threshold as text
    // rather than as a number.
    fun getBlurImageDetectionThreshold() = JSONObject(app_config?.toString() ?: "{}").optString("blur_image_threshold", null)
    fun getPickupGeofencingRadius(): Int? = JSONObject(app_config?.toString() ?: "{}").optInt("pick_up_geofencing_radius", 500)
    fun getPickupFranchiseList() = JSONObject(app_config?.toString() ?: "{}").optString("pick_up_franchise_list", "")
    // Compares with 1, so any other integer or a missing key gives false.
    fun currentLocationRequired() = JSONObject(app_config?.toString() ?: "{}").optInt("current_location_required", 0) == 1
    fun getMandatoryScanTimer() = JSONObject(app_config?.toString() ?: "{}").optInt("mandatory_scan_timer", 0)
    // Returns the centre ids as a single string that is not split here; it is empty when the key
    // is absent.
    fun getHardGeofenceCentreIds(): String = JSONObject(app_config?.toString() ?: "{}").optString("hard_geofence_centre_ids", "")
    // Falls back to 10 when hard_geofence_timer is absent.
    fun getHardGeofenceTimer() = JSONObject(app_config?.toString() ?: "{}").optInt("hard_geofence_timer", 10)
}
