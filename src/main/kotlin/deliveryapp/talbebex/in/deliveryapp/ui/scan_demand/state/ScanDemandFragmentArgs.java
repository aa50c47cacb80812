package deliveryapp.talbebex.in.deliveryapp.ui.scan_demand.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The scan-demand screen's argument: whether the partner was sent here to scan before delivering (false from the profile). */
public class ScanDemandFragmentArgs implements NavArgs {
  private final boolean isForceScan;

  private ScanDemandFragmentArgs(boolean isForceScan) {
    this.isForceScan = isForceScan;
  }

  @NonNull
  public static ScanDemandFragmentArgs fromBundle(@NonNull Bundle bundle) {
    return new ScanDemandFragmentArgs(bundle.getBoolean("isForceScan", false));
  }

  public boolean getIsForceScan() {
    return isForceScan;
  }
}
