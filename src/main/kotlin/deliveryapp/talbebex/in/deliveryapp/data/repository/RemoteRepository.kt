/*
 * Wraps the app's backend and third-party HTTP endpoints as suspending calls, one method per
 * endpoint, each building one Ktor request on a client taken from the RestApiBuilder passed in and
 * decoding the response body into the declared return type. The client chosen (api, rapidApi,
 * gridlinesApi, worldTimeAPI, localAPI, downloadClient, PAYTM_SERVER_URL, JUSPAY_API,
 * JUSPAY_PAYMENT_URL) sets the defaults a relative path is resolved against, while a full URL in a
 * call goes to its own host. Most calls add app_version=22.2 as a query parameter, written out in
 * each method, so changing it means editing every call. No state is kept between calls, and
 * nothing here catches exceptions, so a failed request or an undecodable body throws to the
 * caller.
 */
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
import deliveryapp.talbebex.`in`.deliveryapp.model.TimeResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.UpdateLocationRequest
import deliveryapp.talbebex.`in`.deliveryapp.model.WorldTimeResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.BankAccountRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.ChequeResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DrivingLicenseRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DrivingLicenseResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveryResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.RouteStartTime
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.CustomerComplaintResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.FetchLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolutionRemarksResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanResponse
import io.ktor.client.statement.HttpResponse
import com.google.gson.JsonObject
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CustomerOtpNdVerifyModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UpdateDeliveryRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ServerURLResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ToggleModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.UserDeviceDetail
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentsResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.InstantPenaltyResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PerformanceResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.CustomerOtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.CustomerOtpResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.OtpResendRequestDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.OtpResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DeliveryRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.PaymentRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.QRCodeDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.model.JusPayPaymentResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.JusPayQRResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.OrderIdRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.model.PaymentStatusBaseResponse
import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SubmitLocationData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.ValidateOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.MarkForceRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CreateAttendanceRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.ShiftWiseDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CheckoutDate
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.ConcernRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.ConcernResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponse
import io.ktor.client.request.put
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpOnCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.SendBillRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.ForceUpdateRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.ForceUpdateResponse
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponseModel
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.VerifyAddressResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernData
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.HistoryConcernResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.DbEnumResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolveLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.AadhaarOTPRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.AadhaarResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.PANRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.PANResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.SubmitAadhaarOTPRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductPickupScanRequest
import io.ktor.client.request.header

/**
 * Suspending network calls that fetch emergency contacts, boy inventory, inventory checks,
 * cash pickups and products.
 */
class RemoteRepository(private val client: RestApiBuilder) : ApiBuilder() {

    /**
     * GET with only app_version, decoded into GetEmergencyContactResponse; emergencyContact POSTs
     * to this same path, so the path serves both reading and saving the contact.
     */
    suspend fun getEmergencyContactDetails(): GetEmergencyContactResponse =
        client.api.get {
            url("cd_partner/emr_detail/")
            parameter("app_version", "22.2")
        }.body()

    /**
     * Sends city_id, time_slot, delivery_run and app_version as query parameters and decodes a
     * JSON array into the list. The three Int arguments take timeSlot first and cityId second, so
     * swapping them at a call site still compiles but queries the wrong slot or city.
     */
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

    /**
     * Reads the inventory check for one time slot and delivery run; verifyBoyInventoryProducts
     * POSTs the same two values to a different path to confirm them.
     */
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

    /**
     * The caller supplies the path or full URL, and page and limit are appended as query
     * parameters; for example page=1, limit=20 gives url?page=1&limit=20&app_version=22.2.
     */
    suspend fun getCashPickUpList(
        url: String,
        page: Int,
        limit: Int,
    ): CashCollectPickupResponse =
        client.api.get {
            url(url)
            parameter("page", page)
            parameter("limit", limit)
            parameter("app_version", "22.2")
        }.body()

    /**
     * model is serialized as the JSON body, while limit stays in the query string;
     * getCashPickupForUser reads the same path with GET.
     */
    suspend fun postCashPickUpList(
        limit: Int,
        model: CashCollectionPickupRequest,
    ): CashCollectPickupResponse =
        client.api.post {
            url("cd_partner/cash_pickup/")
            setBody(model)
            parameter("limit", limit)
            parameter("app_version", "22.2")
        }.body()

