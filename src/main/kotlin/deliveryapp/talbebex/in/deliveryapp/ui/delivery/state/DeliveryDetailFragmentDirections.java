/*
 * Builds the navigation actions that leave the delivery detail screen, each an AndroidX Navigation
 * NavDirections that pairs a fixed action id with a Bundle of arguments. A caller picks a static
 * factory method, which calls a private constructor that checks required values and stores them in
 * that action's own HashMap. Optional values are added afterwards through setters that return the
 * same object, so calls chain before navigation. Nothing is converted until getArguments runs,
 * which copies each stored entry into a new Bundle under the same key and writes defaults for some
 * unset optional values. Getters read back from the map, and equals, hashCode and toString are
 * built from those getters plus getActionId.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;
import deliveryapp.talbebex.in.deliveryapp.db.product.Products;
import deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.model.Container;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves only as a holder for the static factories and the nested action types; the private
 * constructor below means no instance of the outer class is made, and every action object comes
 * from one of the factory methods.
 */
public class DeliveryDetailFragmentDirections {
  private DeliveryDetailFragmentDirections() {
  }

  /**
   * Hands the array straight to the private constructor, which throws IllegalArgumentException on
   * null, so a bad call fails here at the call site rather than later when the navigation Bundle
   * is built.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToScanDemandScanFragment actionDeliveryDetailFragmentToScanDemandScanFragment(
      @NonNull Container[] productList) {
    return new ActionDeliveryDetailFragmentToScanDemandScanFragment(productList);
  }

  /**
   * The flag is a primitive, so there is no null check; the constructor always stores it, which is
   * what lets getIsForceScan unbox without a missing-key guard.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToScanDemandFragment actionDeliveryDetailFragmentToScanDemandFragment(
      boolean isForceScan) {
    return new ActionDeliveryDetailFragmentToScanDemandFragment(isForceScan);
  }

  /**
   * A null deliveryModel is accepted and still stored under its key, so getArguments writes an
   * explicit null entry for it instead of leaving the key out.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToUpdateQuantityFragment actionDeliveryDetailFragmentToUpdateQuantityFragment(
      @Nullable DeliveryModel deliveryModel) {
    return new ActionDeliveryDetailFragmentToUpdateQuantityFragment(deliveryModel);
  }

  /**
   * Takes two ints and eight strings in a fixed order; since all eight strings share one type,
   * swapping two of them still compiles, so match the order to the parameter names. The optional
   * values isFromNd, isFromNewActivity and reasonData are not parameters and are added afterwards
   * through setters on the returned object.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToCallStatusFragment actionDeliveryDetailFragmentToCallStatusFragment(
      int callType, int screenType, @NonNull String objectId, @NonNull String receiverId,
      @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
      @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    return new ActionDeliveryDetailFragmentToCallStatusFragment(callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea);
  }

  /**
   * Both strings must be non-null; the constructor checks cashId before cashAmount, so when both
   * are null the error message names cashId.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToCashAction actionDeliveryDetailFragmentToCashAction(
      @NonNull String cashId, @NonNull String cashAmount) {
    return new ActionDeliveryDetailFragmentToCashAction(cashId, cashAmount);
  }

  /**
   * The constructor rejects null for both arguments, so a caller with no products passes an empty
   * DairyProduct array, which getArguments then writes as an empty parcelable array.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToScannableNonScannableProduct actionDeliveryDetailFragmentToScannableNonScannableProduct(
      @NonNull DeliveryModel deliveryModel, @Nullable DairyProduct[] productList) {
    return new ActionDeliveryDetailFragmentToScannableNonScannableProduct(deliveryModel, productList);
  }

  /**
   * containerList is typed by the fully qualified db.deliveries Container, not the scan_demand
   * Container imported at the top and used by the scan demand action, so the two cannot be passed
   * for each other. Only reason is checked for null; the model and both arrays may be null.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToScanProductFragment actionDeliveryDetailFragmentToScanProductFragment(
      @Nullable DeliveryModel deliveryModel,
      @Nullable deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[] containerList,
      @Nullable Products[] productList, @NonNull String reason) {
    return new ActionDeliveryDetailFragmentToScanProductFragment(deliveryModel, containerList, productList, reason);
  }

  /**
   * Only reason, screenType and action are checked for null; deliveryModel and productList go into
   * the map as given, and isFromNewActivity stays unset until its setter is called, which
   * getArguments turns into false.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToMarkNotDeliveredFragment actionDeliveryDetailFragmentToMarkNotDeliveredFragment(
      @NonNull String reason, @NonNull DeliveryModel deliveryModel, @NonNull String screenType,
      @NonNull String action, @Nullable DairyProduct[] productList) {
    return new ActionDeliveryDetailFragmentToMarkNotDeliveredFragment(reason, deliveryModel, screenType, action, productList);
  }

  /**
   * The first parameter is named Type with a capital letter, and that exact spelling is the map
   * and Bundle key; whatsappCod is a primitive and needs no check.
   */
  @NonNull
  public static ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment actionDeliveryDetailFragmentToCashActionWithPaymentModeFragment(
      @NonNull String Type, boolean whatsappCod, @NonNull String deliveryAction) {
    return new ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment(Type, whatsappCod, deliveryAction);
  }

