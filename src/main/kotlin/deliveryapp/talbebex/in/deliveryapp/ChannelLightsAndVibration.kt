/*
 * A reusable function object that turns on lights and vibration for any notification channel
 * passed to it.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.app.NotificationChannel

object ChannelLightsAndVibration : (NotificationChannel) -> Unit {
    override fun invoke(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
