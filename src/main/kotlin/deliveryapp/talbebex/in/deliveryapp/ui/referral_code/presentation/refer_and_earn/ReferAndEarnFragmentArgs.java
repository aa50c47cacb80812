/*
 * Reads the refer-and-earn screen's single argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when businessType is absent. When it is present it is read with getInt,
 * which returns 0 rather than failing if the key holds a non-int value, and the getter unboxes the
 * stored Integer.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.referral_code.presentation.refer_and_earn;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation argument of the refer-and-earn screen: the business type (1 regular, 2 instant) whose
 * referral details it shows. Required.
 */
public class ReferAndEarnFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ReferAndEarnFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReferAndEarnFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReferAndEarnFragmentArgs __result = new ReferAndEarnFragmentArgs();
    bundle.setClassLoader(ReferAndEarnFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("businessType")) {
      throw new IllegalArgumentException("Required argument \"businessType\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("businessType", bundle.getInt("businessType"));
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBusinessType() {
    return (int) arguments.get("businessType");
  }
}
