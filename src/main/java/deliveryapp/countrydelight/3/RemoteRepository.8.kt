package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CheckoutDate
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.ConcernRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.ConcernResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    /**
     * body() reads the response as plain text because the declared return type is String.
     */
    suspend fun markDBCheckout(date: CheckoutDate?): String {
        return client.rapidApi.put("cd_partner/db_checkout/") {
            parameter("app_version","22.2")
            setBody(date)
        }.body()
    }

    /**
     * Sends no body, only the app_version parameter.
     */
    suspend fun markDBCheckIn(): String {
        return client.rapidApi.put("cd_partner/db_checkin/") {
            parameter("app_version","22.2")
        }.body()
    }

    /**
     * Every request sends app_version=22.2, so a version change must be made in each call.
     */
    suspend fun getProfile(): VerifyResponse {
        return client.api.get("cd_partner/profile/") {
            parameter("app_version","22.2")
        }.body()
    }

    // rapidApi data
    suspend fun getProfileRapid(): List<RapidProfileResponseModel> {
        // Same path as getProfile, but sent through rapidApi instead of api, and the response is
        // read as a list.
        return client.rapidApi.get("cd_partner/profile/") {
            parameter("app_version","22.2")
        }.body()
    }

    suspend fun getDocumentList(): DocumentResponseModel =
        client.api.get("cd_partner/upload_document/") {
            parameter("app_version","22.2")
        }.body()

    suspend fun getConcernHistory(penaltyId: Int): ConcernResponseModel {
        val url: String = "cd_partner/penalty_concern/$penaltyId/"
        return client.api.get(url) {
            parameter("app_version", "22.2")
        }.body()
    }

    /**
     * Posts to the same URL that getConcernHistory reads, so both use the same penaltyId;
     * penaltyId 7 gives cd_partner/penalty_concern/7/.
     */
    suspend fun sendConcernRemark(remark: String, penaltyId: Int): ConcernResponseModel {
        val url: String = "cd_partner/penalty_concern/$penaltyId/"
        return client.api.post(url) {
            setBody(ConcernRequestModel(remark))
            parameter("app_version", "22.2")
        }.body()
    }
}
