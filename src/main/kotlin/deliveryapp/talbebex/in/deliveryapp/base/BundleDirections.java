package deliveryapp.talbebex.in.deliveryapp.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/** A navigation action with its arguments already in a Bundle, for the screens' Directions. */
public class BundleDirections implements NavDirections {
  private final int actionId;
  private final Bundle arguments;

  public BundleDirections(int actionId, @NonNull Bundle arguments) {
    this.actionId = actionId;
    this.arguments = arguments;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    return arguments;
  }
}
