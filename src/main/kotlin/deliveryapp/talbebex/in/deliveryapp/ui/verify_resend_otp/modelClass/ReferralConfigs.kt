/*
 * Maps three JSON keys onto Kotlin properties with different names through Gson's SerializedName,
 * and every property is nullable with a null default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the parsed JSON leaves its property null, so callers must handle that case.
 */
data class ReferralConfigs(
	@SerializedName("joining_amount") val referralAmount: Double? = null,
	@SerializedName("construct_days") val minAttendanceDays: Int? = null,
	@SerializedName("order_count") val minOrderCount: Int? = null
)
