/*
 * Gives the proof-of-delivery screen its two navigation steps. The call-status step uses this
 * screen's own action id with the arguments the delivery-detail action builds. The cash step is
 * the delivery-detail action returned unchanged.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.scannable_non_scannable_product;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.ui.delivery.state.DeliveryDetailFragmentDirections;

public class ScannableNonScannableProductFragmentDirections {
  /**
   * The private constructor means the class serves only as a holder of static factories.
   */
  private ScannableNonScannableProductFragmentDirections() {
  }

  /**
   * The ten values pass through in the same order, and only the action id is replaced. Any change
   * to the delivery-detail signature must therefore be mirrored here.
   */
  @NonNull
  public static NavDirections actionScannableNonScannableToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    // The call screen takes the same arguments from every screen: the delivery's action builds them.
    return new BundleDirections(R.id.action_ScannableNonScannable_to_CallStatusFragment, DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToCallStatusFragment(
        callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea).getArguments());
  }

  @NonNull
  public static NavDirections actionDeliveryDetailFragmentToCashAction(@NonNull String customerId, @NonNull String amount) {
    // The delivery-detail action id is kept as it is. Navigating with it works only if the
    // navigation graph makes that action reachable from this screen; otherwise the NavController
    // throws IllegalArgumentException.
    return DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToCashAction(customerId, amount);
  }
}
