package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosOrdersResponseContentToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders.LosProductBeanToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.location_details.LocationDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderRequestContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.DeliverOrUndoLosOrdersUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders.GetLosOrderListUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location.AddWrongAttemptLocationUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location.GetWrongAttemptLocationUseCase
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper.getGeofencingRadius
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The LOS orders screen's state: the partner's orders (synced from the server into the database),
 * delivering and undoing a picked order, and the attempts made away from the customer's location.
 */
class LosOrdersViewModel(
    private val getLosOrderListUseCase: GetLosOrderListUseCase,
    private val deliverOrUndoLosOrdersUseCase: DeliverOrUndoLosOrdersUseCase,
    private val addWrongAttemptLocationUseCase: AddWrongAttemptLocationUseCase,
    private val getWrongAttemptLocationUseCase: GetWrongAttemptLocationUseCase,
    private val losOrdersResponseContentToBeanMapper: LosOrdersResponseContentToBeanMapperImpl,
    private val losProductBeanToContentMapper: LosProductBeanToContentMapperImpl,
    private val preference: PreferenceDataStore
) : ViewModel() {

    val ordersList = mutableStateListOf<LosOrderResponseBean>()
    val messageState = mutableStateOf("")
    val whetherAllPickedOrdersDeliveredState = mutableStateOf(false)
    val isRouteSyncedWithServerState = mutableStateOf(false)
    var selectedNotDeliveredReason = ""

    /** Syncs the orders with the server (or reads the stored ones) and lists those still the partner's. */
    fun getLosOrders(whetherGetDataFromLocalStorage: Boolean = false) = viewModelScope.launch {
        when (val response = getLosOrderListUseCase(whetherGetDataFromLocalStorage)) {
            is DataResponseStatus.Success -> {
                val orders = response.data.map { losOrdersResponseContentToBeanMapper.mapData(it) }
                    .filter { !it.orderDetails.isCancelled && !it.orderDetails.isReassigned }
                ordersList.clear()
                ordersList.addAll(orders)
                isRouteSyncedWithServerState.value = !whetherGetDataFromLocalStorage
                updateWhetherAllPickedOrdersDelivered(orders.none { it.orderDetails.status == PICKED })
            }
            is DataResponseStatus.Failure -> messageState.value = response.errorMessage
        }
    }

    /**
     * Delivers a picked order, or undoes a delivered one, from where the partner is. A delivery
     * farther from the customer than the geofencing radius is not sent: the attempt is recorded,
     * and the first such attempt goes with the order's delivery.
     */
    fun deliverOrUndoOrder(bean: LosOrderResponseBean, delivered: Boolean) = viewModelScope.launch {
        val app = DeliveryApplication.appInstance
        val here = app.locationTracker.getCurrentLocation()
            ?: return@launch run { messageState.value = app.getString(R.string.unable_to_determine_your_location_please_try_again) }
        val orderId = bean.orderDetails.id.toString()
        val customer = bean.customerDetails
        if (delivered && customer.latitude != null && customer.longitude != null &&
            Utils.getDistance(here.latitude, here.longitude, customer.latitude, customer.longitude) > preference.getGeofencingRadius()
        ) {
            addWrongAttemptLocationUseCase(FEATURE_TYPE, WrongAttemptLocationContent(orderId, System.currentTimeMillis(), here.longitude, here.latitude, here.accuracy.toInt()))
            messageState.value = "You are away from the customer's location"
            return@launch
        }
        val firstWrongAttempt = getWrongAttemptLocationUseCase(FEATURE_TYPE).filter { it.orderId == orderId }.minByOrNull { it.timeStamp }
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val request = LosDeliverOrderRequestContent(
            orderId = bean.orderDetails.id,
            deliveryTime = now,
            delivered = delivered,
            deliveryBoyId = DataStoreHelper.getDeliveryBoyId(preference),
            forceSale = bean.orderDetails.isForcedSale,
            date = bean.orderDetails.date,
            locationDetails = LocationDetailsContent(here.longitude, here.latitude, here.accuracy.toInt()),
            saleDetailsList = bean.productsDetailsList.map { losProductBeanToContentMapper.mapData(it) },
            undoTime = if (delivered) null else now,
            firstWrongAttemptTime = firstWrongAttempt?.timeStamp,
            firstWrongAttemptLocation = firstWrongAttempt?.let { LocationDetailsContent(it.longitude, it.latitude, it.accuracy) }
        )
        when (val response = deliverOrUndoLosOrdersUseCase(request)) {
            is DataResponseStatus.Success -> {
                if (!delivered) resetOrderDeliveryUndoState()
                getLosOrders()
            }
            is DataResponseStatus.Failure -> messageState.value = response.errorMessage
        }
    }

    companion object {
        const val PICKED = 6
        const val FEATURE_TYPE = "LOS"
    }
}
