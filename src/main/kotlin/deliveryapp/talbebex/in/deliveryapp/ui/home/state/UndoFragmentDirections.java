package deliveryapp.talbebex.in.deliveryapp.ui.home.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

public class UndoFragmentDirections {
  private UndoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUndoFragmentToCallStatusFragment(int callType, int screenType, @NonNull String objectId, @NonNull String receiverId, @NonNull String receiverNumber, @NonNull String title, @NonNull String msg, @NonNull String customerName, @NonNull String customerAddress, @NonNull String customerArea) {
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
    return new BundleDirections(R.id.action_undoFragment_to_callStatusFragment, arguments);
  }
}
