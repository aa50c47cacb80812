package deliveryapp.talbebex.in.deliveryapp.ui.los_order_tracking.presentation.scan_orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import deliveryapp.talbebex.in.deliveryapp.beans.los_orders.LosOrderResponseBean;

/** The LOS box scan's arguments: whether the orders are already picked, and the orders whose boxes are scanned. */
public class LosOrdersScanOrdersFragmentArgs implements NavArgs {
  private final boolean isPickedOrder;
  private final LosOrderResponseBean[] ordersList;

  private LosOrdersScanOrdersFragmentArgs(boolean isPickedOrder, LosOrderResponseBean[] ordersList) {
    this.isPickedOrder = isPickedOrder;
    this.ordersList = ordersList;
  }

  @NonNull
  public static LosOrdersScanOrdersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(LosOrdersScanOrdersFragmentArgs.class.getClassLoader());
    Parcelable[] parcelables = bundle.getParcelableArray("ordersList");
    if (!bundle.containsKey("isPickedOrder") || parcelables == null) {
      throw new IllegalArgumentException("Required arguments \"isPickedOrder\" and \"ordersList\" are missing");
    }
    LosOrderResponseBean[] ordersList = new LosOrderResponseBean[parcelables.length];
    System.arraycopy(parcelables, 0, ordersList, 0, parcelables.length);
    return new LosOrdersScanOrdersFragmentArgs(bundle.getBoolean("isPickedOrder"), ordersList);
  }

  public boolean getIsPickedOrder() {
    return isPickedOrder;
  }

  @NonNull
  public LosOrderResponseBean[] getOrdersList() {
    return ordersList;
  }
}
