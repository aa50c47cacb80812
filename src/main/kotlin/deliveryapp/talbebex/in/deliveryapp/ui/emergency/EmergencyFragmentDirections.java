/*
 * Gives the emergency screen its two navigation actions, to the home screen and to the instant
 * screen. Neither carries arguments, so each only wraps its action id from the navigation graph.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.emergency;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class EmergencyFragmentDirections {
  private EmergencyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEmergencyFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_emergencyFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionEmergencyFragmentToInstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_emergencyFragment_to_instantFragment);
  }
}
