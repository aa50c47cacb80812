package deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity

/**
 * Rings the wake-up alarm under its notification (1001) until the app is opened; MainActivity
 * cancels both on start.
 */
class AlarmService : Service() {

    private var ringtone: Ringtone? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.wake_up_alarm), NotificationManager.IMPORTANCE_HIGH).apply {
                setSound(rawUri(R.raw.db_wake_up_alarm), AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
            }
        )
        val openApp = PendingIntent.getActivity(
            this, AlarmManagerHelper.ALARM_ID, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.logo_country_delight)
            .setContentTitle(getString(R.string.wake_up_alarm))
            .setContentText(getString(R.string.wake_up_alarm_text))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setContentIntent(openApp)
            .build()
        startForeground(AlarmManagerHelper.ALARM_ID, notification)
        ringtone = RingtoneManager.getRingtone(this, rawUri(R.raw.alarm))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone?.isLooping = true
        ringtone?.play()
        return START_NOT_STICKY
    }

    private fun rawUri(id: Int) = Uri.parse("android.resource://$packageName/$id")

    override fun onDestroy() {
        ringtone?.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val CHANNEL_ID = "db_wake_up_alarm"
    }
}
