/*
 * Builds the navigation requests that leave the search screen. Each static factory validates its
 * required values and returns a NavDirections object that keeps them in a private map keyed by
 * string. Callers may chain setters to replace values or, on the call-status route, add optional
 * ones. They then hand the object to a navigation controller, which reads getActionId to pick the
 * route and getArguments to get a Bundle for the destination. equals, hashCode and toString all
 * read through the same getters, so two requests match only when the route and every stored value
 * agree.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * Private, so the outer class acts only as a namespace for the factories and nested request
   * types and is never instantiated.
   */
  private SearchFragmentDirections() {
  }

  /**
   * The null check lives in the nested constructor, so a null model throws
   * IllegalArgumentException here, before any navigation is attempted.
   */
  @NonNull
  public static ActionSearchFragmentToDeliveryDetailFragment actionSearchFragmentToDeliveryDetailFragment(
      @NonNull DeliveryModel deliveryModel) {
    return new ActionSearchFragmentToDeliveryDetailFragment(deliveryModel);
  }

  /**
   * Both flags are primitives and cannot be null, so only data is checked. All three values are
   * stored, so every instance built here has all three keys from the start.
   */
  @NonNull
  public static ActionSearchFragmentToNdUndoFragment actionSearchFragmentToNdUndoFragment(
      boolean isLiveComplaint, boolean isFromND, @NonNull DeliveryModel data) {
    return new ActionSearchFragmentToNdUndoFragment(isLiveComplaint, isFromND, data);
  }

  /**
   * The only way to obtain a cash-details request, because the nested constructor is private; a
   * null cashData throws IllegalArgumentException from that constructor.
   */
  @NonNull
  public static ActionSearchFragmentToCashDetailsFragment actionSearchFragmentToCashDetailsFragment(
      @NonNull CashDeliveryWithCustomer cashData) {
    return new ActionSearchFragmentToCashDetailsFragment(cashData);
  }

  /**
   * Takes the same argument type and key as the delivery-detail factory. The two results differ
   * only in class and action id, and equals keeps them apart through its class check.
   */
  @NonNull
  public static ActionSearchFragmentToDeliveryComplianceFragment actionSearchFragmentToDeliveryComplianceFragment(
      @NonNull DeliveryModel deliveryModel) {
    return new ActionSearchFragmentToDeliveryComplianceFragment(deliveryModel);
  }

  /**
   * Both strings are required. The order of checks inside the constructor means a null cashId is
   * reported before cashAmount is looked at.
   */
  @NonNull
  public static ActionSearchFragmentToCashActionFragment actionSearchFragmentToCashActionFragment(
      @NonNull String cashId, @NonNull String cashAmount) {
    return new ActionSearchFragmentToCashActionFragment(cashId, cashAmount);
  }

  /**
   * Takes only the ten required values. The three optional values, isFromNd, isFromNewActivity and
   * reasonData, can be set only through chained setters on the returned object, and getArguments
   * writes defaults for whichever are left unset.
   */
  @NonNull
  public static ActionSearchFragmentToCallStatusFragment actionSearchFragmentToCallStatusFragment(
      int callType, int screenType, @NonNull String objectId, @NonNull String receiverId,
      @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
      @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    return new ActionSearchFragmentToCallStatusFragment(callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea);
  }

  /**
   * Request for the delivery-detail route, carrying one model under the key deliveryModel.
   */
  public static class ActionSearchFragmentToDeliveryDetailFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. Its keys are the same as the Bundle keys that
     * getArguments writes. Entries are only ever added or replaced, never removed, so a key set in
     * the constructor stays present.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToDeliveryDetailFragment(@NonNull DeliveryModel deliveryModel) {
      // A runtime check behind the annotation, because @NonNull by itself does not stop a Java
      // caller from passing null.
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
    }

    /**
     * Replaces the stored model and returns this so calls can be chained. It applies the same null
     * rule as the constructor.
     */
    @NonNull
    public ActionSearchFragmentToDeliveryDetailFragment setDeliveryModel(
        @NonNull DeliveryModel deliveryModel) {
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes the receiver makes to it never reach the
      // map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The type test is on the declared class, not the runtime object, so every call takes the
        // same branch. A null value goes to putParcelable, because casting null succeeds for
        // either interface.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", Serializable.class.cast(deliveryModel));
        } else {
          // If the class implements neither interface, the failure shows up here, when arguments
          // are built, not when the request is created.
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
      // The constructor guarantees the key exists and both writers reject null, so this returns
      // the last model supplied.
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
      ActionSearchFragmentToDeliveryDetailFragment that = (ActionSearchFragmentToDeliveryDetailFragment) object;
      // Key presence is compared before the value, so an absent key and a key mapped to null are
      // treated as different.
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
      // Null-safe comparison that delegates to the model's own equals.
      if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
        return false;
      }
      // Checked last. Within one class the id is a constant, so once the class check above has
      // passed this test cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard fold with multiplier 31. Starting from 1, a model hash of 10 and action id A give
      // 31*(31*1+10)+A = 1271+A. Int overflow wraps silently, which does no harm for hashing.
      int result = 1;
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and the model's own toString, which makes requests easy to tell
      // apart in logs.
      return "ActionSearchFragmentToDeliveryDetailFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the controller looks up in the navigation graph.
      return R.id.action_searchFragment_to_deliveryDetailFragment;
    }
  }

  /**
   * Request for the undo route, carrying two flags and a delivery model.
   */
  public static class ActionSearchFragmentToNdUndoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToNdUndoFragment(boolean isLiveComplaint, boolean isFromND,
        @NonNull DeliveryModel data) {
      // The booleans are autoboxed into the map and unboxed again by the getters and by
      // getArguments.
      this.arguments.put("isLiveComplaint", isLiveComplaint);
      this.arguments.put("isFromND", isFromND);
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ActionSearchFragmentToNdUndoFragment setIsLiveComplaint(boolean isLiveComplaint) {
      this.arguments.put("isLiveComplaint", isLiveComplaint);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToNdUndoFragment setIsFromND(boolean isFromND) {
      this.arguments.put("isFromND", isFromND);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToNdUndoFragment setData(@NonNull DeliveryModel data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isLiveComplaint")) {
        // The cast unboxes the stored Boolean. The constructor sets this key, so the branch is
        // always taken for this class.
        boolean isLiveComplaint = (boolean) arguments.get("isLiveComplaint");
        __result.putBoolean("isLiveComplaint", isLiveComplaint);
      }
      if (arguments.containsKey("isFromND")) {
        boolean isFromND = (boolean) arguments.get("isFromND");
        __result.putBoolean("isFromND", isFromND);
      }
      if (arguments.containsKey("data")) {
        DeliveryModel data = (DeliveryModel) arguments.get("data");
        // The same declared-type test as in the other requests decides between putParcelable and
        // putSerializable for data.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || data == null) {
          __result.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsLiveComplaint() {
      // Unboxing would throw NullPointerException on a missing key, but the constructor always
      // stores this one and nothing removes it.
      return (boolean) arguments.get("isLiveComplaint");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromND() {
      return (boolean) arguments.get("isFromND");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getData() {
      return (DeliveryModel) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToNdUndoFragment that = (ActionSearchFragmentToNdUndoFragment) object;
      if (arguments.containsKey("isLiveComplaint") != that.arguments.containsKey("isLiveComplaint")) {
        return false;
      }
      // Compared as primitives, after key presence was checked on the line above.
      if (getIsLiveComplaint() != that.getIsLiveComplaint()) {
        return false;
      }
      if (arguments.containsKey("isFromND") != that.arguments.containsKey("isFromND")) {
        return false;
      }
      if (getIsFromND() != that.getIsFromND()) {
        return false;
      }
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      // A null-safe value check on the model. In practice data is never null here, because both
      // the constructor and setData reject null.
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
      // Each flag adds 1 or 0. With isLiveComplaint true, isFromND false and a data hash of 5, the
      // steps are 31*1+1=32, 31*32+0=992 and 31*992+5=30757, then 31*30757 plus the action id.
      result = 31 * result + (getIsLiveComplaint() ? 1 : 0);
      result = 31 * result + (getIsFromND() ? 1 : 0);
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the fields in the same order in which hashCode folds them.
      return "ActionSearchFragmentToNdUndoFragment(actionId=" + getActionId() + "){"
          + "isLiveComplaint=" + getIsLiveComplaint()
          + ", isFromND=" + getIsFromND()
          + ", data=" + getData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the undo route in the navigation graph. It is also the last term in both equals
      // and hashCode.
      return R.id.action_searchFragment_to_NdUndoFragment;
    }
  }

  /**
   * Request for the cash-details route, carrying one cash record with its customer under the key
   * cashData.
   */
  public static class ActionSearchFragmentToCashDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToCashDetailsFragment(
        @NonNull CashDeliveryWithCustomer cashData) {
      // The same runtime null guard as setCashData. The object is never created with the key
      // missing.
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashData", cashData);
    }

    /**
     * Chainable replacement of the record, rejecting null in the same way as the constructor.
     */
    @NonNull
    public ActionSearchFragmentToCashDetailsFragment setCashData(
        @NonNull CashDeliveryWithCustomer cashData) {
      if (cashData == null) {
        throw new IllegalArgumentException("Argument \"cashData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashData", cashData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cashData")) {
        CashDeliveryWithCustomer cashData = (CashDeliveryWithCustomer) arguments.get("cashData");
        // Whether cashData travels as Parcelable or Serializable depends only on what the
        // CashDeliveryWithCustomer class implements.
        if (Parcelable.class.isAssignableFrom(CashDeliveryWithCustomer.class) || cashData == null) {
          __result.putParcelable("cashData", Parcelable.class.cast(cashData));
        } else if (Serializable.class.isAssignableFrom(CashDeliveryWithCustomer.class)) {
          __result.putSerializable("cashData", Serializable.class.cast(cashData));
        } else {
          // Thrown from getArguments, so a type that implements neither interface still builds a
          // request but fails when navigation asks for the Bundle.
          throw new UnsupportedOperationException(CashDeliveryWithCustomer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CashDeliveryWithCustomer getCashData() {
      // Returns the stored record. It is non-null because every path that writes the key checks
      // for null first.
      return (CashDeliveryWithCustomer) arguments.get("cashData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToCashDetailsFragment that = (ActionSearchFragmentToCashDetailsFragment) object;
      if (arguments.containsKey("cashData") != that.arguments.containsKey("cashData")) {
        return false;
      }
      // Delegates to the record's own equals, so two requests are equal exactly when the records
      // are equal by that definition.
      if (getCashData() != null ? !getCashData().equals(that.getCashData()) : that.getCashData() != null) {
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
      // One value term and the action id: 31*(31+h)+id, where h is the record's hash code.
      result = 31 * result + (getCashData() != null ? getCashData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Relies on the record's toString for the value part.
      return "ActionSearchFragmentToCashDetailsFragment(actionId=" + getActionId() + "){"
          + "cashData=" + getCashData()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the cash-details route in the navigation graph.
      return R.id.action_searchFragment_to_CashDetailsFragment;
    }
  }

  /**
   * Request for the compliance route. It has the same shape and key as the delivery-detail request
   * but a different action id.
   */
  public static class ActionSearchFragmentToDeliveryComplianceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToDeliveryComplianceFragment(
        @NonNull DeliveryModel deliveryModel) {
      // Guards the single required argument, as in the delivery-detail request.
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
    }

    @NonNull
    public ActionSearchFragmentToDeliveryComplianceFragment setDeliveryModel(
        @NonNull DeliveryModel deliveryModel) {
      // Chainable setter that replaces the model. Null is rejected before the map is touched, so a
      // failed call leaves the old value in place.
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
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
        // Chooses the Bundle method by the declared model type. A model type with neither
        // interface makes this method throw.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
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
      // Reached only when both objects are exactly this class, so the cast cannot fail.
      ActionSearchFragmentToDeliveryComplianceFragment that = (ActionSearchFragmentToDeliveryComplianceFragment) object;
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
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
      // Folds the model hash and action id, as in the delivery-detail request. Equal models on the
      // two routes still hash differently because the ids differ.
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToDeliveryComplianceFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing that sends the request to the compliance screen rather than the
      // detail screen.
      return R.id.action_searchFragment_to_DeliveryComplianceFragment;
    }
  }

  /**
   * Request for the cash-action route, carrying two strings: an id and an amount.
   */
  public static class ActionSearchFragmentToCashActionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToCashActionFragment(@NonNull String cashId,
        @NonNull String cashAmount) {
      // cashId is checked and stored before cashAmount is checked. A null amount still throws out
      // of the constructor, so no half-filled object reaches the caller.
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
    public ActionSearchFragmentToCashActionFragment setCashId(@NonNull String cashId) {
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCashActionFragment setCashAmount(@NonNull String cashAmount) {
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
      // Strings go straight into the Bundle with putString, so no Parcelable or Serializable
      // choice is needed.
      Bundle __result = new Bundle();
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
      // Non-null because both the constructor and setCashId reject null.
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
      ActionSearchFragmentToCashActionFragment that = (ActionSearchFragmentToCashActionFragment) object;
      if (arguments.containsKey("cashId") != that.arguments.containsKey("cashId")) {
        return false;
      }
      // Strings compare by content through String.equals.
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
      // Worked example: cashId "a" (hash 97) and cashAmount "b" (hash 98) give 31*1+97=128, then
      // 31*128+98=4066, then 31*4066+id = 126046+id.
      result = 31 * result + (getCashId() != null ? getCashId().hashCode() : 0);
      result = 31 * result + (getCashAmount() != null ? getCashAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows both strings in storage order, after the action id.
      return "ActionSearchFragmentToCashActionFragment(actionId=" + getActionId() + "){"
          + "cashId=" + getCashId()
          + ", cashAmount=" + getCashAmount()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the cash-action route in the navigation graph.
      return R.id.action_searchFragment_to_CashActionFragment;
    }
  }

  /**
   * Request for the call-status route, with ten required values and three optional ones.
   */
  public static class ActionSearchFragmentToCallStatusFragment implements NavDirections {
    /**
     * From construction it holds the ten required keys. setIsFromNd, setIsFromNewActivity and
     * setReasonData add up to three more.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToCallStatusFragment(int callType, int screenType,
        @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber,
        @NonNull String title, @NonNull String msg, @NonNull String customerName,
        @NonNull String customerAddress, @NonNull String customerArea) {
      // The two ints are boxed as Integer. No range is enforced on either one.
      this.arguments.put("callType", callType);
      this.arguments.put("screenType", screenType);
      // Each string is checked and then stored in the order of the parameters. The first null
      // aborts construction with a message that names that argument.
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
     * Accepts any int value. The previous value is overwritten.
     */
    @NonNull
    public ActionSearchFragmentToCallStatusFragment setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setScreenType(int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    /**
     * Every string setter follows the same pattern: reject null, replace the value, return this.
     */
    @NonNull
    public ActionSearchFragmentToCallStatusFragment setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setReceiverId(@NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setReceiverNumber(
        @NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setCustomerAddress(
        @NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCallStatusFragment setCustomerArea(
        @NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    /**
     * Adds the optional flag. Until this is called, the map has no isFromNd key at all.
     */
    @NonNull
    public ActionSearchFragmentToCallStatusFragment setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    /**
     * Optional as well. If it is never called, getArguments writes false for this key.
     */
    @NonNull
    public ActionSearchFragmentToCallStatusFragment setIsFromNewActivity(boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * Unlike the string setters, this one accepts null and stores it, so the key then exists with
     * a null value.
     */
    @NonNull
    public ActionSearchFragmentToCallStatusFragment setReasonData(ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Required ints are copied only if present. The constructor sets them, so in practice both
      // are always written.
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
      // Optional flag. An unset flag is still written, as false, so the destination always finds
      // the key.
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
        // The declared ReasonData type decides which Bundle method to use. A null set through
        // setReasonData goes to putParcelable, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
          __result.putParcelable("reasonData", Parcelable.class.cast(reasonData));
        } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
          __result.putSerializable("reasonData", Serializable.class.cast(reasonData));
        } else {
          throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no reasonData set, the key is still written, with a null value, so the receiver
        // sees the key present and reads null.
        __result.putSerializable("reasonData", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCallType() {
      // Unboxes the stored Integer. callType is set in the constructor, so a missing key cannot
      // occur.
      return (int) arguments.get("callType");
    }

    @SuppressWarnings("unchecked")
    public int getScreenType() {
      // Same rule as getCallType: the constructor always stores screenType.
      return (int) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectId() {
      // This and the other string getters return non-null values, because every writer of these
      // keys rejects null.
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
     * Reads the map, not the Bundle, so the false default from getArguments does not apply here.
     * An unset flag reads as false, the same default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromNd() {
      return arguments.containsKey("isFromNd") && (boolean) arguments.get("isFromNd");
    }

    /**
     * The same rule as getIsFromNd applies: an unset flag reads as false.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      return arguments.containsKey("isFromNewActivity") && (boolean) arguments.get("isFromNewActivity");
    }

    @SuppressWarnings("unchecked")
    public ReasonData getReasonData() {
      // Returns null both when reasonData was never set and when it was set to null. equals tells
      // these two apart by key presence, but this getter does not.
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
      ActionSearchFragmentToCallStatusFragment that = (ActionSearchFragmentToCallStatusFragment) object;
      // Each field is compared in two steps, first whether the key is present and then the value.
      // The order of fields matches the constructor.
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
      // An unset flag and an explicit false read the same through getIsFromNd, but this presence
      // test makes the two requests unequal. Their hash codes still match because both add 0, and
      // that keeps equals and hashCode consistent.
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
      // A request whose reasonData was set to null is not equal to one that never set it, even
      // though getReasonData returns null for both.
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
      // Ints are added directly. With callType 2 and screenType 3: 31*1+2=33, then 31*33+3=1026,
      // before the string fields are folded in.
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
      // The optional flags read false when unset, so the unset and false cases hash the same here.
      result = 31 * result + (getIsFromNd() ? 1 : 0);
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      // A null or unset reasonData adds 0.
      result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every field, including the optional ones as their getters report them: false for
      // unset flags and null for unset reasonData.
      return "ActionSearchFragmentToCallStatusFragment(actionId=" + getActionId() + "){"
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
    public int getActionId() {
      // Identifies the call-status route in the navigation graph.
      return R.id.action_searchFragment_to_CallStatusFragment;
    }
  }
}
