/*
 * Builds the navigation action from the terms screen to the gallery screen. It packs the photo's
 * file path and the document type into a Bundle under "filePath" and "type", and the gallery side
 * must read those same keys.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.documents.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;

public class TermsConditionsFragmentDirections {
  private TermsConditionsFragmentDirections() {
  }

  /**
   * This is the only way to create the action, because its constructor is private.
   */
  @NonNull
  public static ActionTermsConditionsFragmentToGalleryFragment actionTermsConditionsFragmentToGalleryFragment(
      @NonNull String filePath, @NonNull String type) {
    return new ActionTermsConditionsFragmentToGalleryFragment(filePath, type);
  }

  /** Navigation action to the gallery screen with the photo's path and the document type. */
  public static class ActionTermsConditionsFragmentToGalleryFragment implements NavDirections {
    /**
     * The Bundle is filled once in the constructor, and getArguments returns that same instance.
     */
    private final Bundle arguments = new Bundle();

    private ActionTermsConditionsFragmentToGalleryFragment(@NonNull String filePath, @NonNull String type) {
      this.arguments.putString("filePath", filePath);
      this.arguments.putString("type", type);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return arguments;
    }

    @Override
    public int getActionId() {
      // The action id picks the transition, and through it the gallery destination, in the
      // navigation graph.
      return R.id.action_termsConditionsFragment_to_galleryFragment;
    }
  }
}
