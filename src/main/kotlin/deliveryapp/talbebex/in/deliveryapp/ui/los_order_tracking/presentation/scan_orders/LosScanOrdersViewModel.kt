package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.BuildConfig
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.QrCodeTextToShow
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.PickLosOrdersUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.SendLosBoxAutoManualScanCountToServerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import kotlinx.coroutines.launch

/**
 * The LOS box scan: each scanned box (its QR code is the order's package id) or manual tick marks
 * its order; validating picks the marked orders on the server and reports the scan counts.
 */
class LosScanOrdersViewModel(
    private val pickLosOrdersUseCase: PickLosOrdersUseCase,
    private val sendLosBoxAutoManualScanCountToServerUseCase: SendLosBoxAutoManualScanCountToServerUseCase
) : ViewModel() {

    var isPickedOrder = false
    private var ordersList = listOf<LosOrderResponseBean>()
    val losOrdersList = mutableStateListOf<LosOrderResponseBean>()
    val autoScannedOrderIds = mutableStateListOf<Long>()
    val manualScannedOrdersIds = mutableStateListOf<Long>()
    val qrCodeTextToShow = mutableStateOf<QrCodeTextToShow?>(null)
    val isValidatedState = mutableStateOf(false)

    fun setOrders(isPickedOrder: Boolean, ordersList: List<LosOrderResponseBean>) {
        this.isPickedOrder = isPickedOrder
        this.ordersList = ordersList
    }

    /** Lists the orders of [date] (yyyy-MM-dd) whose boxes are to be scanned. */
    fun getQRDetails(date: String) {
        losOrdersList.clear()
        losOrdersList.addAll(ordersList.filter { it.orderDetails.date == null || it.orderDetails.date == date })
    }

    /** A box of a listed order marks it scanned; any other box is refused. */
    fun handleQrCodeData(context: Context, qrCode: String) {
        val bean = losOrdersList.firstOrNull { it.orderDetails.packageId?.toString() == qrCode }
        qrCodeTextToShow.value = if (bean == null) {
            QrCodeTextToShow(context.getString(R.string.box_id) + " $qrCode is of none of these orders", qrCode, true)
        } else {
            if (qrCode !in bean.scannedQrCodesList) bean.scannedQrCodesList.add(qrCode)
            if (bean.orderDetails.id !in autoScannedOrderIds) autoScannedOrderIds.add(bean.orderDetails.id)
            QrCodeTextToShow(context.getString(R.string.box_id) + " $qrCode scanned", qrCode, false)
        }
    }

    /** Sends the scan counts of the marked orders and, for orders not yet picked, picks them on the server. */
    fun validateOrders(context: Context) = viewModelScope.launch {
        val orderIds = (autoScannedOrderIds + manualScannedOrdersIds).distinct()
        if (orderIds.isEmpty()) return@launch
        val counts = orderIds.map { id ->
            LosAutoManualScanCountContent(id, if (id in autoScannedOrderIds) 1 else 0, if (id in manualScannedOrdersIds) 1 else 0)
        }
        sendLosBoxAutoManualScanCountToServerUseCase(BuildConfig.VERSION_NAME, counts, isPickedOrder)
        val response = if (isPickedOrder) null else pickLosOrdersUseCase(orderIds)
        if (response is DataResponseStatus.Failure) {
            qrCodeTextToShow.value = QrCodeTextToShow(response.errorMessage, "", true)
        } else {
            qrCodeTextToShow.value = QrCodeTextToShow(context.getString(R.string.order_marked_successfully_picked), "", false)
            isValidatedState.value = true
        }
    }
}
