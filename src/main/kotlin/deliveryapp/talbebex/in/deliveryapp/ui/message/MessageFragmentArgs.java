/*
 * Carries one required boolean argument, whetherHandleInstantMessages, for the message screen and
 * keeps it in a map keyed by that name. Instances come from a Bundle or a SavedStateHandle, where
 * a missing key throws IllegalArgumentException, or from the Builder. toBundle and
 * toSavedStateHandle write the value back under the same key. equals, hashCode and toString all
 * read the flag through its getter.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageFragmentArgs implements NavArgs {
  /**
   * Entries are written only while an instance is being made, by a factory method or by the
   * Builder's copy, so a built instance keeps its values.
   */
  private final HashMap arguments = new HashMap();

  private MessageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MessageFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder setters do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MessageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MessageFragmentArgs __result = new MessageFragmentArgs();
    bundle.setClassLoader(MessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("whetherHandleInstantMessages")) {
      boolean whetherHandleInstantMessages;
      whetherHandleInstantMessages = bundle.getBoolean("whetherHandleInstantMessages");
      __result.arguments.put("whetherHandleInstantMessages", whetherHandleInstantMessages);
    } else {
      throw new IllegalArgumentException("Required argument \"whetherHandleInstantMessages\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MessageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MessageFragmentArgs __result = new MessageFragmentArgs();
    if (savedStateHandle.contains("whetherHandleInstantMessages")) {
      boolean whetherHandleInstantMessages;
      // The stored value is unboxed to a primitive here, so a null held under this key throws
      // NullPointerException.
      whetherHandleInstantMessages = savedStateHandle.get("whetherHandleInstantMessages");
      __result.arguments.put("whetherHandleInstantMessages", whetherHandleInstantMessages);
    } else {
      throw new IllegalArgumentException("Required argument \"whetherHandleInstantMessages\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getWhetherHandleInstantMessages() {
    // Every construction path stores this key or throws, so this unboxing cast always finds a
    // value.
    return (boolean) arguments.get("whetherHandleInstantMessages");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the boolean only if the key is present; the Bundle stays empty otherwise.
    if (arguments.containsKey("whetherHandleInstantMessages")) {
      boolean whetherHandleInstantMessages = (boolean) arguments.get("whetherHandleInstantMessages");
      __result.putBoolean("whetherHandleInstantMessages", whetherHandleInstantMessages);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("whetherHandleInstantMessages")) {
      boolean whetherHandleInstantMessages = (boolean) arguments.get("whetherHandleInstantMessages");
      __result.set("whetherHandleInstantMessages", whetherHandleInstantMessages);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MessageFragmentArgs that = (MessageFragmentArgs) object;
    // Presence of the key must match on both sides before the values are compared.
    if (arguments.containsKey("whetherHandleInstantMessages") != that.arguments.containsKey("whetherHandleInstantMessages")) {
      return false;
    }
    if (getWhetherHandleInstantMessages() != that.getWhetherHandleInstantMessages()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A flag of true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getWhetherHandleInstantMessages() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "MessageFragmentArgs{"
        + "whetherHandleInstantMessages=" + getWhetherHandleInstantMessages()
        + "}";
  }

  /**
   * Starts either from an existing instance or from a fresh flag value, takes optional changes
   * through the setter, and then produces a new instance with build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MessageFragmentArgs original) {
      // Copies the original's map, so setting values on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean whetherHandleInstantMessages) {
      this.arguments.put("whetherHandleInstantMessages", whetherHandleInstantMessages);
    }

    @NonNull
    public MessageFragmentArgs build() {
      // The constructor copies the map, so this builder can keep changing values and build again
      // without affecting instances it already returned.
      MessageFragmentArgs result = new MessageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWhetherHandleInstantMessages(boolean whetherHandleInstantMessages) {
      this.arguments.put("whetherHandleInstantMessages", whetherHandleInstantMessages);
      // Returns this builder so that setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getWhetherHandleInstantMessages() {
      return (boolean) arguments.get("whetherHandleInstantMessages");
    }
  }
}
