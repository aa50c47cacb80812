/*
 * Declares the typed Jetpack DataStore Preferences keys through which the app reads and writes one
 * flat preferences store: session and profile data, centre and route settings, sync timestamps,
 * configuration flags and location snapshots. Each constant is a top-level val created once, so
 * every caller that touches a setting shares the same key object. The string passed to the factory
 * identifies the stored entry, not the Kotlin constant name. The factory chosen fixes the value
 * type that every get and set through that key must use.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Reading a key that was never written gives null from the Preferences map. Callers of this and
 * every other key here therefore need a default or a null check.
 */
val TOKEN = stringPreferencesKey("token_key")
val REGULAR_CENTER_IDS = stringPreferencesKey("regular_center_ids")
/**
 * Each of these two keys holds several centre ids in one String entry. The format the writer uses
 * must match the parsing done by every reader.
 */
val INSTANT_CENTER_IDS = stringPreferencesKey("instant_center_ids")
val INSTANT_FCM_TOKEN = stringPreferencesKey("instant_token")
val FCM_TOKEN = stringPreferencesKey("fcm_token")
val USER_NAME = stringPreferencesKey("user_name")
val MOBILE_NUMBER = stringPreferencesKey("mobile_number")
val DELIVERY_BOY_NAME = stringPreferencesKey("delivery_boy_name")
val DATE_OF_BIRTH = stringPreferencesKey("date_of_birth")
/**
 * Stored as an Int, whereas DELIVERY_BOY_USER_ID just below is a String. One identifier cannot be
 * read through the other's key, or compared with it, without converting.
 */
val DELIVERY_BOY_ID = intPreferencesKey("delivery_boy_id")
val DELIVERY_BOY_USER_ID = stringPreferencesKey("delivery_boy_user_id")
val DELIVERY_BOY_IMG = stringPreferencesKey("delivery_boy_img")
val DB_UUID = stringPreferencesKey("uuid")
val FIRST_LOGIN_AT = stringPreferencesKey("first_login_at")
val CORRECT_LOGIN_TIME = stringPreferencesKey("correct_login_time")
val SYSTEM_LOGIN_AT = stringPreferencesKey("system_login_at")
/**
 * A Boolean key holds true or false only once it has been written. An absent entry reads as null,
 * which is distinct from false unless the reader maps it.
 */
val SET_UP_CD_LOGGER = booleanPreferencesKey("set_up_cd_logger")
val TIME_SLOT = intPreferencesKey("time_slot")
val IN_TIME = stringPreferencesKey("in_time")
/**
 * The stored names on this line and the next are camelCase rather than snake_case. They must stay
 * exactly as written, because changing the string leaves values already saved under the old name
 * unreachable through this key.
 */
val IS_FIRST_TIME = booleanPreferencesKey("isFirstTime")
val IS_LANGUAGE = stringPreferencesKey("isLanguage")
val CENTRE_DETAILS = stringPreferencesKey("centre_details")
val INSTANT_SELECTED_ITEM = intPreferencesKey("instant_selected_item")
val TIME_SLOT_ID = intPreferencesKey("time_slot_id")
val TIME_SLOT_NAME = stringPreferencesKey("time_slot_name")
val CENTRE_OTP_REQUIRED = booleanPreferencesKey("centre_otp_required")
val CITY_ID = intPreferencesKey("city_id")
val CENTRE_NAME = stringPreferencesKey("centre_name")
/**
 * Long keys hold 64-bit values. Writers must put a Long here and readers must read one back
 * through this key.
 */
val CASH_LAST_SYNC_TIME = longPreferencesKey("cash_last_sync_time")
val ERROR = booleanPreferencesKey("error")
val DETAIL = stringPreferencesKey("detail")
val VERSION = stringPreferencesKey("version")
val TANDC = booleanPreferencesKey("tandc")
val NAME = stringPreferencesKey("name")
val CENTER = stringPreferencesKey("center")
val CENTER_ID = stringPreferencesKey("center_id")
/**
 * Latitude and longitude are two separate Double entries. A reader sees a matched pair only when
 * both are written inside the same edit call on the store.
 */
