package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.Instant
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductPickupScan
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductPickupScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScan
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the instant pickup/delivery scan screen: the orders handed to it, the box codes
 * scanned against them, the entered OTP, and the validate and mark-sale results it shows.
 */
class InstantScanProductVM(
    private val client: RemoteRepository,
    val preference: PreferenceDataStore,
    private val repository: LocalRepository,
    private val sync: InstantResponseModelConverter
) : BaseViewModel() {

    /** The orders being scanned, as the screen's arguments carry them (null entries dropped). */
    var args: List<InstantModel> = emptyList()

    val enteredOTP: MutableState<String> = mutableStateOf("")
    /** The last code read by the camera or typed in; blank hides its line. */
    val txtBarcodeValue: MutableState<String> = mutableStateOf("")
    /** What the last code matched: the order's box, a product name, or why it matched nothing. */
    val txtBarcodeProduct: MutableState<String> = mutableStateOf("")
    /** Number of orders scanned so far; the bottom menu shows once it is above 0. */
    val updateData: MutableState<Int> = mutableStateOf(0)
    /** True once every order on the screen is scanned, which offers the Update button. */
    val isUpdateButtonVisible: MutableState<Boolean> = mutableStateOf(false)
    val navigateToInstantFragment: MutableState<Boolean> = mutableStateOf(false)

    /** Posted true when the detail sheet closes, so the screen reads the scan state again. */
    internal val _instantScanData = MutableLiveData<Boolean>()

    internal val _instantData = MutableLiveData<BaseState<String>>(BaseState(LoadingState.NON))
    val instantData: LiveData<BaseState<String>>
        get() = _instantData

    internal val _instantMarkData =
        MutableLiveData<BaseState<SubmitOrderResponseModel>>(BaseState(LoadingState.NON))
    val instantMarkData: LiveData<BaseState<SubmitOrderResponseModel>>
        get() = _instantMarkData

    /**
     * Brings the counters in line with the orders' stored scan state. The screen calls this on
     * every recomposition, so it only writes values that changed.
     */
    fun initData() {
        refreshScanState()
    }

    /**
     * A code equal to an order's box (package) id marks that order scanned; a product barcode of
     * one of the orders only names the product. The scan state lives on the orders in args.
     */
    fun handleQrData(code: String, manual: Boolean = false) {
        val scannedCode = code.trim()
        txtBarcodeValue.value = scannedCode
        val order = args.firstOrNull { it.instant?.package_id?.toString() == scannedCode }
        if (order != null) {
            val instant = order.instant ?: return
            if (instant.areAllProductsScanned) {
                txtBarcodeProduct.value = "Box ID- $scannedCode already scanned"
            } else {
                instant.isAutoScanned = !manual
                instant.scannedCount += 1
                instant.areAllProductsScanned = true
                instant.scanStatus = true
                txtBarcodeProduct.value = "Box ID- $scannedCode"
            }
        } else {
            val product = args.flatMap { it.instantPackedProducts.orEmpty() }
                .firstOrNull { it.barcode == scannedCode }
            txtBarcodeProduct.value = product?.name ?: "Invalid code"
        }
        refreshScanState()
    }

    fun clearScanText() {
        txtBarcodeValue.value = ""
        txtBarcodeProduct.value = ""
    }

    private fun refreshScanState() {
        val scanned = args.count { it.instant?.areAllProductsScanned == true }
        if (updateData.value != scanned) updateData.value = scanned
        val allScanned = args.isNotEmpty() && scanned == args.size
        if (isUpdateButtonVisible.value != allScanned) isUpdateButtonVisible.value = allScanned
    }

    private fun Instant.autoScans() = if (isAutoScanned) scannedCount else 0
    private fun Instant.manualScans() = if (isAutoScanned) 0 else scannedCount

    /** Sends the orders' pickup box scans (box_scan), then picks them (validate_orders); the answer goes to instantData. */
    fun validateOrders(pickUpLocation: LocationData?) = launchIO({
        val orders = args.mapNotNull { it.instant }
        client.submitInstantPickupScan(InstantProductPickupScanRequest(orders.map { InstantProductPickupScan(it.orderId, it.autoScans(), it.manualScans()) }))
        client.validateOrder(ValidateOrderModel(orders.map { it.orderId }, pickUpLocation))
    }, response = { result ->
        _instantData.postValue(result.toState { if (it == "Success") null else it })
    })

    /** Sends the picked order's delivered box scan (box_scan), then marks it sold (markSale) with the entered OTP; the answer goes to instantMarkData. */
    fun markDelivered() = launchIO({
        val instant = args.first().instant!!
        client.submitInstantDeliveredScan(InstantProductScanRequest(listOf(InstantProductScan(instant.orderId, instant.autoScans(), instant.manualScans()))))
        client.postMarkSaleOrder(SubmitOrderModel(date = instant.date, orderId = instant.orderId, delivered = true,
            deliveryTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date()), manualScan = !instant.isAutoScanned,
            deliveryBoy = preference.getFirstPreference(DELIVERY_BOY_ID, 0), enteredOtp = enteredOTP.value.ifBlank { null }))
    }, response = { result ->
        _instantMarkData.postValue(result.toState { if (it.error == true) it.message ?: "" else null })
    })

    /** A result as the screen's state: an answer whose [refusal] is not null is an error. */
    private fun <T> Result<T>.toState(refusal: (T) -> String?): BaseState<T> = when (this) {
        is Result.Loading -> BaseState(LoadingState.LOADING)
        is Result.NetworkError -> BaseState(LoadingState.ERROR, error = "No internet connection")
        is Result.Error -> BaseState(LoadingState.ERROR, error = detail)
        is Result.Success -> refusal(data)?.let { BaseState(LoadingState.ERROR, error = it) } ?: BaseState(LoadingState.SUCCESS, data = data)
    }
}
