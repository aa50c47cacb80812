/*
 * Builds the navigation action from the penalty screen to the raise-concern screen, carrying the
 * chosen penalty as a Parcelable in a Bundle.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.penalty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.db.penalty.PenaltyCategory;

/** The penalty screen's action: raise a concern on one penalty. */
public class PenaltyFragmentDirections {
  /**
   * Static factory only; no instances are made.
   */
  private PenaltyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPenaltyFragmentToRaiseConcernFragment(@NonNull PenaltyCategory penaltyData) {
    Bundle arguments = new Bundle();
    // The key must match the one RaiseConcernFragmentArgs.fromBundle reads.
    arguments.putParcelable("penaltyData", penaltyData);
    return new BundleDirections(R.id.action_penaltyFragment_to_raiseConcernFragment, arguments);
  }
}
