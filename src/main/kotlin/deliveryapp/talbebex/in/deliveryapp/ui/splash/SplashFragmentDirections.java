/*
 * Offers one static factory per navigation action leaving the splash screen, toward the home,
 * language, login or instant screens. Each returns an ActionOnlyNavDirections that carries only
 * the R.id action and no arguments, and the private constructor leaves the static methods as the
 * only way to use the class.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_languageFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToInstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_instantFragment);
  }
}
