package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SubmitLocationData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.ValidateOrderModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

// Instant-order, order-validation, location-update and sale-marking requests,
// each sent through the Ktor client and decoded from its response.
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    suspend fun getInstantList(): List<InstantResponseModelItem> {
        val apiBuilder = client.rapidApi
        val list = apiBuilder.get {
            url("cd_partner/orders/")
            // Every call here tags its query string with the same fixed app version.
            parameter("app_version", "22.2")
        }.body<List<InstantResponseModelItem>>()
        Log.e("abc", "getInstantList: ")
        return list
    }

    suspend fun getOptimizedInstantList(request: InstantOrdersRequest): InstantOrdersResponse {
        val apiBuilder = client.rapidApi
        return apiBuilder.post {
            url("cd_partner/order/optimised_list/")
            setBody(request)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun validateOrder(deliveryRequest: ValidateOrderModel): String {
        val apiBuilder = client.rapidApi
        val response = apiBuilder.post {
            url("cd_partner/validate_orders/")
            setBody(deliveryRequest)
            parameter("app_version", "22.2")
        }.body<String>()
        // The body is read as raw text, so a JSON string reply keeps its quotes. Only the exact
        // quoted Success becomes plain "Success"; any other reply, including an error body, is
        // returned unchanged.
        return if (response == "\"Success\"") "Success" else response
    }

    suspend fun updateLocation(submitLocationData: SubmitLocationData): String {
        val apiBuilder = client.rapidApi
        val response = apiBuilder.post {
            url("cd_partner/update_db_location/")
            setBody(submitLocationData)
            parameter("app_version", "22.2")
        }.body<String>()
        Log.d("update_location", "updated")
        // Same mapping as validateOrder: the quoted JSON string becomes plain "Success", and
        // anything else is returned as-is for the caller to inspect.
        return if (response == "\"Success\"") "Success" else response
    }

    suspend fun postMarkSaleOrder(deliveryRequest: SubmitOrderModel): SubmitOrderResponseModel {
        val apiBuilder = client.api
        return apiBuilder.post {
            // This is an absolute URL, so unlike the relative paths here it does not rely on a
            // base URL set on the client.
            url("https://sales.delivery.example/ds/sale/markSale")
            setBody(deliveryRequest)
            parameter("app_version", "22.2")
        }
            .body<SubmitOrderResponseModel>()
    }

    suspend fun verifyBoyInventoryProducts(timeSlot: Int, deliveryRun: Int): String {
        val apiBuilder = client.api
        return apiBuilder.post {
            // Slot and run are sent as query parameters; this request has no body.
            url("cd_partner/verify_taken_products/")
            parameter("time_slot", timeSlot)
            parameter("delivery_run", deliveryRun)
            parameter("app_version", "22.2")
        }.body()
    }
}
