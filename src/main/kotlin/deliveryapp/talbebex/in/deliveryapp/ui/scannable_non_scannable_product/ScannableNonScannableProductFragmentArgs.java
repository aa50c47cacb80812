/*
 * Rebuilds the proof-of-delivery screen's arguments from a navigation bundle: one parcelable
 * delivery and an array of products copied into a typed DairyProduct array. Both must be present,
 * or construction fails before any fragment code runs.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.scannable_non_scannable_product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

/** The proof-of-delivery screen's arguments: the delivery and the products as the scan left them. */
public class ScannableNonScannableProductFragmentArgs implements NavArgs {
  private final DeliveryModel deliveryModel;
  private final DairyProduct[] productList;

  private ScannableNonScannableProductFragmentArgs(DeliveryModel deliveryModel, DairyProduct[] productList) {
    this.deliveryModel = deliveryModel;
    this.productList = productList;
  }

  @NonNull
  public static ScannableNonScannableProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader must be set before the first read, so that DeliveryModel and DairyProduct
    // parcelables can be unmarshalled.
    bundle.setClassLoader(ScannableNonScannableProductFragmentArgs.class.getClassLoader());
    DeliveryModel deliveryModel = bundle.getParcelable("deliveryModel");
    Parcelable[] parcels = bundle.getParcelableArray("productList");
    // A single exception covers both keys, so its message names both even when only one is
    // missing. An empty product array is accepted.
    if (deliveryModel == null || parcels == null) {
      throw new IllegalArgumentException("Required argument \"deliveryModel\" or \"productList\" is missing and does not have an android:defaultValue");
    }
    // The copy turns Parcelable[] into DairyProduct[]. A non-DairyProduct element makes arraycopy
    // throw ArrayStoreException.
    DairyProduct[] productList = new DairyProduct[parcels.length];
    System.arraycopy(parcels, 0, productList, 0, parcels.length);
    return new ScannableNonScannableProductFragmentArgs(deliveryModel, productList);
  }

  @NonNull
  public DeliveryModel getDeliveryModel() {
    // Returns the same parcelled instance, not a copy.
    return deliveryModel;
  }

  @NonNull
  public DairyProduct[] getProductList() {
    // The stored array is shared with every caller.
    return productList;
  }
}
