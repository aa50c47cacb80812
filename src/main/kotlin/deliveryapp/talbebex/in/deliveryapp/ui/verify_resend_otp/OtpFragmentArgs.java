/*
 * Holds the OTP screen's two arguments, created only through fromBundle, which rejects a bundle
 * lacking either key.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.verify_resend_otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The OTP screen's arguments: the mobile number the OTP went to and the id of that OTP.
 */
public class OtpFragmentArgs implements NavArgs {
  private final String phone;
  private final int otp;

  private OtpFragmentArgs(String phone, int otp) {
    this.phone = phone;
    this.otp = otp;
  }

  @NonNull
  public static OtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // phone must be present and non-null; otherwise fromBundle throws IllegalArgumentException.
    if (!bundle.containsKey("phone") || bundle.getString("phone") == null) {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    // otp is only checked for presence; Bundle.getInt returns 0 when the stored value is not an
    // int.
    if (!bundle.containsKey("otp")) {
      throw new IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue");
    }
    return new OtpFragmentArgs(bundle.getString("phone"), bundle.getInt("otp"));
  }

  @NonNull
  public String getPhone() {
    return phone;
  }

  public int getOtp() {
    return otp;
  }
}