  /**
   * Carries the scan demand container array, its only and required argument, to the destination of
   * its action id.
   */
  public static class ActionDeliveryDetailFragmentToScanDemandScanFragment implements NavDirections {
    /**
     * Untyped map from argument name to boxed value, shared by the constructor, setters, getters
     * and getArguments; the same strings are used as Bundle keys, and because the map is raw every
     * read casts back to the expected type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToScanDemandScanFragment(@NonNull Container[] productList) {
      // Checked before the put, so a null never reaches the map and getProductList keeps returning
      // a non-null array.
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanDemandScanFragment setProductList(
        @NonNull Container[] productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present because the constructor stores it and nothing removes keys, so
      // this guard never skips.
      if (arguments.containsKey("productList")) {
        Container[] productList = (Container[]) arguments.get("productList");
        // putParcelableArray takes a Parcelable array, so this line compiles only because
        // Container implements Parcelable.
        __result.putParcelableArray("productList", productList);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Container[] getProductList() {
      // Returns the array object held in the map, not a copy, so changing its elements before
      // navigation also changes what getArguments writes.
      return (Container[]) arguments.get("productList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToScanDemandScanFragment that = (ActionDeliveryDetailFragmentToScanDemandScanFragment) object;
      // Compares whether each side has the key before comparing values, so an action missing a key
      // never equals one that has it, even when both getters would return null.
      if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
        return false;
      }
      if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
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
      // Hashes the array by its elements through Arrays.hashCode, which gives 0 for null and 1 for
      // an empty array; for an empty array the running value becomes 31 * 1 + 1 = 32, and the next
      // line gives 31 * 32 + actionId = 992 + actionId.
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array uses its default Object text, the type name and identity hash, so
      // the output shows which array instance was passed, not its contents.
      return "ActionDeliveryDetailFragmentToScanDemandScanFragment(actionId=" + getActionId() + "){"
          + "productList=" + getProductList()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Names this action in the navigation graph; NavController uses this id to find the
      // destination and getArguments for the Bundle it hands over.
      return R.id.action_deliveryDetailFragment_to_scanDemandScanFragment;
    }
  }

  /**
   * Opens the scan demand screen with a single required flag.
   */
  public static class ActionDeliveryDetailFragmentToScanDemandFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToScanDemandFragment(boolean isForceScan) {
      // Stored as a boxed Boolean that stays present for the object's whole life, since no method
      // removes a key from the map.
      this.arguments.put("isForceScan", isForceScan);
    }

    /**
     * Overwrites the flag on this same instance and returns it, so any other reference to the
     * object sees the new value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanDemandFragment setIsForceScan(boolean isForceScan) {
      this.arguments.put("isForceScan", isForceScan);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isForceScan")) {
        // The cast unboxes the stored Boolean; it is never null because only primitive values are
        // put under this key.
        boolean isForceScan = (boolean) arguments.get("isForceScan");
        __result.putBoolean("isForceScan", isForceScan);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsForceScan() {
      // Unboxes without a containsKey guard, which works only because the constructor always
      // stores the flag.
      return (boolean) arguments.get("isForceScan");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToScanDemandFragment that = (ActionDeliveryDetailFragmentToScanDemandFragment) object;
      if (arguments.containsKey("isForceScan") != that.arguments.containsKey("isForceScan")) {
        return false;
      }
      // The flag is a primitive, so the values compare with != directly instead of the null-aware
      // equals used for objects.
      if (getIsForceScan() != that.getIsForceScan()) {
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
      // Maps true to 1 and false to 0: for true the result is 31 * 1 + 1 = 32, then 31 * 32 +
      // actionId = 992 + actionId; for false it is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getIsForceScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryDetailFragmentToScanDemandFragment(actionId=" + getActionId() + "){"
          + "isForceScan=" + getIsForceScan()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_scanDemandFragment;
    }
  }

  /**
   * Passes an optional delivery model; both the factory and the setter of this action accept null.
   */
  public static class ActionDeliveryDetailFragmentToUpdateQuantityFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToUpdateQuantityFragment(
        @Nullable DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
    }

