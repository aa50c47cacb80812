/*
 * Builds the navigation requests that leave the update-quantity screen for two destinations:
 * scanning products, or marking a delivery as not delivered. Each static factory checks nothing
 * itself and hands its values to a private constructor of the matching nested class. That
 * constructor rejects null for the non-null strings and stores every value in a private map under
 * its argument name. Setters can then replace values in chained calls. The navigation library
 * reads getActionId and getArguments, and getArguments copies the map into a Bundle using the
 * typed put call for each argument. Equality, hashing and toString all read the same map through
 * the getters.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.update_quantity.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.product.Products;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and the two nested action classes; the private constructor below
 * keeps it from being instantiated.
 */
public class UpdateQuantityFragmentDirections {
  private UpdateQuantityFragmentDirections() {
  }

  /**
   * Passes the four values straight through. A null reason fails with IllegalArgumentException in
   * the constructor, while a null deliveryModel or a null array is stored as null.
   */
  public static ActionUpdateQuantityFragmentToScanProductFragment actionUpdateQuantityFragmentToScanProductFragment(
      DeliveryModel deliveryModel, Container[] containerList, Products[] productList,
      @NonNull String reason) {
    return new ActionUpdateQuantityFragmentToScanProductFragment(deliveryModel, containerList, productList, reason);
  }

  /**
   * The parameter order here is reason, deliveryModel, screenType, action, productList, which
   * differs from the scan factory. isFromNewActivity is not a parameter and can only be set
   * afterwards with setIsFromNewActivity.
   */
  public static ActionUpdateQuantityFragmentToMarkNotDeliveredFragment actionUpdateQuantityFragmentToMarkNotDeliveredFragment(
      @NonNull String reason, DeliveryModel deliveryModel, @NonNull String screenType,
      @NonNull String action, DairyProduct[] productList) {
    return new ActionUpdateQuantityFragmentToMarkNotDeliveredFragment(reason, deliveryModel, screenType, action, productList);
  }

  /**
   * Carries the destination id and four arguments for the scan step. All four keys are put in the
   * map during construction, so every containsKey test in getArguments and equals is true for each
   * instance.
   */
  public static class ActionUpdateQuantityFragmentToScanProductFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Its keys must match the names getArguments writes into
     * the Bundle, and entries are only ever replaced, never removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionUpdateQuantityFragmentToScanProductFragment(DeliveryModel deliveryModel,
        Container[] containerList, Products[] productList, @NonNull String reason) {
      this.arguments.put("deliveryModel", deliveryModel);
      this.arguments.put("containerList", containerList);
      this.arguments.put("productList", productList);
      // The check runs after the first three puts but before reason is stored, so a failed
      // construction throws and no instance is returned.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    public ActionUpdateQuantityFragmentToScanProductFragment setDeliveryModel(
        DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    public ActionUpdateQuantityFragmentToScanProductFragment setContainerList(
        Container[] containerList) {
      this.arguments.put("containerList", containerList);
      return this;
    }

    public ActionUpdateQuantityFragmentToScanProductFragment setProductList(
        Products[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    /**
     * Keeps the constructor's rule that reason is never null, so the NonNull on getReason holds
     * after any chain of setters.
     */
    public ActionUpdateQuantityFragmentToScanProductFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The type test is made on the declared class, not on the stored value. If DeliveryModel
        // is Parcelable, or the value is null, it goes in with putParcelable, null included.
        // Otherwise a Serializable type goes in with putSerializable, and any other type throws
        // here, when the Bundle is built, rather than at construction.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("containerList")) {
        Container[] containerList = (Container[]) arguments.get("containerList");
        // putParcelableArray takes Parcelable[], so this call needs Container to be a Parcelable
        // type. A null array is written as a null entry under the key.
        __result.putParcelableArray("containerList", containerList);
      }
      if (arguments.containsKey("productList")) {
        Products[] productList = (Products[]) arguments.get("productList");
        __result.putParcelableArray("productList", productList);
      }
      // Reason is always present and non-null after construction, so this branch always writes a
      // non-null string.
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    @SuppressWarnings("unchecked")
    public Container[] getContainerList() {
      return (Container[]) arguments.get("containerList");
    }

    @SuppressWarnings("unchecked")
    public Products[] getProductList() {
      return (Products[]) arguments.get("productList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpdateQuantityFragmentToScanProductFragment that = (ActionUpdateQuantityFragmentToScanProductFragment) object;
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
      // Each argument is checked in two steps: first whether both maps hold the key, then the
      // values, where two nulls count as equal.
      if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
        return false;
      }
      if (arguments.containsKey("containerList") != that.arguments.containsKey("containerList")) {
        return false;
      }
      if (getContainerList() != null ? !getContainerList().equals(that.getContainerList()) : that.getContainerList() != null) {
        return false;
      }
      if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
        return false;
      }
      if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
        return false;
      }
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each argument in with the 31-multiplier scheme, wrapping on int overflow. Arrays are
      // hashed by their elements through Arrays.hashCode, which gives 0 for null. For example,
      // with deliveryModel and both arrays null the running value is 31, then 961, then 29791,
      // then 923521 plus the reason's hash, and that sum times 31 plus the action id.
      int result = 1;
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + java.util.Arrays.hashCode(getContainerList());
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays concatenate in their default Object form, type plus identity hash, so their
      // elements do not appear in this text.
      return "ActionUpdateQuantityFragmentToScanProductFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + ", containerList=" + getContainerList()
          + ", productList=" + getProductList()
          + ", reason=" + getReason()
          + "}";
    }

