/*
 * Request body with a single remarks string, serialized by Gson under the key "remarks".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

import com.google.gson.annotations.SerializedName

class ConcernRequestModel(
    @SerializedName("remarks")
    var remarks: String
) {


}
