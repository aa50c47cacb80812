/*
 * Verification reply with an error flag and a details string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

/**
 * The error flag decides whether details reads as a failure.
 */
data class DocVerificationResponse (

    @SerializedName("error")
    val error: Boolean,

    @SerializedName("details")
    val details: String
)
