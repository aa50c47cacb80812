package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import kotlinx.coroutines.flow.last
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.NdResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.UpdateDeliveryUsingVolley
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CustomerOtpNdVerifyModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.CustomerOtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_OTP_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAILY_ISSUES
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_DAILY_ISSUES
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLatitude
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLongitude

/**
 * The not-delivered screen's state: the issue list (`GET cd_partner/issue/`, or the instant and LOS
 * lists) turned into the side's reasons, the customer OTP (`otp/send_customer`, `otp/verify_customer`),
 * the remark, and the marking itself, stored in update_delivery and sent as home's updates are sent.
 */
class NdVM(
    val client: RemoteRepository,
    val preference: PreferenceDataStore,
    val repository: LocalRepository,
    private val converter: NdResponseModelConverter,
) : BaseViewModel() {
    lateinit var deliveryModel: DeliveryModel
    var context: Context? = null
    var selectedReason = ""
    var action = ""
    var productList: List<Products>? = null
    var futureQtyChangeList = listOf<Products>()
    var reasonData = ReasonData()
    var reasonInputType = 101
    var addressChanged = false
    var dailyIssues = listOf<DailyIssue>()
    val dailyIssueList = mutableStateListOf<DailyIssue>()
    val sideDataList = mutableStateListOf<SideData>()
    val dairyProductList = mutableStateOf(listOf<DairyProduct>())
    val screentype = mutableStateOf("regular")
    val category = mutableStateOf("Not Delivered")
    val title = mutableStateOf("Not Delivered")
    val doneTitle = mutableStateOf("")
    val doneMsg = mutableStateOf("")
    val callTitle = mutableStateOf("Connect to customer")
    val callMsg = mutableStateOf("")
    val remarkReceived = mutableStateOf("")
    val remark = mutableStateOf("")
    val imagePath = mutableStateOf<String?>(null)
    val errorMsg = mutableStateOf("")
    val otpID = mutableStateOf("")
    val selectedInputType = mutableIntStateOf(101)
    val otpRequired = mutableStateOf(false)
    val isOtpVerified = mutableStateOf(false)
    val forceMark = mutableStateOf(false)
    val isForceNd = mutableStateOf(false)
    val isCallStatusSuccess = mutableStateOf(false)
    val isDoneConfirmation = mutableStateOf(false)
    val isShowLoader = mutableStateOf(false)
    val isShowAlert = mutableStateOf(false)
    val showEnterOtp = mutableStateOf(false)
    val showRemarkOrPhoto = mutableStateOf(false)
    val showAddressChangeAlert = mutableStateOf(false)
    val showFutureQtyChange = mutableStateOf(false)
    val showHoldFurther = mutableStateOf(false)
    val startDate = mutableLongStateOf(0L)

    /** The stored reason a call-status result came back with. */
    fun setOldReasonData(data: ReasonData) = run { reasonData = data }

    /** Loads the issues of the screen type and asks whether the customer's address changed. */
    fun initData() = launchIO {
        otpRequired.value = preference.getFirstPreference(CENTRE_OTP_REQUIRED, false) && selectedReason == "CustomerReason"
        when (screentype.value) {
            "instant" -> safeApi { DailyInstantIssueCall(this)() }.collect(DailyIssueCollector(this))
            "los" -> safeApi { DailyLosIssueCall(this)() }.collect(LosIssueCollector(this))
            else -> safeApi { DailyIssueCall(this)() }.collect(DailyIssueListCollector<Unit>(this))
        }
        safeApi { verifyAddressChangeRequest()!! }.collect(NdVMVerifyAddressChangeCollector(this))
        showAddressChangeAlert.value = addressChanged
        // The run's products, for a future quantity change.
        futureQtyChangeList = FutureInventoryProductsFetch(this).run().map { Products(it.productId, it.name, "", quantity = 0f, file = it.file) }
    }

    /** Home keeps the regular issue list for the not-delivered reasons. */
    fun getIssues() = launchIO {
        preference.putPreference(DAILY_ISSUES, Gson().toJson(client.getDailyIssue()))
    }

    // --- Instant orders ---
    /** The instant issue list, stored for the not-delivered reasons of instant orders. */
    fun callInstantApiDailyIssue() = launchIO {
        preference.putPreference(INSTANT_DAILY_ISSUES, Gson().toJson(client.getDailyInstantIssue().data))
    }

    suspend fun updateDailyIssues(result: Result<List<DailyIssue>>) {
        DailyIssueResultUpdate(this, result)()
        saveDailyIssues(this, dailyIssues)
    }

    /** The reasons of the side the partner picked (customer side 1, our side 2) in the issue list's category. */
    suspend fun getSideData() {
        val categories = repository.getIssueCategory()
        val sides = if (category.value == "Done with remark") converter.getDwrReasonData(categories, dailyIssueList)
        else converter.getNdSideData(categories, dailyIssueList)
        val side = if (selectedReason == "OurSideReason") 2 else 1
        sideDataList.clear()
        sideDataList.addAll(sides.firstOrNull { it.side == side }?.sideData ?: sides)
    }

    /** Sends the customer an OTP (`POST cd_partner/otp/send_customer/`); its id is kept for the check. */
    fun sendOtpTask(mobile: String) = launchIO {
        safeApi { client.requestOtpCustomer(CustomerOtpRequestModel(mobile, System.currentTimeMillis())) }.collect {
            if (it is Result.Success) otpID.value = it.data.id.toString()
            if (it is Result.Error) showError(it.detail)
        }
    }

    /** Checks the OTP the customer read out (`POST cd_partner/otp/verify_customer/`); a right one goes on to the remark. */
    suspend fun verifyOtpTask(model: CustomerOtpNdVerifyModel) {
        safeApi { client.verifyCustomerOtp(model) }.collect {
            if (it is Result.Success) {
                isOtpVerified.value = true
                showEnterOtp.value = false
                showRemarkOrPhoto.value = true
            }
            if (it is Result.Error) showError(it.detail)
        }
    }

    /**
     * Sends the reason's photo (`POST cd_partner/delivery_photo/`); one that can't be sent is kept
     * in UploadPhoto when [addRecordOnFailure].
     */
    suspend fun uploadDeliveryPhoto(context: Context, category: String, model: DeliveryModel, path: String, addRecordOnFailure: Boolean) {
        val id = model.delivery.id.toString()
        val file = Utils.convertByteArrayToFile("/${id}_compressed.jpeg", context, Utils.setImageData(path) ?: ByteArray(0))
        val form = "multipart/form-data".toMediaTypeOrNull()
        val token = DataStoreHelper.getToken(preference)
        launchIO({
            PartnerApiRetrofit.retrofitServiceL.uploadDeliveryPhoto("Bearer $token", listOf(id.toRequestBody(form)), listOf(category.toRequestBody(form)),
                listOf(MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))))
        }, NdVMUploadDeliveryPhotoHandler(addRecordOnFailure, listOf(id), this, arrayListOf(file)))
    }

    private fun showError(detail: String?) {
        errorMsg.value = detail ?: "Something went wrong"
        isShowAlert.value = true
    }

    /**
     * Stores the delivery as not delivered in update_delivery, lists it so on home, and sends it
     * (`POST cd_partner/update_delivery_status/{id}/`); then [onDone] runs. Done with remark stores
     * and sends it delivered, its quantity changed, with the products taken (the delivery's productList).
     * An instant order is sent as its sale instead (`POST ds/sale/markSale`, delivered false, with the
     * issue and remark), and its answer is taken by doneMarkOrderResult.
     */
    fun markNotDelivered(onDone: () -> Unit) = launchIO {
        isShowLoader.value = true
        val delivery = deliveryModel.delivery
        val location = DeliveryApplication.appInstance.locationTracker.getCurrentLocation()
        val done = category.value == "Done with remark"
        val model = UpdateDeliveryModel(UpdateDelivery().apply {
            id = delivery.id.toLong(); custId = deliveryModel.customer?.id.toString(); custName = deliveryModel.customer?.name ?: ""
            delivered = if (done) 1 else 0; qtyChanged = delivered; notDeliveredReason = reasonData.subReason ?: ""; issueId = reasonData.id
            titleId = reasonData.reason; remarks = remark.value; actionTaken = category.value
            notDeliveredBy = if (selectedReason == "OurSideReason") 2 else 1; otpVerified = isOtpVerified.value
            timeStamp = Utils.getTimeStamp(); timeSlotId = delivery.timeSlotId ?: 0; run = delivery.run ?: 1
            latitude = location.getLatitude().toString(); longitude = location.getLongitude().toString()
        }, if (done) productList.orEmpty().map { it.toUpdateProduct(delivery.id.toLong()) } else emptyList())
        if (screentype.value == "instant") {
            // The server's refusal of an instant order's sale is shown, and the screen stays.
            val sent = safeApi { client.postMarkSaleOrder(SubmitOrderModel(delivery.date, model.id, model.updateDelivery.timeStamp, LocationData(location.getLongitude(), location.getLatitude()),
                delivered = false, deliveryBoy = preference.getFirstPreference(DELIVERY_BOY_ID, 0), hasRemarks = true, remarks = remark.value,
                remarkBy = model.updateDelivery.notDeliveredBy, issueId = reasonData.id)) }.last()
            var marked = false
            if (sent is Result.Success) doneMarkOrderResult(this, sent) { marked = it }
            if (!marked) return@launchIO run { isShowLoader.value = false; showError((sent as? Result.Error)?.detail ?: errorMsg.value.ifEmpty { null }) }
        } else {
        repository.addUpdateDelivery(model)
        repository.updateDeliveryStatus(model.id, model.delivered, 1)
        UpdateDeliveryUsingVolley(model, repository, preference, client).sendOrder()
        }
        imagePath.value?.let { uploadDeliveryPhoto(context!!, "3", deliveryModel, it, true) }
        isShowLoader.value = false
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { onDone() }
    }
}
