/*
 * A closed set of home-screen events, each either a data class carrying its payload or a data
 * object with none, so a `when` over them can be exhaustive.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.presentation

import com.google.android.gms.maps.model.LatLng
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.domain.model.MyClusterItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.homeUtil.OrderViewType

sealed class HomeUIEvents {
    data class ChangeMapFocus(val latLng: LatLng) : HomeUIEvents()
    data class SelectedMarkerIndex(val index:Int) : HomeUIEvents()
    data object GetDeliveryList  : HomeUIEvents()
    /**
     * With no arguments, this event carries index 0 and the SEQUENCE title.
     */
    data class ToggleButtonChange(val index:Int=0, val title: String =OrderViewType.SEQUENCE.value) : HomeUIEvents()
    /**
     * Cluster data defaults to null, so this event can be sent without items.
     */
    data class OpenCloseClusterBottomSheet(val clusterData: List<MyClusterItem>? = null) : HomeUIEvents()
    data object ChangeToSequenceMode : HomeUIEvents()
    data object SequenceModeDisabled : HomeUIEvents()
    data object DismissMessageBottomSheet : HomeUIEvents()
}
