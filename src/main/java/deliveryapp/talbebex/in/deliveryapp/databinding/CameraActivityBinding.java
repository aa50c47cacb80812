/*
 * Binds the camera_activity layout, which exposes only its root view. `inflate` creates a detached
 * tree, attaches it to the parent only when asked, and delegates to `bind`. `bind` does no child
 * lookups and casts the root to ConstraintLayout twice, so `rootView` and `mainContent` refer to
 * one view.
 */
package deliveryapp.talbebex.in.deliveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import deliveryapp.talbebex.in.deliveryapp.R;

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContent;

  private CameraActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    // The parent must be non-null when attachToParent is true, despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // This catches callers that ignore @NonNull. A root that is not a ConstraintLayout fails
    // later, at the cast, with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout mainContent = (ConstraintLayout) rootView;

    return new CameraActivityBinding((ConstraintLayout) rootView, mainContent);
  }
}
