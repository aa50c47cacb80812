/*
 * Carries arguments from the LOS home screen to three navigation destinations: order scanning, a
 * call screen and a not-delivered form. Each static factory builds one nested NavDirections
 * object. The object keeps its arguments in a private HashMap, and chained setters can change that
 * map before the object is handed to navigation. getArguments then copies the map into a Bundle,
 * adding defaults for optional keys, and getActionId supplies the navigation action resource. The
 * same key strings are used by the setters, getters, getArguments, equals and hashCode, so
 * renaming a key in only one of those places makes getArguments skip it or makes a getter return
 * null.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.los_order_tracking.presentation.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.beans.los_orders.LosOrderResponseBean;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for the three factory methods; it has no state of its own, and every value lives in the
 * nested action objects it returns.
 */
public class LosFragmentDirections {
  /**
   * Private so the holder can never be instantiated; callers use only the static factories.
   */
  private LosFragmentDirections() {
  }

  /**
   * Entry point for the scan-orders action; both arguments are required, and the nested
   * constructor rejects a null array before any object is returned.
   */
  @NonNull
  public static ActionLosFragmentToLosOrdersScanOrdersFragment actionLosFragmentToLosOrdersScanOrdersFragment(
      boolean isPickedOrder, @NonNull LosOrderResponseBean[] ordersList) {
    return new ActionLosFragmentToLosOrdersScanOrdersFragment(isPickedOrder, ordersList);
  }

  /**
   * Entry point for the call action, taking all ten required values in a fixed order: two ints,
   * then eight strings. The optional flags and reasonData are not parameters here; they can be set
   * afterwards through the returned object's setters.
   */
  @NonNull
  public static ActionLosFragmentToCallMeNow actionLosFragmentToCallMeNow(int callType,
      int screenType, @NonNull String objectId, @NonNull String receiverId,
      @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
      @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    return new ActionLosFragmentToCallMeNow(callType, screenType, objectId, receiverId,
        receiverNumber, title, msg, customerName, customerAddress, customerArea);
  }

  /**
   * Entry point for the not-delivered action. reason, screenType and action must be non-null,
   * while deliveryModel and productList may be null and are stored as given.
   */
  @NonNull
  public static ActionLosFragmentToMarkNotDeliveredFragment actionLosFragmentToMarkNotDeliveredFragment(
      @NonNull String reason, DeliveryModel deliveryModel, @NonNull String screenType,
      @NonNull String action, DairyProduct[] productList) {
    return new ActionLosFragmentToMarkNotDeliveredFragment(reason, deliveryModel, screenType, action, productList);
  }

