package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_REBOOT_COMPLETED
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** What runs behind the screens: the sync worker, boot and the session's end. */
@RunWith(AndroidJUnit4::class)
class BackgroundWorkTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric leaves the manifest's process name unset, so WorkManager took this for a secondary
     * process and ran nothing; and its instance outlives a test's app, so each test starts a new one.
     */
    @Before
    fun inTheAppProcess() {
        app.applicationInfo.processName = Application.getProcessName()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        stopKoin()
    }

    private fun status(id: Int) = stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.first { it.get("id").asInt == id }.get("status").asString

    /**
     * Deliveries marked done while the server could not be reached are pushed by the sync worker that home's sync starts, and
     * their distance legs go in the order they were made (here the later deliveries have the smaller ids).
     */
    @Test
    fun theSyncWorkerPushesADeliveryMarkedOnTheDevice() {
        stub.server.state.add("live_complaints", JsonArray())
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            val repository: LocalRepository = GlobalContext.get().get()
            runBlocking {
                listOf(1003L to "503", 1002L to "502", 1001L to "501").forEachIndexed { second, (deliveryId, customer) ->
                    repository.addUpdateDelivery(UpdateDeliveryModel(UpdateDelivery().apply {
                        id = deliveryId; custId = customer; delivered = 1; latitude = "12.97"; longitude = "77.64"
                        timeStamp = (System.currentTimeMillis() / 1000 + second).toString()
                    }, emptyList()))
                    repository.updateDeliveryStatus(deliveryId, 1, 0)
                }
            }
            compose.onNodeWithContentDescription("sync").performClick()
            compose.waitFor { status(1001) == "delivered" }
            compose.waitFor { runBlocking { repository.getAllUpdatedNonSyncDeliveries() }.none { it.updateDelivery.id == 1001L } }
            val legs = stub.server.state.getAsJsonArray("route_legs").map { it.asJsonObject.getAsJsonObject("dst_loc_data").get("object_id").asInt }
            assertEquals(listOf(503, 502, 501), legs.filter { it > 500 })
        }
    }

    /** After a reboot the worker notes it and the app opens again. */
    @Test
    fun aBootRunsTheRebootWorkerAndRelaunchesTheApp() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        compose.waitFor { runBlocking { preferences.getFirstPreference(IS_REBOOT_COMPLETED, false) } }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** A 401 from the server ends the session: the data is cleared and the app starts again at login. */
    @Test
    fun anUnauthorizedAnswerEndsTheSession() = revokedTokenEndsTheSessionOnTapping("Profile")

    /** So does a 401 to home's own calls (the delivery list of a sync). */
    @Test
    fun anUnauthorizedAnswerToHomesSyncEndsTheSession() = revokedTokenEndsTheSessionOnTapping("sync")

    private fun revokedTokenEndsTheSessionOnTapping(button: String) {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("token", "expired")
            compose.onNodeWithContentDescription(button).performClick()
            compose.waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
            ActivityScenario.launch<MainActivity>(shadowOf(app).nextStartedActivity).use { restarted ->
                compose.waitFor {
                    var id: Int? = null
                    restarted.onActivity { a -> id = a.findNavController(R.id.fragmentContainer).currentDestination?.id }
                    id == R.id.loginFragment
                }
            }
        }
    }
}
