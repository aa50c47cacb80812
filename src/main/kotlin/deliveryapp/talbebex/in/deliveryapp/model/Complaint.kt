/*
 * Gson model of a complaint tied to a delivery; only dbRemark is declared nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a missing JSON key can still leave a non-null field null.
 */
data class Complaint(
	@SerializedName("concernLevel1Id")
	val concernLevel1Id: Int,
	@SerializedName("concernLevel1Name")
	val concernLevel1Name: String,
	@SerializedName("complaintId")
	val complaintId:Int,
	@SerializedName("complaintNumber")
    val complaintNumber: String,
	@SerializedName("deliveryId")
	val deliveryId:Int,
	@SerializedName("dbRemark")
	val dbRemark:String?,
)
