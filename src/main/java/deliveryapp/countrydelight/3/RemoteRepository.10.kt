package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.model.TimeResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.UpdateLocationRequest
import deliveryapp.talbebex.`in`.deliveryapp.model.WorldTimeResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.BankAccountRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.ChequeResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DrivingLicenseRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DrivingLicenseResponse

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Every call goes through one of the clients held by client, and body() parses the reply into the
 * function's return type, so a reply that doesn't match that type throws instead of returning.
 */
class RemoteRepository constructor(
    private val client: RestApiBuilder
) : ApiBuilder() {

    //gets the current UTC time from the world time API
    suspend fun getCurrentWorldTime(): WorldTimeResponse {
        return client.worldTimeAPI.get {
            // The zone is fixed to Etc/UTC, so the result doesn't depend on the device's own time
            // zone.
            url("/api/timezone/Etc/UTC")
        }.body()
    }

    suspend fun verifyDrivingLicenseDetails(
        drivingLicenseRequest: DrivingLicenseRequest
    ): DrivingLicenseResponse {
        // Licence and cheque checks go to gridlinesApi, not to the app's own api client.
        return client.gridlinesApi.post {
            url("/dl-api/fetch")
            setBody(drivingLicenseRequest)
        }.body()
    }

    suspend fun sendUpdatedLocation(updateLocationDeliveries : List<UpdateLocationRequest>):String{
        return client.api.post {
            url("cd_partner/update_location")
        }.body()
    }

    suspend fun verifyChequeDetails(
        bankAccountRequest: BankAccountRequest
    ): ChequeResponse {
        return client.gridlinesApi.post {
            url("/bank-api/verify")
            setBody(bankAccountRequest)
        }.body()
    }

    suspend fun updateDocVerificationStatus(
        docVerificationRequest: DocVerificationRequest
    ): DocVerificationResponse {
        return client.api.post {
            url("cd_partner/update_document_status/")
            // Both cd_partner calls send app_version as a query parameter; keep the two values the
            // same.
            parameter("app_version","22.2")
            setBody(docVerificationRequest)
        }.body()
    }

    suspend fun getCurrentTimeFromServer(): TimeResponse {
        return client.api.get {
            url("cd_partner/current_time/")
            parameter("app_version","22.2")
        }.body()
    }
}
