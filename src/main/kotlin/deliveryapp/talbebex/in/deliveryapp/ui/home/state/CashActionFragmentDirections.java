/*
 * Builds the navigation action that leads from the cash action screen to the payment mode screen,
 * carrying one required string argument named Type. The action's constructor is private, so the
 * static factory is the only way to get an instance; setType can change the value afterwards.
 * During navigation, getActionId names the action resource and getArguments supplies a Bundle
 * holding the Type string.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

import java.util.HashMap;

public class CashActionFragmentDirections {
  /**
   * Not instantiable; only the static factory method is used.
   */
  private CashActionFragmentDirections() {
  }

  @NonNull
  public static ActionCashActionFragmentToCashActionWithPaymentModeFragment actionCashActionFragmentToCashActionWithPaymentModeFragment(
      @NonNull String Type) {
    return new ActionCashActionFragmentToCashActionWithPaymentModeFragment(Type);
  }

  /**
   * Stores its arguments in a map keyed by argument name, the same layout the args classes use.
   */
  public static class ActionCashActionFragmentToCashActionWithPaymentModeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCashActionFragmentToCashActionWithPaymentModeFragment(@NonNull String Type) {
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCashActionFragmentToCashActionWithPaymentModeFragment setType(
        @NonNull String Type) {
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both the constructor and setType always store Type, so the resulting bundle always
      // contains a Type string.
      if (arguments.containsKey("Type")) {
        String Type = (String) arguments.get("Type");
        __result.putString("Type", Type);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_cashActionFragment_to_cashActionWithPaymentModeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("Type");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCashActionFragmentToCashActionWithPaymentModeFragment that = (ActionCashActionFragmentToCashActionWithPaymentModeFragment) object;
      if (arguments.containsKey("Type") != that.arguments.containsKey("Type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      // The action id is also compared, but it is constant for this class, so equality effectively
      // rests on Type.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Mixes in the action id after the Type hash, matching the fields equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCashActionFragmentToCashActionWithPaymentModeFragment(actionId=" + getActionId() + "){"
          + "Type=" + getType()
          + "}";
    }
  }
}
