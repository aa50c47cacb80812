package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.model.JusPayPaymentResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.JusPayQRResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.OrderIdRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.model.PaymentStatusBaseResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.DefaultResponseModel

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * No call here catches errors; network and decoding failures propagate to the caller.
 */
class RemoteRepository : ApiBuilder() {
    private val client = RestApiBuilder()


    suspend fun getJusPayOrderId(body: OrderIdRequestModel): JusPayPaymentResponse {
        return client.JUSPAY_API.post("/api/v2/customer/generateTransaction/2") {
            setBody(body)

        }.body()
    }

    suspend fun getJusPayQr(
        merchantId: String,
        customerId: String,
        paymentMethodType: String,
        paymentMethod: String,
        txnType: String,
        redirectAfterPayment: Boolean?,
        format: String,
        sdkParams: Boolean?
    ): JusPayQRResponse {
        return client.JUSPAY_PAYMENT_URL.post("txns"){
            parameter("merchant_id",merchantId)
            // The order_id query parameter is filled from customerId, the same value
            // getJusPayPaymentStatus later sends as orderId.
            parameter("order_id",customerId)
            parameter("payment_method_type",paymentMethodType)
            parameter("payment_method",paymentMethod)
            parameter("txn_type",txnType)
            // Ktor's parameter() skips a null value, so a null redirectAfterPayment or sdkParams
            // leaves that key out of the query.
            parameter("redirect_after_payment",redirectAfterPayment)
            parameter("format",format)
            parameter("sdk_params",sdkParams)
        }.body()

    }

    suspend fun getJusPayPaymentStatus(customerId: String): PaymentStatusBaseResponse {
        return client.JUSPAY_API.get("/api/v2/customer/orderStatus") {
            parameter("orderId", customerId)
        }.body()
    }

    suspend fun getPaytmUpiQrStatus(
        customerId: String,
        orderId: String
    ): deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel {
        // An absolute URL takes precedence over any base URL set on the client.
        return client.PAYTM_SERVER_URL.get("https://api.deliveryhost.example/api/walletPaytm/paytmUPIQR/checkStatus") {
            parameter("customerId", customerId)
            parameter("orderId", orderId)
            // The same "22.2" literal is sent by productScan and getRunWiseDetails; keep the three
            // in step.
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun productScan(
        productScanRequest: List<ProductScanRequest>
    ): Any {
        return client.api.post("cd_partner/product_scan/") {
            setBody(productScanRequest)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getRunWiseDetails(timeSlot: Int): Map<Int, Int> {
        return client.api.get("cd_partner/run_wise_details/") {
            parameter("time_slot", timeSlot)
            parameter("app_version", "22.2")
        }.body()
    }

}
