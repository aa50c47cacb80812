package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The instant LocationService, in a JVM of its own: the LocationUpdater it runs keeps the first Koin graph for the process. */
@RunWith(AndroidJUnit4::class)
class LocationServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After fun tearDown() { stopKoin() }

    /** The service runs in the foreground with its notification, whose "Dismiss" stops it. */
    @Test
    fun theInstantLocationServiceStopsFromItsNotification() {
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)
        assertEquals("instant_location_update", notification.channelId)
        notification.actions.single { it.title == "Dismiss" }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
