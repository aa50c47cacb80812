/*
 * Carries the three navigation arguments of the future quantity change screen. They are rebuilt
 * from a Bundle by fromBundle, the only way to create one, since the constructor is private.
 * fromBundle requires screenType but lets deliveryModel and productList be absent, leaving them
 * null. The getters hand back the stored values as they are.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.delivery.components;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.product.Products;

/** The future quantity change screen's arguments: the delivery, its screen type and its products. */
public class FutureQuantityChangeFragmentArgs implements NavArgs {
  private final DeliveryModel deliveryModel;
  private final String screenType;
  private final Products[] productList;

  private FutureQuantityChangeFragmentArgs(DeliveryModel deliveryModel, String screenType, Products[] productList) {
    this.deliveryModel = deliveryModel;
    this.screenType = screenType;
    this.productList = productList;
  }

  @NonNull
  public static FutureQuantityChangeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes, such as
    // DeliveryModel and Products.
    bundle.setClassLoader(FutureQuantityChangeFragmentArgs.class.getClassLoader());
    String screenType = bundle.getString("screenType");
    if (screenType == null) {
      // A missing screenType fails here, so getScreenType can keep its non-null contract.
      throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
    }
    Parcelable[] parcelableArray = bundle.getParcelableArray("productList");
    Products[] productList = null;
    if (parcelableArray != null) {
      productList = new Products[parcelableArray.length];
      // getParcelableArray returns a Parcelable[], which can't be cast to Products[], so the
      // elements are copied into a new typed array. An element that isn't a Products makes
      // arraycopy throw ArrayStoreException.
      System.arraycopy(parcelableArray, 0, productList, 0, parcelableArray.length);
    }
    return new FutureQuantityChangeFragmentArgs(bundle.getParcelable("deliveryModel"), screenType, productList);
  }

  @Nullable
  public DeliveryModel getDeliveryModel() {
    return deliveryModel;
  }

  @NonNull
  public String getScreenType() {
    return screenType;
  }

  @Nullable
  public Products[] getProductList() {
    // Returns the held array itself, so changes to its elements show in later calls.
    return productList;
  }
}
