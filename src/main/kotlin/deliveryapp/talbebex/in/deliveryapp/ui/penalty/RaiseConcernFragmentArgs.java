/*
 * Reads the raise-concern screen's penalty back out of the navigation Bundle and holds it;
 * fromBundle is the only way to build one.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.penalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.penalty.PenaltyCategory;

/** The raise-concern screen's argument: the penalty the concern is about. */
public class RaiseConcernFragmentArgs implements NavArgs {
  private final PenaltyCategory penaltyData;

  private RaiseConcernFragmentArgs(PenaltyCategory penaltyData) {
    this.penaltyData = penaltyData;
  }

  @NonNull
  public static RaiseConcernFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Lets the Bundle find PenaltyCategory's class when it unparcels the value.
    bundle.setClassLoader(RaiseConcernFragmentArgs.class.getClassLoader());
    PenaltyCategory penaltyData = bundle.getParcelable("penaltyData");
    // A missing or null entry fails here, so getPenaltyData never returns null.
    if (penaltyData == null) {
      throw new IllegalArgumentException("Required argument \"penaltyData\" is missing and does not have an android:defaultValue");
    }
    return new RaiseConcernFragmentArgs(penaltyData);
  }

  @NonNull
  public PenaltyCategory getPenaltyData() {
    return penaltyData;
  }
}