  /**
   * Arguments for the scan-orders action: a required boolean and a required array of order beans,
   * with no optional keys.
   */
  public static class ActionLosFragmentToLosOrdersScanOrdersFragment implements NavDirections {
    /**
     * Raw map from key string to boxed value. Every read casts back to the expected type, so a
     * value stored under the wrong type would fail only when it is read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Reachable only through the outer factory, so each instance starts with both keys present in
     * the map.
     */
    private ActionLosFragmentToLosOrdersScanOrdersFragment(boolean isPickedOrder,
        @NonNull LosOrderResponseBean[] ordersList) {
      // The boolean is stored before the null check on the array. If the check throws, the
      // half-filled object is discarded because the constructor never returns it.
      this.arguments.put("isPickedOrder", isPickedOrder);
      if (ordersList == null) {
        throw new IllegalArgumentException("Argument \"ordersList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ordersList", ordersList);
    }

    /**
     * Returns this so calls can be chained. Replaces the stored value; it never removes the key.
     */
    @NonNull
    public ActionLosFragmentToLosOrdersScanOrdersFragment setIsPickedOrder(boolean isPickedOrder) {
      this.arguments.put("isPickedOrder", isPickedOrder);
      return this;
    }

    /**
     * Same null rule as the constructor. On a null argument it throws before writing, so the
     * previous array stays in place.
     */
    @NonNull
    public ActionLosFragmentToLosOrdersScanOrdersFragment setOrdersList(
        @NonNull LosOrderResponseBean[] ordersList) {
      if (ordersList == null) {
        throw new IllegalArgumentException("Argument \"ordersList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ordersList", ordersList);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so changes made to the returned Bundle do not affect
     * this object's map. Both keys are always present after construction, so both containsKey
     * checks pass in practice.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPickedOrder")) {
        boolean isPickedOrder = (boolean) arguments.get("isPickedOrder");
        __result.putBoolean("isPickedOrder", isPickedOrder);
      }
      if (arguments.containsKey("ordersList")) {
        LosOrderResponseBean[] ordersList = (LosOrderResponseBean[]) arguments.get("ordersList");
        // putParcelableArray takes a Parcelable[]; by Java array covariance this call compiles
        // only because LosOrderResponseBean is a Parcelable subtype.
        __result.putParcelableArray("ordersList", ordersList);
      }
      return __result;
    }

    /**
     * Returns the navigation action resource id. It is also folded into equals and hashCode, so
     * actions that carry identical arguments still differ across action types.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_losFragment_to_losOrdersScanOrdersFragment;
    }

    /**
     * Unboxes the stored Boolean. This is safe because the constructor always puts the key and no
     * method removes it.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPickedOrder() {
      return (boolean) arguments.get("isPickedOrder");
    }

    /**
     * Returns the stored array itself rather than a copy, so changing its elements also changes
     * what a later getArguments call puts into the Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public LosOrderResponseBean[] getOrdersList() {
      return (LosOrderResponseBean[]) arguments.get("ordersList");
    }

    /**
     * Equal only for the same concrete class, the same set of present keys, equal values and the
     * same action id. Key presence is compared before the values so that an absent key and a
     * stored null are treated as different.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLosFragmentToLosOrdersScanOrdersFragment that = (ActionLosFragmentToLosOrdersScanOrdersFragment) object;
      if (arguments.containsKey("isPickedOrder") != that.arguments.containsKey("isPickedOrder")) {
        return false;
      }
      if (getIsPickedOrder() != that.getIsPickedOrder()) {
        return false;
      }
      if (arguments.containsKey("ordersList") != that.arguments.containsKey("ordersList")) {
        return false;
      }
      if (getOrdersList() != null ? !getOrdersList().equals(that.getOrdersList()) : that.getOrdersList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Standard 31-multiplier fold with a seed of 1. Example: isPickedOrder true and an empty array
     * gives 31*1+1=32, then 31*32+1 (Arrays.hashCode of an empty array is 1) = 993, then 31*993
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPickedOrder() ? 1 : 0);
      result = 31 * result + java.util.Arrays.hashCode(getOrdersList());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Meant for logging. The array is concatenated as an object, so the output shows its type and
     * identity hash rather than the individual orders.
     */
    @Override
    public String toString() {
      return "ActionLosFragmentToLosOrdersScanOrdersFragment(actionId=" + getActionId() + "){"
          + "isPickedOrder=" + getIsPickedOrder()
          + ", ordersList=" + getOrdersList()
          + "}";
    }
  }

