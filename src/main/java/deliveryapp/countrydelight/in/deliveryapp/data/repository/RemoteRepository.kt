package deliveryapp.talbebex.`in`.deliveryapp.data.repository

import deliveryapp.talbebex.`in`.deliveryapp.data.network.ApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.GetEmergencyContactResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectPickupResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionPickupRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.ProductResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan.InventoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.BoyInventoryProductResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Suspending network calls that fetch emergency contacts, boy inventory, inventory checks,
 * cash pickups and products.
 */
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    suspend fun getEmergencyContactDetails(): GetEmergencyContactResponse =
        client.api.get {
            url("cd_partner/emr_detail/")
            // Every call here sends the same app_version literal, so a version change must update
            // each of them.
            parameter("app_version", "22.2")
        }.body()

    suspend fun getBoyInventoryProductResponse(
        timeSlot: Int,
        cityId: Int,
        deliveryRun: Int,
    ): List<BoyInventoryProductResponse> =
        client.api.get {
            url("cd_partner/boy_inventory_products/")
            parameter("city_id", cityId)
            parameter("time_slot", timeSlot)
            parameter("delivery_run", deliveryRun)
            parameter("app_version", "22.2")
        }.body()

    suspend fun checkInventoryDone(
        timeSlot: Int,
        deliveryRun: Int,
    ): List<InventoryModel> =
        client.api.get {
            url("cd_partner/check_product_taken_verification_multi_run/")
            parameter("time_slot", timeSlot)
            parameter("delivery_run", deliveryRun)
            parameter("app_version", "22.2")
        }.body()

    suspend fun getCashPickUpList(
        url: String,
        page: Int,
        limit: Int,
    ): CashCollectPickupResponse =
        client.api.get {
            // The caller supplies the whole path, so the same call can serve different endpoints.
            // Page and limit are appended to it.
            url(url)
            parameter("page", page)
            parameter("limit", limit)
            parameter("app_version", "22.2")
        }.body()

    suspend fun postCashPickUpList(
        limit: Int,
        model: CashCollectionPickupRequest,
    ): CashCollectPickupResponse =
        client.api.post {
            url("cd_partner/cash_pickup/")
            setBody(model)
            // Limit goes in the query string, while the model goes in the request body.
            parameter("limit", limit)
            parameter("app_version", "22.2")
        }.body()

    suspend fun getCashPickupForUser(
        customerId:String?,
    ): CashCollectPickupResponse =
        client.api.get {
            url("cd_partner/cash_pickup/")
            // Ktor leaves out a parameter whose value is null, so a null customerId sends only
            // app_version.
            parameter("customer_id", customerId)
            parameter("app_version", "22.2")
        }.body()

    suspend fun getAllProduct(timeSlot:Int,cityId:Int,pageNo: Int, pageLimit: Int): ProductResponse = client.api.get {
        // Page and limit are built into the path string, and the parameters below are added after
        // them. For example, pageNo 2 and pageLimit 20 give
        // "cd_partner/product/?page=2&limit=20&time_slot=…&city_id=…&app_version=22.2".
        url("cd_partner/product/?page=" + pageNo + "&limit=" + pageLimit)
        parameter("time_slot", timeSlot)
        parameter("city_id", cityId)
        parameter("app_version","22.2")
    }.body()

}
