/*
 * Reads the agreement screen's one required string argument, "url", from a navigation Bundle,
 * matching the key the documents list's agreement direction writes.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.documents.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The agreement screen's argument: the address of the signed agreement. */
public class AgreementFragmentArgs implements NavArgs {
  private final String url;

  private AgreementFragmentArgs(String url) {
    this.url = url;
  }

  @NonNull
  public static AgreementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    String url = bundle.getString("url");
    // A missing or null "url" fails at once with IllegalArgumentException, so no args object
    // exists without an address.
    if (url == null) {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return new AgreementFragmentArgs(url);
  }

  @NonNull
  public String getUrl() {
    return url;
  }
}
