/*
 * Creates the two navigation actions available from the payment mode screen: one to the payment
 * request screen with four arguments, and one back to home with none. The request action stores
 * Type, actionTaken and deliveryAction as non-null strings and whatsappCod as a boolean, in a map
 * keyed by name; setters can change the values after creation, with the same null checks.
 * getArguments converts the map into a Bundle with matching keys and types, and getActionId names
 * the action resource used by the navigator. equals and hashCode cover all four arguments plus the
 * action id.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

import java.util.HashMap;

public class CashActionWithPaymentModeFragmentDirections {
  private CashActionWithPaymentModeFragmentDirections() {
  }

  /**
   * Argument order is three strings around one boolean. They are passed straight to the private
   * constructor, which validates them.
   */
  @NonNull
  public static ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
      @NonNull String Type, @NonNull String actionTaken, boolean whatsappCod,
      @NonNull String deliveryAction) {
    return new ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(Type, actionTaken, whatsappCod, deliveryAction);
  }

  /**
   * No arguments travel on this action, so the bundle it supplies is empty.
   */
  @NonNull
  public static NavDirections actionCashActionWithPaymentModeFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_cashActionWithPaymentModeFragment_to_homeFragment);
  }

  public static class ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment implements NavDirections {
    /**
     * Holds String values under three keys and a boxed Boolean under whatsappCod; each getter
     * casts according to that split.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
        @NonNull String Type, @NonNull String actionTaken, boolean whatsappCod,
        @NonNull String deliveryAction) {
      // Checks run in parameter order and each value is stored right after its check, so a null
      // deliveryAction throws only after the first three values are stored.
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
      if (actionTaken == null) {
        throw new IllegalArgumentException("Argument \"actionTaken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actionTaken", actionTaken);
      // A primitive boolean cannot be null, so it needs no check; it is boxed into the map.
      this.arguments.put("whatsappCod", whatsappCod);
      if (deliveryAction == null) {
        throw new IllegalArgumentException("Argument \"deliveryAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryAction", deliveryAction);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment setType(
        @NonNull String Type) {
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment setActionTaken(
        @NonNull String actionTaken) {
      if (actionTaken == null) {
        throw new IllegalArgumentException("Argument \"actionTaken\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actionTaken", actionTaken);
      return this;
    }

    @NonNull
    public ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment setWhatsappCod(
        boolean whatsappCod) {
      // No null check is needed for a primitive; the boxed value replaces any earlier one.
      this.arguments.put("whatsappCod", whatsappCod);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment setDeliveryAction(
        @NonNull String deliveryAction) {
      if (deliveryAction == null) {
        throw new IllegalArgumentException("Argument \"deliveryAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryAction", deliveryAction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Type")) {
        String Type = (String) arguments.get("Type");
        __result.putString("Type", Type);
      }
      if (arguments.containsKey("actionTaken")) {
        String actionTaken = (String) arguments.get("actionTaken");
        __result.putString("actionTaken", actionTaken);
      }
      // Unboxed back to a boolean and written with putBoolean, so the receiving side reads a
      // boolean rather than a string.
      if (arguments.containsKey("whatsappCod")) {
        boolean whatsappCod = (boolean) arguments.get("whatsappCod");
        __result.putBoolean("whatsappCod", whatsappCod);
      }
      if (arguments.containsKey("deliveryAction")) {
        String deliveryAction = (String) arguments.get("deliveryAction");
        __result.putString("deliveryAction", deliveryAction);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_cashActionWithPaymentModeFragment_to_cashActionPaymentRequestFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("Type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActionTaken() {
      return (String) arguments.get("actionTaken");
    }

    @SuppressWarnings("unchecked")
    public boolean getWhatsappCod() {
      // Unboxes the stored Boolean. The constructor always sets this key, so a value is present.
      return (boolean) arguments.get("whatsappCod");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeliveryAction() {
      return (String) arguments.get("deliveryAction");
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
      ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment that = (ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment) object;
      if (arguments.containsKey("Type") != that.arguments.containsKey("Type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("actionTaken") != that.arguments.containsKey("actionTaken")) {
        return false;
      }
      if (getActionTaken() != null ? !getActionTaken().equals(that.getActionTaken()) : that.getActionTaken() != null) {
        return false;
      }
      // whatsappCod is compared by value as a primitive, while the string arguments use equals
      // with null handling.
      if (arguments.containsKey("whatsappCod") != that.arguments.containsKey("whatsappCod")) {
        return false;
      }
      if (getWhatsappCod() != that.getWhatsappCod()) {
        return false;
      }
      if (arguments.containsKey("deliveryAction") != that.arguments.containsKey("deliveryAction")) {
        return false;
      }
      if (getDeliveryAction() != null ? !getDeliveryAction().equals(that.getDeliveryAction()) : that.getDeliveryAction() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getActionTaken() != null ? getActionTaken().hashCode() : 0);
      // A boolean contributes 1 or 0. For example, true adds 1 at this step before the next
      // multiply by 31.
      result = 31 * result + (getWhatsappCod() ? 1 : 0);
      result = 31 * result + (getDeliveryAction() != null ? getDeliveryAction().hashCode() : 0);
      // The action id is added last, matching the final check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(actionId=" + getActionId() + "){"
          + "Type=" + getType()
          + ", actionTaken=" + getActionTaken()
          + ", whatsappCod=" + getWhatsappCod()
          + ", deliveryAction=" + getDeliveryAction()
          + "}";
    }
  }
}
