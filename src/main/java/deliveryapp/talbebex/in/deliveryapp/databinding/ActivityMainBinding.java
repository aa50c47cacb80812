/*
 * Binds the activity_main layout to typed fields. `inflate` builds the view tree without attaching
 * it, adds it to the parent only on request, and then passes the root to `bind`. `bind` looks up
 * the one required child, the fragment container, and wraps the views in an immutable object. The
 * root view serves as both `getRoot()` and `mainContent`, so the layout's root must be a
 * ConstraintLayout.
 */
package deliveryapp.talbebex.in.deliveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import deliveryapp.talbebex.in.deliveryapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout mainContent) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // returning the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the last looked-up ID is missing.
    int id;
    missingId: {
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so `mainContent` and `rootView` are the same
      // object.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, mainContent);
    }
    // Only one lookup exists, so a failure here always reports the fragmentContainer resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
