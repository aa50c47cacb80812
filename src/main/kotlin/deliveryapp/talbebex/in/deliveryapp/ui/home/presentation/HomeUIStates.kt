/*
 * Holds the home screen's state as one immutable value. It covers the map or sequence toggle, the
 * camera and centre positions, cluster items, the pending and delivered route polylines, pending
 * deliveries, and communication banners and bottom sheet. Every field has a default, so a call
 * with no arguments gives a full starting state. As a data class, it gets `copy`, which can change
 * single fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.presentation

import com.google.android.gms.maps.model.LatLng
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.domain.model.MyClusterItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.homeUtil.OrderViewType
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.ToggleButtonModel

/**
 * In the defaults, only the MAP_VIEW toggle starts selected. Both positions start at (0.0, 0.0),
 * and every nullable list starts as null rather than empty.
 */
data class HomeUIStates(
    val toggleButtonList: List<ToggleButtonModel> = listOf(
        ToggleButtonModel(OrderViewType.MAP_VIEW.value, true),
        ToggleButtonModel(OrderViewType.SEQUENCE.value, false)
    ),
    val isSequenceEnabled: Boolean = true,
    val cameraPositionLatLng: LatLng = LatLng(0.0, 0.0),
    val clusteringList: List<MyClusterItem>? = null,
    val pendingPolylineList: List<LatLng>? = null,
    val deliveredPolylineList: List<LatLng>? = null,
    val clusterData : List<MyClusterItem>? = null,
    val openClusterBottomSheet : Boolean = false,
    val toBeDeliveredList: List<LatLng>? = null,
    val centerLatLng : LatLng = LatLng(0.0, 0.0),
    val centreName : String = "",
    val markerClickedIndex : Int = 0,
    val pendingDeliveryList : List<DeliveryModel>? = null,
    val bannerList : List<CommunicationMessageModel?>? = null,
    val bottomSheet : CommunicationMessageModel? = null
)
