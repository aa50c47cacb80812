/*
 * Holds the one required argument, cashData, a CashDeliveryWithCustomer object, for the cash
 * details destination. fromBundle and fromSavedStateHandle read it back and reject a missing key
 * or null value with IllegalArgumentException; the Builder sets it under the same null rule. When
 * writing to a bundle or handle, the code checks at run time whether the class is Parcelable or
 * Serializable and picks the matching put call, throwing UnsupportedOperationException if it is
 * neither; reading from a bundle applies the same check. equals and hashCode defer to the object's
 * own equals and hashCode.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer;

import java.io.Serializable;
import java.util.HashMap;

public class CashDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CashDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CashDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CashDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CashDetailsFragmentArgs __result = new CashDetailsFragmentArgs();
    // Lets the bundle find the app's own classes when it unpacks the stored object.
    bundle.setClassLoader(CashDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cashData")) {
      CashDeliveryWithCustomer cashData;
      // The test is on the class, not the value. If the class is neither Parcelable nor
      // Serializable, this throws UnsupportedOperationException before the value is read.
      if (Parcelable.class.isAssignableFrom(CashDeliveryWithCustomer.class) || Serializable.class.isAssignableFrom(CashDeliveryWithCustomer.class)) {
        // Bundle.get returns Object, so the value is cast; a null here falls through to the null
        // check below.
        cashData = (CashDeliveryWithCustomer) bundle.get("cashData");
      } else {
        throw new UnsupportedOperationException(CashDeliveryWithCustomer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashData", cashData);
    } else {
      throw new IllegalArgumentException("Required argument \"cashData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CashDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CashDetailsFragmentArgs __result = new CashDetailsFragmentArgs();
    if (savedStateHandle.contains("cashData")) {
      CashDeliveryWithCustomer cashData;
      // No interface test is made here; the stored object is taken as is and only checked for
      // null.
      cashData = savedStateHandle.get("cashData");
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cashData", cashData);
    } else {
      throw new IllegalArgumentException("Required argument \"cashData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CashDeliveryWithCustomer getCashData() {
    return (CashDeliveryWithCustomer) arguments.get("cashData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cashData")) {
      CashDeliveryWithCustomer cashData = (CashDeliveryWithCustomer) arguments.get("cashData");
      // Parcelable is checked first, so a class implementing both interfaces is written with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(CashDeliveryWithCustomer.class) || cashData == null) {
        __result.putParcelable("cashData", (Parcelable) Parcelable.class.cast(cashData));
      } else if (Serializable.class.isAssignableFrom(CashDeliveryWithCustomer.class)) {
        __result.putSerializable("cashData", (Serializable) Serializable.class.cast(cashData));
      } else {
        throw new UnsupportedOperationException(CashDeliveryWithCustomer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cashData")) {
      CashDeliveryWithCustomer cashData = (CashDeliveryWithCustomer) arguments.get("cashData");
      // Makes the same interface choice as toBundle, so the value is stored the same way in a
      // handle as in a bundle.
      if (Parcelable.class.isAssignableFrom(CashDeliveryWithCustomer.class) || cashData == null) {
        __result.set("cashData", (Parcelable) Parcelable.class.cast(cashData));
      } else if (Serializable.class.isAssignableFrom(CashDeliveryWithCustomer.class)) {
        __result.set("cashData", (Serializable) Serializable.class.cast(cashData));
      } else {
        throw new UnsupportedOperationException(CashDeliveryWithCustomer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CashDetailsFragmentArgs that = (CashDetailsFragmentArgs) object;
    // Checks presence first, then uses the object's own equals, so two args wrapping equal
    // deliveries compare equal even when they are different instances.
    if (arguments.containsKey("cashData") != that.arguments.containsKey("cashData")) {
      return false;
    }
    if (getCashData() != null ? !getCashData().equals(that.getCashData()) : that.getCashData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCashData() != null ? getCashData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CashDetailsFragmentArgs{"
        + "cashData=" + getCashData()
        + "}";
  }

  /**
   * Use Builder(original) to copy an existing args object or Builder(cashData) to start fresh.
   * build copies the map entries, so later setCashData calls replace only the builder's own entry.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CashDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CashDeliveryWithCustomer cashData) {
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashData", cashData);
    }

    @NonNull
    public CashDetailsFragmentArgs build() {
      CashDetailsFragmentArgs result = new CashDetailsFragmentArgs(arguments);
      return result;
    }

    /**
     * A null argument throws and leaves the earlier value in place; otherwise returns the builder
     * for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCashData(@NonNull CashDeliveryWithCustomer cashData) {
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashData", cashData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CashDeliveryWithCustomer getCashData() {
      return (CashDeliveryWithCustomer) arguments.get("cashData");
    }
  }
}