    suspend fun getCashPickupForUser(
        customerId:String?,
    ): CashCollectPickupResponse =
        client.api.get {
            url("cd_partner/cash_pickup/")
            // Ktor's parameter adds nothing for a null value, so a null customerId sends the
            // request with no customer_id at all.
            parameter("customer_id", customerId)
            parameter("app_version", "22.2")
        }.body()

    /**
     * page and limit are written into the path string itself, while the other values go through
     * parameter and are appended after them; for example pageNo=2, pageLimit=50 requests
     * cd_partner/product/?page=2&limit=50&time_slot=…&city_id=…&app_version=22.2.
     */
    suspend fun getAllProduct(timeSlot:Int,cityId:Int,pageNo: Int, pageLimit: Int): ProductResponse = client.api.get {
        url("cd_partner/product/?page=" + pageNo + "&limit=" + pageLimit)
        parameter("time_slot", timeSlot)
        parameter("city_id", cityId)
        parameter("app_version","22.2")
    }.body()

    //gets the current UTC time from the world time API
    suspend fun getCurrentWorldTime(): WorldTimeResponse {
        // The leading slash makes Ktor resolve this path from the root of the client's host rather
        // than appending it to any base path; no app_version is sent.
        return client.worldTimeAPI.get {
            url("/api/timezone/Etc/UTC")
        }.body()
    }

    /**
     * Posts the licence request to the gridlinesApi client; like the other gridlines calls it
     * sends no app_version, and the response decodes into DrivingLicenseResponse.
     */
    suspend fun verifyDrivingLicenseDetails(
        drivingLicenseRequest: DrivingLicenseRequest
    ): DrivingLicenseResponse {
        return client.gridlinesApi.post {
            url("/dl-api/fetch")
            setBody(drivingLicenseRequest)
        }.body()
    }

    /**
     * The whole list is sent as one JSON array, and the response is returned as its raw text
     * rather than a model; no app_version is added.
     */
    suspend fun sendUpdatedLocation(updateLocationDeliveries : List<UpdateLocationRequest>):String{
        return client.api.post {
            url("cd_partner/update_location")
            setBody(updateLocationDeliveries)
        }.body()
    }

