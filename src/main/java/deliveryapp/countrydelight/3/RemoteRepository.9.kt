package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpOnCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.SendBillRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.ForceUpdateRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.ForceUpdateResponse

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

class RemoteRepository (private val client: RestApiBuilder) : ApiBuilder() {
    suspend fun sendBill(model : SendBillRequestModel): DefaultResponseModel =
        client.api.post {
            // Absolute URL, so this call goes to this host whatever base URL client.api is set up
            // with.
            url("https://api.app.example/api/master/bill/template/")
            setBody(model)
            // Every call here sends app_version as a query parameter, separate from the JSON body.
            parameter("app_version","22.2")
        }.body()

    suspend fun getOtpOnCall(otpOnCallRequest: OtpOnCallRequest): LoginResponseModel =
        client.api.post {
            // Relative path, so it only reaches a server if client.api supplies a base URL. The
            // same holds for the other relative paths here.
            url("cd_partner/otp/call/")
            setBody(otpOnCallRequest)
            parameter("app_version","22.2")
        }.body()

    suspend fun checkForceUpdate(forceUpdateRequest: ForceUpdateRequest): ForceUpdateResponse =
        client.api.post {
            url("device/force_update/")
            setBody(forceUpdateRequest)
            parameter("app_version","22.2")
        }.body()


    suspend fun sendFcmToken(fcmToken : FcmTokenDetail): FcmTokenResponse =
        client.api.post {
            url("cd_partner/add_fcm_device/")
            setBody(fcmToken)
            parameter("app_version","22.2")
        }.body()

    /**
     * Uses rapidApi and returns the raw response text as a String, so no model is parsed from the
     * reply.
     */
    suspend fun sendInstantFcmToken(fcmToken : FcmTokenDetail): String =
        client.rapidApi.post {
            url("https://rapid.app.example/api/fcm/register_device/")
            setBody(fcmToken)
            parameter("app_version","22.2")
        }.body()

    suspend fun checkRouteStatus(): DefaultResponseModel =
        client.api.get {
            url("cd_partner/route_status/")
            parameter("app_version","22.2")
        }.body()
}
