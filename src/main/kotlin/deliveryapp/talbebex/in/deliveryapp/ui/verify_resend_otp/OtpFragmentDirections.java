/*
 * Static factories for the OTP screen's navigation actions. Four return ActionOnlyNavDirections
 * carrying just an action id; the referral and terms actions also pack their parameters into a
 * Bundle under keys equal to the parameter names and wrap it in BundleDirections with the matching
 * action id.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.verify_resend_otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

/**
 * Where the OTP screen leads: back to login, to the terms (with the new token), to the referral
 * code (with the referral rules), to the emergency contacts, or on to home or instant delivery.
 */
public class OtpFragmentDirections {
  /**
   * Private constructor: the class only groups static factories and is never instantiated.
   */
  private OtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOtpFragmentToInstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpFragment_to_instantFragment);
  }

  @NonNull
  public static NavDirections actionOtpFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionOtpFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionOtpFragmentToEmergencyFragment() {
    return new ActionOnlyNavDirections(R.id.action_otpFragment_to_emergencyFragment);
  }

  @NonNull
  public static NavDirections actionOtpFragmentToEnterReferralCodeFragment(int referralAmount,
      int minPresentDays, int minOrdersToFulfill, boolean isInstantPartner,
      boolean showEmergencyScreen) {
    // The five values go under their parameter names; reading any other key from this bundle gives
    // Bundle's default of 0 or false.
    Bundle arguments = new Bundle();
    arguments.putInt("referralAmount", referralAmount);
    arguments.putInt("minPresentDays", minPresentDays);
    arguments.putInt("minOrdersToFulfill", minOrdersToFulfill);
    arguments.putBoolean("isInstantPartner", isInstantPartner);
    arguments.putBoolean("showEmergencyScreen", showEmergencyScreen);
    return new BundleDirections(R.id.action_otpFragment_to_enterReferralCodeFragment, arguments);
  }

  @NonNull
  public static NavDirections actionOtpFragmentToTermsAndConditionsFragment(
      boolean isDocumentUploaded, boolean uploadDocument, @NonNull String token) {
    // Parameters are positional: the two booleans come before the token, and swapping them still
    // compiles.
    Bundle arguments = new Bundle();
    arguments.putBoolean("isDocumentUploaded", isDocumentUploaded);
    arguments.putBoolean("uploadDocument", uploadDocument);
    arguments.putString("token", token);
    return new BundleDirections(R.id.action_otpFragment_to_termsAndConditionsFragment, arguments);
  }
}
