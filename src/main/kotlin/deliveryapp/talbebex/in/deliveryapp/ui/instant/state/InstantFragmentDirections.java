/*
 * Builds the NavDirections for each move out of the instant order list. Actions with arguments put
 * their values into a new Bundle under fixed keys and pair it with the action id in a
 * BundleDirections. Actions without arguments return an ActionOnlyNavDirections that holds only
 * the id. Destinations read their arguments back by these keys, so renaming a key here loses that
 * argument on arrival.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.instant.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DairyProduct;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.InstantModel;

/**
 * Where the instant order list leads: scanning an order's boxes, not delivered, a call, and the
 * menu screens.
 */
public class InstantFragmentDirections {
  /**
   * The constructor is private so the class is never instantiated; only its static factories are
   * used.
   */
  private InstantFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInstantFragmentToInstantScanProductFragment(@NonNull String tag, @NonNull String fromWhere, @NonNull InstantModel[] dataList) {
    // Each call builds a fresh Bundle, so directions built earlier keep their own arguments.
    Bundle arguments = new Bundle();
    arguments.putString("tag", tag);
    arguments.putString("fromWhere", fromWhere);
    // The orders travel as a Parcelable array, so InstantModel has to be Parcelable for this call
    // to compile.
    arguments.putParcelableArray("dataList", dataList);
    return new BundleDirections(R.id.action_instantFragment_to_instantScanProductFragment, arguments);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToMarkNotDeliveredFragment(@NonNull String reason, @NonNull DeliveryModel deliveryModel, @NonNull String screenType, @NonNull String action, @Nullable DairyProduct[] productList) {
    Bundle arguments = new Bundle();
    arguments.putString("reason", reason);
    // deliveryModel goes in as a single Parcelable, beside the reason, screenType and action
    // strings.
    arguments.putParcelable("deliveryModel", deliveryModel);
    arguments.putString("screenType", screenType);
    arguments.putString("action", action);
    // productList may be null, and in that case the Bundle stores null under the key.
    arguments.putParcelableArray("productList", productList);
    return new BundleDirections(R.id.action_instantFragment_to_markNotDeliveredFragment, arguments);
  }

  /**
   * callType and screenType go in as ints through putInt; the other eight arguments go in as
   * strings.
   */
  @NonNull
  public static NavDirections actionInstantFragmentToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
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
    return new BundleDirections(R.id.action_instantFragment_to_callStatusFragment, arguments);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToProfileFragment(@Nullable InstantModel[] instantModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelableArray("instantModel", instantModel);
    return new BundleDirections(R.id.action_instantFragment_to_profileFragment, arguments);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToMarkAttendanceFragment(boolean isCheckIn) {
    Bundle arguments = new Bundle();
    // This single boolean is the whole set of arguments for this destination.
    arguments.putBoolean("isCheckIn", isCheckIn);
    return new BundleDirections(R.id.action_instantFragment_to_MarkAttendanceFragment, arguments);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToMessageFragment(boolean whetherHandleInstantMessages) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("whetherHandleInstantMessages", whetherHandleInstantMessages);
    return new BundleDirections(R.id.action_instantFragment_to_messageFragment, arguments);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToLoginFragment() {
    // With no arguments only the action id is needed, and the same holds for the four actions
    // below.
    return new ActionOnlyNavDirections(R.id.action_instantFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToLosFragment() {
    return new ActionOnlyNavDirections(R.id.action_instantFragment_to_losFragment);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToPenaltyFragment() {
    return new ActionOnlyNavDirections(R.id.action_instantFragment_to_PenaltyFragment);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_instantFragment_to_paymentFragment);
  }

  @NonNull
  public static NavDirections actionInstantFragmentToPerformanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_instantFragment_to_PerformanceFragment);
  }
}