val CENTER_LATITUDE = doublePreferencesKey("center_latitude")
val CENTER_LONGITUDE = doublePreferencesKey("center_longitude")
val INSTANT_CENTER_ID = stringPreferencesKey("instant_center_id")
val INSTANT_CENTER_LATITUDE = doublePreferencesKey("instant_center_latitude")
val INSTANT_CENTER_LONGITUDE = doublePreferencesKey("instant_center_longitude")
val ROUTE_ID = intPreferencesKey("route_id")
val CENTER_LOCATION = stringPreferencesKey("")
val INSTANT_CENTRE_DETAILS = stringPreferencesKey("")
val DOC_COMPLETED = booleanPreferencesKey("doc_completed")
val DOC_MANDATORY = booleanPreferencesKey("doc_mandatory")
val SCAN_REQUIRED = booleanPreferencesKey("scan_required")
val APPLY_INVENTORY_RESTRICTION = booleanPreferencesKey("apply_inventory_restriction")
val DELIVERY_PHOTO_REQUIRED = booleanPreferencesKey("delivery_photo_required")
val DELIVERY_PHOTO_COUNT = intPreferencesKey("delivery_photo_count")
val IS_INSTANT_PARTNER = booleanPreferencesKey("is_instant_partner")
val IS_PENALTY = booleanPreferencesKey("is_penalty")
val IS_INSTANT_ACTIVE = booleanPreferencesKey("is_instant_active")
val IS_INSTANT_DELIVERY_START = booleanPreferencesKey("is_instant_delivery_start")
/**
 * The stored name spells out the whole constant in snake_case. Renaming either side of the string
 * would orphan values already saved.
 */
val IS_ANY_INSTANT_ORDER_DONE_BEFORE_SENDING_LOCATION_DATA = booleanPreferencesKey("is_any_instant_order_done_before_sending_location_data")
val INSTANT_WRONG_DELIVERY_ATTEMPT = stringPreferencesKey("instant_wrong_delivery_attempt")
val IS_ELIGIBLE_FOR_REFERRAL = booleanPreferencesKey("is_eligible_for_referral")
val IS_ENTER_REFERRAL_CODE_ENABLED = booleanPreferencesKey("is_enter_referral_code_enabled")
/**
 * The constant carries an IS_ prefix that the stored name "instant_scan_required" lacks. Searching
 * persisted data needs the string, not the constant name.
 */
val IS_INSTANT_SCAN_REQUIRED = booleanPreferencesKey("instant_scan_required")
val IS_INSTANT_OTP_REQUIRED = booleanPreferencesKey("is_instant_otp_required")
val SHIFT = intPreferencesKey("shift")
/**
 * CASH_LIMIT is an Int while ORDER_AMOUNT_LIMIT further down is a String. Numeric comparisons
 * against the latter need the caller to parse it first.
 */
val CASH_LIMIT = intPreferencesKey("cash_limit")
val CASH_PAGE_LIMIT = intPreferencesKey("cash_page_limit")
val DELIVERY_PAGE_LIMIT = intPreferencesKey("delivery_page_limit")
val DELIVERY_OPTIONAL_REMARK = booleanPreferencesKey("delivery_optional_remark")
val FNV_DISPLAY_TYPE = intPreferencesKey("fnv_display_type")
val SHOW_NON_ORDERED_PRODUCT = booleanPreferencesKey("showNonOrderedProduct")
val AUTO_LOGOUT_TIME = stringPreferencesKey("autoLogoutTime")
/**
 * Unlike its neighbours, this stored name is in upper case. Names are case-sensitive, so
 * "location_sync_time" would be a separate entry.
 */
val LOCATION_SYNC_TIME = intPreferencesKey("LOCATION_SYNC_TIME")
val CURRENT_RUN = intPreferencesKey("current_run")
val SELECTED_RUN = intPreferencesKey("selected_run")
val HAS_ALL_PRODUCTS = booleanPreferencesKey("has_all_products")
val IS_DAIRY_INVENTORY_VERIFIED = booleanPreferencesKey("is_dairy_inventory_verified")
val IS_FNV_INVENTORY_VERIFIED = booleanPreferencesKey("is_fnv_inventory_verified")
val IS_FNV_INVENTORY_VERIFIED_ON_APP = booleanPreferencesKey("is_fnv_inventory_verified_on_app")
val FNV_SCAN_REQUIRED = booleanPreferencesKey("fnv_scan_required")
val DAIRY_SCAN_REQUIRED = booleanPreferencesKey("dairy_scan_required")
val CHECK_INVENTORY_MESSAGE = stringPreferencesKey("check_inventory_message")
val IS_ROOT_PUSHED_PREF = booleanPreferencesKey("is_root_pushed_pref")
val IS_PENDING_PRIORITY_LIST_CHANGES = booleanPreferencesKey("is_pending_priority_list_changes")
val DAILY_ISSUES = stringPreferencesKey("daily_issues")
val INSTANT_DAILY_ISSUES = stringPreferencesKey("instant_daily_issues")
val LAST_UPDATED_AT = longPreferencesKey("last_updated_at")
val LAST_CASH_UPDATED_AT = longPreferencesKey("last_cash_updated_at")
val GEOFENCING_AREA = intPreferencesKey("geofencing_area")
val GEOFENCING_RADIUS = intPreferencesKey("geofencing_radius")
/**
 * These three use camelCase constant names but snake_case stored names. CashId is a Long, while
 * OrderId and LAST_ORDER_ID are Strings, so cash and order identifiers are typed differently.
 */
