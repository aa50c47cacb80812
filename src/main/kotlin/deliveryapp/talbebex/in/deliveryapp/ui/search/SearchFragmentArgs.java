/*
 * Carries the one required string navigation argument, itemClick, for the search screen, kept in a
 * private raw HashMap under that key. Instances come from fromBundle or fromSavedStateHandle,
 * which reject a missing or null value, or from Builder, whose map is copied into the private
 * constructor on build. toBundle and toSavedStateHandle write the value back under the same key,
 * so reading that output back in gives an equal instance.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
  /**
   * Holds each argument by its string key; every reader and writer below uses the literal
   * "itemClick", so a mismatch in one of them would make fromBundle throw the missing-argument
   * error.
   */
  private final HashMap arguments = new HashMap();

  private SearchFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to a Builder's map do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  private SearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // Set before reading so that any value the bundle has to unparcel resolves against this
    // class's loader.
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both end in IllegalArgumentException, so this
    // path never returns an instance without itemClick.
    if (bundle.containsKey("itemClick")) {
      String itemClick;
      itemClick = bundle.getString("itemClick");
      if (itemClick == null) {
        throw new IllegalArgumentException("Argument \"itemClick\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemClick", itemClick);
    } else {
      throw new IllegalArgumentException("Required argument \"itemClick\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // Applies the same presence and null checks as fromBundle, reading from the handle instead.
    if (savedStateHandle.contains("itemClick")) {
      String itemClick;
      itemClick = savedStateHandle.get("itemClick");
      if (itemClick == null) {
        throw new IllegalArgumentException("Argument \"itemClick\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemClick", itemClick);
    } else {
      throw new IllegalArgumentException("Required argument \"itemClick\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getItemClick() {
    // Unchecked cast from the raw map; it is null only for an instance lacking the key, which
    // neither the factories nor the Builder constructors produce.
    return (String) arguments.get("itemClick");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so an instance without it gives an empty Bundle rather
    // than a null entry.
    if (arguments.containsKey("itemClick")) {
      String itemClick = (String) arguments.get("itemClick");
      __result.putString("itemClick", itemClick);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("itemClick")) {
      String itemClick = (String) arguments.get("itemClick");
      __result.set("itemClick", itemClick);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SearchFragmentArgs that = (SearchFragmentArgs) object;
    // Equal only when both hold or both lack the key and the values match by String.equals, with
    // null matching null.
    if (arguments.containsKey("itemClick") != that.arguments.containsKey("itemClick")) {
      return false;
    }
    if (getItemClick() != null ? !getItemClick().equals(that.getItemClick()) : that.getItemClick() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the value's hash, consistent with equals; for itemClick "a" (hash
    // 97) the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getItemClick() != null ? getItemClick().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SearchFragmentArgs{"
        + "itemClick=" + getItemClick()
        + "}";
  }

  /**
   * Mutable staging map; build copies it, so one Builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String itemClick) {
      // Rejects null at run time as well as by annotation, matching the checks in the factories.
      if (itemClick == null) {
        throw new IllegalArgumentException("Argument \"itemClick\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemClick", itemClick);
    }

    @NonNull
    public SearchFragmentArgs build() {
      SearchFragmentArgs result = new SearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setItemClick(@NonNull String itemClick) {
      if (itemClick == null) {
        throw new IllegalArgumentException("Argument \"itemClick\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemClick", itemClick);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getItemClick() {
      return (String) arguments.get("itemClick");
    }
  }
}
