/*
 * Gives the single navigation action from the language screen to the login screen as an
 * argument-free NavDirections identified only by its action id.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.language;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class LanguageFragmentDirections {
  private LanguageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLanguageFragmentToLoginFragment() {
    ActionOnlyNavDirections __result = new ActionOnlyNavDirections(R.id.action_languageFragment_to_loginFragment);
    return __result;
  }
}
