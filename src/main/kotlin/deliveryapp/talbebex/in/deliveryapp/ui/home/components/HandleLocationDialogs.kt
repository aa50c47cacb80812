package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/** While GPS is off: OK opens the location settings; the GPS receiver and onResume show it again. */
@Composable
fun HandleGpsEnableDialog(vm: HomeVM) {
    if (!vm.showEnableGPSSectionState.value) return
    val context = LocalContext.current
    LocationSettingsDialog(R.string.enable_location, R.string.please_enable_your_gps) {
        vm.showEnableGPSSectionState.value = false
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

/** A foreground location permission was denied: OK opens the app's settings. */
@Composable
fun HandleEnableLocationPermissionDialog(vm: HomeVM) {
    if (!vm.showLocationPermissionNotGrantedDialogState) return
    val context = LocalContext.current
    LocationSettingsDialog(R.string.permission_required, R.string.please_allow_location_permission) {
        vm.showLocationPermissionNotGrantedDialogState = false
        context.startActivity(appSettingsIntent(context.packageName))
    }
}

/** Background location was denied: OK opens the app's settings to allow it all the time. */
@Composable
fun HandleBackgroundLocationPermissionDialog(vm: HomeVM) {
    if (!vm.showBackgroundLocationAccessDialog) return
    val context = LocalContext.current
    LocationSettingsDialog(R.string.permission_required, R.string.please_allow_location_all_the_time) {
        vm.showBackgroundLocationAccessDialog = false
        context.startActivity(appSettingsIntent(context.packageName))
    }
}

/** The device clock is off the server's: OK opens the date and time settings; the next start checks again. */
@Composable
fun HandleIncorrectDeviceTimeDialog(vm: HomeVM) {
    if (!vm.showIncorrectDeviceTimeDialog.value) return
    val context = LocalContext.current
    LocationSettingsDialog(R.string.incorrect_device_time, R.string.please_set_the_correct_date_and_time) {
        vm.showIncorrectDeviceTimeDialog.value = false
        context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
    }
}

private fun appSettingsIntent(packageName: String) =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))

@Composable
private fun LocationSettingsDialog(title: Int, message: Int, onOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onOk) { Text(stringResource(R.string.ok)) } }
    )
}
