/*
 * Reads the done-delivery screen's arguments from a navigation Bundle into an immutable holder.
 * fromBundle is the only way to build one, and it throws when the delivery under "data" is
 * missing.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

/**
 * The done-delivery screen's arguments: whether the delivery carries a live complaint, whether it
 * was marked not delivered, and the delivery.
 */
public class UndoFragmentArgs implements NavArgs {
  private final boolean isLiveComplaint;
  private final boolean isFromND;
  private final DeliveryModel data;

  private UndoFragmentArgs(boolean isLiveComplaint, boolean isFromND, DeliveryModel data) {
    this.isLiveComplaint = isLiveComplaint;
    this.isFromND = isFromND;
    this.data = data;
  }

  @NonNull
  public static UndoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before getParcelable so the bundle can rebuild the app's own
    // DeliveryModel class.
    bundle.setClassLoader(UndoFragmentArgs.class.getClassLoader());
    DeliveryModel data = bundle.getParcelable("data");
    if (data == null) {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    // getBoolean returns false for an absent key, so only the delivery is required.
    return new UndoFragmentArgs(bundle.getBoolean("isLiveComplaint"), bundle.getBoolean("isFromND"), data);
  }

  public boolean getIsLiveComplaint() {
    return isLiveComplaint;
  }

  public boolean getIsFromND() {
    return isFromND;
  }

  @NonNull
  public DeliveryModel getData() {
    return data;
  }
}
