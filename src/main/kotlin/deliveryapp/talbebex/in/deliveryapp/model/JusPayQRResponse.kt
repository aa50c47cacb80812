/*
 * Parcelable Gson model for a QR payment transaction, with its identifiers, status text, order id
 * and the nested payment details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JusPayQRResponse(
    @SerializedName("txn_uuid")
    var txnUuid: String? = null,
    @SerializedName("txn_id")
    var txnId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("payment")
    var payment: JusPayPayment? = JusPayPayment(),
    @SerializedName("order_id")
    var orderId: String? = null
) : Parcelable