    /**
     * Accepts null as well, replacing any model set before; the key stays in the map either way.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToUpdateQuantityFragment setDeliveryModel(
        @Nullable DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The test is on the declared class, not the runtime object: if DeliveryModel is
        // Parcelable every value goes through putParcelable; otherwise a null value still takes
        // this branch, and Parcelable.class.cast(null) returns null without a ClassCastException.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          // Reached only for a non-null model whose class is Serializable but not Parcelable.
          __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          // Thrown from getArguments at navigation time, not from the constructor or setter, for a
          // non-null model whose class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeliveryModel getDeliveryModel() {
      // Returns null both when null was stored and when the key is absent; here the key is always
      // present because the constructor puts it.
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToUpdateQuantityFragment that = (ActionDeliveryDetailFragmentToUpdateQuantityFragment) object;
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
      // Null on both sides counts as equal; otherwise equality is delegated to
      // DeliveryModel.equals.
      if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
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
      // A null model contributes 0, so the value is 31 * 1 + 0 = 31 before the action id, giving
      // 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryDetailFragmentToUpdateQuantityFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_updateQuantityFragment;
    }
  }

  /**
   * Opens the call status screen with call and customer details; ten values are required and three
   * are optional.
   */
  public static class ActionDeliveryDetailFragmentToCallStatusFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToCallStatusFragment(int callType, int screenType,
        @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber,
        @NonNull String title, @NonNull String msg, @NonNull String customerName,
        @NonNull String customerAddress, @NonNull String customerArea) {
      // The two ints are autoboxed into Integer and need no null check.
      this.arguments.put("callType", callType);
      this.arguments.put("screenType", screenType);
      // Checks run one at a time between puts, so a null string throws after earlier values were
      // already stored; the partly filled object is never returned because the constructor does
      // not finish.
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
    }

