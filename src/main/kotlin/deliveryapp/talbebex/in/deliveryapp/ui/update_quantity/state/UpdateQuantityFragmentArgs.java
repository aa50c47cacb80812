/*
 * Carries one required DeliveryModel navigation argument for the update-quantity screen, held in a
 * private raw HashMap under the key "deliveryModel". fromBundle and fromSavedStateHandle read it
 * in and throw when the key is absent; Builder stages a model, and build copies it into a new
 * instance. toBundle and toSavedStateHandle choose Parcelable or Serializable storage by checking
 * DeliveryModel's type at run time, and throw UnsupportedOperationException when it is neither.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.update_quantity.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateQuantityFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private UpdateQuantityFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UpdateQuantityFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateQuantityFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateQuantityFragmentArgs __result = new UpdateQuantityFragmentArgs();
    // Set before bundle.get so that a parcelled DeliveryModel can be rebuilt with this class's
    // loader.
    bundle.setClassLoader(UpdateQuantityFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deliveryModel")) {
      DeliveryModel deliveryModel;
      // Tests the declared class, not the stored value, so the same branch is taken on every call;
      // the plain get then returns the model whether it was stored as a Parcelable or as a
      // Serializable.
      if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || Serializable.class.isAssignableFrom(DeliveryModel.class)) {
        deliveryModel = (DeliveryModel) bundle.get("deliveryModel");
      } else {
        throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("deliveryModel", deliveryModel);
    } else {
      throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateQuantityFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UpdateQuantityFragmentArgs __result = new UpdateQuantityFragmentArgs();
    if (savedStateHandle.contains("deliveryModel")) {
      DeliveryModel deliveryModel;
      // The handle's generic get is cast to DeliveryModel by the assignment, so a stored value of
      // another type fails here with ClassCastException.
      deliveryModel = savedStateHandle.get("deliveryModel");
      __result.arguments.put("deliveryModel", deliveryModel);
    } else {
      throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public DeliveryModel getDeliveryModel() {
    // Unchecked cast from the raw map; the factories and both Builder constructors store the model
    // under this key.
    return (DeliveryModel) arguments.get("deliveryModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skips writing when the key is absent, leaving an empty Bundle.
    if (arguments.containsKey("deliveryModel")) {
      DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
      // Prefers Parcelable when DeliveryModel implements it; a null model also takes this branch,
      // because Class.cast accepts null, so null is stored under the key.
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
      // Makes the same type choice as toBundle, storing through the handle's set.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdateQuantityFragmentArgs that = (UpdateQuantityFragmentArgs) object;
    // Equal only when both have or both lack the key and the models match through
    // DeliveryModel.equals, with null matching null.
    if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
      return false;
    }
    if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only the model, consistent with equals; a null or absent model gives 31 * 1 + 0 = 31.
    result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "UpdateQuantityFragmentArgs{"
        + "deliveryModel=" + getDeliveryModel()
        + "}";
  }

  /**
   * Stages the model in its own map; build passes it to the copying constructor, so later
   * setDeliveryModel calls do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
    }

    @SuppressWarnings("unchecked")
    public Builder(UpdateQuantityFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public UpdateQuantityFragmentArgs build() {
      UpdateQuantityFragmentArgs result = new UpdateQuantityFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeliveryModel(@NonNull DeliveryModel deliveryModel) {
      // Replaces any earlier model and returns this, so calls can be chained.
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }
  }
}
