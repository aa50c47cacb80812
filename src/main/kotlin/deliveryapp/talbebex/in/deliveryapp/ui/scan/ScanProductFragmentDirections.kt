/*
 * Builds the two navigation actions that leave the scan screen. Each action is a BundleDirections
 * that pairs an action id with an argument bundle.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BundleDirections
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.state.UpdateQuantityFragmentDirections

/** From the scan: on to the proof of delivery, or to the remark of a delivery done with changes. */
class ScanProductFragmentDirections private constructor() {
    companion object {
        /**
         * The bundle keys deliveryModel and productList must match the names the destination
         * reads.
         */
        fun actionScanProductFragmentToScannableNonScannable(deliveryModel: DeliveryModel, productList: Array<DairyProduct>): NavDirections =
            BundleDirections(R.id.action_scanProductFragment_to_scannableNonScannable, bundleOf("deliveryModel" to deliveryModel, "productList" to productList))
        /**
         * Reuses the argument bundle that UpdateQuantityFragmentDirections builds for the same
         * kind of target, so both screens pass reason, delivery, screen type, action and products
         * the same way; only the action id is this screen's own.
         */
        fun actionScanProductFragmentToMarkNotDeliveredFragment(reason: String, deliveryModel: DeliveryModel, screenType: String, action: String, productList: Array<DairyProduct>): NavDirections =
            BundleDirections(R.id.action_scanProductFragment_to_markNotDeliveredFragment, UpdateQuantityFragmentDirections
                .actionUpdateQuantityFragmentToMarkNotDeliveredFragment(reason, deliveryModel, screenType, action, productList).arguments)
    }
}
