/*
 * Builds the camera-to-crop navigation action. The picture's Uri string travels under the "path"
 * key, which CropFragmentArgs.fromBundle reads back and throws without.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.camera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

/** From the camera to the crop screen, with the picture's Uri. */
public class CameraFragmentDirections {
  private CameraFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCameraFragmentToCropFragment(@NonNull String path) {
    Bundle arguments = new Bundle();
    arguments.putString("path", path);
    return new BundleDirections(R.id.action_cameraFragment_to_cropFragment, arguments);
  }
}
