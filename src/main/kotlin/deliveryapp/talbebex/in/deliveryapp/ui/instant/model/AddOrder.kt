package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

/**
 * The socket's "add order" message (response_code 2): the orders that became ready for pickup.
 */
class AddOrder(
    @SerializedName("details")
    val details: List<InstantModel> = emptyList()
)
