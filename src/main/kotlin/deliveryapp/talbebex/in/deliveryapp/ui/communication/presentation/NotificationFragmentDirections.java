/*
 * Gives the three navigation actions out of the notification centre as static factories. Each
 * wraps an action id in ActionOnlyNavDirections, so navigating with it passes an empty argument
 * bundle.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.communication.presentation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

/**
 * Where a communication's call to action leads from the notification centre: payments, penalties
 * or performance insights; none carries arguments.
 */
public class NotificationFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private NotificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_paymentFragment);
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToPenaltyFragment() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_PenaltyFragment);
  }

  @NonNull
  public static NavDirections actionNotificationFragmentToPerformanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_notificationFragment_to_PerformanceFragment);
  }
}
