package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveryResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DeliveryRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.PaymentRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.QRCodeDetail

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Repository that sends network requests for deliveries, cash verification,
 * payments and QR codes, and reads their responses.
 */
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

 suspend fun postDelivery(
  deliveryRequest: DeliveryRequest
 ): DeliveryResponse =
  client.getApi().post("cd_partner/delivery_list/") {
   setBody(deliveryRequest)
   // Every call in this class adds the same app_version query parameter, so a version change must
   // be made in each one.
   parameter("app_version", "22.2")
  }.body()

 suspend fun postDeliveryTest(
  deliveryRequest: DeliveryRequest?
 ): DeliveryResponse =
  client.getLocalAPI().get("list").body()

 suspend fun requestOtp(
  otpRequestModel: OtpRequestModel
 ): DefaultResponseModel =
  client.getApi().post("cd_partner/get_cashverification_otp/") {
   setBody(otpRequestModel)
   parameter("app_version", "22.2")
  }.body()

 /**
  * A null mobileNumber is written into the path as the text "null", giving a path such as
  * update_cashstatus/42/null/.
  */
 suspend fun updateCashStatus(
  cashStatusRequestModel: CashStatusRequestModel,
  cashId: Long,
  mobileNumber: String?
 ): DefaultResponseModel =
  client.getApi().post("cd_partner/update_cashstatus/$cashId/$mobileNumber/") {
   setBody(cashStatusRequestModel)
   parameter("app_version", "22.2")
  }.body()

 /**
  * The full URL is passed, so the request goes to this host whatever base URL the client may
  * carry.
  */
 suspend fun paytmPayApi(paymentRequestModel: PaymentRequestModel): DefaultResponseModel =
  client.getPAYTM_SERVER_URL().post("https://api.partner-backend.example/api/walletPaytm/totp_recharge"){
   setBody(paymentRequestModel)
   parameter("app_version", "22.2")
  }.body()

 suspend fun getPaytmUpiQr(customerId: Long, amount: Double): QRCodeDetail =
  client.getPAYTM_SERVER_URL().get("https://api.partner-backend.example/api/walletPaytm/paytm_upi_qr"){
   parameter("customerId",customerId)
   // The amount goes into the query via Double.toString(), so 150.0 is sent as "150.0" and
   // 10000000.0 as "1.0E7".
   parameter("amount",amount)
   parameter("app_version", "22.2")
  }.body()
}
