/*
 * Gson response holding order id, QR data, QR image, status and message, each an empty string by
 * default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QRCodeDetail {
    @Expose
    @SerializedName("orderId")
    val orderId: String = ""

    @Expose
    @SerializedName("qrData")
    val qrData: String = ""

    @Expose
    @SerializedName("qrImage")
    val qrImage: String = ""

    @Expose
    @SerializedName("status")
    val status: String = ""

    @Expose
    @SerializedName("message")
    val message: String = ""

    /**
     * This is the only field whose JSON key differs from its name: error_code fills errorCode.
     */
    @Expose
    @SerializedName("error_code")
    val errorCode: String = ""
}
