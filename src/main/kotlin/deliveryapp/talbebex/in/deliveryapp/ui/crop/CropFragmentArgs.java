/*
 * Reads the crop screen's single required argument from a navigation bundle. fromBundle is the
 * only way to build an instance, and it fails at once when "path" is absent.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The crop screen's argument: the Uri of the picture to crop. */
public class CropFragmentArgs implements NavArgs {
  private final String path;

  private CropFragmentArgs(String path) {
    this.path = path;
  }

  @NonNull
  public static CropFragmentArgs fromBundle(@NonNull Bundle bundle) {
    String path = bundle.getString("path");
    // getString gives null both for a missing key and for a stored null, so both cases throw here.
    if (path == null) {
      throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
    }
    return new CropFragmentArgs(path);
  }

  @NonNull
  public String getPath() {
    return path;
  }
}
