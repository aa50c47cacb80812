/*
 * Builds the step from the scan-demand screen to the scan screen. It pairs this screen's action id
 * with the argument bundle that the delivery-detail action makes for the same container list.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.state;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.ui.delivery.state.DeliveryDetailFragmentDirections;
import deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.model.Container;

public class ScanDemandFragmentDirections {
  /**
   * The private constructor leaves the static method as the only entry point.
   */
  private ScanDemandFragmentDirections() {
  }

  /**
   * Only the action id differs from the delivery-detail route, so both routes hand the scan screen
   * identically built bundles.
   */
  @NonNull
  public static NavDirections actionScanDemandFragmentToScanDemandScanFragment(@NonNull Container[] productList) {
    // The scan screen takes the same argument from delivery details: that action builds it.
    return new BundleDirections(R.id.action_scanDemandFragment_to_scanDemandScanFragment,
        DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToScanDemandScanFragment(productList).getArguments());
  }
}
