/*
 * Builds the one navigation action from the done-delivery screen to the call status screen.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

public class UndoFragmentDirections {
  private UndoFragmentDirections() {
  }

  /**
   * Only the Bundle of home's action is used; its action id is dropped and this screen's own id is
   * paired with those arguments instead.
   */
  @NonNull
  public static NavDirections actionUndoFragmentToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    // The call screen takes the same arguments from every screen: home's action builds them.
    return new BundleDirections(R.id.action_undoFragment_to_callStatusFragment, HomeFragmentDirections.actionHomeFragmentToCallStatusFragment(
        callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea).getArguments());
  }
}
