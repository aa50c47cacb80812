package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAILY_PERFORMANCE_SHOWN
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubserver.StubServerRule

/** Home: a partner who has finished onboarding lands on their deliveries. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class HomeTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private val preferences: PreferenceDataStore get() = GlobalContext.get().get()

    /** The performance sheet opens over home once, with the latest day's score from the server. */
    @Test
    fun homeOpensTheDailyPerformanceSheetOnce() {
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Daily Performance Insights")
            compose.waitForText("8.8")
        }
        runBlocking { assertTrue(preferences.getFirstPreference(IS_DAILY_PERFORMANCE_SHOWN, false) == true) }
    }

    /** Home lists the partner's pending deliveries of the slot from the server; a new start with the token opens home again. */
    @Test
    fun aLoggedInPartnerSeesTheirPendingDeliveriesAndStaysLoggedIn() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            listOf("Priya Nair", "Rahul Mehta", "Sunita Rao").forEach { name -> compose.waitForText(name) }
            assertTrue(compose.onAllNodes(hasText("Karan Shah", substring = true)).fetchSemanticsNodes().isEmpty())
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Priya Nair")
            it.onActivity { activity -> assertEquals(R.id.homeFragment, activity.findNavController(R.id.fragmentContainer).currentDestination?.id) }
        }
    }

    /** The slot sheet lists the slot's runs with their counts; picking another run lists that run's deliveries. */
    @Test
    fun pickingAnotherRunInTheSlotSheetListsItsDeliveries() {
        pastFirstStart()
        val deliveries = stub.server.state.getAsJsonArray("deliveries")
        deliveries.add(deliveries.map { it.asJsonObject }.first { it.get("id").asInt == 1003 }.deepCopy().apply {
            addProperty("id", 1005); addProperty("run", 2)
            getAsJsonObject("customer").apply { addProperty("id", 505); addProperty("name", "Anil Kumar") }
        })
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Morning · 1").performClick()
            compose.waitForText("Run 2  (1)")
            compose.onNodeWithText("Run 2", substring = true).performClick()
            compose.waitForText("Anil Kumar")
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
        }
    }

    /** The Cash tab syncs and lists the partner's cash pickups. */
    @Test
    fun theCashTabListsThePartnersCashPickups() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Cash", substring = true).performClick()
            compose.waitForText("Meera Iyer")
            compose.waitForText("₹ 350")
        }
    }

    /** In Hindi too, the Cash tab (नकद) syncs and lists the cash pickups, and the LOS entry reads in Hindi. */
    @Test
    fun theCashTabWorksInHindi() {
        pastFirstStart()
        compose.logInThenSwitchTo(stub.server, "हिन्दी")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("LOS ऑर्डर")
            compose.onNodeWithText("नकद", substring = true).performClick()
            compose.waitForText("Meera Iyer")
        }
    }

    /** Home's LOS entry opens the partner's LOS orders. */
    @Test
    fun theLosEntryOpensTheLosOrders() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("LOS orders").performClick()
            listOf("Neha Gupta", "Vikram Singh").forEach { compose.waitForText(it) }
        }
    }

    /** With no delivery in the slot, home says so. */
    @Test
    fun withNoDeliveriesHomeShowsTheEmptyState() {
        pastFirstStart()
        stub.server.state.add("deliveries", JsonArray())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("No deliveries to show")
        }
    }
}
