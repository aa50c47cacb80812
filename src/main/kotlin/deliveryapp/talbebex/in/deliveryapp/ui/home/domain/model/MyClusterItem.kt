/*
 * Adapts a map point, with its name, address, delivery flag and customer id, to the clustering
 * library's ClusterItem so it can be placed and labelled.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MyClusterItem(
    val latLng: LatLng, val name: String?, val address: String?, val isDelivered:Boolean = false,
    val customerId:Int?
) : ClusterItem {
    override fun getPosition(): LatLng = latLng
    override fun getTitle(): String? = name
    override fun getSnippet(): String? = address
    /**
     * Every item reports the same fixed z-index of 1.0.
     */
    override fun getZIndex(): Float? = 1.0f
}
