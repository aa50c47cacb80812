package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// The instant location notification's "Dismiss" action ("Close App"): stops LocationService
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "Close App") context.stopService(Intent(context, LocationService::class.java))
    }
}
