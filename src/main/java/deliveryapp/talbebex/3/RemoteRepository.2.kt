package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.DbEnumResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolutionRemarksResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolveLiveComplaintRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

/**
 * Each call makes one request and deserializes the response body into the declared return type
 * with Ktor's body(). If the payload doesn't match that type, decoding throws at runtime.
 */
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    // Test API
    suspend fun getComplaintResolutionRemarksTest(): List<ResolutionRemarksResponse> {
        // The Test variants go through client.localAPI, send no app_version and use paths without
        // a trailing slash. They return the same models as their client.api counterparts.
        val httpResponse: HttpResponse = client.localAPI.get {
            url("resolutions")
        }
        return httpResponse.body()
    }
    /**
     * Returns a raw JsonArray rather than a model, so callers must read its fields themselves.
     */
    suspend fun submitLiveComplaintResolution(liveComplaintResolutionRequest: ResolveLiveComplaintRequest?): JsonArray{
        val httpResponse: HttpResponse = client.api.post {
            url("cd_partner/complaint_resolution/")
            // Every client.api call hard-codes app_version as "22.2". Change them all together.
            parameter("app_version", "22.2")
            setBody(liveComplaintResolutionRequest)
        }
        return httpResponse.body()
    }

    suspend fun getDailyDbPerformance(): List<DailyDbPerformanceResponse> {
        val httpResponse: HttpResponse = client.api.get {
            url("cd_partner/daily_db_performance/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }
    suspend fun getDailyDbPerformanceTest(): List<DailyDbPerformanceResponse> {
        val httpResponse: HttpResponse = client.localAPI.get {
            url("daily_performance")
        }
        return httpResponse.body()
    }
    suspend fun getCommunicationMessages(): List<CommunicationMessageModel> {
        val httpResponse: HttpResponse= client.api.get {
            url("cd_partner/db_message_communication/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }

    suspend fun getDbEnums(): DbEnumResponse {
        val httpResponse: HttpResponse = client.api.get {
            url("cd_partner/db_enums/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }

}
