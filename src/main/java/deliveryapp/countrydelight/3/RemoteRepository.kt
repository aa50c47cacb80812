package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class RemoteRepository constructor(private val client: RestApiBuilder) :
    ApiBuilder() {

    suspend fun checkCurrentVersionAsync(): LoginResponseModel {
        // No app_version parameter is sent here. body() takes its target type from the declared
        // return type, and a response that can't be deserialized into it throws.
        return client.api.get("cd_partner/app_version/").body()
    }

    suspend fun getDailyIssue(): List<DailyIssue> {
        return client.api.get("cd_partner/issue/") {
            // The same hard-coded app_version is sent by every call except the version check, so a
            // version bump must change each one.
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getDailyInstantIssue(): DailyIssueInstant {
        // The only absolute URL in this class; every other call passes a relative path.
        return client.api.get("https://api.dairyservice.example/ds/sale/categoryWiseIssues") {
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getDailyLosIssue(): DailyIssueInstant {
        return client.api.get("easedelivery/issues/") {
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun login(model: LoginRequestModel?): LoginResponseModel {
        return client.api.post("auth/v1/login/otp/") {
            setBody(model)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun verify(model: VerifyRequestModel?): VerifyResponseModel {
        return client.api.post("auth/v1/login/verify/") {
            setBody(model)
            parameter("app_version", "22.2")
        }.body()
    }
}
