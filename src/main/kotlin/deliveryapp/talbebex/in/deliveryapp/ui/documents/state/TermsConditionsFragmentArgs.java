/*
 * Reads the terms screen's three required navigation arguments out of a Bundle into a map and
 * returns them through typed getters. fromBundle is the only way to build an instance, because the
 * constructor is private. It throws IllegalArgumentException when a key is absent or the token is
 * null, so every getter finds its key present.
 */
package deliveryapp.talbebex.in.deliveryapp.ui.documents.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the terms screen: whether the signature is already uploaded, whether it
 * is to be uploaded here, and the partner's token. All three are required.
 */
public class TermsConditionsFragmentArgs implements NavArgs {
  /**
   * The map holds boxed Boolean and String values. The getters' casts unbox them, so they depend
   * on fromBundle having put all three keys.
   */
  private final HashMap arguments = new HashMap();

  private TermsConditionsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TermsConditionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TermsConditionsFragmentArgs __result = new TermsConditionsFragmentArgs();
    // The class loader is set before any read so that the Bundle's contents can be unmarshalled
    // with this app's classes.
    bundle.setClassLoader(TermsConditionsFragmentArgs.class.getClassLoader());
    // Every key is checked before any is read. Without this check getBoolean would quietly return
    // false for a missing flag.
    for (String key : new String[] {"isDocumentUploaded", "uploadDocument", "token"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
    }
    __result.arguments.put("isDocumentUploaded", bundle.getBoolean("isDocumentUploaded"));
    __result.arguments.put("uploadDocument", bundle.getBoolean("uploadDocument"));
    String token = bundle.getString("token");
    // containsKey also passes for a key that is mapped to null, so a null token needs its own
    // check.
    if (token == null) {
      throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("token", token);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDocumentUploaded() {
    return (boolean) arguments.get("isDocumentUploaded");
  }

  @SuppressWarnings("unchecked")
  public boolean getUploadDocument() {
    return (boolean) arguments.get("uploadDocument");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToken() {
    return (String) arguments.get("token");
  }
}
