/*
 * Builds the navigation from the concern history screen to one concern's description screen,
 * carrying the chosen concern and its deliveries as a parcelable argument.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.helpAndSupport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries;

public class HistoryConcernFragmentDirections {
  /**
   * Only static factories are used, so no instances are made.
   */
  private HistoryConcernFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHistoryConcernFragmentToConcernDescriptionFragment(@NonNull ConcernRaisedWithConcernDeliveries concernRaisedWithConcernDeliveries) {
    Bundle arguments = new Bundle();
    // The argument is stored under the key "concernRaisedWithConcernDeliveries", and the receiving
    // screen must read it by that same name.
    arguments.putParcelable("concernRaisedWithConcernDeliveries", concernRaisedWithConcernDeliveries);
    return new BundleDirections(R.id.action_historyConcernFragment_to_concernDescriptionFragment, arguments);
  }
}
