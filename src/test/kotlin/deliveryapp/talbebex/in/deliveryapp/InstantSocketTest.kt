package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** The instant order socket, in a JVM of its own: WebSocketService keeps the first Koin graph's preferences for the process. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class InstantSocketTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    /** An order the server pushes over the order socket while the list is open shows in the list. */
    @Test
    fun anOrderPushedOverTheSocketShowsInTheList() {
        instantPartnerAtWork(scanRequired = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            val pushed = stub.server.state.getAsJsonArray("instant_orders")[0].asJsonObject.deepCopy().apply {
                addProperty("id", 2006); addProperty("package_id", 5006); addProperty("tracking_info_id", 2106)
                getAsJsonObject("customer").apply { addProperty("id", 2506); addProperty("customer_id", "2706"); addProperty("name", "Kavya Menon") }
            }
            compose.waitFor { stub.server.pushInstantOrder(pushed) }
            compose.waitForText("Kavya Menon")
        }
    }
}
