/*
 * Holds the two required string arguments, cashId and cashAmount, for a navigation destination,
 * stored in a private map under those same names. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing key or a null value with IllegalArgumentException,
 * or from the Builder, which applies the same null rule as values are set. toBundle and
 * toSavedStateHandle write the map back under the same keys, so a round trip through either form
 * gives an equal object. equals and hashCode compare both values, so two args objects with the
 * same id and amount are interchangeable.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CashActionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every way of creating an instance fills both keys with
   * String values, which is what lets the getters cast without checks.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance for the static factories, which fill arguments before returning it.
   */
  private CashActionFragmentArgs() {
  }

  /**
   * Used only by Builder.build. It copies the builder's map entries, so later setter calls on the
   * builder do not change an args object that was already built.
   */
  @SuppressWarnings("unchecked")
  private CashActionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CashActionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CashActionFragmentArgs __result = new CashActionFragmentArgs();
    // Set before any read so the bundle unpacks its contents with this app's class loader.
    bundle.setClassLoader(CashActionFragmentArgs.class.getClassLoader());
    // Each key must be present and non-null. For example, a bundle holding cashId but no
    // cashAmount passes the first block and then throws in the else branch for cashAmount.
    if (bundle.containsKey("cashId")) {
      String cashId;
      cashId = bundle.getString("cashId");
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashId", cashId);
    } else {
      throw new IllegalArgumentException("Required argument \"cashId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cashAmount")) {
      String cashAmount;
      cashAmount = bundle.getString("cashAmount");
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashAmount", cashAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"cashAmount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CashActionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CashActionFragmentArgs __result = new CashActionFragmentArgs();
    // Mirrors fromBundle key for key, so a handle produced by toSavedStateHandle reads back into
    // an equal object.
    if (savedStateHandle.contains("cashId")) {
      String cashId;
      cashId = savedStateHandle.get("cashId");
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashId", cashId);
    } else {
      throw new IllegalArgumentException("Required argument \"cashId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("cashAmount")) {
      String cashAmount;
      cashAmount = savedStateHandle.get("cashAmount");
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashAmount", cashAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"cashAmount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCashId() {
    // The map only ever receives a String under this key, so the unchecked cast holds.
    return (String) arguments.get("cashId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCashAmount() {
    return (String) arguments.get("cashAmount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each value that is present is written with putString under its own name, which is exactly
    // what fromBundle reads back.
    if (arguments.containsKey("cashId")) {
      String cashId = (String) arguments.get("cashId");
      __result.putString("cashId", cashId);
    }
    if (arguments.containsKey("cashAmount")) {
      String cashAmount = (String) arguments.get("cashAmount");
      __result.putString("cashAmount", cashAmount);
    }
    return __result;
  }

  /**
   * Writes the same keys with set, producing a handle that fromSavedStateHandle accepts.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cashId")) {
      String cashId = (String) arguments.get("cashId");
      __result.set("cashId", cashId);
    }
    if (arguments.containsKey("cashAmount")) {
      String cashAmount = (String) arguments.get("cashAmount");
      __result.set("cashAmount", cashAmount);
    }
    return __result;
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
    CashActionFragmentArgs that = (CashActionFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key mapped to null are
    // treated as different.
    if (arguments.containsKey("cashId") != that.arguments.containsKey("cashId")) {
      return false;
    }
    if (getCashId() != null ? !getCashId().equals(that.getCashId()) : that.getCashId() != null) {
      return false;
    }
    if (arguments.containsKey("cashAmount") != that.arguments.containsKey("cashAmount")) {
      return false;
    }
    if (getCashAmount() != null ? !getCashAmount().equals(that.getCashAmount()) : that.getCashAmount() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard multiply-by-31 fold. For example, cashId "a" (hash 97) and cashAmount "b" (hash 98)
    // give 31*(31*1+97)+98 = 4066.
    result = 31 * result + (getCashId() != null ? getCashId().hashCode() : 0);
    result = 31 * result + (getCashAmount() != null ? getCashAmount().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CashActionFragmentArgs{"
        + "cashId=" + getCashId()
        + ", cashAmount=" + getCashAmount()
        + "}";
  }

  /**
   * Mutable copy of the arguments. Start from an existing args object to change one value, or from
   * both values, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CashActionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores cashId before checking cashAmount, so a null cashAmount throws even though
     * cashId was already stored in this discarded builder.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String cashId, @NonNull String cashAmount) {
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashAmount", cashAmount);
    }

    @NonNull
    public CashActionFragmentArgs build() {
      CashActionFragmentArgs result = new CashActionFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored id. A null argument throws and leaves the previous value in place.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCashId(@NonNull String cashId) {
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      return this;
    }

    /**
     * Same rule as setCashId, applied to the amount. Returns this builder so calls can be chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCashAmount(@NonNull String cashAmount) {
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashAmount", cashAmount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCashId() {
      return (String) arguments.get("cashId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCashAmount() {
      return (String) arguments.get("cashAmount");
    }
  }
}
