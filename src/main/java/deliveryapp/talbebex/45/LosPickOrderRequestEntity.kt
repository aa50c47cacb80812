package deliveryapp.talbebex.`45`

import com.google.gson.annotations.SerializedName

/**
 * Gson body sending ids under order_ids; the list can be reassigned after construction.
 */
class LosPickOrderRequestEntity(
    @SerializedName("order_ids")
    var orderIdList: List<Long>
)
