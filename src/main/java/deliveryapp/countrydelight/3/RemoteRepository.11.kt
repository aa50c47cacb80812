package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveryResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.RouteStartTime
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.CustomerComplaintResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.FetchLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolutionRemarksResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

/**
 * Repository that sends the app's network requests through the clients of [RestApiBuilder].
 */
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    //INSTANT DELIVERED SCAN RESPONSE
    suspend fun submitInstantDeliveredScan(request: InstantProductScanRequest): InstantProductScanResponse {
        // Goes through rapidApi rather than api. body() decodes the reply into the function's
        // return type, InstantProductScanResponse.
        return client.rapidApi.post {
            url("cd_partner/box_scan/")
            setBody(request)
            // Each request in this class repeats the same "22.2" app_version query parameter, so
            // changing it means editing every call.
            parameter("app_version", "22.2")
        }.body()
    }

    //DOWNLOAD IMAGE
    suspend fun downloadImage(url: String): HttpResponse {
        // Returns the raw response without calling body(), so the caller decides how to read the
        // image. The url is passed whole to downloadClient.
        return client.downloadClient.get {
            url(url)
        }
    }

    //ROUTE START TIME
    suspend fun getRouteStartTime(timeSlot: Int): RouteStartTime {
        return client.api.get {
            url("cd_partner/route_start_time/")
            parameter("time_slot", timeSlot)
            parameter("app_version", "22.2")
        }.body()
    }

    //CUSTOMER COMPLAINTS
    suspend fun getCustomerComplaints(): CustomerComplaintResponse {
        return client.api.get {
            url("cd_partner/customer_complaints/")
            parameter("app_version", "22.2")
        }.body()
    }

    /**
     * body() decodes straight into a List, so this endpoint's reply must be a top-level array
     * rather than an object.
     */
    suspend fun getComplaintResolutionRemarks(): List<ResolutionRemarksResponse> {
        return client.api.get {
            url("cd_partner/resolution_remarks/")
            parameter("app_version", "22.2")
        }.body()
    }


    //Live Complaints
    suspend fun getLiveComplaints(liveComplaintRequest: FetchLiveComplaintRequest): DeliveryResponse {
        return client.api.post {
            url("cd_partner/live_complaints_list/")
            parameter("app_version", "22.2")
            setBody(liveComplaintRequest)
        }.body()
    }


    suspend fun getLiveComplaintsTest(liveComplaintRequest: FetchLiveComplaintRequest?): DeliveryResponse {
        // Uses localAPI with a plain GET and sends no body and no app_version parameter.
        return client.localAPI.get {
            url("live_complaints_list")
        }.body()
    }

}
