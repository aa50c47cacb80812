/*
 * Provides the single action from the payment request screen back to home; ActionOnlyNavDirections
 * carries only the action id and an empty argument bundle.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class CashActionPaymentRequestFragmentDirections {
  private CashActionPaymentRequestFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCashActionPaymentRequestFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_cashActionPaymentRequestFragment_to_homeFragment);
  }
}
