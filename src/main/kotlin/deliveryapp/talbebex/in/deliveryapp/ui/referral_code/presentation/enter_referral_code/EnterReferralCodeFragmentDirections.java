/*
 * Supplies the three navigation actions out of the referral-code screen, to the emergency, instant
 * and home destinations; each carries only its action id and no arguments.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.referral_code.presentation.enter_referral_code;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

/**
 * Holds only static factories; the private constructor stops it being instantiated.
 */
public class EnterReferralCodeFragmentDirections {
  private EnterReferralCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterReferralCodeFragmentToEmergencyFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterReferralCodeFragment_to_emergencyFragment);
  }

  @NonNull
  public static NavDirections actionEnterReferralCodeFragmentToInstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterReferralCodeFragment_to_instantFragment);
  }

  @NonNull
  public static NavDirections actionEnterReferralCodeFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterReferralCodeFragment_to_homeFragment);
  }
}
