package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProductResponse

/**
 * One page of `GET cd_partner/product/`; a null [next] means the last page.
 */
data class ProductResponse(
    @SerializedName("next") val next: String?,
    @SerializedName("results") val results: List<AllProductResponse>?
)
