/*
 * Carries the arguments of the not-delivered screen and moves them between an untyped map, a
 * Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle check incoming values in a
 * fixed order and fill the map. The getters cast values back out of that map. toBundle and
 * toSavedStateHandle write them out again in a form the matching from method accepts, so values
 * survive a round trip. The nested Builder fills its own map, and build passes it to the private
 * map constructor, which copies it.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Arguments for the not-delivered screen. reason, screenType and action must be present and
 * non-null. deliveryModel and productList must be present as keys but may hold null.
 * isFromNewActivity is optional and reads as false when absent from a Bundle or SavedStateHandle.
 */
public class MarkNotDeliveredFragmentArgs implements NavArgs {
    /**
     * Values are stored as plain Objects under their argument names, with the flag boxed as a
     * Boolean. Each getter casts on read, so a value of the wrong type shows up as a
     * ClassCastException at the getter rather than when it is stored.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle and fromSavedStateHandle, which start from an empty map and add each
     * argument as it passes its checks.
     */
    private MarkNotDeliveredFragmentArgs() {
    }

    /**
     * Called from Builder.build, which is the only way a caller can create args directly from
     * values.
     */
    @SuppressWarnings("unchecked")
    private MarkNotDeliveredFragmentArgs(HashMap argumentsMap) {
        // Shallow copy: values such as the product array are shared with the source map.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Arguments are checked in the order reason, deliveryModel, screenType, action, productList,
     * and the first failure throws. For example, a Bundle missing both reason and action reports
     * only reason.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static MarkNotDeliveredFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MarkNotDeliveredFragmentArgs result = new MarkNotDeliveredFragmentArgs();
        // Needed so DeliveryModel and DairyProduct values are unparcelled with the app's class
        // loader instead of failing to resolve their classes.
        bundle.setClassLoader(MarkNotDeliveredFragmentArgs.class.getClassLoader());
        // getString also yields null when the stored value is not a String, so a wrongly typed
        // reason ends in the null-value error rather than a cast failure.
        if (bundle.containsKey("reason")) {
            String reason;
            reason = bundle.getString("reason");
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("reason", reason);
        } else {
            throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
        }
        // This only checks that the key is present. A missing key throws even though a null value
        // under the key is accepted.
        if (bundle.containsKey("deliveryModel")) {
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                // Unlike reason, screenType and action, a null model is stored as is; only the key
                // has to be present.
                DeliveryModel deliveryModel = (DeliveryModel) bundle.get("deliveryModel");
                result.arguments.put("deliveryModel", deliveryModel);
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
        }
        // Same present-and-non-null rule as reason. A non-String value is also reported as null
        // here.
        if (bundle.containsKey("screenType")) {
            String screenType;
            screenType = bundle.getString("screenType");
            if (screenType == null) {
                throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("screenType", screenType);
        } else {
            throw new IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue");
        }
        // Same present-and-non-null rule as reason and screenType.
        if (bundle.containsKey("action")) {
            String action;
            action = bundle.getString("action");
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("productList")) {
            DairyProduct[] productList;
            // getParcelableArray returns a Parcelable[], which cannot be cast to DairyProduct[],
            // so a typed array of the same length is filled element by element. arraycopy throws
            // ArrayStoreException if any element is not a DairyProduct. An empty array gives an
            // empty DairyProduct[], and a null array stays null.
            Parcelable[] parcelableArray = bundle.getParcelableArray("productList");
            if (parcelableArray != null) {
                productList = new DairyProduct[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, productList, 0, parcelableArray.length);
            } else {
                productList = null;
            }
            result.arguments.put("productList", productList);
        } else {
            throw new IllegalArgumentException("Required argument \"productList\" is missing and does not have an android:defaultValue");
        }
        // getBoolean returns false both for a stored false and for a value that is not a boolean.
        // An absent key is stored as false, so getIsFromNewActivity can always unbox it for args
        // made here.
        if (bundle.containsKey("isFromNewActivity")) {
            boolean isFromNewActivity;
            isFromNewActivity = bundle.getBoolean("isFromNewActivity");
            result.arguments.put("isFromNewActivity", isFromNewActivity);
        } else {
            result.arguments.put("isFromNewActivity", false);
        }
        // At this point the map holds all six keys, so every getter on the result reads a stored
        // entry.
        return result;
    }

    /**
     * Follows the same order and null rules as fromBundle, but each generic get is cast at the
     * assignment. A value of the wrong type therefore throws ClassCastException instead of being
     * read as null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static MarkNotDeliveredFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MarkNotDeliveredFragmentArgs result = new MarkNotDeliveredFragmentArgs();
        if (savedStateHandle.contains("reason")) {
            String reason;
            reason = savedStateHandle.get("reason");
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("reason", reason);
        } else {
            throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
        }
        // Stored without a null check, matching the Bundle path's rule that only the key must
        // exist.
        if (savedStateHandle.contains("deliveryModel")) {
            DeliveryModel deliveryModel;
            deliveryModel = savedStateHandle.get("deliveryModel");
            result.arguments.put("deliveryModel", deliveryModel);
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("screenType")) {
            String screenType;
            screenType = savedStateHandle.get("screenType");
            if (screenType == null) {
                throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("screenType", screenType);
        } else {
            throw new IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("action")) {
            String action;
            action = savedStateHandle.get("action");
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("productList")) {
            DairyProduct[] productList;
            // Unlike the Bundle path, there is no element-by-element conversion here. The stored
            // value must already be a DairyProduct[] or null, or the assignment fails with
            // ClassCastException.
            productList = savedStateHandle.get("productList");
            result.arguments.put("productList", productList);
        } else {
            throw new IllegalArgumentException("Required argument \"productList\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isFromNewActivity")) {
            boolean isFromNewActivity;
            // The stored Boolean is unboxed, so a key that is present but holds null throws
            // NullPointerException instead of defaulting to false.
            isFromNewActivity = savedStateHandle.get("isFromNewActivity");
            result.arguments.put("isFromNewActivity", isFromNewActivity);
        } else {
            result.arguments.put("isFromNewActivity", false);
        }
        return result;
    }

    /**
     * Args created by fromBundle or fromSavedStateHandle always hold a non-null reason here, since
     * both reject a missing or null one.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
        return (String) arguments.get("reason");
    }

    /**
     * Returns the stored model as is, which can be null because fromBundle, fromSavedStateHandle
     * and the Builder all accept a null model.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
        return (DeliveryModel) arguments.get("deliveryModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScreenType() {
        return (String) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAction() {
        return (String) arguments.get("action");
    }

    /**
     * Returns the same array instance that was stored, so changes a caller makes to its elements
     * are visible to every holder of these args.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DairyProduct[] getProductList() {
        return (DairyProduct[]) arguments.get("productList");
    }

    /**
     * The cast unboxes the stored Boolean. Args from fromBundle or fromSavedStateHandle always
     * hold the key, because both default it to false.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
        return (boolean) arguments.get("isFromNewActivity");
    }

    /**
     * Writes only the keys present in the map, except isFromNewActivity, which is always written.
     * The resulting Bundle is therefore accepted by fromBundle whenever the five required keys are
     * present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("reason")) {
            String reason = (String) arguments.get("reason");
            result.putString("reason", reason);
        }
        if (arguments.containsKey("deliveryModel")) {
            DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
            // Here the model really can be null, because the from methods accept it. In that case
            // a null entry is written, and fromBundle reads it back as null under a present key.
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
                result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
            } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("screenType")) {
            String screenType = (String) arguments.get("screenType");
            result.putString("screenType", screenType);
        }
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            result.putString("action", action);
        }
        if (arguments.containsKey("productList")) {
            DairyProduct[] productList = (DairyProduct[]) arguments.get("productList");
            // The DairyProduct[] goes in directly as a Parcelable[]. A null array is stored as a
            // null entry and comes back as null from fromBundle.
            result.putParcelableArray("productList", productList);
        }
        // The else branch covers args built from the five-argument Builder constructor without a
        // call to setIsFromNewActivity. It writes false, which matches what fromBundle would
        // default to.
        if (arguments.containsKey("isFromNewActivity")) {
            boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
            result.putBoolean("isFromNewActivity", isFromNewActivity);
        } else {
            result.putBoolean("isFromNewActivity", false);
        }
        return result;
    }

    /**
     * Mirrors toBundle key for key. The product array is set as a DairyProduct[], which is the
     * exact type fromSavedStateHandle casts its value to on the way back.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("reason")) {
            String reason = (String) arguments.get("reason");
            result.set("reason", reason);
        }
        if (arguments.containsKey("deliveryModel")) {
            DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
            if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
                result.set("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
            } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
                result.set("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
            } else {
                throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("screenType")) {
            String screenType = (String) arguments.get("screenType");
            result.set("screenType", screenType);
        }
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            result.set("action", action);
        }
        if (arguments.containsKey("productList")) {
            DairyProduct[] productList = (DairyProduct[]) arguments.get("productList");
            // The array is stored by reference, so the handle and these args share one array.
            result.set("productList", productList);
        }
        if (arguments.containsKey("isFromNewActivity")) {
            boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
            result.set("isFromNewActivity", isFromNewActivity);
        } else {
            result.set("isFromNewActivity", false);
        }
        return result;
    }

    /**
     * Each argument is compared in the same order as in fromBundle. The method returns false at
     * the first key whose presence or value differs.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MarkNotDeliveredFragmentArgs that = (MarkNotDeliveredFragmentArgs) object;
        // Key presence is compared before the value, so an absent key and a key holding null count
        // as different.
        if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
            return false;
        }
        if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
            return false;
        }
        // A null model on both sides counts as equal once both sides have the key.
        if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
            return false;
        }
        if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
            return false;
        }
        if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() != null ? !getScreenType().equals(that.getScreenType()) : that.getScreenType() != null) {
            return false;
        }
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
            return false;
        }
        // Arrays are compared by identity here, so two instances holding distinct arrays with
        // equal contents are not equal. The hash below uses contents, which still agrees with this
        // because the same array always hashes alike.
        if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
            return false;
        }
        if (arguments.containsKey("isFromNewActivity") != that.arguments.containsKey("isFromNewActivity")) {
            return false;
        }
        // Compares the unboxed flags, so both instances must hold the key for this line to run
        // without a NullPointerException. The presence check above makes sure both sides match on
        // that.
        if (getIsFromNewActivity() != that.getIsFromNewActivity()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each field folds in as result = 31 * result + h, with null contributing 0. For example,
        // starting at 1 with a reason hash of 5 gives 36 before the next field.
        result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
        result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
        result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        // Arrays.hashCode gives 0 for a null array and otherwise hashes the elements' contents.
        result = 31 * result + Arrays.hashCode(getProductList());
        // The flag adds 1 for true and 0 for false.
        result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
        return result;
    }

    /**
     * The product array is printed with the array's default toString, which shows its type and
     * identity hash rather than the products.
     */
    @Override
    public String toString() {
        return "MarkNotDeliveredFragmentArgs{"
                + "reason=" + getReason()
                + ", deliveryModel=" + getDeliveryModel()
                + ", screenType=" + getScreenType()
                + ", action=" + getAction()
                + ", productList=" + getProductList()
                + ", isFromNewActivity=" + getIsFromNewActivity()
                + "}";
    }

    /**
     * Start either from existing args, which copies all their entries, or from the five values
     * that have no default. isFromNewActivity can then be set separately.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries of the original into this builder's map. Setters change only the
         * builder, while the value objects, including the product array, stay shared with the
         * original.
         */
        @SuppressWarnings("unchecked")
        public Builder(MarkNotDeliveredFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * reason, screenType and action are checked in that order. A null in any of them throws
         * before the builder exists, so the partly filled map is never seen. deliveryModel and
         * productList are stored without checks. isFromNewActivity is not stored until
         * setIsFromNewActivity is called.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull String reason, DeliveryModel deliveryModel, @NonNull String screenType,
                       @NonNull String action, DairyProduct[] productList) {
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reason", reason);
            this.arguments.put("deliveryModel", deliveryModel);
            if (screenType == null) {
                throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screenType", screenType);
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("action", action);
            this.arguments.put("productList", productList);
        }

        @NonNull
        public MarkNotDeliveredFragmentArgs build() {
            // The args constructor copies this map, so later setter calls on the builder do not
            // affect args already built.
            MarkNotDeliveredFragmentArgs result = new MarkNotDeliveredFragmentArgs(arguments);
            return result;
        }

        /**
         * Each setter replaces one entry and returns this builder, so calls can be chained before
         * build.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setReason(@NonNull String reason) {
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reason", reason);
            return this;
        }

        /**
         * Accepts null, in line with the rule that only the model's key is required.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setDeliveryModel(DeliveryModel deliveryModel) {
            this.arguments.put("deliveryModel", deliveryModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setScreenType(@NonNull String screenType) {
            if (screenType == null) {
                throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screenType", screenType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAction(@NonNull String action) {
            if (action == null) {
                throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("action", action);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setProductList(DairyProduct[] productList) {
            this.arguments.put("productList", productList);
            return this;
        }

        /**
         * The flag is boxed when stored. Once set, toBundle and toSavedStateHandle write this
         * value instead of the false default.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsFromNewActivity(boolean isFromNewActivity) {
            this.arguments.put("isFromNewActivity", isFromNewActivity);
            return this;
        }

        /**
         * The builder getters read the builder's current map, so they show values set since
         * construction, not the values of args built earlier.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getReason() {
            return (String) arguments.get("reason");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DeliveryModel getDeliveryModel() {
            return (DeliveryModel) arguments.get("deliveryModel");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getScreenType() {
            return (String) arguments.get("screenType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAction() {
            return (String) arguments.get("action");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DairyProduct[] getProductList() {
            return (DairyProduct[]) arguments.get("productList");
        }

        /**
         * The cast unboxes the stored entry. The key is present only after setIsFromNewActivity,
         * or when the builder was copied from args that hold it.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsFromNewActivity() {
            return (boolean) arguments.get("isFromNewActivity");
        }
    }
}
