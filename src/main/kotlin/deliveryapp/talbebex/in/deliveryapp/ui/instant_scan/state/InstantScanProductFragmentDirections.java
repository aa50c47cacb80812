/*
 * Gives the one navigation action out of the instant-scan product screen, which leads to the
 * instant screen. It carries no arguments, so only its action id is set.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.instant_scan.state;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class InstantScanProductFragmentDirections {
  private InstantScanProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInstantScanProductFragmentToInstantFragment() {
    ActionOnlyNavDirections __result = new ActionOnlyNavDirections(R.id.action_instantScanProductFragment_to_instantFragment);
    return __result;
  }
}
