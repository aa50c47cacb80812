package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentsResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.InstantPenaltyResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PerformanceResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.CustomerOtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.CustomerOtpResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.OtpResendRequestDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.OtpResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

// Suspend calls that fetch penalty, payment and emergency-contact data and send OTP
// requests over the HTTP client, each building a request and decoding its response body.
class RemoteRepository constructor(private val client: RestApiBuilder) :
    ApiBuilder() {


    /**
     * The POST body is requestData, and the reply is decoded straight into OtpResponseModel. A
     * reply that doesn't match that shape makes body() throw rather than return a value.
     */
    suspend fun resend(requestData: OtpResendRequestDetail): OtpResponseModel =

        client.api.post {
            // The path has no scheme or host and is sent exactly as written, trailing slash
            // included.
            url("auth/resend_otp_new/")
            setBody(requestData)
            // Every call in this class hardcodes app_version "22.2" as a query parameter, so
            // changing the reported version means editing all seven requests.
            parameter("app_version", "22.2")
        }
            .body<OtpResponseModel>()

    suspend fun requestOtpCustomer(requestData: CustomerOtpRequestModel): CustomerOtpResponseModel =

        client.api.post {
            url("cd_partner/otp/send_customer/")
            setBody(requestData)
            parameter("app_version", "22.2")
        }
            .body<CustomerOtpResponseModel>()

    suspend fun getPayment(): PaymentsResponse =

        client.api.get {
            url("cd_partner/getappdata_new/")
            parameter("app_version", "22.2")
        }
            .body<PaymentsResponse>()

    suspend fun getPenalty(): PerformanceResponse =

        client.api.get {
            url("cd_partner/penalty_new/")
            parameter("app_version", "22.2")
        }
            .body<PerformanceResponse>()

    /**
     * This decodes into the same PaymentsResponse type as getPayment. Only the path differs.
     */
    suspend fun getInstantPayment(): PaymentsResponse =

        client.api.get {
            url("cd_partner/getappdata_instant/")
            parameter("app_version", "22.2")
        }
            .body<PaymentsResponse>()

    /**
     * Unlike getPenalty, this decodes into InstantPenaltyResponse rather than PerformanceResponse.
     */
    suspend fun getInstantPenalty(): InstantPenaltyResponse =

        client.api.get {
            url("cd_partner/instant_penalty/")
            parameter("app_version", "22.2")
        }
            .body<InstantPenaltyResponse>()

    suspend fun emergencyContact(requestData: EmergencyContactRequest): EmergencyContactResponse =

        client.api.post {
            url("cd_partner/emr_detail/")
            setBody(requestData)
            parameter("app_version", "22.2")
        }
            .body<EmergencyContactResponse>()
}
