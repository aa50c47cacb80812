/*
 * Request body sent to verify a document, with Gson naming its three fields in snake_case.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null strings, so each must be given.
 */
data class DocVerificationRequest (

    @SerializedName("name")
    val name: String,

    @SerializedName("name_match")
    val nameMatch: String,

    @SerializedName("kyc_status")
    val kycStatus : String
)
