/*
 * Holds one customer record parsed by Gson from JSON. Each JSON key is mapped onto a Kotlin
 * property through @SerializedName on the backing field, which is what Gson reads.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null. Callers must null-check each one, including Boolean flags such as ringBell, which
 * can be true, false or null. The wallet balance arrives as a String, not a number.
 */
data class Customer(

	@field:SerializedName("area")
	val area: String? = null,

	@field:SerializedName("on_boarding_date")
	val onBoardingDate: String? = null,

	@field:SerializedName("uid")
	val uid: Int? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("wallet_balance")
	val walletBalance: String? = null,

	@field:SerializedName("location")
	val location: List<Double>? = null,

	@field:SerializedName("new_location")
	val newLocation: List<Double>? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("voice_note")
	val voiceNote: String? = null,

	@field:SerializedName("remarks")
	val remarks: String? = null,

	@field:SerializedName("call_before_delivery")
	val callBeforeDelivery: Boolean? = null,

	@field:SerializedName("ring_bell")
	val ringBell: Boolean? = null,

	@field:SerializedName("preference_id")
	val preferenceId: Int? = null,

	@field:SerializedName("preferred_place_pic_customer")
	val prefPlacePicCustomer: String? = null,

	@field:SerializedName("preferred_db_url")
	val preferredDbUrl: String? = null,

	@field:SerializedName("in_hand_delivery")
	val inHandDelivery: Boolean? = null,
)
