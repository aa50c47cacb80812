/*
 * Holds the three required arguments of the instant-scan product screen in one string-keyed map: a
 * tag string, a fromWhere string and an array of InstantModel. fromBundle and fromSavedStateHandle
 * read them from a navigation Bundle or a SavedStateHandle and reject any missing or null value
 * with IllegalArgumentException. toBundle and toSavedStateHandle write them back under the same
 * keys. The Builder fills its own map through a constructor or setters, and build copies that map
 * into a new instance. The typed getters cast the stored values back out, so the key names must
 * match on the reading and writing sides.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.instant_scan.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.instant.InstantModel;

import java.util.Arrays;
import java.util.HashMap;

public class InstantScanProductFragmentArgs implements NavArgs {
  /**
   * Keyed by "tag", "fromWhere" and "dataList". Values are stored as Object and cast back in the
   * getters, so a value of another type under one of these keys fails with ClassCastException only
   * when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then fill the map one key at a time.
   */
  private InstantScanProductFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InstantScanProductFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InstantScanProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InstantScanProductFragmentArgs __result = new InstantScanProductFragmentArgs();
    // Sets the class loader before any read so the parcelled InstantModel entries can be recreated
    // with the app's own classes.
    bundle.setClassLoader(InstantScanProductFragmentArgs.class.getClassLoader());
    // Arguments are checked in the order tag, fromWhere, dataList, so when several are missing the
    // exception names the first of them. An empty string passes the checks.
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromWhere")) {
      String fromWhere;
      fromWhere = bundle.getString("fromWhere");
      if (fromWhere == null) {
        throw new IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromWhere", fromWhere);
    } else {
      throw new IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dataList")) {
      InstantModel[] dataList;
      // getParcelableArray yields a Parcelable[] that cannot be cast to InstantModel[], so the
      // elements are copied into a new array of the right type. For a bundle holding 3 parcels
      // this makes an InstantModel[3]. An element that is not an InstantModel makes
      // System.arraycopy throw ArrayStoreException.
      Parcelable[] __array = bundle.getParcelableArray("dataList");
      if (__array != null) {
        dataList = new InstantModel[__array.length];
        System.arraycopy(__array, 0, dataList, 0, __array.length);
      } else {
        dataList = null;
      }
      // A key that is present but holds null ends here, while an empty array of length 0 is
      // accepted.
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataList", dataList);
    } else {
      throw new IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Makes the same checks in the same order as fromBundle, but values are taken as stored.
   * dataList is cast straight to InstantModel[], with no element copy and no class loader step.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static InstantScanProductFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InstantScanProductFragmentArgs __result = new InstantScanProductFragmentArgs();
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = savedStateHandle.get("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromWhere")) {
      String fromWhere;
      fromWhere = savedStateHandle.get("fromWhere");
      if (fromWhere == null) {
        throw new IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromWhere", fromWhere);
    } else {
      throw new IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("dataList")) {
      InstantModel[] dataList;
      dataList = savedStateHandle.get("dataList");
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dataList", dataList);
    } else {
      throw new IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The getters cast without checking presence. Every instance from the two factories or the
   * Builder has all three keys, so these getters find a non-null value for each.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFromWhere() {
    return (String) arguments.get("fromWhere");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InstantModel[] getDataList() {
    return (InstantModel[]) arguments.get("dataList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The containsKey guards write only the keys that are set. The key names are the ones
    // fromBundle expects, so a Bundle made here can be read back by fromBundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
    if (arguments.containsKey("fromWhere")) {
      String fromWhere = (String) arguments.get("fromWhere");
      __result.putString("fromWhere", fromWhere);
    }
    if (arguments.containsKey("dataList")) {
      InstantModel[] dataList = (InstantModel[]) arguments.get("dataList");
      __result.putParcelableArray("dataList", dataList);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle and stores the array as it is under dataList, which
    // is the form fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.set("tag", tag);
    }
    if (arguments.containsKey("fromWhere")) {
      String fromWhere = (String) arguments.get("fromWhere");
      __result.set("fromWhere", fromWhere);
    }
    if (arguments.containsKey("dataList")) {
      InstantModel[] dataList = (InstantModel[]) arguments.get("dataList");
      __result.set("dataList", dataList);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Using getClass rather than instanceof means only two objects of exactly this class can
    // compare equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InstantScanProductFragmentArgs that = (InstantScanProductFragmentArgs) object;
    // For each key, presence is compared first and then the value; two absent or two null values
    // count as a match.
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("fromWhere") != that.arguments.containsKey("fromWhere")) {
      return false;
    }
    if (getFromWhere() != null ? !getFromWhere().equals(that.getFromWhere()) : that.getFromWhere() != null) {
      return false;
    }
    if (arguments.containsKey("dataList") != that.arguments.containsKey("dataList")) {
      return false;
    }
    if (getDataList() != null ? !getDataList().equals(that.getDataList()) : that.getDataList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the multiplier 31, counting a null tag or fromWhere as 0.
    // Arrays.hashCode hashes the array's elements and gives 0 for a null array and 1 for an empty
    // one. With hashes t, f and d the result is 31 * (31 * (31 + t) + f) + d = 29791 + 961t + 31f
    // + d, and it wraps on int overflow.
    int result = 1;
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + (getFromWhere() != null ? getFromWhere().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getDataList());
    return result;
  }

  @Override
  public String toString() {
    // The array is printed through its default toString, which shows its type and identity hash
    // rather than its elements.
    return "InstantScanProductFragmentArgs{"
        + "tag=" + getTag()
        + ", fromWhere=" + getFromWhere()
        + ", dataList=" + getDataList()
        + "}";
  }

  /**
   * Collects arguments for a new instance. The three-argument constructor needs all values up
   * front, so every built instance has all keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InstantScanProductFragmentArgs original) {
      // Starts from an existing instance's entries, so the result differs only in the values
      // changed through setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String tag, @NonNull String fromWhere, @NonNull InstantModel[] dataList) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      if (fromWhere == null) {
        throw new IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromWhere", fromWhere);
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataList", dataList);
    }

    /**
     * Can be called more than once, and each call copies the current map into a separate instance.
     */
    @NonNull
    public InstantScanProductFragmentArgs build() {
      InstantScanProductFragmentArgs result = new InstantScanProductFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter rejects null, overwrites the earlier value and returns this so calls can be
     * chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFromWhere(@NonNull String fromWhere) {
      if (fromWhere == null) {
        throw new IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromWhere", fromWhere);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDataList(@NonNull InstantModel[] dataList) {
      if (dataList == null) {
        throw new IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dataList", dataList);
      return this;
    }

    /**
     * Reads back what the builder currently holds, with the same unchecked casts as the outer
     * getters.
     */
    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public String getFromWhere() {
      return (String) arguments.get("fromWhere");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public InstantModel[] getDataList() {
      return (InstantModel[]) arguments.get("dataList");
    }
  }
}
