/*
 * Provides a single static factory for the action from the test-data screen to home, returning an
 * ActionOnlyNavDirections with no arguments.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.testData;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class GenerateTestDataFragmentDirections {
  private GenerateTestDataFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTestDataFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_testDataFragment_to_homeFragment);
  }
}
