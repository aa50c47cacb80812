/*
 * Builds the navigation actions that leave the home screen, each pairing an action id with its
 * arguments. Actions with arguments return a BundleDirections whose Bundle is filled here under
 * fixed keys; the others return an ActionOnlyNavDirections with no values. Receiving screens read
 * values back by these keys, so a key renamed on one side alone leaves the value unset. The
 * call-status bundle is also reused by the done-delivery screen's action, so its keys serve both
 * routes.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;
import deliveryapp.talbebex.in.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer;
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.DeliveryModel;
import deliveryapp.talbebex.in.deliveryapp.db.instant.InstantModel;

/**
 * Where home leads: a delivery (through the compliance checklist or straight to its details),
 * its not-delivered or done view, cash, calls, search and the menu screens.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * The compliance checklist and the detail screen both get the delivery under the same
   * "deliveryModel" key, so either target reads it the same way.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToDeliveryComplianceFragment(@NonNull DeliveryModel deliveryModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("deliveryModel", deliveryModel);
    return new BundleDirections(R.id.action_homeFragment_to_DeliveryComplianceFragment, arguments);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToDeliveryDetailFragment(@NonNull DeliveryModel deliveryModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("deliveryModel", deliveryModel);
    return new BundleDirections(R.id.action_homeFragment_to_deliveryDetailFragment, arguments);
  }

  /**
   * The array may be null; putParcelableArray then stores the key with a null value.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToProfileFragment(@Nullable InstantModel[] instantModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelableArray("instantModel", instantModel);
    return new BundleDirections(R.id.action_homeFragment_to_profileFragment, arguments);
  }

  /**
   * Action-only directions carry just the action id, with an empty argument set.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToDocumentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_documentsFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToPenaltyFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_PenaltyFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToOrderReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_orderReviewFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_paymentFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToPerformanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_PerformanceFragment);
  }

  /**
   * These are the same three keys UndoFragmentArgs reads; a receiver using getBoolean gets false
   * for an absent flag, the same as an explicit false.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToNDFragment(boolean isLiveComplaint, boolean isFromND, @NonNull DeliveryModel data) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("isLiveComplaint", isLiveComplaint);
    arguments.putBoolean("isFromND", isFromND);
    arguments.putParcelable("data", data);
    return new BundleDirections(R.id.action_homeFragment_to_NDFragment, arguments);
  }

  /**
   * Uses the same two keys as the cash action reached from cash details, so the cash action screen
   * reads both routes alike.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToCashActionFragment(@NonNull String cashId, @NonNull String cashAmount) {
    Bundle arguments = new Bundle();
    arguments.putString("cashId", cashId);
    arguments.putString("cashAmount", cashAmount);
    return new BundleDirections(R.id.action_homeFragment_to_CashActionFragment, arguments);
  }

  /**
   * The whole pickup, with its customer, travels as one Parcelable under "cashData".
   */
  @NonNull
  public static NavDirections actionHomeFragmentToCashDetailsFragment(@NonNull CashDeliveryWithCustomer cashData) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("cashData", cashData);
    return new BundleDirections(R.id.action_homeFragment_to_CashDetailsFragment, arguments);
  }

  /**
   * The two ints go in with putInt and the eight strings with putString; the done-delivery screen
   * takes this Bundle as is, so a key changed here changes its route too.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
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
    return new BundleDirections(R.id.action_homeFragment_to_CallStatusFragment, arguments);
  }

  /**
   * The single "itemClick" string tells the search screen what was tapped.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToSearchFragment(@NonNull String itemClick) {
    Bundle arguments = new Bundle();
    arguments.putString("itemClick", itemClick);
    return new BundleDirections(R.id.action_homeFragment_to_searchFragment, arguments);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToLosFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_losFragment);
  }

  /**
   * The complaint screen gets the delivery under "deliveryModel", as the checklist and detail
   * screens do.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToResolveComplaintFragment(@NonNull DeliveryModel deliveryModel) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("deliveryModel", deliveryModel);
    return new BundleDirections(R.id.action_homeFragment_to_ResolveComplaintFragment, arguments);
  }

  /**
   * A single boolean under "whetherHandleInstantMessages" is the message screen's only argument.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToMessageFragment(boolean whetherHandleInstantMessages) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("whetherHandleInstantMessages", whetherHandleInstantMessages);
    return new BundleDirections(R.id.action_homeFragment_to_messageFragment, arguments);
  }
}
