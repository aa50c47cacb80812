/*
 * Describes the running device and its login times. Callers must pass uuid, mobile and both login
 * timestamps, while the other fields default to android.os.Build values or fixed constants.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

import android.os.Build

class UserDeviceDetail (
    val uuid: String,
    val mobile: String,
    val mobile_app_code: Int = 1,
    val brand: String = Build.BRAND,
    val device_name: String = Build.MODEL,
    val manufacturer: String = Build.MANUFACTURER,
    val sdk: String = Build.VERSION.SDK,
    val sdkInt: Int = Build.VERSION.SDK_INT,
    val app_version: String = "22.2",
    val first_login_at: String,
    val last_login_at: String
)
