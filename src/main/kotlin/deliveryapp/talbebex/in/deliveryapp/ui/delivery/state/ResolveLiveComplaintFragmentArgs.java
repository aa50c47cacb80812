/*
 * Reads the one required deliveryModel argument of the resolve-live-complaint screen from a
 * navigation Bundle and exposes it read-only.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

/** The resolve-live-complaint screen's argument: the delivery whose complaint is resolved. */
public class ResolveLiveComplaintFragmentArgs implements NavArgs {
  private final DeliveryModel deliveryModel;

  private ResolveLiveComplaintFragmentArgs(DeliveryModel deliveryModel) {
    this.deliveryModel = deliveryModel;
  }

  @NonNull
  public static ResolveLiveComplaintFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Setting the class loader lets getParcelable unmarshal the app's DeliveryModel class instead
    // of failing under the framework's default loader.
    bundle.setClassLoader(ResolveLiveComplaintFragmentArgs.class.getClassLoader());
    DeliveryModel deliveryModel = bundle.getParcelable("deliveryModel");
    // A bundle without the key, or with a null value, fails here instead of yielding args with a
    // null model.
    if (deliveryModel == null) {
      throw new IllegalArgumentException("Required argument \"deliveryModel\" is missing and does not have an android:defaultValue");
    }
    return new ResolveLiveComplaintFragmentArgs(deliveryModel);
  }

  @NonNull
  public DeliveryModel getDeliveryModel() {
    return deliveryModel;
  }
}
