/*
 * Rebuilds the scan screen's navigation arguments from a Bundle, reading each value by key. The
 * delivery and both arrays may be absent and then become null. reason is required, and a missing
 * reason throws.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Container
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

/** The scan screen's arguments: the delivery, its FNV/frozen containers, the products taken and why it is scanned. */
class ScanProductFragmentArgs(val deliveryModel: DeliveryModel?, val containerList: Array<Container>?, val productList: Array<Products>?, val reason: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanProductFragmentArgs {
            // Set before any read, so parcelables of the app's own classes can be unmarshalled.
            bundle.classLoader = ScanProductFragmentArgs::class.java.classLoader
            // Each array element is cast, so an element of another type throws ClassCastException.
            // A missing reason throws IllegalArgumentException with the given message.
            return ScanProductFragmentArgs(BundleCompat.getParcelable(bundle, "deliveryModel", DeliveryModel::class.java),
                bundle.getParcelableArray("containerList")?.map { it as Container }?.toTypedArray(),
                bundle.getParcelableArray("productList")?.map { it as Products }?.toTypedArray(),
                requireNotNull(bundle.getString("reason")) { "Required argument \"reason\" is missing" })
        }
    }
}