    /**
     * Bank-account check through gridlinesApi; the leading slash resolves the path from the host
     * root.
     */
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
            // The order of parameter and setBody does not matter: one sets the query string, the
            // other the body.
            url("cd_partner/update_document_status/")
            parameter("app_version","22.2")
            setBody(docVerificationRequest)
        }.body()
    }

    /**
     * Server time from the delivery backend, as opposed to getCurrentWorldTime, which asks the
     * world-time service.
     */
    suspend fun getCurrentTimeFromServer(): TimeResponse {
        return client.api.get {
            url("cd_partner/current_time/")
            parameter("app_version","22.2")
        }.body()
    }

    //INSTANT DELIVERED SCAN RESPONSE
    suspend fun submitInstantDeliveredScan(request: InstantProductScanRequest): InstantProductScanResponse {
        // Same path and response type as submitInstantPickupScan, on the same rapidApi client;
        // only the request model differs.
        return client.rapidApi.post {
            url("cd_partner/box_scan/")
            setBody(request)
            parameter("app_version", "22.2")
        }.body()
    }

    //DOWNLOAD IMAGE
    suspend fun downloadImage(url: String): HttpResponse {
        // Returns the HttpResponse without reading its body, so the caller must read the bytes
        // itself; url is used as given, so it must be a full URL unless downloadClient supplies a
        // base.
        return client.downloadClient.get {
            url(url)
        }
    }

    //ROUTE START TIME
    suspend fun getRouteStartTime(timeSlot: Int): RouteStartTime {
        // Decodes the route start time for the given slot, sent as time_slot.
        return client.api.get {
            url("cd_partner/route_start_time/")
            parameter("time_slot", timeSlot)
            parameter("app_version", "22.2")
        }.body()
    }

    //CUSTOMER COMPLAINTS
    suspend fun getCustomerComplaints(): CustomerComplaintResponse {
        // GET with only app_version; the whole body decodes into CustomerComplaintResponse.
        return client.api.get {
            url("cd_partner/customer_complaints/")
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getComplaintResolutionRemarks(): List<ResolutionRemarksResponse> {
        // The body is a JSON array, decoded into a list of ResolutionRemarksResponse;
        // getComplaintResolutionRemarksTest reads the same type from localAPI.
        return client.api.get {
            url("cd_partner/resolution_remarks/")
            parameter("app_version", "22.2")
        }.body()
    }


    //Live Complaints
    suspend fun getLiveComplaints(liveComplaintRequest: FetchLiveComplaintRequest): DeliveryResponse {
        // POST with the filter as body; the response uses the same DeliveryResponse type as
        // postDelivery, so the list screens can share its handling.
        return client.api.post {
            url("cd_partner/live_complaints_list/")
            parameter("app_version", "22.2")
            setBody(liveComplaintRequest)
        }.body()
    }


    /**
     * Issues a GET to localAPI with no body and no query, so liveComplaintRequest is not sent and
     * may be null.
     */
    suspend fun getLiveComplaintsTest(liveComplaintRequest: FetchLiveComplaintRequest?): DeliveryResponse {
        return client.localAPI.get {
            url("live_complaints_list")
        }.body()
    }


    /**
     * request with method set to Post inside the block builds the same call as post; the return
     * type is written out in full because the short name DefaultResponseModel refers to the
     * home-model class imported above.
     */
    suspend fun verifyCustomerOtp(model: CustomerOtpNdVerifyModel): deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.DefaultResponseModel =
        client.api.request("cd_partner/otp/verify_customer/") {
            method = HttpMethod.Post
            setBody(model)
            parameter("app_version", "22.2")
        }.body()


    suspend fun userDeviceDetail(model: UserDeviceDetail) {
        // body<Unit>() reads and discards the response, so the caller gets nothing back, though a
        // failing request still throws.
        client.api.request("auth/v1/user_device_detail/") {
            method = HttpMethod.Post
            setBody(model)
            parameter("app_version", "22.2")
        }.body<Unit>()
    }

    suspend fun agree(token:String): LoginResponseModel =
        client.api.request("cd_partner/add_tandc/") {
            method = HttpMethod.Post
            // Authorizes with the token passed in rather than one read from storage;
            // AuthInterceptor, if it is in this client's chain, leaves a request that already
            // carries Authorization untouched.
            headers.append("Authorization","Bearer $token")
            parameter("app_version", "22.2")
        }.body()


    // Toggle requests go through the rapid API client
    suspend fun getStatus(requestBody: ToggleModel): JsonObject = client.rapidApi.request("cd_partner/toggle/") {
        // PUT through rapidApi; the response is kept as a raw Gson JsonObject, so callers read its
        // fields by name.
        method = HttpMethod.Put
        setBody(requestBody)
        parameter("app_version", "22.2")
    }.body()



    /**
     * The response type is the home-model DefaultResponseModel, not the one from
     * verify_resend_otp. The caller supplies the whole endpoint path in url.
     */
    suspend fun sendOrder(url: String,updateDeliveryRequestModel: UpdateDeliveryRequestModel): deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel=
        client.api.request(url){
            // url is the caller's whole endpoint path and is used as given; the model is the JSON
            // body.
            method=HttpMethod.Post
            setBody(updateDeliveryRequestModel)
            parameter("app_version", "22.2")
        }.body()

    /**
     * The full URL overrides the api client's base host and path, so this always asks the same
     * environment-info endpoint whatever base the client has.
     */
    suspend fun serverUrlChange():ServerURLResponseModel =
        client.api.request("https://dev-api.example/api/auth/v1/env_info/"){
            method=HttpMethod.Get
            parameter("app_version", "22.2")
        }.body()

    suspend fun resend(requestData: OtpResendRequestDetail): OtpResponseModel =

        client.api.post {
            // Resends the login OTP; decodes into OtpResponseModel, given explicitly to body.
            url("auth/resend_otp_new/")
            setBody(requestData)
            parameter("app_version", "22.2")
        }
            .body<OtpResponseModel>()

    suspend fun requestOtpCustomer(requestData: CustomerOtpRequestModel): CustomerOtpResponseModel =

        client.api.post {
            // Sends an OTP to the customer; verifyCustomerOtp then checks the code the customer
            // gives.
            url("cd_partner/otp/send_customer/")
            setBody(requestData)
            parameter("app_version", "22.2")
        }
            .body<CustomerOtpResponseModel>()

    suspend fun getPayment(): PaymentsResponse =

        client.api.get {
            // Regular-delivery payment data; getInstantPayment reads the instant flow into the
            // same PaymentsResponse type from another path.
            url("cd_partner/getappdata_new/")
            parameter("app_version", "22.2")
        }
            .body<PaymentsResponse>()

    suspend fun getPenalty(): PerformanceResponse =

        client.api.get {
            // Regular-delivery penalties as PerformanceResponse; instant penalties come from
            // getInstantPenalty with their own type.
            url("cd_partner/penalty_new/")
            parameter("app_version", "22.2")
        }
            .body<PerformanceResponse>()

    suspend fun getInstantPayment(): PaymentsResponse =

        client.api.get {
            // Same response type as getPayment, so a screen can show either source through one
            // model.
            url("cd_partner/getappdata_instant/")
            parameter("app_version", "22.2")
        }
            .body<PaymentsResponse>()

    suspend fun getInstantPenalty(): InstantPenaltyResponse =

        client.api.get {
            // Instant penalties, decoded into InstantPenaltyResponse.
            url("cd_partner/instant_penalty/")
            parameter("app_version", "22.2")
        }
            .body<InstantPenaltyResponse>()

    suspend fun emergencyContact(requestData: EmergencyContactRequest): EmergencyContactResponse =

        client.api.post {
            // Saves the contact by POSTing to the path getEmergencyContactDetails reads.
            url("cd_partner/emr_detail/")
            setBody(requestData)
            parameter("app_version", "22.2")
        }
            .body<EmergencyContactResponse>()

 suspend fun postDelivery(
  deliveryRequest: DeliveryRequest
 ): DeliveryResponse =
  client.api.post("cd_partner/delivery_list/") {
   // The path is passed to post directly, which sets the URL the same way a url call inside the
   // block would.
   setBody(deliveryRequest)
   parameter("app_version", "22.2")
  }.body()

 /**
  * GETs "list" from localAPI; deliveryRequest is not sent.
  */
 suspend fun postDeliveryTest(
  deliveryRequest: DeliveryRequest?
 ): DeliveryResponse =
  client.localAPI.get("list").body()

 suspend fun requestOtp(
  otpRequestModel: OtpRequestModel
 ): DefaultResponseModel =
  client.api.post("cd_partner/get_cashverification_otp/") {
   // Asks for the cash-verification OTP; the result is the home-model DefaultResponseModel, the
   // class the short name refers to here.
   setBody(otpRequestModel)
   parameter("app_version", "22.2")
  }.body()

 suspend fun updateCashStatus(
  cashStatusRequestModel: CashStatusRequestModel,
  cashId: Long,
  mobileNumber: String?
 ): DefaultResponseModel =
  client.api.post("cd_partner/update_cashstatus/$cashId/$mobileNumber/") {
   setBody(cashStatusRequestModel)
   parameter("app_version", "22.2")
  }.body()

 suspend fun paytmPayApi(paymentRequestModel: PaymentRequestModel): DefaultResponseModel =
  client.PAYTM_SERVER_URL.post("https://api.partner-backend.example/api/walletPaytm/totp_recharge"){
   setBody(paymentRequestModel)
   parameter("app_version", "22.2")
  }.body()

 suspend fun getPaytmUpiQr(customerId: Long, amount: Double): QRCodeDetail =
  client.PAYTM_SERVER_URL.get("https://api.partner-backend.example/api/walletPaytm/paytm_upi_qr"){
   // Both values go as query text through toString, so amount 150.0 is sent as amount=150.0.
   parameter("customerId",customerId)
   parameter("amount",amount)
   parameter("app_version", "22.2")
  }.body()



    suspend fun getJusPayOrderId(body: OrderIdRequestModel): JusPayPaymentResponse {
        // JUSPAY_API resolves the leading-slash path from its host root; this call sends no
        // app_version and returns the transaction used by getJusPayQr and getJusPayPaymentStatus.
        return client.JUSPAY_API.post("/api/v2/customer/generateTransaction/2") {
            setBody(body)

        }.body()
    }

    suspend fun getJusPayQr(
        merchantId: String,
        customerId: String,
        paymentMethodType: String,
        paymentMethod: String,
        txnType: String,
        redirectAfterPayment: Boolean?,
        format: String,
        sdkParams: Boolean?
    ): JusPayQRResponse {
        // Everything travels as query parameters and the body stays empty; the relative "txns" is
        // resolved against JUSPAY_PAYMENT_URL's defaults.
        return client.JUSPAY_PAYMENT_URL.post("txns"){
            parameter("merchant_id",merchantId)
            // customerId is sent under the name order_id; redirectAfterPayment and sdkParams, when
            // null, are left out by parameter, and true is sent as the text true.
            parameter("order_id",customerId)
            parameter("payment_method_type",paymentMethodType)
            parameter("payment_method",paymentMethod)
            parameter("txn_type",txnType)
            parameter("redirect_after_payment",redirectAfterPayment)
            parameter("format",format)
            parameter("sdk_params",sdkParams)
        }.body()

    }

    suspend fun getJusPayPaymentStatus(customerId: String): PaymentStatusBaseResponse {
        return client.JUSPAY_API.get("/api/v2/customer/orderStatus") {
            // customerId is sent under the name orderId.
            parameter("orderId", customerId)
        }.body()
    }

    suspend fun getPaytmUpiQrStatus(
        customerId: String,
        orderId: String
    ): deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.DefaultResponseModel {
        // A full URL on PAYTM_SERVER_URL, with customerId and orderId as query parameters.
        return client.PAYTM_SERVER_URL.get("https://api.deliveryhost.example/api/walletPaytm/paytmUPIQR/checkStatus") {
            parameter("customerId", customerId)
            parameter("orderId", orderId)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun productScan(
        productScanRequest: List<ProductScanRequest>
    ): Any {
        // Returns Any: the body is decoded with no concrete model, so callers must cast or ignore
        // it.
        return client.api.post("cd_partner/product_scan/") {
            setBody(productScanRequest)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getRunWiseDetails(timeSlot: Int): Map<Int, Int> {
        // The body must be a JSON object whose keys and values both decode as integers, one entry
        // per delivery run.
        return client.api.get("cd_partner/run_wise_details/") {
            parameter("time_slot", timeSlot)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getInstantList(): List<InstantResponseModelItem> {
        val apiBuilder = client.rapidApi
        val list = apiBuilder.get {
            url("cd_partner/orders/")
            parameter("app_version", "22.2")
        }.body<List<InstantResponseModelItem>>()
        // Reached only after the body has decoded; a failed request throws before this log line.
        Log.e("abc", "getInstantList: ")
        return list
    }

    suspend fun getOptimizedInstantList(request: InstantOrdersRequest): InstantOrdersResponse {
        val apiBuilder = client.rapidApi
        // POSTs the request to the rapidApi optimised-list path and decodes an
        // InstantOrdersResponse.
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
        // The body is read as raw text, so a JSON string reply arrives with its quotes: the text
        // "Success" in quotes becomes plain Success, and any other reply, such as an error
        // message, is returned unchanged.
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
        // Same normalizing as validateOrder: only the quoted Success reply is stripped to Success.
        return if (response == "\"Success\"") "Success" else response
    }

    suspend fun postMarkSaleOrder(deliveryRequest: SubmitOrderModel): SubmitOrderResponseModel {
        val apiBuilder = client.api
        return apiBuilder.post {
            // A full URL on the api client, so the request goes to that host, not the client's
            // base.
            url("https://sales.delivery.example/ds/sale/markSale")
            setBody(deliveryRequest)
            parameter("app_version", "22.2")
        }
            .body<SubmitOrderResponseModel>()
    }

    suspend fun verifyBoyInventoryProducts(timeSlot: Int, deliveryRun: Int): String {
        val apiBuilder = client.api
        // A POST with no body; timeSlot and deliveryRun travel only as query parameters, and the
        // reply is returned as text.
        return apiBuilder.post {
            url("cd_partner/verify_taken_products/")
            parameter("time_slot", timeSlot)
            parameter("delivery_run", deliveryRun)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun callNow(callRequest: ClickToCallRequest): ClickToCallResponse  = client.api.post("cd_partner/click-to-call/") {
        // Starts a click-to-call; the returned ClickToCallResponse is the same type
        // retrieveCallStatus returns when polling the call.
        setBody(callRequest)
        parameter(
            "app_version", "22.2"
        )

    }.body()
    suspend fun forceMarkComplete(markForceRequest: MarkForceRequest): String  = client.api.post("cd_partner/call_status/mark_force/") {
        // Marks a call as complete and returns the reply as raw text.
        setBody(markForceRequest)
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun retrieveCallStatus(callId: CallStatusRequest): ClickToCallResponse  = client.api.post("cd_partner/call_status/retrieve_caller_status/") {
        // Fetches the status of a call, identified by the CallStatusRequest sent as the body.
        setBody(callId)
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun getMonthAttendance() : ShiftWiseDataResponse = client.rapidApi.get("cd_partner/month_attendance/"){
        // Monthly attendance through rapidApi, decoded into ShiftWiseDataResponse.
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun getAttendanceHistory(fromDate: String?,toDate: String?) : List<AttendanceHistoryModel> =
        client.rapidApi.get("cd_partner/attendance_history/"){
            // A null fromDate or toDate is left out of the query, so the server receives only the
            // bounds that are set.
            parameter("from_date", fromDate)
            parameter("to_date", toDate)
            parameter(
                "app_version", "22.2"
            )
        }.body()

    suspend fun createAttendance(requestBody: CreateAttendanceRequestModel): String = client.rapidApi.post("cd_partner/create_attendance/"){
        // Creates an attendance entry and returns the reply text.
        setBody(requestBody)
        parameter(
            "app_version", "22.2"
        )
    }.body()

    suspend fun markDBCheckout(date: CheckoutDate?): String {
        // PUT with the optional date as the body; markDBCheckIn makes the matching check-in with
        // no body.
        return client.rapidApi.put("cd_partner/db_checkout/") {
            parameter("app_version","22.2")
            setBody(date)
        }.body()
    }

    suspend fun markDBCheckIn(): String {
        // PUT with only app_version; the reply is returned as text.
        return client.rapidApi.put("cd_partner/db_checkin/") {
            parameter("app_version","22.2")
        }.body()
    }

    suspend fun getProfile(): VerifyResponse {
        // cd_partner/profile/ on api decodes one VerifyResponse, while getProfileRapid reads the
        // same path on rapidApi as a list of RapidProfileResponseModel.
        return client.api.get("cd_partner/profile/") {
            parameter("app_version","22.2")
        }.body()
    }

    // rapidApi data
    suspend fun getProfileRapid(): List<RapidProfileResponseModel> {
        return client.rapidApi.get("cd_partner/profile/") {
            parameter("app_version","22.2")
        }.body()
    }

    suspend fun getDocumentList(): DocumentResponseModel =
        client.api.get("cd_partner/upload_document/") {
            parameter("app_version","22.2")
        }.body()

    suspend fun getConcernHistory(penaltyId: Int): ConcernResponseModel {
        // penaltyId is placed in the path, e.g. 7 gives cd_partner/penalty_concern/7/;
        // sendConcernRemark POSTs to the same path.
        val url: String = "cd_partner/penalty_concern/$penaltyId/"
        return client.api.get(url) {
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun sendConcernRemark(remark: String, penaltyId: Int): ConcernResponseModel {
        val url: String = "cd_partner/penalty_concern/$penaltyId/"
        return client.api.post(url) {
            // The bare remark is wrapped in ConcernRequestModel to form the JSON body.
            setBody(ConcernRequestModel(remark))
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun sendBill(model : SendBillRequestModel): DefaultResponseModel =
        client.api.post {
            // A full URL on api; returns the home-model DefaultResponseModel.
            url("https://api.app.example/api/master/bill/template/")
            setBody(model)
            parameter("app_version","22.2")
        }.body()

    suspend fun getOtpOnCall(otpOnCallRequest: OtpOnCallRequest): LoginResponseModel =
        client.api.post {
            // Asks for the OTP by phone call; the reply decodes into LoginResponseModel, the same
            // type as login.
            url("cd_partner/otp/call/")
            setBody(otpOnCallRequest)
            parameter("app_version","22.2")
        }.body()

    suspend fun checkForceUpdate(forceUpdateRequest: ForceUpdateRequest): ForceUpdateResponse =
        client.api.post {
            // Sends the device's version details and returns whether an update is forced.
            url("device/force_update/")
            setBody(forceUpdateRequest)
            parameter("app_version","22.2")
        }.body()


    suspend fun sendFcmToken(fcmToken : FcmTokenDetail): FcmTokenResponse =
        client.api.post {
            // Registers the FCM token with the delivery backend; sendInstantFcmToken registers the
            // same token type with the rapid service's full URL.
            url("cd_partner/add_fcm_device/")
            setBody(fcmToken)
            parameter("app_version","22.2")
        }.body()

    suspend fun sendInstantFcmToken(fcmToken : FcmTokenDetail): String =
        client.rapidApi.post {
            // A full URL on rapidApi; the reply is returned as text.
            url("https://rapid.app.example/api/fcm/register_device/")
            setBody(fcmToken)
            parameter("app_version","22.2")
        }.body()

    suspend fun checkRouteStatus(): DefaultResponseModel =
        client.api.get {
            // GET with only app_version, decoded into the home-model DefaultResponseModel.
            url("cd_partner/route_status/")
            parameter("app_version","22.2")
        }.body()

    suspend fun checkCurrentVersionAsync(): LoginResponseModel {
        // Unlike most calls here, adds no app_version parameter.
        return client.api.get("cd_partner/app_version/").body()
    }

    suspend fun getDailyIssue(): List<DailyIssue> {
        // Issues for the regular flow as a JSON array.
        return client.api.get("cd_partner/issue/") {
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun getDailyInstantIssue(): DailyIssueInstant {
        // A full URL on api; getDailyLosIssue decodes its own path into the same DailyIssueInstant
        // type.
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
        // model may be null; the request is still sent with whatever body the client serializes
        // for null.
        return client.api.post("auth/v1/login/otp/") {
            setBody(model)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun verify(model: VerifyRequestModel?): VerifyResponseModel {
        // Verifies the login OTP; model may be null as in login.
        return client.api.post("auth/v1/login/verify/") {
            setBody(model)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun verifyAddressChange(deliveryId: String, customerId: String) : VerifyAddressResponse{
        Log.d("verifyAddressChange","call")
        return client.api.get {
            url("cd_partner/verify/address/change/")
            // deliveryId goes as delivery_id and customerId as customer_uid.
            parameter("delivery_id",deliveryId)
            parameter("customer_uid",customerId)
            parameter("app_version", "22.2")
        } .body()
    }
    suspend fun getCashCollectionItem(cashCollectionRequest: CashCollectionRequest?): CashCollectionResponseModel {
        // POSTs the request with no app_version and decodes the created cash-pickup item.
        return client.api.post {
            url("cd_partner/cash_pickup/create/")
            setBody(cashCollectionRequest)
        } .body()
    }

    suspend fun sendDistanceTask(distanceTrackRequest: DistanceTrackRequest?): DistanceTrackResponse {
        return client.api.post {
            // Posts the tracked route distance for the partner.
            url("legacy_data/boy_route_tracker/")
            parameter("app_version", "22.2")
            setBody(distanceTrackRequest)
        } .body()
    }

    suspend fun getComplaintData(timeSlot: Int): ComplaintDataResponse {
        return client.api.get {
            // Complaint data for one slot, sent as time_slot.
            url("cd_partner/complain_data/")
            parameter("app_version", "22.2")
            parameter("time_slot", timeSlot)
        } .body()
    }
    suspend fun getDeliveryBoyPhoto() : JsonArray {
        return client.api.get {
            // The type filter is written into the path string, and no app_version is added.
            url("cd_partner/upload_document/?type=ph")
        } .body()
    }

    suspend fun getConcernConfig() : ConcernData {
        return client.api.get {
            // The concern configuration, with no query parameters.
            url("cd_partner/db_concern_config/")
        } .body()
    }

    suspend fun getConcern() : List<HistoryConcernResponse> {
        return client.api.get {
            // The partner's concern history as a list, with no query parameters.
            url("cd_partner/db_concern/")
        } .body()
    }

    // Test API
    suspend fun getComplaintResolutionRemarksTest(): List<ResolutionRemarksResponse> {
        // Reads the HttpResponse first and decodes it on return, the same result as calling body
        // directly.
        val httpResponse: HttpResponse = client.localAPI.get {
            url("resolutions")
        }
        return httpResponse.body()
    }
    suspend fun submitLiveComplaintResolution(liveComplaintResolutionRequest: ResolveLiveComplaintRequest?): JsonArray{
        // Posts the resolution and returns the reply as a raw Gson JsonArray.
        val httpResponse: HttpResponse = client.api.post {
            url("cd_partner/complaint_resolution/")
            parameter("app_version", "22.2")
            setBody(liveComplaintResolutionRequest)
        }
        return httpResponse.body()
    }

    suspend fun getDailyDbPerformance(): List<DailyDbPerformanceResponse> {
        val httpResponse: HttpResponse = client.api.get {
            // Daily performance as a JSON array; getDailyDbPerformanceTest reads the same type
            // from localAPI.
            url("cd_partner/daily_db_performance/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }
    suspend fun getDailyDbPerformanceTest(): List<DailyDbPerformanceResponse> {
        // GET to localAPI with a path that has no leading slash.
        val httpResponse: HttpResponse = client.localAPI.get {
            url("daily_performance")
        }
        return httpResponse.body()
    }
    suspend fun getCommunicationMessages(): List<CommunicationMessageModel> {
        val httpResponse: HttpResponse= client.api.get {
            // The partner's messages as a list of CommunicationMessageModel.
            url("cd_partner/db_message_communication/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }

    suspend fun getDbEnums(): DbEnumResponse {
        // Fetches the enum values the backend defines, decoded into DbEnumResponse.
        val httpResponse: HttpResponse = client.api.get {
            url("cd_partner/db_enums/")
            parameter("app_version", "22.2")
        }
        return httpResponse.body()
    }

    suspend fun submitInstantPickupScan(request: InstantProductPickupScanRequest?): InstantProductScanResponse {
        // Same path and client as submitInstantDeliveredScan, with a pickup request; the argument
        // may be null.
        return client.rapidApi.post {
            url("cd_partner/box_scan/")
            setBody(request)
            parameter("app_version", "22.2")
        }.body()
    }

    suspend fun verifyAadhaar(aadhaarOTPRequest: AadhaarOTPRequest?): AadhaarResponse {
        // Aadhaar check through gridlinesApi, without app_version.
        return client.gridlinesApi.post {
            url("/aadhaar-api/verify")
            setBody(aadhaarOTPRequest)
        }.body()
    }


    suspend fun generateAadhaarOTP(aadhaarOTPRequest: AadhaarOTPRequest?): AadhaarResponse {
        return client.gridlinesApi.post {
            // First step of Aadhaar OTP verification; the response decodes into AadhaarResponse,
            // which submitAadhaarOTP also returns.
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
            // Ktor's header adds nothing for a null value, so a null transaction_id sends no
            // X-Transaction-ID.
            header("X-Transaction-ID", transaction_id)
            setBody(submitAadhaarOTPRequest)
        }.body()
    }

    suspend fun verifyPANDetails(panRequest: PANRequest?): PANResponse {
        // PAN check through gridlinesApi, resolved from the host root.
        return client.gridlinesApi.post {
            url("/pan-api/v2/verify")
            setBody(panRequest)
        }.body()
    }
}
