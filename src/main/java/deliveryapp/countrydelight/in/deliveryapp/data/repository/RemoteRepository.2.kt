package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import android.util.Log
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.VerifyAddressResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernData
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.HistoryConcernResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionResponseModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * No method catches errors, so network and body() deserialization failures propagate to the
 * calling coroutine.
 */
class RemoteRepository constructor(private val client: RestApiBuilder): ApiBuilder() {

    suspend fun verifyAddressChange(deliveryId: String, customerId: String) : VerifyAddressResponse{
        Log.d("verifyAddressChange","call")
        return client.getApi().get {
            url("cd_partner/verify/address/change/")
            parameter("delivery_id",deliveryId)
            parameter("customer_uid",customerId)
            // The app version is hard-coded here and in sendDistanceTask and getComplaintData.
            // Bumping it means editing all three, and the other calls send none.
            parameter("app_version", "22.2")
        } .body()
    }
    suspend fun getCashCollectionItem(cashCollectionRequest: CashCollectionRequest?): CashCollectionResponseModel {
        return client.getApi().post {
            url("cd_partner/cash_pickup/create/")
            // The nullable request goes to setBody unchecked. Whether null is acceptable is left
            // to callers.
            setBody(cashCollectionRequest)
        } .body()
    }

    suspend fun sendDistanceTask(distanceTrackRequest: DistanceTrackRequest?): DistanceTrackResponse {
        return client.getApi().post {
            url("legacy_data/boy_route_tracker/")
            parameter("app_version", "22.2")
            setBody(distanceTrackRequest)
        } .body()
    }

    suspend fun getComplaintData(timeSlot: Int): ComplaintDataResponse {
        return client.getApi().get {
            url("cd_partner/complain_data/")
            parameter("app_version", "22.2")
            // The slot is sent as the raw Int given, with no range check.
            parameter("time_slot", timeSlot)
        } .body()
    }
    suspend fun getDeliveryBoyPhoto() : JsonArray {
        return client.getApi().get {
            // The query string is written into the URL text instead of being added with
            // parameter(), so it is sent exactly as typed, without encoding.
            url("cd_partner/upload_document/?type=ph")
        } .body()
    }

    suspend fun getConcernConfig() : ConcernData {
        return client.getApi().get {
            url("cd_partner/db_concern_config/")
        } .body()
    }

    suspend fun getConcern() : List<HistoryConcernResponse> {
        return client.getApi().get {
            url("cd_partner/db_concern/")
        } .body()
    }
}
