/*
 * Tests three paths that start outside the UI: an inbox push, a live-complaint push and the daily
 * wake-up alarm. Each test builds the app's Firebase messaging service with Robolectric and calls
 * onMessageReceived itself. It then reopens the app through the content intent of the notification
 * the service posted, read from the shadow NotificationManager. Each test logs in first so the app
 * holds its data before the push or alarm arrives. The alarm test reads the scheduled alarm from
 * the shadow AlarmManager and fires it. It then starts the service that the alarm asked for by
 * hand, because Robolectric only records the start.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.HomeFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.AppFirebaseMessagingService
import deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup.AlarmService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import stubserver.StubServerRule
import java.util.Calendar

/** Push messages handed to the messaging service, and the partner's wake-up alarm. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class PushAndAlarmTest {
    /**
     * Order 0 puts the stub server outside the compose rule, so it runs before any launch.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read wraps the current system NotificationManager in its shadow, which
     * keeps the posted notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Stops Koin so the next test's app start can start it again.
     */
    @After fun tearDown() { stopKoin() }

    /** Hands the service a push message as Firebase would, with `data` and, keyed `gcm.n.*`, its notification part. */
    private fun push(vararg data: Pair<String, String>) {
        // create() runs the service's onCreate, and get() returns the instance; no Firebase
        // connection is involved.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // Every pair becomes a string extra of the message bundle; a repeated key keeps its last
        // value, since putString overwrites.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    /** Opens the app from the notification the message posted. */
    private fun openFrom(id: Int) =
        ActivityScenario.launch<MainActivity>(shadowOf(notifications.getNotification(id).contentIntent).savedIntent)

    /**
     * The push is sent while the app runs, then the app is opened fresh from the notification.
     */
    @Test
    fun aPushedMessageIsStoredAndShownInTheInbox() {
        // Koin state is written before launch, so login is the first screen.
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // The message carries a data title and body plus a notification part with a click
            // action; the inbox is later expected to show the data pair.
            push("title" to "Route change", "body" to "Start from the north gate today",
                "gcm.n.e" to "1", "gcm.n.title" to "New message", "gcm.n.body" to "Open the inbox", "gcm.n.click_action" to "MessageActivity")
        }
        // The notification was posted under id 0; launching its saved intent checks where the app
        // routes it.
        openFrom(0).use {
            compose.waitForText("Start from the north gate today")
            compose.waitForText("Route change")
        }
    }

    @Test
    fun aLiveComplaintPushOpensTheComplaint() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            val repository: LocalRepository = GlobalContext.get().get()
            // Waits until the repository returns live complaints, so the push arrives after they
            // are stored.
            compose.waitFor { runBlocking { repository.getLiveDeliveryComplaints(1) }.isNotEmpty() }
            push("click_action" to "LiveComplaint", "message_title" to "Live complaint", "message_body" to "Late delivery at 1002")
        }
        // The live-complaint notification is read back under id 110.
        openFrom(110).use { scenario ->
            var home: HomeFragment? = null
            compose.waitFor {
                // Reads the current screen as the primary navigation fragment of the container
                // fragment's child manager; as? gives null until home is on show.
                scenario.onActivity { home = it.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment as? HomeFragment }
                // Passes only once home's view model asks to scroll to live complaints and its
                // list is non-empty.
                home?.viewModel?.scrollToLiveComplaints?.value == true && home!!.viewModel.liveComplaints.value.isNotEmpty()
            }
            // single() requires exactly one live complaint, and its delivery id must be 1002, the
            // id named in the push body.
            assertEquals(1002L, home!!.viewModel.liveComplaints.value.single().delivery.id.toLong())
        }
    }

    @Test
    fun theWakeUpAlarmIsSetForFiveAndRingsWithItsNotification() {
        // Lets the shadow AlarmManager accept exact alarms, so the app can schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
        }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The next scheduled alarm must exist after login; !! fails the test otherwise.
        val alarm = alarms.peekNextScheduledAlarm()!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // The trigger time, read in the default time zone, must be exactly 05:00:00.
        assertEquals(listOf(5, 0, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        // Clears services started so far, so nextStartedService returns the one the alarm starts.
        shadowOf(app).clearStartedServices()
        // Sends the alarm's PendingIntent, which here starts a service.
        alarms.fireAlarm(alarm)
        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        // Robolectric records the service start but does not run it, so the test builds
        // AlarmService with that intent and calls startCommand(flags 0, startId 1).
        Robolectric.buildService(AlarmService::class.java, started).create().startCommand(0, 1)
        // The service must post notification 1001 whose "android.title" extra is "Wake-up alarm".
        assertEquals("Wake-up alarm", notifications.getNotification(1001).extras.getString("android.title"))
    }
}
