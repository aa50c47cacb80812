/*
 * Reads the scan screen's container list back out of a navigation bundle. It copies the
 * parcelables into a typed Container array and fails at once when the list is absent.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.model.Container;

/** The scan screen's argument: the FNV and frozen containers to load. */
public class ScanDemandScanFragmentArgs implements NavArgs {
  private final Container[] productList;

  private ScanDemandScanFragmentArgs(Container[] productList) {
    this.productList = productList;
  }

  @NonNull
  public static ScanDemandScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Setting the class loader lets the bundle unmarshal Container parcelables with the app's own
    // classes.
    bundle.setClassLoader(ScanDemandScanFragmentArgs.class.getClassLoader());
    Parcelable[] parcels = bundle.getParcelableArray("productList");
    // Only a missing key throws. An empty array passes and yields zero containers.
    if (parcels == null) {
      throw new IllegalArgumentException("Required argument \"productList\" is missing and does not have an android:defaultValue");
    }
    // getParcelableArray returns Parcelable[], which cannot be cast to Container[], so the
    // elements are copied one by one. arraycopy throws ArrayStoreException if any element is not a
    // Container.
    Container[] productList = new Container[parcels.length];
    System.arraycopy(parcels, 0, productList, 0, parcels.length);
    return new ScanDemandScanFragmentArgs(productList);
  }

  @NonNull
  public Container[] getProductList() {
    // The stored array itself is returned, so changes a caller makes to it show in later calls.
    return productList;
  }
}
