/*
 * Builds the navigation actions that leave the mark-not-delivered screen. Two of them carry no
 * arguments and are wrapped in ActionOnlyNavDirections. Three are classes that carry typed
 * arguments: each stores its values in a private HashMap keyed by argument name and checks
 * non-null String arguments in both its constructor and its setters. Only getArguments turns that
 * map into a Bundle. Callers get an instance from a static factory, may chain setters that return
 * the same object, and then pass it to a NavController, which reads getActionId and getArguments.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;
import deliveryapp.talbebex.in.deliveryapp.db.product.Products;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factory methods and the nested action classes, so every action leaving this
 * screen is built through one place.
 */
public class MarkNotDeliveredFragmentDirections {
  /**
   * The private constructor stops instantiation; the class has no state and is used only through
   * its static members.
   */
  private MarkNotDeliveredFragmentDirections() {
  }

  /**
   * Returns directions holding only the action id; ActionOnlyNavDirections supplies an empty
   * argument Bundle, so nothing is passed to the home destination.
   */
  @NonNull
  public static NavDirections actionMarkNotDeliveredFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_markNotDeliveredFragment_to_homeFragment);
  }

  /**
   * Like the home action, this carries no arguments, so the instant destination gets an empty
   * Bundle.
   */
  @NonNull
  public static NavDirections actionMarkNotDeliveredFragmentToInstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_markNotDeliveredFragment_to_instantFragment);
  }

  /**
   * A null screenType makes the constructor throw IllegalArgumentException before any value is
   * stored; deliveryModel and productList may be null and are still stored under their keys.
   */
  @NonNull
  public static ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment actionMarkNotDeliveredFragmentToFutureQuantityChangeFragment(
      @Nullable DeliveryModel deliveryModel, @NonNull String screenType,
      @Nullable Products[] productList) {
    return new ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment(deliveryModel, screenType, productList);
  }

  /**
   * callType and screenType are primitive ints and cannot be null; the eight String arguments are
   * checked in order, and the first null one aborts with an exception naming it. isFromNd,
   * isFromNewActivity and reasonData are not parameters here and can only be supplied through
   * setters on the returned object.
   */
  @NonNull
  public static ActionMarkNotDeliveredFragmentToCallStatusFragment actionMarkNotDeliveredFragmentToCallStatusFragment(
      int callType, int screenType, @NonNull String objectId, @NonNull String receiverId,
      @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
      @NonNull String customerName, @NonNull String customerAddress,
      @NonNull String customerArea) {
    return new ActionMarkNotDeliveredFragmentToCallStatusFragment(callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea);
  }

  /**
   * Both values are required Strings; cashAmount is passed on as text and nothing here parses or
   * checks it as a number.
   */
  @NonNull
  public static ActionMarkNdFragmentToCashActionFragment actionMarkNdFragmentToCashActionFragment(
      @NonNull String cashId, @NonNull String cashAmount) {
    return new ActionMarkNdFragmentToCashActionFragment(cashId, cashAmount);
  }

  /**
   * Carries a delivery model, a screen type and a product array to the future-quantity-change
   * destination; all three keys are present from construction on, so its Bundle always holds three
   * entries.
   */
  public static class ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment implements NavDirections {
    /**
     * Raw map of argument name to boxed value; getters cast on read, which is why each accessor
     * suppresses unchecked warnings. Whether a key is present, not only its value, drives both
     * getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment(
        @Nullable DeliveryModel deliveryModel, @NonNull String screenType,
        @Nullable Products[] productList) {
      // The check runs before any put, so a null screenType never reaches the map and no
      // half-built object escapes.
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      // Null values are stored as well, so containsKey is true for all three keys even when
      // deliveryModel or productList is null.
      this.arguments.put("deliveryModel", deliveryModel);
      this.arguments.put("screenType", screenType);
      this.arguments.put("productList", productList);
    }

    /**
     * Overwrites the stored model, accepts null, and returns this so several setters can be
     * chained before navigating.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment setDeliveryModel(
        @Nullable DeliveryModel deliveryModel) {
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment setScreenType(
        @NonNull String screenType) {
      // The check comes before the put, so a rejected null leaves the earlier screenType in place.
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    /**
     * Stores the array reference as given; the getter later returns that same reference, so
     * changes made to the array after this call show up in getProductList and in later bundles.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment setProductList(
        @Nullable Products[] productList) {
      this.arguments.put("productList", productList);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so a setter called after a Bundle has been returned does
     * not change that Bundle.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The Parcelable branch is taken when DeliveryModel is Parcelable or when the value is
        // null, because Class.cast accepts null for any type. The Serializable branch needs a
        // non-null value of a class that is not Parcelable; any other class fails with
        // UnsupportedOperationException here, when the arguments are read, rather than when the
        // action is built.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __outBundle.putParcelable("deliveryModel", (Parcelable) Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __outBundle.putSerializable("deliveryModel", (Serializable) Serializable.class.cast(deliveryModel));
        } else {
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // screenType is always present after construction, so this branch always runs and writes the
      // String.
      if (arguments.containsKey("screenType")) {
        String screenType = (String) arguments.get("screenType");
        __outBundle.putString("screenType", screenType);
      }
      if (arguments.containsKey("productList")) {
        Products[] productList = (Products[]) arguments.get("productList");
        // The array is written as a Parcelable array under productList; a null array is written as
        // a null entry, not left out.
        __outBundle.putParcelableArray("productList", (Parcelable[]) productList);
      }
      return __outBundle;
    }

    /**
     * Returns the stored reference directly, or null when the model was passed or set as null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    /**
     * Never null in practice, because both the constructor and the setter reject null before
     * storing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getScreenType() {
      return (String) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Products[] getProductList() {
      return (Products[]) arguments.get("productList");
    }

    /**
     * For each argument, presence of the key is compared first and then the value, where a null
     * value matches only another null. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment that = (ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment) object;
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

    /**
     * Folds each argument into the result with a multiplier of 31, using 0 for a null value, and
     * then adds the action id. The array contributes Arrays.hashCode of its elements rather than
     * its identity hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
      result = 31 * result + (getProductList() != null ? Arrays.hashCode(getProductList()) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and each argument value; a null argument prints as the text null.
     */
    @Override
    public String toString() {
      return "ActionMarkNotDeliveredFragmentToFutureQuantityChangeFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + ", screenType=" + getScreenType()
          + ", productList=" + getProductList()
          + "}";
    }

    /**
     * Fixed resource id of this action; equals and hashCode also use it, so two classes with equal
     * arguments still differ by action.
     */
    @Override
    public int getActionId() {
      return R.id.actionMarkNotDeliveredFragmentToFutureQuantityChangeFragment;
    }
  }

  /**
   * Carries the call parameters, the customer details, two optional flags and an optional reason
   * object to the call-status destination. The ten constructor arguments are always present; the
   * three optional keys appear only after their setters run.
   */
  public static class ActionMarkNotDeliveredFragmentToCallStatusFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The two ints are autoboxed into the map; each String is checked right before it is stored,
     * so a null in a later parameter throws after earlier values were put, but the object is then
     * never returned.
     */
    @SuppressWarnings("unchecked")
    private ActionMarkNotDeliveredFragmentToCallStatusFragment(int callType,
        int screenType, @NonNull String objectId, @NonNull String receiverId,
        @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
        @NonNull String customerName, @NonNull String customerAddress,
        @NonNull String customerArea) {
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
     * Replaces the stored call type; being primitive it needs no null check, and getCallType can
     * always unbox it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setScreenType(
        int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    /**
     * Rejects null before storing, matching the constructor rule, so the objectId key never holds
     * null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setObjectId(
        @NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setReceiverId(
        @NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setReceiverNumber(
        @NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    /**
     * Same null rule as the constructor; a rejected value leaves the previous title unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setCustomerAddress(
        @NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setCustomerArea(
        @NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    /**
     * Until this setter runs the isFromNd key is absent, and getArguments then writes false in its
     * place.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    /**
     * Optional flag; once set to either value the key is present, which affects equals even when
     * the value is false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * Accepts null; storing null makes the key present, while never calling this leaves it absent,
     * and those two states compare unequal in equals although both produce a null reasonData entry
     * in the Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNotDeliveredFragmentToCallStatusFragment setReasonData(
        @Nullable ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh action with no setters called yields thirteen entries: the ten constructor values,
      // isFromNd false, isFromNewActivity false and a null reasonData.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("callType")) {
        // Casting the Object to int unboxes the stored Integer; the key is always present because
        // the constructor puts it.
        int callType = (int) arguments.get("callType");
        __outBundle.putInt("callType", callType);
      }
      if (arguments.containsKey("screenType")) {
        int screenType = (int) arguments.get("screenType");
        __outBundle.putInt("screenType", screenType);
      }
      if (arguments.containsKey("objectId")) {
        String objectId = (String) arguments.get("objectId");
        __outBundle.putString("objectId", objectId);
      }
      if (arguments.containsKey("receiverId")) {
        String receiverId = (String) arguments.get("receiverId");
        __outBundle.putString("receiverId", receiverId);
      }
      if (arguments.containsKey("receiverNumber")) {
        String receiverNumber = (String) arguments.get("receiverNumber");
        __outBundle.putString("receiverNumber", receiverNumber);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("msg")) {
        String msg = (String) arguments.get("msg");
        __outBundle.putString("msg", msg);
      }
      if (arguments.containsKey("customerName")) {
        String customerName = (String) arguments.get("customerName");
        __outBundle.putString("customerName", customerName);
      }
      if (arguments.containsKey("customerAddress")) {
        String customerAddress = (String) arguments.get("customerAddress");
        __outBundle.putString("customerAddress", customerAddress);
      }
      if (arguments.containsKey("customerArea")) {
        String customerArea = (String) arguments.get("customerArea");
        __outBundle.putString("customerArea", customerArea);
      }
      // Writing false when the key is absent means the destination always finds isFromNd in the
      // Bundle.
      if (arguments.containsKey("isFromNd")) {
        boolean isFromNd = (boolean) arguments.get("isFromNd");
        __outBundle.putBoolean("isFromNd", isFromNd);
      } else {
        __outBundle.putBoolean("isFromNd", false);
      }
      if (arguments.containsKey("isFromNewActivity")) {
        boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
        __outBundle.putBoolean("isFromNewActivity", isFromNewActivity);
      } else {
        __outBundle.putBoolean("isFromNewActivity", false);
      }
      if (arguments.containsKey("reasonData")) {
        ReasonData reasonData = (ReasonData) arguments.get("reasonData");
        // Same choice as for the delivery model: the Parcelable path for a Parcelable class or a
        // null value, the Serializable path otherwise, and an exception for any other class.
        if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
          __outBundle.putParcelable("reasonData", (Parcelable) Parcelable.class.cast(reasonData));
        } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
          __outBundle.putSerializable("reasonData", (Serializable) Serializable.class.cast(reasonData));
        } else {
          throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset reasonData is still written, as a null entry, so the key always exists in the
        // Bundle.
        __outBundle.putSerializable("reasonData", null);
      }
      return __outBundle;
    }

    /**
     * Unboxing would throw NullPointerException if the key were missing, but the constructor
     * always stores callType.
     */
    @SuppressWarnings("unchecked")
    public int getCallType() {
      return (int) arguments.get("callType");
    }

    @SuppressWarnings("unchecked")
    public int getScreenType() {
      return (int) arguments.get("screenType");
    }

    /**
     * Guaranteed non-null by the checks in the constructor and in setObjectId.
     */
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

    @SuppressWarnings("unchecked")
    public boolean getIsFromNd() {
      // An unset flag reads as false, the same default that getArguments writes.
      return Boolean.TRUE.equals(arguments.get("isFromNd"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      // Like getIsFromNd, an unset flag reads as the false default used by getArguments.
      return Boolean.TRUE.equals(arguments.get("isFromNewActivity"));
    }

    /**
     * Returns null both when reasonData was never set and when it was set to null; only equals
     * tells these apart through containsKey.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ReasonData getReasonData() {
      return (ReasonData) arguments.get("reasonData");
    }

    /**
     * Presence is checked before value for every key. An action with isFromNd set to false is
     * therefore not equal to one that never set it, even though getIsFromNd returns false for
     * both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMarkNotDeliveredFragmentToCallStatusFragment that = (ActionMarkNotDeliveredFragmentToCallStatusFragment) object;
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
     * The flags add 1 for true and 0 for false, and key presence is ignored, so an unset flag and
     * a flag set to false add the same amount. Actions that are equal still always share a hash
     * code.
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
      result = 31 * result + (getIsFromNd() ? 1 : 0);
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset flags print as false, taken from the getters' defaults, so the text alone cannot show
     * whether a flag was set.
     */
    @Override
    public String toString() {
      return "ActionMarkNotDeliveredFragmentToCallStatusFragment(actionId=" + getActionId() + "){"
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

    /**
     * Constant id of the call-status action, compared last in equals and added last in hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.actionMarkNotDeliveredFragmentToCallStatusFragment;
    }
  }

  /**
   * Carries two required Strings to the cash-action destination; both keys are present from
   * construction, so its Bundle always has exactly two entries.
   */
  public static class ActionMarkNdFragmentToCashActionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMarkNdFragmentToCashActionFragment(@NonNull String cashId,
        @NonNull String cashAmount) {
      // Both checks run before either put, so a null in either argument stores nothing.
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      this.arguments.put("cashAmount", cashAmount);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNdFragmentToCashActionFragment setCashId(@NonNull String cashId) {
      if (cashId == null) {
        throw new IllegalArgumentException("Argument \"cashId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashId", cashId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMarkNdFragmentToCashActionFragment setCashAmount(@NonNull String cashAmount) {
      if (cashAmount == null) {
        throw new IllegalArgumentException("Argument \"cashAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cashAmount", cashAmount);
      return this;
    }

    /**
     * Builds a new Bundle on each call holding cashId and cashAmount as Strings; both branches
     * always run because the constructor stores both keys.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cashId")) {
        String cashId = (String) arguments.get("cashId");
        __outBundle.putString("cashId", cashId);
      }
      if (arguments.containsKey("cashAmount")) {
        String cashAmount = (String) arguments.get("cashAmount");
        __outBundle.putString("cashAmount", cashAmount);
      }
      return __outBundle;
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

    /**
     * Compares key presence and value for cashId and then for cashAmount, followed by the action
     * id; comparison is exact String equality, so "10" and "10.0" count as different amounts.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMarkNdFragmentToCashActionFragment that = (ActionMarkNdFragmentToCashActionFragment) object;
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

    /**
     * Example: with cashId "A" (hash 65) and cashAmount "B" (hash 66), the result goes 1, then 31
     * + 65 = 96, then 96 * 31 + 66 = 3042, then 3042 * 31 = 94302 plus the action id, with int
     * overflow wrapping silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCashId() != null ? getCashId().hashCode() : 0);
      result = 31 * result + (getCashAmount() != null ? getCashAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows both values as stored, with the amount exactly as passed in.
     */
    @Override
    public String toString() {
      return "ActionMarkNdFragmentToCashActionFragment(actionId=" + getActionId() + "){"
          + "cashId=" + getCashId()
          + ", cashAmount=" + getCashAmount()
          + "}";
    }

    /**
     * Resource id of the transition to the cash-action destination; like the other actions, this
     * constant also takes part in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_MarkNdFragment_to_CashActionFragment;
    }
  }
}
