package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.time.LocalDate

/** Payments, penalties, a concern on a penalty and performance insights, each from home. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class EarningsTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** From home: logs in and follows home's action [action]. */
    private fun fromHome(action: Int, then: () -> Unit) {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Rahul Mehta")
            it.onActivity { activity -> activity.findNavController(R.id.fragmentContainer).navigate(action) }
            then()
        }
    }

    /** The month's earnings are the slot's deliveries done this month at the partner's rate. */
    @Test
    fun paymentsAddUpTheDeliveriesDoneBySlot() {
        stub.server.state.getAsJsonArray("deliveries").first { it.asJsonObject.get("id").asInt == 1001 }
            .asJsonObject.addProperty("status", "delivered")
        fromHome(R.id.action_homeFragment_to_paymentFragment) {
            compose.waitForText("Morning")
            compose.waitForText("₹30.00")
        }
    }

    /** Last month's days are all past: its last day, after today's date, opens that day's attendance. */
    @Test
    fun aDayOfLastMonthOpensItsAttendance() {
        val day = LocalDate.now().minusMonths(1).let { it.withDayOfMonth(it.lengthOfMonth()) }
        stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.filter { it.get("id").asInt in listOf(1001, 1003) }
            .forEach { it.addProperty("status", "delivered"); it.addProperty("date", day.toString()) }
        fromHome(R.id.action_homeFragment_to_paymentFragment) {
            compose.waitForText("This month")
            compose.onAllNodesWithText("This month").onFirst().performClick()
            compose.onNodeWithText("Previous month").performClick()
            compose.waitForText("₹30.00")
            compose.onNodeWithText("${day.dayOfMonth}").performClick()
            compose.waitForText(day.toString())
        }
    }

    /** The payment summary sheet shows the month's incentive (39 a day worked) and total (one delivery at 74, less 100). */
    @Test
    fun thePaymentSummaryShowsTheMonthsIncentiveAndTotal() {
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.apply { addProperty("rate_per_delivery", 74); addProperty("incentive_per_day", 39) }
        fromHome(R.id.action_homeFragment_to_paymentFragment) {
            compose.waitForText("₹13.00")
            compose.onNodeWithText("Total earning").performClick()
            compose.waitForText("₹39.00")
        }
    }

    /** Last month's penalties show once the month sheet chooses it. */
    @Test
    fun lastMonthsPenaltiesShowWhenChosen() {
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("penalties").add(com.google.gson.JsonParser.parseString(
            """{"id":804,"type":"Missed delivery","description":"Customer not served","amount":45.0,"status":"Pending","time_slot":"Morning","penalty_date":"${LocalDate.now().minusMonths(1)}"}"""))
        fromHome(R.id.action_homeFragment_to_PenaltyFragment) {
            compose.waitForText("Total ₹100.00")
            compose.onAllNodesWithText("This month").onFirst().performClick()
            compose.onNodeWithText("Previous month").performClick()
            compose.waitForText("Total ₹45.00")
            compose.waitForText("Customer not served")
        }
    }

    /** The month's penalties show with their total; the summary adds them up by category and lists the complaints. */
    @Test
    fun penaltiesShowByCategoryWithTheirTotals() = fromHome(R.id.action_homeFragment_to_PenaltyFragment) {
        compose.waitForText("Total ₹100.00")
        compose.onNodeWithText("Total ₹100.00").performClick()
        compose.waitForText("₹80.00")
        compose.waitForText("Wrong product")
        compose.waitForText("Late delivery (2)")
    }

    /** A concern raised on a penalty is posted to the server, and its reply shows in the thread. */
    @Test
    fun aConcernOnAPenaltyIsPostedAndItsReplyShows() = fromHome(R.id.action_homeFragment_to_PenaltyFragment) {
        compose.waitForText("Raise concern")
        compose.onAllNodesWithText("Raise concern")[0].performClick()
        compose.waitForText("₹50.00")
        compose.onNode(hasSetTextAction()).performTextInput("I was on time")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("under review")
        val penalty = stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("penalties")[0].asJsonObject
        assertEquals("I was on time", penalty.getAsJsonArray("concern")[0].asJsonObject.get("history").asString)
    }

    /** From the profile: the month's score (three penalties: 85, fair) and each factor's score out of 10, with its sheet. */
    @Test
    fun performanceInsightsShowTheScoresOfThePenaltiesAndDeliveries() = fromHome(R.id.action_homeFragment_to_profileFragment) {
        compose.waitForText("Performance")
        compose.onNodeWithText("Performance").performClick()
        compose.waitForText("Fair")
        compose.onNodeWithText("85.0").assertExists()
        compose.waitForText("Wrong Bucket Complaints")
        compose.onNodeWithText("9").assertExists()
        compose.onNodeWithText("Poor").assertExists()
        compose.onAllNodesWithText("Good").assertCountEquals(3)
        compose.onNodeWithText("Late/Non Delivery Complaints").performClick()
        compose.waitForText("5+ Complaints")
        compose.waitForText("Ensure timely delivery")
    }
}
