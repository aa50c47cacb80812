package deliveryapp.talbebex.`in`.deliveryapp.ui.login

import android.app.AlarmManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

fun canScheduleExactAlarms(context: Context?): Boolean {
    // AlarmManager.canScheduleExactAlarms exists only from API 31, so callers must check the SDK
    // level first.
    return (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
}

@Preview(showBackground = true, device = Devices.PIXEL_7)
@Composable
fun DefaultPreview() {

}
