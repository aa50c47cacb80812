package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import com.google.gson.JsonObject
import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CustomerOtpNdVerifyModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UpdateDeliveryRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ServerURLResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ToggleModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.UserDeviceDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.DefaultResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class RemoteRepository:ApiBuilder() {

    private val client = RestApiBuilder()

    suspend fun verifyCustomerOtp(model: CustomerOtpNdVerifyModel): DefaultResponseModel =
        client.api.request("cd_partner/otp/verify_customer/") {
            method = HttpMethod.Post
            setBody(model)
            // Every request sends app_version 22.2 as a query parameter, so a version change must
            // be made in each call.
            parameter("app_version", "22.2")
        }.body()


    suspend fun userDeviceDetail(model: UserDeviceDetail) {
        client.api.request("auth/v1/user_device_detail/") {
            method = HttpMethod.Post
            setBody(model)
            parameter("app_version", "22.2")
        }.body<Unit>()
    }

    suspend fun agree(token:String): LoginResponseModel =
        client.api.request("cd_partner/add_tandc/") {
            method = HttpMethod.Post
            // Pass the raw token here; this line adds the "Bearer " prefix.
            headers.append("Authorization","Bearer $token")
            parameter("app_version", "22.2")
        }.body()


    // Toggle requests go through the rapid API client
    suspend fun getStatus(requestBody: ToggleModel): JsonObject = client.rapidApi.request("cd_partner/toggle/") {
        method = HttpMethod.Put
        setBody(requestBody)
        parameter("app_version", "22.2")
    }.body()



    /**
     * The response type is the home-model DefaultResponseModel, not the imported one from
     * verify_resend_otp. The caller supplies the whole endpoint path in url.
     */
    suspend fun sendOrder(url: String,updateDeliveryRequestModel: UpdateDeliveryRequestModel): deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel=
        client.api.request(url){
            method=HttpMethod.Post
            setBody(updateDeliveryRequestModel)
            parameter("app_version", "22.2")
        }.body()

    suspend fun serverUrlChange():ServerURLResponseModel =
        client.api.request("https://dev-api.example/api/auth/v1/env_info/"){
            method=HttpMethod.Get
            parameter("app_version", "22.2")
        }.body()
}