    /**
     * Each setter replaces one value and returns this, so a caller can write the factory call
     * followed by setIsFromNd(true).setReasonData(data) before navigating.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setScreenType(int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    /**
     * String setters repeat the constructor's null check, so a required value cannot be cleared to
     * null after construction.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setReceiverId(
        @NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setReceiverNumber(
        @NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setCustomerAddress(
        @NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setCustomerArea(
        @NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    /**
     * Adds the key only when called; until then getArguments and getIsFromNd fall back to false,
     * while equals still tells set-to-false apart from never-set.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * Null is allowed, and once stored the key counts as present for equals even though the value
     * matches what getArguments writes when it is unset.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCallStatusFragment setReasonData(
        @Nullable ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The required keys are always present after construction, so these guards always pass; only
      // the last three blocks have a real else path.
      if (arguments.containsKey("callType")) {
        // Unboxes the stored Integer back to int for putInt.
        int callType = (int) arguments.get("callType");
        __result.putInt("callType", callType);
      }
      if (arguments.containsKey("screenType")) {
        int screenType = (int) arguments.get("screenType");
        __result.putInt("screenType", screenType);
      }
      if (arguments.containsKey("objectId")) {
        String objectId = (String) arguments.get("objectId");
        __result.putString("objectId", objectId);
      }
      if (arguments.containsKey("receiverId")) {
        String receiverId = (String) arguments.get("receiverId");
        __result.putString("receiverId", receiverId);
      }
      if (arguments.containsKey("receiverNumber")) {
        String receiverNumber = (String) arguments.get("receiverNumber");
        __result.putString("receiverNumber", receiverNumber);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("msg")) {
        String msg = (String) arguments.get("msg");
        __result.putString("msg", msg);
      }
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __result.putString("customerName", customerName);
      }
      if (arguments.containsKey("customerAddress")) {
        String customerAddress = (String) arguments.get("customerAddress");
        __result.putString("customerAddress", customerAddress);
      }
      if (arguments.containsKey("customerArea")) {
        String customerArea = (String) arguments.get("customerArea");
        __result.putString("customerArea", customerArea);
      }
      // A missing isFromNd is written as false, so the Bundle always carries this key whether or
      // not the setter ran.
      if (arguments.containsKey("isFromNd")) {
        boolean isFromNd = (boolean) arguments.get("isFromNd");
        __result.putBoolean("isFromNd", isFromNd);
      } else {
        __result.putBoolean("isFromNd", false);
      }
      if (arguments.containsKey("isFromNewActivity")) {
        boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
        __result.putBoolean("isFromNewActivity", isFromNewActivity);
      } else {
        __result.putBoolean("isFromNewActivity", false);
      }
      if (arguments.containsKey("reasonData")) {
        ReasonData reasonData = (ReasonData) arguments.get("reasonData");
        // Same declared-class test as for DeliveryModel: a null ReasonData set through the setter
        // goes through putParcelable as a null value.
        if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
          __result.putParcelable("reasonData", (Parcelable) Parcelable.class.cast(reasonData));
        } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
          __result.putSerializable("reasonData", (Serializable) Serializable.class.cast(reasonData));
        } else {
          // Raised only when getArguments runs with a non-null value and ReasonData is neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When reasonData was never set, a null is still written under its key, so the receiving
        // side finds the key present and reading it back yields null.
        __result.putSerializable("reasonData", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCallType() {
      // Unboxes without a guard; the constructor always stores callType, so the key is never
      // missing.
      return (int) arguments.get("callType");
    }

    @SuppressWarnings("unchecked")
    public int getScreenType() {
      return (int) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectId() {
      // Returns the stored string; required strings are never null because both the constructor
      // and the setters reject null.
      return (String) arguments.get("objectId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiverId() {
      return (String) arguments.get("receiverId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiverNumber() {
      return (String) arguments.get("receiverNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMsg() {
      return (String) arguments.get("msg");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerAddress() {
      return (String) arguments.get("customerAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCustomerArea() {
      return (String) arguments.get("customerArea");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNd() {
      // This unboxes the stored Boolean when setIsFromNd stored one; otherwise it returns false,
      // matching the default in getArguments.
      return arguments.containsKey("isFromNd") ? (boolean) arguments.get("isFromNd") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      // This unboxes the stored Boolean, which is present only after setIsFromNewActivity.
      // Otherwise it returns false, matching the default in getArguments.
      return arguments.containsKey("isFromNewActivity") ? (boolean) arguments.get("isFromNewActivity") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReasonData getReasonData() {
      // Returns null when the setter was never called or was called with null; the two cases
      // differ only in equals.
      return (ReasonData) arguments.get("reasonData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToCallStatusFragment that = (ActionDeliveryDetailFragmentToCallStatusFragment) object;
      // For the ten required keys both sides always have the key, so these presence checks can
      // only differ for isFromNd, isFromNewActivity and reasonData. Example: an action given
      // setIsFromNd(false) and one without it both return false from getIsFromNd and produce the
      // same Bundle, yet equals returns false at the isFromNd presence check.
      if (arguments.containsKey("callType") != that.arguments.containsKey("callType")) {
        return false;
      }
      // The presence check above has already confirmed both keys exist, so the int values compare
      // directly.
      if (getCallType() != that.getCallType()) {
        return false;
      }
      if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
        return false;
      }
      if (getScreenType() != that.getScreenType()) {
        return false;
      }
      if (arguments.containsKey("objectId") != that.arguments.containsKey("objectId")) {
        return false;
      }
      // Each string uses the same null-aware pattern: null equals null, otherwise String.equals
      // decides.
      if (getObjectId() != null ? !getObjectId().equals(that.getObjectId()) : that.getObjectId() != null) {
        return false;
      }
      if (arguments.containsKey("receiverId") != that.arguments.containsKey("receiverId")) {
        return false;
      }
      if (getReceiverId() != null ? !getReceiverId().equals(that.getReceiverId()) : that.getReceiverId() != null) {
        return false;
      }
      if (arguments.containsKey("receiverNumber") != that.arguments.containsKey("receiverNumber")) {
        return false;
      }
      if (getReceiverNumber() != null ? !getReceiverNumber().equals(that.getReceiverNumber()) : that.getReceiverNumber() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("msg") != that.arguments.containsKey("msg")) {
        return false;
      }
      if (getMsg() != null ? !getMsg().equals(that.getMsg()) : that.getMsg() != null) {
        return false;
      }
      if (arguments.containsKey("customerName") != that.arguments.containsKey("customerName")) {
        return false;
      }
      if (getCustomerName() != null ? !getCustomerName().equals(that.getCustomerName()) : that.getCustomerName() != null) {
        return false;
      }
      if (arguments.containsKey("customerAddress") != that.arguments.containsKey("customerAddress")) {
        return false;
      }
      if (getCustomerAddress() != null ? !getCustomerAddress().equals(that.getCustomerAddress()) : that.getCustomerAddress() != null) {
        return false;
      }
      if (arguments.containsKey("customerArea") != that.arguments.containsKey("customerArea")) {
        return false;
      }
      if (getCustomerArea() != null ? !getCustomerArea().equals(that.getCustomerArea()) : that.getCustomerArea() != null) {
        return false;
      }
      if (arguments.containsKey("isFromNd") != that.arguments.containsKey("isFromNd")) {
        return false;
      }
      if (getIsFromNd() != that.getIsFromNd()) {
        return false;
      }
      if (arguments.containsKey("isFromNewActivity") != that.arguments.containsKey("isFromNewActivity")) {
        return false;
      }
      if (getIsFromNewActivity() != that.getIsFromNewActivity()) {
        return false;
      }
      if (arguments.containsKey("reasonData") != that.arguments.containsKey("reasonData")) {
        return false;
      }
      if (getReasonData() != null ? !getReasonData().equals(that.getReasonData()) : that.getReasonData() != null) {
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
      // Folds fields in declaration order with multiplier 31; ints are added as they are, strings
      // by String.hashCode, booleans as 1 or 0, and null objects as 0. Set versus unset is not
      // part of the hash, so the two actions from the equals example hash alike, which the equals
      // contract permits.
      result = 31 * result + getCallType();
      result = 31 * result + getScreenType();
      result = 31 * result + (getObjectId() != null ? getObjectId().hashCode() : 0);
      result = 31 * result + (getReceiverId() != null ? getReceiverId().hashCode() : 0);
      result = 31 * result + (getReceiverNumber() != null ? getReceiverNumber().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMsg() != null ? getMsg().hashCode() : 0);
      result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
      result = 31 * result + (getCustomerAddress() != null ? getCustomerAddress().hashCode() : 0);
      result = 31 * result + (getCustomerArea() != null ? getCustomerArea().hashCode() : 0);
      result = 31 * result + (getIsFromNd() ? 1 : 0);
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Optional values print their getter result, so an unset isFromNd shows as false and an
      // unset reasonData as null.
      return "ActionDeliveryDetailFragmentToCallStatusFragment(actionId=" + getActionId() + "){"
          + "callType=" + getCallType()
          + ", screenType=" + getScreenType()
          + ", objectId=" + getObjectId()
          + ", receiverId=" + getReceiverId()
          + ", receiverNumber=" + getReceiverNumber()
          + ", title=" + getTitle()
          + ", msg=" + getMsg()
          + ", customerName=" + getCustomerName()
          + ", customerAddress=" + getCustomerAddress()
          + ", customerArea=" + getCustomerArea()
          + ", isFromNd=" + getIsFromNd()
          + ", isFromNewActivity=" + getIsFromNewActivity()
          + ", reasonData=" + getReasonData()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class, so every instance of this action reports the same id to equals
      // and hashCode.
      return R.id.action_deliveryDetailFragment_to_CallStatusFragment;
    }
  }

  /**
   * Opens the cash action screen with an id and an amount, both carried as strings, so any number
   * formatting or parsing happens outside this class.
   */
  public static class ActionDeliveryDetailFragmentToCashAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToCashAction(@NonNull String cashId,
        @NonNull String cashAmount) {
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
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCashAction setCashId(@NonNull String cashId) {
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCashAction setCashAmount(@NonNull String cashAmount) {
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashAmount", cashAmount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are set by the constructor and can only be replaced, never removed, so the
      // Bundle always holds both strings.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToCashAction that = (ActionDeliveryDetailFragmentToCashAction) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With cashId "a" and cashAmount "b", "a".hashCode() is 97 and "b".hashCode() is 98, so the
      // value becomes 31 * 1 + 97 = 128, then 31 * 128 + 98 = 4066, then 31 * 4066 + actionId.
      result = 31 * result + (getCashId() != null ? getCashId().hashCode() : 0);
      result = 31 * result + (getCashAmount() != null ? getCashAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Strings print without quotes, so an empty id shows as cashId= followed directly by the
      // comma.
      return "ActionDeliveryDetailFragmentToCashAction(actionId=" + getActionId() + "){"
          + "cashId=" + getCashId()
          + ", cashAmount=" + getCashAmount()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_CashAction;
    }
  }

  /**
   * Sends a required model and a required product array to the scannable and non-scannable product
   * screen.
   */
  public static class ActionDeliveryDetailFragmentToScannableNonScannableProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToScannableNonScannableProduct(
        @NonNull DeliveryModel deliveryModel, @Nullable DairyProduct[] productList) {
      // deliveryModel is checked first; if both arguments are null, the message names
      // deliveryModel.
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScannableNonScannableProduct setDeliveryModel(
        @NonNull DeliveryModel deliveryModel) {
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    /**
     * Rejects null like the constructor, so getProductList returns a non-null array for the life
     * of the object.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScannableNonScannableProduct setProductList(
        @NonNull DairyProduct[] productList) {
      if (productList == null) {
        throw new IllegalArgumentException("Argument \"productList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productList", productList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // Uses the same declared-class test as the update-quantity action; since null was rejected
        // earlier, the deliveryModel == null half never decides the branch here.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("productList")) {
        DairyProduct[] productList = (DairyProduct[]) arguments.get("productList");
        // DairyProduct must implement Parcelable for this call to compile, as with the Container
        // array of the scan demand action.
        __result.putParcelableArray("productList", productList);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DairyProduct[] getProductList() {
      return (DairyProduct[]) arguments.get("productList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToScannableNonScannableProduct that = (ActionDeliveryDetailFragmentToScannableNonScannableProduct) object;
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
      if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
        return false;
      }
      if (arguments.containsKey("productList") != that.arguments.containsKey("productList")) {
        return false;
      }
      if (getProductList() != null ? !getProductList().equals(that.getProductList()) : that.getProductList() != null) {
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
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      // The model is hashed by its own hashCode and the array by element through Arrays.hashCode;
      // with a model hash of h and an empty array, the value before the action id is 31 * (31 + h)
      // + 1.
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryDetailFragmentToScannableNonScannableProduct(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + ", productList=" + getProductList()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_ScannableNonScannableProduct;
    }
  }

  /**
   * Opens the product scan screen with an optional model, two optional arrays and a required
   * reason string.
   */
  public static class ActionDeliveryDetailFragmentToScanProductFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToScanProductFragment(@Nullable DeliveryModel deliveryModel,
        @Nullable deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[] containerList,
        @Nullable Products[] productList, @NonNull String reason) {
      // Null values are still put, so all four keys are present from construction and getArguments
      // writes each one, null or not.
      this.arguments.put("deliveryModel", deliveryModel);
      this.arguments.put("containerList", containerList);
      this.arguments.put("productList", productList);
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanProductFragment setDeliveryModel(
        @Nullable DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    /**
     * Replaces the container array with any value, null included, and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanProductFragment setContainerList(
        @Nullable deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[] containerList) {
      this.arguments.put("containerList", containerList);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanProductFragment setProductList(
        @Nullable Products[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToScanProductFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // A null model takes this first branch because of the null test, so it is written as a
        // null parcelable.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("containerList")) {
        deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[] containerList = (deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[]) arguments.get("containerList");
        // Bundle accepts a null array here, so the destination sees the key with a null value.
        __result.putParcelableArray("containerList", containerList);
      }
      if (arguments.containsKey("productList")) {
        Products[] productList = (Products[]) arguments.get("productList");
        __result.putParcelableArray("productList", productList);
      }
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[] getContainerList() {
      return (deliveryapp.talbebex.in.deliveryapp.db.deliveries.Container[]) arguments.get("containerList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionDeliveryDetailFragmentToScanProductFragment that = (ActionDeliveryDetailFragmentToScanProductFragment) object;
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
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
      int result = 1;
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      // Arrays.hashCode gives 0 for a null array, the same as a null model: with all three null
      // the value is 31 * 31 * 31 = 29791 before the reason, then 31 * 29791 + reasonHash = 923521
      // + reasonHash before the action id.
      result = 31 * result + java.util.Arrays.hashCode(getContainerList());
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryDetailFragmentToScanProductFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + ", containerList=" + getContainerList()
          + ", productList=" + getProductList()
          + ", reason=" + getReason()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_scanProductFragment;
    }
  }

  /**
   * Opens the mark-not-delivered screen with a reason, a model, screen type and action strings, an
   * optional product array and an optional flag.
   */
  public static class ActionDeliveryDetailFragmentToMarkNotDeliveredFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToMarkNotDeliveredFragment(@NonNull String reason,
        @NonNull DeliveryModel deliveryModel, @NonNull String screenType, @NonNull String action,
        @Nullable DairyProduct[] productList) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      // The model is stored without a null check, so a null here reaches getArguments, where it is
      // written as a null parcelable.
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
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setDeliveryModel(
        @NonNull DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setScreenType(
        @NonNull String screenType) {
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setAction(@NonNull String action) {
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setProductList(
        @Nullable DairyProduct[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    /**
     * The only way to add isFromNewActivity; without it getArguments writes false under that key.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToMarkNotDeliveredFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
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
        // A null array, which the constructor and setter both allow, is written under the key as
        // null.
        __result.putParcelableArray("productList", productList);
      }
      if (arguments.containsKey("isFromNewActivity")) {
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
    @Nullable
    public DairyProduct[] getProductList() {
      return (DairyProduct[]) arguments.get("productList");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      // An unset flag reads as false, the same default that getArguments writes.
      return arguments.containsKey("isFromNewActivity") && (boolean) arguments.get("isFromNewActivity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToMarkNotDeliveredFragment that = (ActionDeliveryDetailFragmentToMarkNotDeliveredFragment) object;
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
      // As in the call status action, an explicit setIsFromNewActivity(false) makes this object
      // unequal to one that never called the setter, though both return false from the getter and
      // produce the same Bundle.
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
      // Uses the getter, so unset and false both add 0 and the two objects from the equals note
      // above hash alike.
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeliveryDetailFragmentToMarkNotDeliveredFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + ", deliveryModel=" + getDeliveryModel()
          + ", screenType=" + getScreenType()
          + ", action=" + getAction()
          + ", productList=" + getProductList()
          + ", isFromNewActivity=" + getIsFromNewActivity()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deliveryDetailFragment_to_markNotDeliveredFragment;
    }
  }

  /**
   * Opens the cash action screen variant that takes a payment mode type, a flag and a delivery
   * action string; all three are required.
   */
  public static class ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment(@NonNull String Type,
        boolean whatsappCod, @NonNull String deliveryAction) {
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
      // The boxed flag is always present, since no setter removes it, so getWhatsappCod can unbox
      // it without a guard.
      this.arguments.put("whatsappCod", whatsappCod);
      if (deliveryAction == null) {
        throw new IllegalArgumentException("Argument \"deliveryAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryAction", deliveryAction);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment setType(
        @NonNull String Type) {
      if (Type == null) {
        throw new IllegalArgumentException("Argument \"Type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Type", Type);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment setWhatsappCod(
        boolean whatsappCod) {
      this.arguments.put("whatsappCod", whatsappCod);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment setDeliveryAction(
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("Type");
    }

    @SuppressWarnings("unchecked")
    public boolean getWhatsappCod() {
      return (boolean) arguments.get("whatsappCod");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeliveryAction() {
      return (String) arguments.get("deliveryAction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment that = (ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment) object;
      if (arguments.containsKey("Type") != that.arguments.containsKey("Type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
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
      // With Type "a", whatsappCod true and deliveryAction "b": 31 * 1 + 97 = 128, then 31 * 128 +
      // 1 = 3969, then 31 * 3969 + 98 = 123137, then 31 * 123137 + actionId.
      result = 31 * result + (getWhatsappCod() ? 1 : 0);
      result = 31 * result + (getDeliveryAction() != null ? getDeliveryAction().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the key as Type with its capital letter, the same spelling as the map and Bundle
      // key.
      return "ActionDeliveryDetailFragmentToCashActionWithPaymentModeFragment(actionId=" + getActionId() + "){"
          + "Type=" + getType()
          + ", whatsappCod=" + getWhatsappCod()
          + ", deliveryAction=" + getDeliveryAction()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id of this action in the navigation graph; as a constant it plays the same role in
      // equals and hashCode for every instance.
      return R.id.action_deliveryDetailFragment_to_cashActionWithPaymentModeFragment;
    }
  }
}