val CashId = longPreferencesKey("cash_id")
val CashAmount = doublePreferencesKey("cash_amount")
val OrderId = stringPreferencesKey("order_id")
val RUN_APP_FOREGROUND = booleanPreferencesKey("run_app_foreground")
val TEMP_URL_CMS = stringPreferencesKey("temp_url_cms")
val ASSIGN_CHECK = booleanPreferencesKey("assign_check")
/**
 * The stored name puts "instant" first, the reverse of the constant name. Lookups by string must
 * use "instant_last_updated_at".
 */
val LAST_INSTANT_UPDATED_AT = longPreferencesKey("instant_last_updated_at")
val LOGIN_DATE = stringPreferencesKey("login_date")
val LOGIN_TIME = stringPreferencesKey("login_time")
val REMARK_PLAYED = booleanPreferencesKey("remark_played")
/**
 * Stored under the bare name "geofencing". Any other Boolean key created with that name would
 * address this same entry.
 */
val CUSTOMER_GEOFENCING = booleanPreferencesKey("geofencing")
/**
 * The stored name is "delivery_last_sync_time", distinct from CASH_LAST_SYNC_TIME, so the two
 * timestamps are kept as separate entries.
 */
val LAST_SYNC_TIME = longPreferencesKey("delivery_last_sync_time")
/**
 * TODAY_DATE is a Long while LOGIN_DATE and LOGIN_TIME below are Strings. Comparing them means
 * converting one form to the other.
 */
val TODAY_DATE = longPreferencesKey("today_date")
val NOTIFICATION_UNREAD_COUNT = intPreferencesKey("unread_notification")
val WHETHER_FETCH_ALL_INSTANT_API = booleanPreferencesKey("whetherFetchAllInstantApi")
val LAST_REFRESHED_PROFILE_DATA = longPreferencesKey("last_refreshed_profile_data")
val IS_UPDATE_SYNC_ON= booleanPreferencesKey("is_update_sync_on")
val IS_LIST_CHANGES_PREF = booleanPreferencesKey("is_list_changes_pref")
val LATE_TIME_DIALOG_SHOW_PREF = booleanPreferencesKey("late_time_dialog_shown_pref")
val LATE_TIME_FOR_DIALOG_PREF = stringPreferencesKey("late_time_for_dialog_pref")
val IS_GREEN_DELIVERY_START = booleanPreferencesKey("is_green_delivery_start")
/**
 * The stored name "distance_travelled_send" drops the IS_ prefix of the constant. Only the string
 * matters for what is persisted.
 */
val IS_DISTANCE_TRAVELLED_SEND = booleanPreferencesKey("distance_travelled_send")
/**
 * Both distance totals are Strings. Arithmetic on them needs parsing, and the reader has to handle
 * a failed parse.
 */
