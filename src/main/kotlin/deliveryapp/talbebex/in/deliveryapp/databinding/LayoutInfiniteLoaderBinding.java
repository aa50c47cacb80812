/*
 * Binds the layout_infinite_loader layout, a LinearLayout root holding two required TextViews.
 * `bind` looks up loading_tv and then title_tv inside a labeled block. The first lookup that
 * returns null breaks out with `id` set to that lookup's ID, and the code after the block turns it
 * into a resource name and throws NullPointerException. `inflate` produces an unattached tree and
 * delegates to `bind`.
 */
package deliveryapp.talbebex.in.deliveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import deliveryapp.talbebex.in.deliveryapp.R;

public final class LayoutInfiniteLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView titleTv;

  private LayoutInfiniteLoaderBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfiniteLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfiniteLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_infinite_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfiniteLoaderBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the last looked-up ID is missing.
    int id;
    missingId: {
      // The assignment inside the argument records which ID is being searched before the result is
      // checked.
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id = R.id.loading_tv);
      if (loadingTv == null) {
        break missingId;
      }

      // If loading_tv is found but title_tv is not, `id` now equals R.id.title_tv, so the thrown
      // message names title_tv. Reordering these lookups changes which missing view gets reported
      // when both are absent.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id = R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Both children were found. The root is cast to LinearLayout, so a layout with a different
      // root type throws ClassCastException here.
      return new LayoutInfiniteLoaderBinding((LinearLayout) rootView, loadingTv, titleTv);
    }
    // `getResourceName` yields the full package:type/name form of the ID, which is more readable
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
