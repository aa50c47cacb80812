package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An instant partner's earnings and penalties, each from the profile, and an instant order's quantities. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class InstantEarningsTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private val updateButton = hasText("Update") and hasClickAction()

    /** Partner 4 logs in, lands on their instant orders and opens [item] from the profile. */
    private fun openFromProfile(item: String) {
        compose.logIn(stub.server, "9000000004")
        compose.waitForText("Anita Desai")
        compose.onNodeWithContentDescription("Instant Profile").performClick()
        compose.waitForText(item)
        compose.onNodeWithText(item).performClick()
    }

    /**
     * This month: one delivered order at 40, a day's incentive of 100, less 80 of penalties; the previous month: two orders,
     * one day, less 20.
     */
    @Test
    fun theEarningsOfTheChosenMonthAddUpItsDeliveredOrders() {
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromProfile("Instant payments")
            compose.waitForText("1 orders")
            compose.waitForText("₹60.00")
            compose.onNodeWithText(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date())).performClick()
            compose.waitForText("Previous month")
            compose.onNodeWithText("Previous month").performClick()
            compose.waitForText("2 orders")
            compose.waitForText("₹160.00")
        }
    }

    /** The payment summary sheet shows the month's incentive (120 a day with an order) and total (55 + 120 - 80). */
    @Test
    fun thePaymentSummaryShowsTheMonthsIncentiveAndTotal() {
        stub.server.state.getAsJsonArray("partners")[3].asJsonObject.apply { addProperty("rate_per_order", 55); addProperty("incentive_per_day", 120) }
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromProfile("Instant payments")
            compose.waitForText("₹95.00")
            compose.onNodeWithText("Total earning").performClick()
            compose.waitForText("₹120.00")
        }
    }

    /** The month title offers the month sheet; last month's penalties, one with no status, show once it is chosen. */
    @Test
    fun lastMonthsPenaltiesShowWhenChosen() {
        stub.server.state.getAsJsonArray("partners")[3].asJsonObject.getAsJsonArray("instant_penalties").add(JsonParser.parseString(
            """{"id": 804, "type": "Late delivery", "amount": 10.0, "time_slot": "Instant", "description": "Order left at the gate", "months_ago": 1}"""))
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromProfile("Instant penalties")
            compose.waitForText("Order 2001 reached 20 minutes late")
            compose.onNodeWithText(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date())).performClick()
            compose.waitForText("Previous month")
            compose.onNodeWithText("Previous month").performClick()
            compose.waitForText("Order reached late")
            compose.waitForText("Order left at the gate")
        }
    }

    /** The month's penalties are listed, and the summary adds them up by category. */
    @Test
    fun thePenaltiesOfTheMonthAreListedWithTheirTotal() {
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromProfile("Instant penalties")
            compose.waitForText("Order 2001 reached 20 minutes late")
            compose.waitForText("Curd delivered for milk")
            compose.onNodeWithText("Good").performClick()
            compose.waitForText("₹80.0")
        }
    }

    /** A month without penalties scores the full 100, which is good. */
    @Test
    fun aMonthWithoutPenaltiesScoresAFull100() {
        stub.server.state.getAsJsonArray("partners")[3].asJsonObject.getAsJsonArray("instant_penalties").apply { remove(0); remove(0) }
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromProfile("Instant penalties")
            compose.waitForText("100.0")
            compose.waitForText("Good")
        }
    }

    /** A quantity raised on the instant update screen offers the update; set back, the update is withdrawn. */
    @Test
    fun anInstantOrdersQuantityIsChangedAndUpdateOffered() {
        readyForInstantWork()
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            scenario.onActivity { it.findNavController(R.id.fragmentContainer).navigate(R.id.instantUpdateQuantityFragment) }
            compose.waitForText("Buffalo Milk")
            compose.onAllNodesWithContentDescription("ADD")[0].performClick()
            compose.waitFor { compose.onAllNodes(updateButton).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("Minus")[0].performClick()
            compose.waitFor { compose.onAllNodes(updateButton).fetchSemanticsNodes().isEmpty() }
            // An item not ordered stays at 0: its minus leaves nothing to update.
            compose.onAllNodesWithContentDescription("Minus").onLast().performScrollTo().performClick()
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("-1").fetchSemanticsNodes().isEmpty() && compose.onAllNodes(updateButton).fetchSemanticsNodes().isEmpty())
        }
    }
}