val TOTAL_DISTANCE_TRAVELLED = stringPreferencesKey("total_distance_travelled")
val TOTAL_DISTANCE_TRAVELLED_REGULAR = stringPreferencesKey("total_distance_travelled_regular")
val ENABLE_WHATSAPP_OTP = booleanPreferencesKey("whatsapp_otp")
val TAGS_FOR_INSTANT_DB = stringPreferencesKey("tags_for_instant_db")
val IS_LOS_ENABLED_ON_REGULAR = booleanPreferencesKey("is_los_enabled_for_regular")
val IS_LOS_ENABLED_ON_INSTANT = booleanPreferencesKey("is_los_enabled_for_instant")
val INSTANT_ATTENDANCE_MARKED = booleanPreferencesKey("instant_attendance_marked")
val INSTANT_CHECKOUT_MARKED = booleanPreferencesKey("instant_checkout_marked")
val DELIVERY_AFTER_TIME = stringPreferencesKey("delivery_after_time")
val DOOR_IMG_REQUIRED = booleanPreferencesKey("door_img_required")
val CALL_ALLOW_TIME = stringPreferencesKey("call_allow_time")
val CALL_CONFIG_TIME = stringPreferencesKey("call_config_time")
val ORDER_AMOUNT_LIMIT = stringPreferencesKey("order_amount_limit")
val DELIVERY_COMPLAINT_DAY_LIMIT = intPreferencesKey("delivery_complaint_day_limit")
val DELIVERY_COMPLAINT_THRESHOLD = intPreferencesKey("delivery_complaint_threshold")
val IS_ROUTE_COMPLETED = booleanPreferencesKey("is_route_completed")
val IS_DISTANCE_PUSHED= booleanPreferencesKey("is_distance_pushed")
val IS_DISTANCE_PUSH_ERROR = booleanPreferencesKey("is_distance_push_error")
val LAST_POINTER_LOC_ID = intPreferencesKey("last_pointer_loc_id")
val LAST_SRC_ID = intPreferencesKey("last_src_id")
val LAST_DIST_SYNC_RUN = intPreferencesKey("last_dist_sync_run")
val LAST_DIST_SYNC_TIMESLOT = intPreferencesKey("last_dist_sync_timeslot")
/**
 * DB_LAST_* and DB_CURR_* form two location snapshots, each with a Double latitude, a Double
 * longitude and an Int accuracy. Any fractional accuracy must be converted to an Int before it is
 * stored.
 */
val DB_LAST_LAT = doublePreferencesKey("db_last_lat")
val DB_LAST_LNG = doublePreferencesKey("db_last_lng")
val DB_LAST_ACCURACY = intPreferencesKey("db_last_accuracy")
val DB_CURR_LAT = doublePreferencesKey("db_curr_lat")
val DB_CURR_LNG = doublePreferencesKey("db_curr_lng")
val DB_CURR_ACCURACY = intPreferencesKey("db_curr_accuracy")
val ORDER_LIST_ACKNOWLEDGED = booleanPreferencesKey("order_list_acknowledged")
val INVENTORY_VERIFIED_LOC_SAVED = booleanPreferencesKey("inventory_verified_loc_saved")
/**
 * The verification time is a String while the matching position uses two Double keys. Reading all
 * three back requires the three matching factory types.
 */
val INVENTORY_VERIFIED_AT_TIME = stringPreferencesKey("inventory_verified_at_time")
val INVENTORY_VERIFIED_AT_LAT = doublePreferencesKey("inventory_verified_at_lat")
val INVENTORY_VERIFIED_AT_LNG = doublePreferencesKey("inventory_verified_at_lng")
val JUSPAY_ORDER_ID = stringPreferencesKey("juspay_order_id")
val IS_COMPLIANCE = booleanPreferencesKey("is_compliance")
val IS_INSTANT_PAYMENT_VISIBLE = booleanPreferencesKey("is_instant_payment_visible")
/**
 * The threshold is stored as a String, so any numeric comparison against it needs parsing first.
 */
val BLUR_IMAGE_THRESHOLD = stringPreferencesKey("blur_image_threshold")
val IS_DB_INCENTIVE_VISIBLE = booleanPreferencesKey("is_db_incentive_visible")
val IS_EMERGENCY_CONTACT_AVL = booleanPreferencesKey("is_emergency_contact_avl")
val OTP_THRESHOLD_TIME = stringPreferencesKey("otp_threshold_time")
val ROUTE_START_TIME = stringPreferencesKey("route_start_time")
val IS_REBOOT_COMPLETED = booleanPreferencesKey("is_reboot_completed")
val IF_TRACK_DB_RETURN = booleanPreferencesKey("if_track_db_return")
val CENTER_RETURN_TIME = stringPreferencesKey("center_return_time")
val LAST_ORDER_TIME = stringPreferencesKey("last_order_time")
val LAST_ORDER_ID = stringPreferencesKey("last_order_id")
val SYNC_DB_RETURN_DATA = booleanPreferencesKey("sync_db_return")
val LOS_DAILY_ISSUES = stringPreferencesKey("los_daily_issues")
val OTP_COUNTDOWN_TIME = intPreferencesKey("otp_countdown_time")
val TOTAL_DELIVERIES = intPreferencesKey("total_deliveries")
/**
 * Stored as "pick_up_geofencing_radius", with an extra underscore compared to the constant. It is
 * an Int like GEOFENCING_RADIUS above, but the two are separate entries.
 */
