package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_IMG
import deliveryapp.talbebex.`in`.deliveryapp.utils.ROUTE_START_TIME
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** What home fetches beside its list when it opens: the server's clock, the route start time, the partner's photo. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class HomeSyncTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A device clock two hours off the server's brings up the incorrect device time dialog. */
    @Test
    fun aDeviceClockOffTheServersShowsTheIncorrectTimeDialog() {
        pastFirstStart()
        stub.server.state.addProperty("clock_offset_ms", 2 * 60 * 60_000L)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.waitForText("Incorrect device time")
        }
    }

    /** A delivery whose preferred time holds one entry is stored and listed with the others. */
    @Test
    fun aDeliveryWithOnePreferredTimeIsListed() {
        pastFirstStart()
        stub.server.state.getAsJsonArray("deliveries")[0].asJsonObject.add("preferred_time", JsonArray().apply { add("06:00:00") })
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
        }
    }

    /** The slot's route start time from the server is kept as the time of day. */
    @Test
    fun homeKeepsTheSlotsRouteStartTime() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            compose.waitFor { runBlocking { preferences.getFirstPreference(ROUTE_START_TIME, "") } == "05:30" }
        }
    }

    /** The partner's photo document is kept for the profile. */
    @Test
    fun homeKeepsThePartnersPhoto() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            compose.waitFor { runBlocking { preferences.getFirstPreference(DELIVERY_BOY_IMG, "") } == "https://delivery.example/media/partners/1/photo.jpg" }
        }
    }
}
