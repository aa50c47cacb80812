package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.AadhaarOTPRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.AadhaarResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.PANRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.PANResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.SubmitAadhaarOTPRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductPickupScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanResponse
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Each call posts to one of the client's two APIs, and body() converts the response into the
 * declared return type, throwing if it cannot.
 */
class RemoteRepository(
    private val client: RestApiBuilder
) : ApiBuilder() {

    suspend fun submitInstantPickupScan(request: InstantProductPickupScanRequest?): InstantProductScanResponse {
        return client.rapidApi.post {
            url("cd_partner/box_scan/")
            setBody(request)
            // The version is a fixed literal sent as a query parameter, not read from the build,
            // so it must be edited here when the reported version should change.
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun verifyAadhaar(aadhaarOTPRequest: AadhaarOTPRequest?): AadhaarResponse {
        return client.gridlinesApi.post {
            url("/aadhaar-api/verify")
            setBody(aadhaarOTPRequest)
        }.body()
    }


    suspend fun generateAadhaarOTP(aadhaarOTPRequest: AadhaarOTPRequest?): AadhaarResponse {
        return client.gridlinesApi.post {
            url("/aadhaar-api/boson/generate-otp")
            setBody(aadhaarOTPRequest)
        }.body()
    }

    suspend fun submitAadhaarOTP(
        submitAadhaarOTPRequest: SubmitAadhaarOTPRequest?,
        transaction_id: String?
    ): AadhaarResponse {
        return client.gridlinesApi.post {
            url("/aadhaar-api/boson/submit-otp")
            // Ktor's header() appends nothing for a null value, so a null transaction_id sends the
            // request with no X-Transaction-ID header.
            header("X-Transaction-ID", transaction_id)
            setBody(submitAadhaarOTPRequest)
        }.body()
    }

    suspend fun verifyPANDetails(panRequest: PANRequest?): PANResponse {
        return client.gridlinesApi.post {
            url("/pan-api/v2/verify")
            setBody(panRequest)
        }.body()
    }

}
