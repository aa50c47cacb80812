/*
 * Carries one required navigation argument, a DeliveryModel stored under the key "deliveryModel",
 * between a typed object and a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle
 * read the key and reject a missing or null value. toBundle and toSavedStateHandle write it back,
 * and Builder assembles an instance directly in code. Every path goes through a raw HashMap keyed
 * by argument name, so all reads and writes must use the same key string. Equality and hashing
 * depend only on the stored model.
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

public class DeliveryDetailFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Only "deliveryModel" is ever put here, so
     * getDeliveryModel casts the value back without a type check.
     */
    private final HashMap arguments = new HashMap();

    private DeliveryDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DeliveryDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DeliveryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeliveryDetailFragmentArgs result = new DeliveryDetailFragmentArgs();
        // Setting the class loader lets the Bundle find the app's DeliveryModel class when it
        // unparcels the stored value.
        bundle.setClassLoader(DeliveryDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deliveryModel")) {
            // This test looks only at the DeliveryModel class, not the value, so it gives the same
            // answer on every call. If the class implemented neither interface, every call would
            // throw even when the key is present.
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                // bundle.get returns Object, so a value of another type under this key fails here
                // with ClassCastException rather than IllegalArgumentException.
                DeliveryModel deliveryModel = (DeliveryModel) bundle.get("deliveryModel");
                if (deliveryModel == null) {
                    throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
                }
                result.arguments.put("deliveryModel", deliveryModel);
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static DeliveryDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DeliveryDetailFragmentArgs result = new DeliveryDetailFragmentArgs();
        if (savedStateHandle.contains("deliveryModel")) {
            // The generic get is unchecked, and the assignment to DeliveryModel is where a value
            // of the wrong type would fail.
            DeliveryModel deliveryModel = savedStateHandle.get("deliveryModel");
            if (deliveryModel == null) {
                throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("deliveryModel", deliveryModel);
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
        // Each construction path stores a non-null model or throws, so this never sees a missing
        // key in practice.
        return (DeliveryModel) arguments.get("deliveryModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("deliveryModel")) {
            DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
            // Parcelable is chosen before Serializable when both apply. A null value also takes
            // this branch, because Class.cast accepts null.
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
                result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
            } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("deliveryModel")) {
            DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
                // Uses the same branch order as toBundle, so both containers store the model as
                // the same kind of value.
                result.set("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
            } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                result.set("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeliveryDetailFragmentArgs that = (DeliveryDetailFragmentArgs) object;
        // Key presence is compared before the values, so a missing key and a key stored with null
        // do not count as equal.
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
        // Follows the 31-multiplier pattern starting from 1. For example, a null model gives 31 *
        // 1 + 0 = 31.
        result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveryDetailFragmentArgs{"
                + "deliveryModel=" + getDeliveryModel()
                + "}";
    }

    /**
     * Holds its own map, separate from any built instance, so it can be changed freely before
     * build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DeliveryModel deliveryModel
        ) {
            if (deliveryModel == null) {
                throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deliveryModel", deliveryModel);
        }

        @SuppressWarnings("unchecked")
        public Builder(DeliveryDetailFragmentArgs original) {
            // Copies the map entries, so setDeliveryModel on this builder leaves original
            // unchanged. The DeliveryModel object itself is shared, not copied.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public DeliveryDetailFragmentArgs build() {
            // The private constructor copies this map with putAll, so later setter calls on the
            // same builder do not change an instance that is already built.
            DeliveryDetailFragmentArgs result = new DeliveryDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setDeliveryModel(@NonNull DeliveryModel deliveryModel) {
            if (deliveryModel == null) {
                throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
            }
            // Replaces any model already stored, including one copied from an original instance.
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
