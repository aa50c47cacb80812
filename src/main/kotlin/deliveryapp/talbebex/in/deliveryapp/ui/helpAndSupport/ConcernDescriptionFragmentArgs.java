/*
 * Reads the concern description screen's single argument, the raised concern, from the Bundle's
 * "concernRaisedWithConcernDeliveries" parcelable. fromBundle is the only way to build an
 * instance.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.helpAndSupport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries;

/** The concern description screen's argument: the raised concern to show. */
public class ConcernDescriptionFragmentArgs implements NavArgs {
  private final ConcernRaisedWithConcernDeliveries concernRaisedWithConcernDeliveries;

  private ConcernDescriptionFragmentArgs(ConcernRaisedWithConcernDeliveries concernRaisedWithConcernDeliveries) {
    this.concernRaisedWithConcernDeliveries = concernRaisedWithConcernDeliveries;
  }

  @NonNull
  public static ConcernDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The app's class loader is needed to unparcel the app's own concern type.
    bundle.setClassLoader(ConcernDescriptionFragmentArgs.class.getClassLoader());
    // The key must match the one HistoryConcernFragmentDirections puts.
    return new ConcernDescriptionFragmentArgs(bundle.getParcelable("concernRaisedWithConcernDeliveries"));
  }

  @NonNull
  public ConcernRaisedWithConcernDeliveries getConcernRaisedWithConcernDeliveries() {
    return concernRaisedWithConcernDeliveries;
  }
}