    @Override
    public int getActionId() {
      // Id of the navigation action from update quantity to scan product; the navigation library
      // uses it to pick the destination.
      return R.id.action_updateQuantityFragment_to_scanProductFragment;
    }
  }

  /**
   * Carries reason, deliveryModel, screenType, action and productList from construction, plus an
   * optional isFromNewActivity flag. That flag is the only key that can be absent from the map.
   */
  public static class ActionUpdateQuantityFragmentToMarkNotDeliveredFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionUpdateQuantityFragmentToMarkNotDeliveredFragment(@NonNull String reason,
        DeliveryModel deliveryModel, @NonNull String screenType, @NonNull String action,
        DairyProduct[] productList) {
      // Each non-null string is checked just before it is stored. A null screenType therefore
      // throws after reason and deliveryModel were already put, and no instance is returned.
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

    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setDeliveryModel(
        DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setScreenType(
        @NonNull String screenType) {
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setAction(
        @NonNull String action) {
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      return this;
    }

    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setProductList(
        DairyProduct[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    /**
     * The boolean is boxed into the map. Until this is called the key is absent, and both
     * getArguments and getIsFromNewActivity then report false.
     */
    public ActionUpdateQuantityFragmentToMarkNotDeliveredFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // Same declared-type rule as the scan action: Parcelable or null goes in with
        // putParcelable, otherwise Serializable, and any other type throws when the Bundle is
        // built.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("screenType")) {
        String screenType = (String) arguments.get("screenType");
        __result.putString("screenType", screenType);
      }
      if (arguments.containsKey("action")) {
        String action = (String) arguments.get("action");
        __result.putString("action", action);
      }
      if (arguments.containsKey("productList")) {
        DairyProduct[] productList = (DairyProduct[]) arguments.get("productList");
        __result.putParcelableArray("productList", productList);
      }
      // Unlike the other keys, this flag is always written. An unset flag becomes false, so the
      // receiving screen always finds a boolean under this name.
      if (arguments.containsKey("isFromNewActivity")) {
        // Unboxing cast. setIsFromNewActivity is the only writer of this key and stores a
        // primitive boolean, so the value here is never null.
        boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
        __result.putBoolean("isFromNewActivity", isFromNewActivity);
      } else {
        __result.putBoolean("isFromNewActivity", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @SuppressWarnings("unchecked")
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
    public DairyProduct[] getProductList() {
      return (DairyProduct[]) arguments.get("productList");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      // Falls back to false when the flag was never set, as getArguments does
      Object isFromNewActivity = arguments.get("isFromNewActivity");
      return isFromNewActivity != null && (boolean) isFromNewActivity;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpdateQuantityFragmentToMarkNotDeliveredFragment that = (ActionUpdateQuantityFragmentToMarkNotDeliveredFragment) object;
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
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
      if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
        return false;
      }
      // Presence is compared before value. An instance whose flag was explicitly set to false is
      // therefore not equal to one that never set it, even though both getters return false and
      // both Bundles hold false.
      if (arguments.containsKey("isFromNewActivity") != that.arguments.containsKey("isFromNewActivity")) {
        return false;
      }
      if (getIsFromNewActivity() != that.getIsFromNewActivity()) {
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
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      // The flag adds 1 or 0, so an unset flag and an explicit false hash the same. That still
      // fits equals, because equal instances must agree on both presence and value.
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUpdateQuantityFragmentToMarkNotDeliveredFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + ", deliveryModel=" + getDeliveryModel()
          + ", screenType=" + getScreenType()
          + ", action=" + getAction()
          + ", productList=" + getProductList()
          + ", isFromNewActivity=" + getIsFromNewActivity()
          + "}";
    }

    @Override
    public int getActionId() {
      // Id of the navigation action from update quantity to mark not delivered. It is fixed for
      // this class, so two instances of the class always agree on it in equals.
      return R.id.action_updateQuantityFragment_to_markNotDeliveredFragment;
    }
  }
}
