/*
 * Reads the profile screen's single argument, an optional array of instant orders, out of a
 * navigation bundle. fromBundle is the only way to build the class, and the getter returns the
 * array as stored, null included.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.profile.presentation.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.instant.InstantModel;

/**
 * The profile screen's argument: the instant orders of the screen it was opened from, or null.
 */
public class ProfileFragmentArgs implements NavArgs {
  private final InstantModel[] instantModel;

  private ProfileFragmentArgs(InstantModel[] instantModel) {
    this.instantModel = instantModel;
  }

  @NonNull
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The app's class loader is needed to unparcel the InstantModel entries.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    Parcelable[] items = bundle.getParcelableArray("instantModel");
    // A missing key leaves this null, so callers of getInstantModel must handle null.
    InstantModel[] instantModel = null;
    if (items != null) {
      instantModel = new InstantModel[items.length];
      // Parcelable[] cannot be cast to InstantModel[], so the items are copied; an item of another
      // type would throw ArrayStoreException here.
      System.arraycopy(items, 0, instantModel, 0, items.length);
    }
    return new ProfileFragmentArgs(instantModel);
  }

  @Nullable
  public InstantModel[] getInstantModel() {
    return instantModel;
  }
}
