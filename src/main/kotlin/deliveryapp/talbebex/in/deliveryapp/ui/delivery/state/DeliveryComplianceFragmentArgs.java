/*
 * Carries one required navigation argument, a DeliveryModel stored under the key "deliveryModel",
 * between a Bundle or SavedStateHandle and typed code. The static readers fromBundle and
 * fromSavedStateHandle, and the Builder, fill a private map. toBundle and toSavedStateHandle write
 * that map back out under the same key. Every path that stores the model rejects a missing key or
 * a null value. equals, hashCode and toString all read the value through getDeliveryModel.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryComplianceFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key ever stored is "deliveryModel", and the readers,
   * writers and equality checks all share this map.
   */
  private final HashMap arguments = new HashMap();

  private DeliveryComplianceFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to the builder do not alter an instance that is
   * already built.
   */
  private DeliveryComplianceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeliveryComplianceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeliveryComplianceFragmentArgs __result = new DeliveryComplianceFragmentArgs();
    // Sets the class loader so the Bundle can rebuild the DeliveryModel class when it is read
    // back; without it, reading a custom Parcelable from the bundle can fail.
    bundle.setClassLoader(DeliveryComplianceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deliveryModel")) {
      // Checks the type before reading. A model type that is neither Parcelable nor Serializable
      // then fails with UnsupportedOperationException rather than a cast error.
      if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || Serializable.class.isAssignableFrom(DeliveryModel.class)) {
        DeliveryModel deliveryModel = (DeliveryModel) bundle.get("deliveryModel");
        if (deliveryModel == null) {
          throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("deliveryModel", deliveryModel);
      } else {
        throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is a hard failure because this argument has no default value to fall back
      // on.
      throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeliveryComplianceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeliveryComplianceFragmentArgs __result = new DeliveryComplianceFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
    // check; the handle returns the stored object as it is.
    if (savedStateHandle.contains("deliveryModel")) {
      DeliveryModel deliveryModel = (DeliveryModel) savedStateHandle.get("deliveryModel");
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deliveryModel", deliveryModel);
    } else {
      throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public DeliveryModel getDeliveryModel() {
    // Unchecked cast of the map value, which every storing path has already checked is non-null.
    return (DeliveryModel) arguments.get("deliveryModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deliveryModel")) {
      DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
      // Parcelable is preferred over Serializable. A null model also takes this branch, because
      // casting null succeeds, so putParcelable stores null under the key.
      if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
        __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
      } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
        __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
      } else {
        throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("deliveryModel")) {
      DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
      // Uses the same branch order as toBundle, so both writers choose the same form for a given
      // model.
      if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
        __result.set("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
      } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
        __result.set("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
      } else {
        throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeliveryComplianceFragmentArgs that = (DeliveryComplianceFragmentArgs) object;
    // Compares key presence first, so an instance holding the key never equals one without it,
    // even though getDeliveryModel would return null for the missing key.
    if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
      return false;
    }
    if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with model m, result is 31 * 1 + m.hashCode(), which is 31 + m.hashCode(). This
    // matches equals, since both depend only on the model.
    result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeliveryComplianceFragmentArgs{"
        + "deliveryModel=" + getDeliveryModel()
        + "}";
  }

  /**
   * Builds instances from code, starting either from a required model or from a copy of an
   * existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeliveryModel deliveryModel) {
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
    }

    public Builder(@NonNull DeliveryComplianceFragmentArgs original) {
      // Copies the entries of an existing instance, whose model was checked for null when it was
      // stored, so no null check is done here.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DeliveryComplianceFragmentArgs build() {
      // Each call hands the current map to the constructor, which copies it, so one builder can
      // produce several independent instances.
      DeliveryComplianceFragmentArgs result = new DeliveryComplianceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeliveryModel(@NonNull DeliveryModel deliveryModel) {
      // Applies the same null rule as the constructor, so replacing the model keeps the stored
      // value non-null.
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }
  }
}
