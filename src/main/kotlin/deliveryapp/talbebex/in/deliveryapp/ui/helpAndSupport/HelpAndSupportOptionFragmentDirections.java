/*
 * Gives the help-and-support option screen its two argument-free actions. One goes to raising a
 * concern and the other to the concern history, and each wraps only its navigation-graph action
 * id.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.helpAndSupport;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class HelpAndSupportOptionFragmentDirections {
  private HelpAndSupportOptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHelpAndSupportOptionFragmentToHelpAndSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpAndSupportOptionFragment_to_helpAndSupportFragment);
  }

  @NonNull
  public static NavDirections actionHelpAndSupportOptionFragmentToHistoryConcernFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpAndSupportOptionFragment_to_historyConcernFragment);
  }
}
