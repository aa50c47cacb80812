/*
 * Reads the referral-code screen's arguments from a navigation Bundle into a private map that
 * typed getters read back; the private constructor leaves fromBundle as the only way to build one.
 * fromBundle checks the five keys in order and throws IllegalArgumentException naming the first
 * one missing. So a bundle lacking both minPresentDays and isInstantPartner reports
 * minPresentDays.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.referral_code.presentation.enter_referral_code;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the referral-code screen: the programme's reward and conditions
 * (Int.MIN_VALUE where the server gave none) and where the screen leads on. All are required.
 */
public class EnterReferralCodeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EnterReferralCodeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EnterReferralCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnterReferralCodeFragmentArgs __result = new EnterReferralCodeFragmentArgs();
    // Set before any value is read, so parcelled contents can be loaded with this app's classes.
    bundle.setClassLoader(EnterReferralCodeFragmentArgs.class.getClassLoader());
    for (String key : new String[] {"referralAmount", "minPresentDays", "minOrdersToFulfill", "isInstantPartner", "showEmergencyScreen"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      // Stored as the Bundle holds it; each getter casts and unboxes, so a key holding a value of
      // another type, or null, throws in the getter rather than here.
      __result.arguments.put(key, bundle.get(key));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getReferralAmount() {
    return (int) arguments.get("referralAmount");
  }

  @SuppressWarnings("unchecked")
  public int getMinPresentDays() {
    return (int) arguments.get("minPresentDays");
  }

  @SuppressWarnings("unchecked")
  public int getMinOrdersToFulfill() {
    return (int) arguments.get("minOrdersToFulfill");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsInstantPartner() {
    return (boolean) arguments.get("isInstantPartner");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowEmergencyScreen() {
    return (boolean) arguments.get("showEmergencyScreen");
  }
}
