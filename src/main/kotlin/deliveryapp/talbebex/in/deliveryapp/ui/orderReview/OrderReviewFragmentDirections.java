/*
 * Builds the NavDirections that leave order review. Each static method packs its arguments into a
 * Bundle under fixed keys and pairs that Bundle with one action id through BundleDirections. The
 * destinations read their arguments by the same key strings, so renaming a key here means changing
 * it there too.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.orderReview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;

/**
 * Where order review leads: a delivery (through the compliance checklist or straight to its
 * details) and the call to its customer.
 */
public class OrderReviewFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private OrderReviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOrderReviewFragmentToDeliveryComplianceFragment(@NonNull DeliveryModel deliveryModel) {
    Bundle arguments = new Bundle();
    // putParcelable needs DeliveryModel to be Parcelable; both delivery actions use the same
    // "deliveryModel" key.
    arguments.putParcelable("deliveryModel", deliveryModel);
    return new BundleDirections(R.id.action_orderReviewFragment_to_deliveryComplianceFragment, arguments);
  }

  @NonNull
  public static NavDirections actionOrderReviewFragmentToDeliveryDetailFragment(@NonNull DeliveryModel deliveryModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("deliveryModel", deliveryModel);
    return new BundleDirections(R.id.action_orderReviewFragment_to_deliveryDetailFragment, arguments);
  }

  @NonNull
  public static NavDirections actionOrderReviewFragmentToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
    // Two ints and eight strings, each stored under its parameter's name.
    Bundle arguments = new Bundle();
    arguments.putInt("callType", callType);
    arguments.putInt("screenType", screenType);
    arguments.putString("objectId", objectId);
    arguments.putString("receiverId", receiverId);
    arguments.putString("receiverNumber", receiverNumber);
    arguments.putString("title", title);
    arguments.putString("msg", msg);
    arguments.putString("customerName", customerName);
    arguments.putString("customerAddress", customerAddress);
    arguments.putString("customerArea", customerArea);
    return new BundleDirections(R.id.action_orderReviewFragment_to_callStatusFragment, arguments);
  }
}
