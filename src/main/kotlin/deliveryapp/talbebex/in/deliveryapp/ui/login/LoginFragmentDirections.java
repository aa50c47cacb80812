/*
 * Builds the navigation action from the login screen to the OTP screen, carrying a non-null phone
 * string and an int otp. The static factory creates the action, and the setters can change either
 * value. getArguments packs both values into a Bundle under the keys phone and otp for the
 * navigation library to pass on.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ActionLoginFragmentToOtpFragment actionLoginFragmentToOtpFragment(
      @NonNull String phone, int otp) {
    return new ActionLoginFragmentToOtpFragment(phone, otp);
  }

  public static class ActionLoginFragmentToOtpFragment implements NavDirections {
    /**
     * otp is stored boxed as an Integer. The constructor puts both keys, so both are always
     * present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the static factory above is the only way to create the action. The null check on
     * phone runs before either value is stored.
     */
    private ActionLoginFragmentToOtpFragment(@NonNull String phone, int otp) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      this.arguments.put("otp", otp);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToOtpFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToOtpFragment setOtp(int otp) {
      // Any int is accepted, including zero and negative values; there is no range check.
      this.arguments.put("otp", otp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Packs the values with typed putString and putInt, so the receiving screen must read them
      // under the same keys and types.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      if (arguments.containsKey("otp")) {
        int otp = (int) arguments.get("otp");
        __result.putInt("otp", otp);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    public int getOtp() {
      // Unboxes the stored Integer. The constructor always stores otp, so this never unboxes a
      // null.
      return (int) arguments.get("otp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToOtpFragment that = (ActionLoginFragmentToOtpFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
        return false;
      }
      if (getOtp() != that.getOtp()) {
        return false;
      }
      // Equality also requires the same action id, which is a fixed constant for this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With phone hash p, otp 1234 and action id a, the result is 31 * (31 * (31 + p) + 1234) +
      // a, which wraps on int overflow.
      int result = 1;
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getOtp();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToOtpFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", otp=" + getOtp()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_otpFragment;
    }
  }
}
