/*
 * Builds the two navigation actions that lead away from a delivery compliance screen: one to
 * delivery details carrying a single DeliveryModel, and one to a call status screen carrying ten
 * required values and three optional ones. Each action keeps its values in a private map keyed by
 * argument name. The static factories take the required values, and chained setters change them or
 * add the optional ones. A NavController-style caller reads getActionId for the route and
 * getArguments for a Bundle built from that map. equals, hashCode and toString compare, hash and
 * print the same map through the getters.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories. Callers get an action object from here and never build one
 * directly, because both action constructors are private.
 */
public class DeliveryComplianceFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private DeliveryComplianceFragmentDirections() {
  }

  /**
   * Delegates to the private constructor, which rejects a null model with IllegalArgumentException
   * before any map entry is written.
   */
  @NonNull
  public static ActionDeliveryComplianceFragmentToDeliveryDetailsFragment actionDeliveryComplianceFragmentToDeliveryDetailsFragment(
      @NonNull DeliveryModel deliveryModel) {
    return new ActionDeliveryComplianceFragmentToDeliveryDetailsFragment(deliveryModel);
  }

  /**
   * Takes every required argument in a fixed order and passes it straight through. isFromNd,
   * isFromNewActivity and reasonData are left unset here; they can be added only through the
   * setters on the returned object.
   */
  @NonNull
  public static ActionDeliveryComplianceFragmentToCallStatusFragment actionDeliveryComplianceFragmentToCallStatusFragment(
      int callType, int screenType, @NonNull String objectId, @NonNull String receiverId,
      @NonNull String receiverNumber, @NonNull String title, @NonNull String msg,
      @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    return new ActionDeliveryComplianceFragmentToCallStatusFragment(callType, screenType, objectId, receiverId, receiverNumber, title, msg, customerName, customerAddress, customerArea);
  }

  /**
   * Route to the delivery details screen whose only argument is the delivery model, stored under
   * the key "deliveryModel".
   */
  public static class ActionDeliveryComplianceFragmentToDeliveryDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Every getter, equals, hashCode and getArguments reads
     * from it, so its key strings must match the ones the destination reads from its Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts the model into the map only after the null check passes. A successfully built action
     * therefore always holds a non-null "deliveryModel" entry.
     */
    private ActionDeliveryComplianceFragmentToDeliveryDetailsFragment(
        @NonNull DeliveryModel deliveryModel) {
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
    }

    /**
     * Replaces the stored model and returns this same instance for chaining. It applies the same
     * null rule as the constructor, so the non-null entry still holds after any call.
     */
    @NonNull
    public ActionDeliveryComplianceFragmentToDeliveryDetailsFragment setDeliveryModel(
        @NonNull DeliveryModel deliveryModel) {
      if (deliveryModel == null) {
        throw new IllegalArgumentException("Argument \"deliveryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deliveryModel", deliveryModel);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so later setter calls do not change a Bundle already
     * handed out.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deliveryModel")) {
        DeliveryModel deliveryModel = (DeliveryModel) arguments.get("deliveryModel");
        // The choice depends on which interface DeliveryModel's class implements, checked through
        // reflection. A null value takes the Parcelable branch because a null cast never fails.
        if (Parcelable.class.isAssignableFrom(DeliveryModel.class) || deliveryModel == null) {
          __result.putParcelable("deliveryModel", Parcelable.class.cast(deliveryModel));
        } else if (Serializable.class.isAssignableFrom(DeliveryModel.class)) {
          __result.putSerializable("deliveryModel", Serializable.class.cast(deliveryModel));
        } else {
          // Reached only when DeliveryModel implements neither interface. The failure then shows
          // up when the Bundle is requested, not when the action is built.
          throw new UnsupportedOperationException(DeliveryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Returns the map entry cast back to DeliveryModel. It is non-null whenever the object was
     * built through the factory.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryModel getDeliveryModel() {
      return (DeliveryModel) arguments.get("deliveryModel");
    }

    /**
     * Two actions are equal when they are the same class, agree on whether the model key is
     * present, hold equal models and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryComplianceFragmentToDeliveryDetailsFragment that = (ActionDeliveryComplianceFragmentToDeliveryDetailsFragment) object;
      // Comparing key presence first lets an absent entry be told apart from an entry holding
      // null. Both of those would return null from the getter.
      if (arguments.containsKey("deliveryModel") != that.arguments.containsKey("deliveryModel")) {
        return false;
      }
      // Null-safe comparison: two null models count as equal; otherwise DeliveryModel.equals
      // decides.
      if (getDeliveryModel() != null ? !getDeliveryModel().equals(that.getDeliveryModel()) : that.getDeliveryModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the model hash and the action id in the usual 31-based way, with int overflow wrapping
     * silently. With a model hash h and action id a, the result is 31 × (31 × 1 + h) + a, which is
     * 961 + 31h + a. Equal actions give equal hashes because equals compares these same two
     * values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeliveryModel() != null ? getDeliveryModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Debug text that shows the action id and the model's own toString output.
     */
    @Override
    public String toString() {
      return "ActionDeliveryComplianceFragmentToDeliveryDetailsFragment(actionId=" + getActionId() + "){"
          + "deliveryModel=" + getDeliveryModel()
          + "}";
    }

    /**
     * Resource id of this navigation action, the one the navigation graph uses to find the
     * destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_deliveryComplianceFragment_to_deliveryDetailsFragment;
    }
  }

  /**
   * Route to the call status screen. Ten arguments are required and set at construction; isFromNd,
   * isFromNewActivity and reasonData are optional.
   */
  public static class ActionDeliveryComplianceFragmentToCallStatusFragment implements NavDirections {
    /**
     * Same keyed storage as the other action. A key missing from this map is what getArguments and
     * the flag getters treat as unset.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The two ints are stored first, and the eight strings are then checked and stored one by one
     * in parameter order. A null string throws and names the first bad argument; any argument
     * after it is never checked.
     */
    private ActionDeliveryComplianceFragmentToCallStatusFragment(int callType, int screenType,
        @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber,
        @NonNull String title, @NonNull String msg, @NonNull String customerName,
        @NonNull String customerAddress, @NonNull String customerArea) {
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
     * Ints are boxed into the map. The getter later unboxes them, which is safe because the
     * constructor always stores both ints.
     */
    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setScreenType(int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    /**
     * Like each string setter below, this keeps the constructor's non-null rule, so a string
     * getter never returns null for an action built through the factory.
     */
    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setObjectId(
        @NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setReceiverId(
        @NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setReceiverNumber(
        @NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setCustomerName(
        @NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setCustomerAddress(
        @NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setCustomerArea(
        @NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    /**
     * The optional flag is added to the map only when this is called. Until then, getArguments
     * writes false for it.
     */
    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setIsFromNewActivity(
        boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    /**
     * Unlike the string setters, null is accepted here. It stores an explicit null entry, which
     * equals treats differently from never calling this method.
     */
    @NonNull
    public ActionDeliveryComplianceFragmentToCallStatusFragment setReasonData(
        @Nullable ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

    /**
     * Copies the map into a fresh Bundle. Required keys are copied only if present, and the
     * optional keys always get an entry, filled with a default when unset.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The present-key guard here always passes for objects built through the factory, because
      // the constructor stores both ints and all eight strings.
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
      // Writing false when the flag is unset keeps the key present in every Bundle. The
      // destination therefore reads the same value whether the flag was never set or was set to
      // false.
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
      // Uses the same reflective Parcelable-or-Serializable choice as the delivery model. A stored
      // null takes the Parcelable branch.
      if (arguments.containsKey("reasonData")) {
        ReasonData reasonData = (ReasonData) arguments.get("reasonData");
        if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
          __result.putParcelable("reasonData", Parcelable.class.cast(reasonData));
        } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
          __result.putSerializable("reasonData", Serializable.class.cast(reasonData));
        } else {
          throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no reasonData set, the Bundle still gets the key, holding null. For example, an
        // action with setReasonData(null) and one without that call both yield a null "reasonData"
        // entry here, even though equals tells them apart.
        __result.putSerializable("reasonData", null);
      }
      return __result;
    }

    /**
     * Unboxes the stored Integer. This relies on the constructor always putting "callType", so a
     * missing key cannot occur through the factory.
     */
    public int getCallType() {
      return (int) arguments.get("callType");
    }

    public int getScreenType() {
      return (int) arguments.get("screenType");
    }

    @NonNull
    public String getObjectId() {
      return (String) arguments.get("objectId");
    }

    @NonNull
    public String getReceiverId() {
      return (String) arguments.get("receiverId");
    }

    @NonNull
    public String getReceiverNumber() {
      return (String) arguments.get("receiverNumber");
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getMsg() {
      return (String) arguments.get("msg");
    }

    @NonNull
    public String getCustomerName() {
      return (String) arguments.get("customerName");
    }

    @NonNull
    public String getCustomerAddress() {
      return (String) arguments.get("customerAddress");
    }

    @NonNull
    public String getCustomerArea() {
      return (String) arguments.get("customerArea");
    }

    /**
     * An unset flag reads as false, the same default that getArguments writes.
     */
    public boolean getIsFromNd() {
      return arguments.containsKey("isFromNd") && (boolean) arguments.get("isFromNd");
    }

    /**
     * An unset flag reads as false, the same default that getArguments writes.
     */
    public boolean getIsFromNewActivity() {
      return arguments.containsKey("isFromNewActivity") && (boolean) arguments.get("isFromNewActivity");
    }

    /**
     * Returns null both when reasonData was never set and when it was set to null. Only key
     * presence, checked in equals, separates those two cases.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ReasonData getReasonData() {
      return (ReasonData) arguments.get("reasonData");
    }

    /**
     * Walks each argument in declaration order, checking key presence before the value, and ends
     * with the action id. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeliveryComplianceFragmentToCallStatusFragment that = (ActionDeliveryComplianceFragmentToCallStatusFragment) object;
      // Always true for factory-built objects, since both have the key; the check mirrors the one
      // done for every optional argument.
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
      // Needed because getIsFromNd reads false both when the flag is unset and when it is set to
      // false. Without this check those two cases would compare equal.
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
      // Separates "never set" from "set to null", which the value comparison below cannot do on
      // its own.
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
     * Chains every getter value into a 31-based hash. Key presence is ignored, so two actions that
     * equals separates only by presence, such as an unset flag versus false, still get the same
     * hash.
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
      // Flags count as 1 for true and 0 for false. An unset flag adds the same 0 as an explicit
      // false.
      result = 31 * result + (getIsFromNd() ? 1 : 0);
      result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
      result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every argument through its getter. Unset flags therefore show as false, and unset
     * reasonData shows as null.
     */
    @Override
    public String toString() {
      return "ActionDeliveryComplianceFragmentToCallStatusFragment(actionId=" + getActionId() + "){"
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
     * Fixed resource id naming this action in the navigation graph. It is part of both equals and
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_deliveryComplianceFragment_to_CallStatusFragment;
    }
  }
}
