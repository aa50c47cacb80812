/*
 * Holds the arguments for a call-status screen in one map keyed by argument name, and moves them
 * between that map, an Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * check each incoming key in a fixed order: ten values (two ints and eight strings) are required
 * and cause an IllegalArgumentException when absent or null, the two booleans default to false,
 * and reasonData defaults to null. toBundle and toSavedStateHandle write the map back out under
 * the same key names. The nested Builder fills its own map and passes it to the private copying
 * constructor. equals, hashCode and toString all read through the typed getters, which cast the
 * map's boxed values back to their declared types.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.call_status.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.instant.ReasonData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements the Jetpack Navigation NavArgs marker interface so the navigation library can treat
 * this as a screen's argument set; every public way to get an instance goes through fromBundle,
 * fromSavedStateHandle or Builder.build, because both constructors are private.
 */
public class CallStatusFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as string literals, and values are boxed Integer, Boolean, String
   * or ReasonData. The map is raw, so each getter casts; a key spelled differently in any one
   * method would silently miss here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which create an empty instance and then put each
   * validated value into its map.
   */
  private CallStatusFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CallStatusFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so setters called on the builder
    // after build() do not change an instance already built; the values themselves are the same
    // references.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads every argument from the bundle and stops at the first required key that is missing or
   * null, so the exception names only that key; for a bundle lacking both title and msg, the
   * message mentions title alone.
   */
  public static CallStatusFragmentArgs fromBundle(Bundle bundle) {
    CallStatusFragmentArgs __result = new CallStatusFragmentArgs();
    // A Bundle needs a class loader that can see the app's classes to unmarshal a ReasonData
    // stored inside it; setting it before any read covers the later get of reasonData.
    bundle.setClassLoader(CallStatusFragmentArgs.class.getClassLoader());
    // containsKey is checked before getInt because getInt returns 0 for a missing key, which would
    // hide an absent callType behind a valid-looking value.
    if (bundle.containsKey("callType")) {
      int callType;
      callType = bundle.getInt("callType");
      __result.arguments.put("callType", callType);
    } else {
      throw new IllegalArgumentException("Required argument \"callType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("screenType")) {
      int screenType;
      screenType = bundle.getInt("screenType");
      __result.arguments.put("screenType", screenType);
    } else {
      throw new IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("objectId")) {
      String objectId;
      // Bundle.getString returns null both for an explicit null and for a key whose value is of
      // another type, so either case ends in the null check below.
      objectId = bundle.getString("objectId");
      // The string arguments are declared non-null, so a null here is rejected instead of reaching
      // the @NonNull getters.
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectId", objectId);
    } else {
      throw new IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiverId")) {
      String receiverId;
      receiverId = bundle.getString("receiverId");
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiverId", receiverId);
    } else {
      throw new IllegalArgumentException("Required argument \"receiverId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiverNumber")) {
      String receiverNumber;
      receiverNumber = bundle.getString("receiverNumber");
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiverNumber", receiverNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"receiverNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("msg")) {
      String msg;
      msg = bundle.getString("msg");
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("msg", msg);
    } else {
      throw new IllegalArgumentException("Required argument \"msg\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customerName")) {
      String customerName;
      customerName = bundle.getString("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    } else {
      throw new IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customerAddress")) {
      String customerAddress;
      customerAddress = bundle.getString("customerAddress");
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerAddress", customerAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"customerAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customerArea")) {
      String customerArea;
      customerArea = bundle.getString("customerArea");
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerArea", customerArea);
    } else {
      throw new IllegalArgumentException("Required argument \"customerArea\" is missing and does not have an android:defaultValue");
    }
    // Unlike the fields above, the two booleans are optional: getBoolean is read only when the key
    // exists, and otherwise false is stored.
    if (bundle.containsKey("isFromNd")) {
      boolean isFromNd;
      isFromNd = bundle.getBoolean("isFromNd");
      __result.arguments.put("isFromNd", isFromNd);
    } else {
      // Storing false explicitly, instead of leaving the key out, lets getIsFromNd unbox without
      // meeting a missing entry.
      __result.arguments.put("isFromNd", false);
    }
    if (bundle.containsKey("isFromNewActivity")) {
      boolean isFromNewActivity;
      isFromNewActivity = bundle.getBoolean("isFromNewActivity");
      __result.arguments.put("isFromNewActivity", isFromNewActivity);
    } else {
      __result.arguments.put("isFromNewActivity", false);
    }
    // reasonData is optional and nullable; when present it is read as a plain object and cast, so
    // a value of another type fails with a ClassCastException.
    if (bundle.containsKey("reasonData")) {
      ReasonData reasonData;
      // The check is on the ReasonData class, not on the value, so it gives the same answer on
      // every call; only if ReasonData implemented neither interface would this branch throw for
      // every bundle carrying the key.
      if (Parcelable.class.isAssignableFrom(ReasonData.class) || Serializable.class.isAssignableFrom(ReasonData.class)) {
        reasonData = (ReasonData) bundle.get("reasonData");
      } else {
        throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("reasonData", reasonData);
    } else {
      // An absent reasonData becomes an explicit null entry, so the key is always present after
      // this factory and getReasonData returns null.
      __result.arguments.put("reasonData", null);
    }
    return __result;
  }

  /**
   * Applies the same required, optional and default rules as fromBundle, reading through
   * SavedStateHandle.get instead of typed Bundle getters, so no class loader step is needed.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CallStatusFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CallStatusFragmentArgs __result = new CallStatusFragmentArgs();
    if (savedStateHandle.contains("callType")) {
      int callType;
      // The generic get result is unboxed into an int here; a key that exists but maps to null
      // ends in a NullPointerException at this assignment, not in the IllegalArgumentException
      // used for a missing key.
      callType = savedStateHandle.get("callType");
      __result.arguments.put("callType", callType);
    } else {
      throw new IllegalArgumentException("Required argument \"callType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("screenType")) {
      int screenType;
      screenType = savedStateHandle.get("screenType");
      __result.arguments.put("screenType", screenType);
    } else {
      throw new IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("objectId")) {
      String objectId;
      // Strings are taken as returned, so the explicit null check below is the only guard on a
      // present-but-null value.
      objectId = savedStateHandle.get("objectId");
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectId", objectId);
    } else {
      throw new IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("receiverId")) {
      String receiverId;
      receiverId = savedStateHandle.get("receiverId");
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiverId", receiverId);
    } else {
      throw new IllegalArgumentException("Required argument \"receiverId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("receiverNumber")) {
      String receiverNumber;
      receiverNumber = savedStateHandle.get("receiverNumber");
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiverNumber", receiverNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"receiverNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("msg")) {
      String msg;
      msg = savedStateHandle.get("msg");
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("msg", msg);
    } else {
      throw new IllegalArgumentException("Required argument \"msg\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customerName")) {
      String customerName;
      customerName = savedStateHandle.get("customerName");
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerName", customerName);
    } else {
      throw new IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customerAddress")) {
      String customerAddress;
      customerAddress = savedStateHandle.get("customerAddress");
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerAddress", customerAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"customerAddress\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("customerArea")) {
      String customerArea;
      customerArea = savedStateHandle.get("customerArea");
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customerArea", customerArea);
    } else {
      throw new IllegalArgumentException("Required argument \"customerArea\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFromNd")) {
      boolean isFromNd;
      // Same unboxing as the int reads: a present key must hold a Boolean for this assignment to
      // succeed.
      isFromNd = savedStateHandle.get("isFromNd");
      __result.arguments.put("isFromNd", isFromNd);
    } else {
      // Absent booleans default to false, matching fromBundle, so an instance restored from either
      // source reads the same when the key was never set.
      __result.arguments.put("isFromNd", false);
    }
    if (savedStateHandle.contains("isFromNewActivity")) {
      boolean isFromNewActivity;
      isFromNewActivity = savedStateHandle.get("isFromNewActivity");
      __result.arguments.put("isFromNewActivity", isFromNewActivity);
    } else {
      __result.arguments.put("isFromNewActivity", false);
    }
    if (savedStateHandle.contains("reasonData")) {
      ReasonData reasonData;
      // Unlike fromBundle, no Parcelable or Serializable check runs here; the stored object is
      // taken as it is, and a null value is kept as null.
      reasonData = savedStateHandle.get("reasonData");
      __result.arguments.put("reasonData", reasonData);
    } else {
      __result.arguments.put("reasonData", null);
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer; every instance from the two factories has this key, so the cast
   * has a value to unbox.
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

  @SuppressWarnings("unchecked")
  public boolean getIsFromNd() {
    return (boolean) arguments.get("isFromNd");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromNewActivity() {
    return (boolean) arguments.get("isFromNewActivity");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ReasonData getReasonData() {
    return (ReasonData) arguments.get("reasonData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // putInt stores a primitive, which fromBundle later reads with getInt under the same key.
    if (arguments.containsKey("callType")) {
      int callType = (int) arguments.get("callType");
      __result.putInt("callType", callType);
    }
    if (arguments.containsKey("screenType")) {
      int screenType = (int) arguments.get("screenType");
      __result.putInt("screenType", screenType);
    }
    // String values go in with putString, which fromBundle reads back with getString and checks
    // for null.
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
    // The flag is copied when present and otherwise written as false, matching the default that
    // fromBundle applies on the reading side.
    if (arguments.containsKey("isFromNd")) {
      boolean isFromNd = (boolean) arguments.get("isFromNd");
      __result.putBoolean("isFromNd", isFromNd);
    } else {
      // Writing false instead of skipping keeps the key present, so a reader that checks
      // containsKey still sees the flag.
      __result.putBoolean("isFromNd", false);
    }
    if (arguments.containsKey("isFromNewActivity")) {
      boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
      __result.putBoolean("isFromNewActivity", isFromNewActivity);
    } else {
      __result.putBoolean("isFromNewActivity", false);
    }
    // reasonData is written through whichever Bundle method suits the ReasonData type:
    // putParcelable when it is Parcelable, putSerializable when it is only Serializable.
    if (arguments.containsKey("reasonData")) {
      ReasonData reasonData = (ReasonData) arguments.get("reasonData");
      // A null value also takes the Parcelable branch because Class.cast(null) returns null
      // without any type check, so a null is stored under the key whatever ReasonData implements.
      if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
        __result.putParcelable("reasonData", (Parcelable) Parcelable.class.cast(reasonData));
      } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
        // Reached only for a non-null value when ReasonData is Serializable but not Parcelable.
        __result.putSerializable("reasonData", (Serializable) Serializable.class.cast(reasonData));
      } else {
        throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When the map has no reasonData key at all, a null entry is still written, so the produced
      // bundle always contains the key.
      __result.putSerializable("reasonData", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Required values are copied only when present in the map, as in toBundle.
    if (arguments.containsKey("callType")) {
      int callType = (int) arguments.get("callType");
      __result.set("callType", callType);
    }
    if (arguments.containsKey("screenType")) {
      int screenType = (int) arguments.get("screenType");
      __result.set("screenType", screenType);
    }
    if (arguments.containsKey("objectId")) {
      String objectId = (String) arguments.get("objectId");
      __result.set("objectId", objectId);
    }
    if (arguments.containsKey("receiverId")) {
      String receiverId = (String) arguments.get("receiverId");
      __result.set("receiverId", receiverId);
    }
    if (arguments.containsKey("receiverNumber")) {
      String receiverNumber = (String) arguments.get("receiverNumber");
      __result.set("receiverNumber", receiverNumber);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("msg")) {
      String msg = (String) arguments.get("msg");
      __result.set("msg", msg);
    }
    if (arguments.containsKey("customerName")) {
      String customerName = (String) arguments.get("customerName");
      __result.set("customerName", customerName);
    }
    if (arguments.containsKey("customerAddress")) {
      String customerAddress = (String) arguments.get("customerAddress");
      __result.set("customerAddress", customerAddress);
    }
    if (arguments.containsKey("customerArea")) {
      String customerArea = (String) arguments.get("customerArea");
      __result.set("customerArea", customerArea);
    }
    // As in toBundle, the flag falls back to false so the key is always present in the handle.
    if (arguments.containsKey("isFromNd")) {
      boolean isFromNd = (boolean) arguments.get("isFromNd");
      __result.set("isFromNd", isFromNd);
    } else {
      __result.set("isFromNd", false);
    }
    if (arguments.containsKey("isFromNewActivity")) {
      boolean isFromNewActivity = (boolean) arguments.get("isFromNewActivity");
      __result.set("isFromNewActivity", isFromNewActivity);
    } else {
      __result.set("isFromNewActivity", false);
    }
    // The type checks mirror toBundle so the handle receives reasonData typed as a Parcelable or a
    // Serializable, with null again passing through the Parcelable branch.
    if (arguments.containsKey("reasonData")) {
      ReasonData reasonData = (ReasonData) arguments.get("reasonData");
      if (Parcelable.class.isAssignableFrom(ReasonData.class) || reasonData == null) {
        __result.set("reasonData", (Parcelable) Parcelable.class.cast(reasonData));
      } else if (Serializable.class.isAssignableFrom(ReasonData.class)) {
        __result.set("reasonData", (Serializable) Serializable.class.cast(reasonData));
      } else {
        throw new UnsupportedOperationException(ReasonData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent reasonData still yields a null entry, matching what fromSavedStateHandle stores
      // as its default.
      __result.set("reasonData", null);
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
    CallStatusFragmentArgs that = (CallStatusFragmentArgs) object;
    // Presence is compared before the value, so an instance missing a key differs from one that
    // holds it even when the values read out the same.
    if (arguments.containsKey("callType") != that.arguments.containsKey("callType")) {
      return false;
    }
    // ints and booleans are compared with != after unboxing through the getters, so both instances
    // need the key to hold a value here.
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
    // Null-safe comparison: two nulls count as equal, one null and one string count as different,
    // and otherwise String.equals decides.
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
    // reasonData equality uses ReasonData's own equals, with the same null handling as the string
    // fields.
    if (getReasonData() != null ? !getReasonData().equals(that.getReasonData()) : that.getReasonData() != null) {
      return false;
    }
    // Reached only when every one of the thirteen key checks above passed.
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 31 before adding each field; with callType 2 and screenType 3
    // the value becomes 31*1+2 = 33, then 31*33+3 = 1026, and overflow simply wraps around in int
    // arithmetic.
    int result = 1;
    result = 31 * result + getCallType();
    result = 31 * result + getScreenType();
    // A null string or reasonData contributes 0, matching the null handling in equals.
    result = 31 * result + (getObjectId() != null ? getObjectId().hashCode() : 0);
    result = 31 * result + (getReceiverId() != null ? getReceiverId().hashCode() : 0);
    result = 31 * result + (getReceiverNumber() != null ? getReceiverNumber().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMsg() != null ? getMsg().hashCode() : 0);
    result = 31 * result + (getCustomerName() != null ? getCustomerName().hashCode() : 0);
    result = 31 * result + (getCustomerAddress() != null ? getCustomerAddress().hashCode() : 0);
    result = 31 * result + (getCustomerArea() != null ? getCustomerArea().hashCode() : 0);
    // Each boolean contributes 1 for true and 0 for false.
    result = 31 * result + (getIsFromNd() ? 1 : 0);
    result = 31 * result + (getIsFromNewActivity() ? 1 : 0);
    result = 31 * result + (getReasonData() != null ? getReasonData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallStatusFragmentArgs{"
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
   * Collects arguments in its own map; build() hands that map to the private constructor, which
   * copies it, so one builder can go on producing further instances after a change without
   * altering the ones already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes the ten required values up front so build() can yield an instance whose required
     * getters have values to return; the three optional keys are not placed in the map until their
     * setters run.
     */
    public Builder(int callType, int screenType, @NonNull String objectId,
        @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title,
        @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress,
        @NonNull String customerArea) {
      // The two ints are stored first with no check, since primitives cannot be null.
      this.arguments.put("callType", callType);
      this.arguments.put("screenType", screenType);
      // Each string is checked just before it is stored, so the first null argument stops
      // construction and is the one named in the exception.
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
     * Copies every entry of an existing instance, so the usual use is to change a few fields with
     * the setters and call build() for a new instance while the original stays unchanged.
     */
    public Builder(@NonNull CallStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CallStatusFragmentArgs build() {
      CallStatusFragmentArgs result = new CallStatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCallType(int callType) {
      this.arguments.put("callType", callType);
      return this;
    }

    @NonNull
    public Builder setScreenType(int screenType) {
      this.arguments.put("screenType", screenType);
      return this;
    }

    @NonNull
    public Builder setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    public Builder setReceiverId(@NonNull String receiverId) {
      if (receiverId == null) {
        throw new IllegalArgumentException("Argument \"receiverId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    @NonNull
    public Builder setReceiverNumber(@NonNull String receiverNumber) {
      if (receiverNumber == null) {
        throw new IllegalArgumentException("Argument \"receiverNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiverNumber", receiverNumber);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setMsg(@NonNull String msg) {
      if (msg == null) {
        throw new IllegalArgumentException("Argument \"msg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("msg", msg);
      return this;
    }

    @NonNull
    public Builder setCustomerName(@NonNull String customerName) {
      if (customerName == null) {
        throw new IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerName", customerName);
      return this;
    }

    @NonNull
    public Builder setCustomerAddress(@NonNull String customerAddress) {
      if (customerAddress == null) {
        throw new IllegalArgumentException("Argument \"customerAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerAddress", customerAddress);
      return this;
    }

    @NonNull
    public Builder setCustomerArea(@NonNull String customerArea) {
      if (customerArea == null) {
        throw new IllegalArgumentException("Argument \"customerArea\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("customerArea", customerArea);
      return this;
    }

    @NonNull
    public Builder setIsFromNd(boolean isFromNd) {
      this.arguments.put("isFromNd", isFromNd);
      return this;
    }

    @NonNull
    public Builder setIsFromNewActivity(boolean isFromNewActivity) {
      this.arguments.put("isFromNewActivity", isFromNewActivity);
      return this;
    }

    @NonNull
    public Builder setReasonData(@Nullable ReasonData reasonData) {
      this.arguments.put("reasonData", reasonData);
      return this;
    }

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

    @SuppressWarnings("unchecked")
    public boolean getIsFromNd() {
      return (boolean) arguments.get("isFromNd");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromNewActivity() {
      return (boolean) arguments.get("isFromNewActivity");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReasonData getReasonData() {
      return (ReasonData) arguments.get("reasonData");
    }
  }
}
