package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * Whether the customer's address changed (`GET cd_partner/verify/address/change/`).
 */
data class VerifyAddressResponse(
    @SerializedName("is_address_changed") val isAddressChanged: Boolean = false
)