val PICKUP_GEOFENCING_RADIUS = intPreferencesKey("pick_up_geofencing_radius")
val PICKUP_FRANCHISE_LIST = stringPreferencesKey("pick_up_franchise_list")
val APPLY_PICKUP_GEOFENCING_FOR_DB = booleanPreferencesKey("apply_pickup_geofencing_for_db")
/**
 * Kept as an Int in the preferences store, so its value lives apart from whatever database it
 * describes.
 */
val ROOM_DB_VERSION = intPreferencesKey("room_db_version")
val ERROR_FETCHING_CUSTOMER_COMPLAINTS = booleanPreferencesKey("error_fetching_customer_complaints")
val IS_APP_STARTED = booleanPreferencesKey("is_app_started")
val WRONG_DELIVERY_ALERT_TITLE = stringPreferencesKey("wrong_delivery_alert_title")
val WRONG_DELIVERY_ALERT_MSG = stringPreferencesKey("wrong_delivery_alert_msg")
val NAVIGATED_BACK_IDS = stringPreferencesKey("navigated_back_ids")
val PRIORITY_RESPONSE = stringPreferencesKey("priority_response")
/**
 * The stored name is camelCase and the value is a Long. A reader must use this exact key, with its
 * exact spelling, to get the value back.
 */
val CONSECUTIVE_DELIVERY_THRESHOLD_TIME = longPreferencesKey("consecutiveDeliveryThresholdTime")
val IS_ALARM_SCHEDULED = booleanPreferencesKey("is_alarm_scheduled")
val DB_WAKEUP_TIME = stringPreferencesKey("db_wakeup_time")
val IS_WAKE_UP_TIME_CHANGED = booleanPreferencesKey("is_wake_up_time_changed")
val IS_DB_WAKE_UP_ENABLED = booleanPreferencesKey("is_db_wake_up_enabled")
val IS_LOCATION_MOCKED = booleanPreferencesKey("is_location_mocked")
val IS_DAILY_PERFORMANCE_SHOWN = booleanPreferencesKey("is_daily_performance_shown")
val CURRENT_LOCATION_REQUIRED = booleanPreferencesKey("current_location_required")
val COMPLAINT_LAST_FETCHED_AT = longPreferencesKey("complaint_last_fetched_at")
val LIVE_COMPLAINT_COUNT = intPreferencesKey("live_complaint_count")
val LATEST_COMPLAINT_ID = intPreferencesKey("latest_complaint_id")
/**
 * The regular flow gets a display-time Long and a sequence-id Int, mirrored by the BS_*_INSTANT
 * pair two lines down. Regular and instant state therefore never overwrite each other.
 */
val BS_DISPLAY_TIME_REGULAR = longPreferencesKey("bs_display_time_regular")
val BS_SEQUENCE_ID_REGULAR = intPreferencesKey("bs_sequence_id_regular")
val BS_DISPLAY_TIME_INSTANT = longPreferencesKey("bs_display_time_instant")
val BS_SEQUENCE_ID_INSTANT = intPreferencesKey("bs_sequence_id_instant")
val OPEN_LIVE_COMPLAINTS = booleanPreferencesKey("open_live_complaints")
val MANDATORY_SCAN_TIMER = intPreferencesKey("mandatory_scan_timer")
val HARD_GEOFENCE_TIMER= intPreferencesKey("hard_geofence_timer")
val HARD_GEOFENCE_CENTRE_IDS = stringPreferencesKey("hard_geofence_centre_idsd")
val COMPANY_ID = intPreferencesKey("company_id")
/**
 * These three keys hold a Long send time, a Boolean pending marker and an Int company id. The last
 * has the same type as COMPANY_ID just above, so the two can be compared directly.
 */
val SUBSCRIBED_TOKEN_SENT_AT = longPreferencesKey("subscribed_token_sent_at")
val IS_SUBSCRIBED_TOKEN_UPDATE_PENDING = booleanPreferencesKey("is_subscribed_token_update_pending")
val SUBSCRIBED_TOKEN_COMPANY_ID = intPreferencesKey("subscribed_token_company_id")
