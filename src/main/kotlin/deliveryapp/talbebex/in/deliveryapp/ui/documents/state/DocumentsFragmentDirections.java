/*
 * Builds the navigation actions from the documents list. Each one is a BundleDirections holding an
 * R.id action and a Bundle of arguments under fixed keys. Those keys must match what each
 * destination reads, such as "filePath" and "type" for GalleryFragment and "url" for
 * AgreementFragmentArgs.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.documents.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import deliveryapp.talbebex.in.deliveryapp.R;
import deliveryapp.talbebex.in.deliveryapp.base.BundleDirections;

/** Where the documents list leads: a photo to the gallery, the agreement, the terms to sign, or the bank details. */
public class DocumentsFragmentDirections {
  private DocumentsFragmentDirections() {
  }

  /**
   * Nothing here checks the path; GalleryFragment reads both keys and uses an empty string for a
   * missing one.
   */
  @NonNull
  public static NavDirections actionDocumentsFragmentToGalleryFragment(@NonNull String filePath, @NonNull String type) {
    Bundle arguments = new Bundle();
    arguments.putString("filePath", filePath);
    arguments.putString("type", type);
    return new BundleDirections(R.id.action_documentsFragment_to_galleryFragment, arguments);
  }

  @NonNull
  public static NavDirections actionDocumentsFragmentToAgreementFragment(@NonNull String url) {
    Bundle arguments = new Bundle();
    arguments.putString("url", url);
    return new BundleDirections(R.id.action_documentsFragment_to_agreementFragment, arguments);
  }

  /**
   * The two flags are stored as booleans and the token as a string, each under its own parameter
   * name as the key.
   */
  @NonNull
  public static NavDirections actionDocumentsFragmentToTermsConditionsFragment(boolean isDocumentUploaded, boolean uploadDocument, @NonNull String token) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("isDocumentUploaded", isDocumentUploaded);
    arguments.putBoolean("uploadDocument", uploadDocument);
    arguments.putString("token", token);
    return new BundleDirections(R.id.action_documentsFragment_to_termsConditionsFragment, arguments);
  }

  /**
   * Bank details need no arguments, so an empty Bundle is passed.
   */
  @NonNull
  public static NavDirections actionDocumentsFragmentToBankDetailsFragment() {
    return new BundleDirections(R.id.action_documentsFragment_to_bankDetailsFragment, new Bundle());
  }
}