  /**
   * Arguments for the call action: ten required values set by the constructor, plus three optional
   * ones (isFromNd, isFromNewActivity, reasonData) that start absent from the map.
   */
  public static class ActionLosFragmentToCallMeNow implements NavDirections {
    /**
     * Holds only the keys that have been set. The three optional keys appear here only after their
     * setters run, which is what getArguments and equals use to tell "set" from "not set".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks each string before storing it, in parameter order. The first null found throws,
     * naming that argument, and the object is never returned.
     */
    private ActionLosFragmentToCallMeNow(int callType, int screenType, @NonNull String objectId,
        @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title,
        @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress,
        @NonNull String customerArea) {
      // The ints are autoboxed into Integer here. The getters later unbox them with an (int) cast,
      // which works because these keys are always present.
      this.arguments.put("callType", callType);
      this.arguments.put("screenType", screenType);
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
     * Each required-value setter overwrites one key and returns this for chaining. The string
     * setters repeat the constructor's null check, so a failed call leaves the old value
     * untouched.
     */
    @NonNull
    public ActionLosFragmentToCallMeNow setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setScreenType(int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setReceiverId(@NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setReceiverNumber(@NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setCustomerAddress(@NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setCustomerArea(@NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    /**
     * Adds an optional key that did not exist before. Calling it even with false makes the key
     * present, which changes equals results but not the Bundle contents (see getArguments).
     */
    @NonNull
    public ActionLosFragmentToCallMeNow setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    @NonNull
    public ActionLosFragmentToCallMeNow setIsFromNewActivity(boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * No null check: a null reasonData is stored as a present key with a null value, which differs
     * from never calling this setter when equals compares key presence.
     */
    @NonNull
    public ActionLosFragmentToCallMeNow setReasonData(ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

    /**
     * Copies the required keys as ints and strings, then writes all three optional keys in every
     * case, so the Bundle always has them. Missing flags become false and missing reasonData
     * becomes null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("callType")) {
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
      // Default for an absent flag. Without this else branch a receiver reading isFromNd would
      // find no key; with it, an unset flag and an explicit false produce the same Bundle.
      if (arguments.containsKey("isFromNd")) {
        boolean isFromNd = (boolean) arguments.get("isFromNd");
        __result.putBoolean("isFromNd", isFromNd);
      }
      else {
        __result.putBoolean("isFromNd", false);
      }
      if (arguments.containsKey("isFromNewActivity")) {
        boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
        __result.putBoolean("isFromNewActivity", isFromNewActivity);
      }
      else {
        __result.putBoolean("isFromNewActivity", false);
      }
      // reasonData is present only after setReasonData. The value is then routed to Parcelable or
      // Serializable storage according to the declared class ReasonData, not the runtime object.
      if (arguments.containsKey("reasonData")) {
        ReasonData reasonData = (ReasonData) arguments.get("reasonData");
        // The Parcelable branch is also taken for a null value, so a stored null is written with
        // putParcelable even when the class is Serializable only.
        if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
          __result.putParcelable("reasonData", Parcelable.class.cast(reasonData));
        } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
          __result.putSerializable("reasonData", Serializable.class.cast(reasonData));
        } else {
          // Reached only if ReasonData implements neither interface. The failure then happens when
          // the Bundle is built, not when the value is set.
          throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // A null Serializable under the key keeps the key present for receivers when reasonData
        // was never set.
        __result.putSerializable("reasonData", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_losFragment_to_callMeNow;
    }

    /**
     * Unboxes with an (int) cast. Absent keys would fail here, but the constructor guarantees
     * callType and screenType are present.
     */
    @SuppressWarnings("unchecked")
    public int getCallType() {
      return (int) arguments.get("callType");
    }

    @SuppressWarnings("unchecked")
    public int getScreenType() {
      return (int) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectId() {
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

    /**
     * Short-circuits on key presence, so an unset flag reads as false instead of failing to unbox
     * a null. This matches the false default in getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromNd() {
      return arguments.containsKey("isFromNd") && (boolean) arguments.get("isFromNd");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      return arguments.containsKey("isFromNewActivity") && (boolean) arguments.get("isFromNewActivity");
    }

    /**
     * Returns null both when the key is absent and when null was stored; only equals distinguishes
     * those two cases.
     */
    @SuppressWarnings("unchecked")
    public ReasonData getReasonData() {
      return (ReasonData) arguments.get("reasonData");
    }

    /**
     * Walks every key in declaration order, checking presence first and then value. It returns
     * false at the first difference, and the action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLosFragmentToCallMeNow that = (ActionLosFragmentToCallMeNow) object;
      if (arguments.containsKey("callType") != that.arguments.containsKey("callType")) {
        return false;
      }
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
      // Example: one object with setIsFromNd(false) and one where the setter was never called both
      // return false from getIsFromNd, but this presence check makes them unequal. Their hash
      // codes still match, since hashCode uses only the getter values.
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

    /**
     * Folds the two ints directly and each string's hashCode (0 for null), then the two flags as 1
     * or 0, reasonData, and finally the action id, using the same 31-multiplier scheme as the
     * other action classes.
     */
    @Override
    public int hashCode() {
      int result = 1;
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
      // Uses the getter, so an absent flag and a stored false both contribute 0 here.
      result = 31 * result + (getIsFromNd() ? 1 : 0);
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows each getter's value. Optional flags print false when unset and reasonData prints null,
     * matching the getter defaults rather than key presence.
     */
    @Override
    public String toString() {
      return "ActionLosFragmentToCallMeNow(actionId=" + getActionId() + "){"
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
  }

  /**
   * Arguments for the not-delivered action: three required strings, a nullable model and a
   * nullable product array that are always present as keys, and one optional flag.
   */
  public static class ActionLosFragmentToMarkNotDeliveredFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks reason, screenType and action for null, while storing deliveryModel and productList
     * as given, so the map always holds these five keys after construction.
     */
    private ActionLosFragmentToMarkNotDeliveredFragment(@NonNull String reason,
        DeliveryModel deliveryModel, @NonNull String screenType, @NonNull String action,
        DairyProduct[] productList) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      // Stored even when null, so getArguments always writes this key; it takes the Parcelable
      // branch when the value is null.
      this.arguments.put("deliveryModel", deliveryModel);
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      // May be null; putParcelableArray then writes a null array under the key rather than
      // omitting it.
      this.arguments.put("productList", productList);
    }

    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setDeliveryModel(
        DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setScreenType(@NonNull String screenType) {
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setAction(@NonNull String action) {
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      return this;
    }

    /**
     * No null check, matching the constructor: passing null keeps the key present with a null
     * value.
     */
    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setProductList(
        DairyProduct[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    /**
     * The only optional key in this class; until this setter is called, getArguments writes false
     * and the getter returns false.
     */
    @NonNull
    public ActionLosFragmentToMarkNotDeliveredFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * Writes the keys in declaration order into a fresh Bundle. Only the model goes through a
     * runtime type check; the array and strings use fixed Bundle methods.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      // Always true after construction, since the constructor puts this key even when the value is
      // null.
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The storage route is chosen from the declared class DeliveryModel. A null value always
        // goes to putParcelable, and a class implementing neither interface throws
        // UnsupportedOperationException when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", Serializable.class.cast(deliveryModel));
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
      // As with the scan action, putParcelableArray compiling here means DairyProduct is a
      // Parcelable subtype.
      if (arguments.containsKey("productList")) {
        DairyProduct[] productList = (DairyProduct[]) arguments.get("productList");
        __result.putParcelableArray("productList", productList);
      }
      // Unset and false give the same Bundle entry, so the receiver always finds this key.
      if (arguments.containsKey("isFromNewActivity")) {
        boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
        __result.putBoolean("isFromNewActivity", isFromNewActivity);
      } else {
        __result.putBoolean("isFromNewActivity", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_losFragment_to_markNotDeliveredFragment;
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

    /**
     * May return null, since both the factory and the setter accept a null array; it returns the
     * stored array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public DairyProduct[] getProductList() {
      return (DairyProduct[]) arguments.get("productList");
    }

    /**
     * Key check first, so reading before any setIsFromNewActivity call returns false instead of
     * failing to unbox null.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      return arguments.containsKey("isFromNewActivity") && (boolean) arguments.get("isFromNewActivity");
    }

    /**
     * Same pattern as the other action classes: same class, then key presence and value for each
     * of the six keys, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLosFragmentToMarkNotDeliveredFragment that = (ActionLosFragmentToMarkNotDeliveredFragment) object;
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

    /**
     * Null model or strings contribute 0. Arrays.hashCode also returns 0 for a null productList,
     * so a null array and an unset one hash the same.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
      result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
      // Hashes the array by its elements: two arrays with equal elements in the same order give
      // the same value here.
      result = 31 * result + java.util.Arrays.hashCode(getProductList());
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The model prints through its own toString, while the product array prints as a type and
     * identity hash rather than its elements.
     */
    @Override
    public String toString() {
      return "ActionLosFragmentToMarkNotDeliveredFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + ", deliveryModel=" + getDeliveryModel()
          + ", screenType=" + getScreenType()
          + ", action=" + getAction()
          + ", productList=" + getProductList()
          + ", isFromNewActivity=" + getIsFromNewActivity()
          + "}";
    }
  }
}
