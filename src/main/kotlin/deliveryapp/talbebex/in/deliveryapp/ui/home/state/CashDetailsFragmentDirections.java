/*
 * Builds the navigation action from a cash pickup's details to its cash action, carrying the
 * pickup's id and amount under the keys "cashId" and "cashAmount".
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

/** Where a cash pickup's details lead: its cash action. */
public class CashDetailsFragmentDirections {
  private CashDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCashDetailsFragmentToCashActionFragment(@NonNull String cashId, @NonNull String cashAmount) {
    // Both values are stored as strings; CashActionFragment parses the id into an integer only on
    // arrival.
    Bundle arguments = new Bundle();
    arguments.putString("cashId", cashId);
    arguments.putString("cashAmount", cashAmount);
    return new BundleDirections(R.id.action_CashDetailsFragment_to_cashActionFragment, arguments);
  }
}
