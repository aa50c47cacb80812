/*
 * Wraps the fragment_scan_product layout, whose FrameLayout root has no referenced children, so
 * only the root is kept. `inflate` builds the tree detached, attaches it to the parent only when
 * requested, and hands it to `bind`, which rejects null and casts the root.
 */
package deliveryapp.talbebex.in.deliveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import deliveryapp.talbebex.in.deliveryapp.R;

public final class FragmentScanProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentScanProductBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_product, parent, false);
    // The parent must be non-null on this path, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is any other view type.
    return new FragmentScanProductBinding((FrameLayout) rootView);
  }
}
