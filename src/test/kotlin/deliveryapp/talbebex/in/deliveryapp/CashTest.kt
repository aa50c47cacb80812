/*
 * Drives MainActivity under Robolectric against a stub server to check cash pickup collection:
 * cash with the customer's OTP, a refused OTP, two pickups collected in a row, and UPI payments
 * that wait for the gateway. The helpers chain in order: collect logs in and opens the Cash tab,
 * pay picks a pickup by amount and a payment mode, and submitOtp finishes the cash path. Results
 * are read from two places: the stub's JSON state (pickup, issuedOtp) and the app's local copy
 * through the LocalRepository held by Koin (storedPickup). Every test calls pastFirstStart before
 * launching the activity, and tearDown stops Koin so no global context is carried into the next
 * test.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

/** Cash collection from home's Cash tab: cash action, payment mode, then the payment request. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class CashTest {
    /**
     * With the lower order, the stub server rule is the outer rule, so the server is running
     * before the compose rule starts and is still running until after the compose rule ends.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * This is a getter, so it reads the stub's state again on each access and reflects the
     * server's current view. morePickups only appends entries, so index 0 stays the first pickup.
     */
    private val pickup get() = stub.server.state.getAsJsonArray("cash_pickups")[0].asJsonObject

    /**
     * Reads the app's stored copy of pickup 7001 and blocks until the result is back.
     * GlobalContext.get() needs Koin to be started, so this only works between launch and
     * tearDown.
     */
    private fun storedPickup() = runBlocking { GlobalContext.get().get<LocalRepository>().getCashCollectionItem(7001) }

    /** Logs in, opens Meera Iyer's pickup from the Cash tab and picks "Collect and mark as paid", then [mode]. */
    private fun collect(mode: String) {
        compose.logIn(stub.server, "9000000001")
        compose.waitForText("Priya Nair")
        compose.onNodeWithText("Cash", substring = true).performClick()
        compose.waitForText("Meera Iyer")
        pay("350", mode)
    }

    /** On home's Cash tab, opens the pickup of [amount] and picks "Collect and mark as paid", then [mode]. */
    private fun pay(amount: String, mode: String) {
        // Matching on a "Cash" node whose sibling shows the amount picks one card when several
        // pickups are listed. For example, pay("420", …) opens Farah Khan's pickup rather than
        // Meera Iyer's ₹ 350 one.
        compose.onNode(hasText("Cash") and hasAnySibling(hasText("₹ $amount"))).performClick()
        compose.waitForText("Collect and mark as paid")
        compose.onNodeWithText("Collect and mark as paid").performClick()
        compose.waitForText(mode)
        compose.onNodeWithText(mode).performClick()
    }

    /** Asks for the customer's OTP and submits [code]. */
    private fun submitOtp(code: () -> String) {
        compose.waitForText("Send OTP")
        compose.onNodeWithText("Send OTP").performClick()
        // Waiting for this confirmation before calling code() means the server has already issued
        // the OTP by the time issuedOtp reads it. For that reason the code is passed as a lambda
        // and not as a string.
        compose.waitForText("OTP sent to 9800000601")
        // Requiring a set-text action selects the input field and not the "Send OTP" button, which
        // also contains the text "OTP".
        compose.onNode(hasText("OTP") and hasSetTextAction()).performTextInput(code())
        compose.onNodeWithText("Submit").performClick()
    }

    /**
     * last() takes the most recently issued OTP, so an earlier code in the list is not used.
     */
    private val issuedOtp get() = stub.server.state.getAsJsonArray("cash_otps").last().asJsonObject.get("code").asString

    @Test
    fun cashIsCollectedWithTheCustomersOtp() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            collect("Cash Collected")
            submitOtp { issuedOtp }
            // The test waits until the local record is marked synced, so the server's state has
            // been updated before it is asserted.
            compose.waitFor { storedPickup().isSync == 1 }
            assertEquals("collected", pickup.get("status").asString)
            assertEquals("cs", pickup.getAsJsonObject("update").get("payMode").asString)
            assertEquals(1, storedPickup().collected)
            compose.waitForText("Priya Nair")
        }
    }

    /** Adds pickups of Farah Khan (₹ 420) and Gopal Verma (₹ 515) to Meera Iyer's. */
    private fun morePickups() = listOf(Triple(7002, "Farah Khan", "420"), Triple(7003, "Gopal Verma", "515")).forEach { (id, name, amount) ->
        stub.server.state.getAsJsonArray("cash_pickups").add(pickup.deepCopy().apply {
            // deepCopy gives each new pickup its own customer object, so renaming it leaves Meera
            // Iyer's entry unchanged. For example, id 7002 gets amount "420" and the customer ids
            // "7002".
            addProperty("id", id); addProperty("amount", amount)
            getAsJsonObject("customer").apply { addProperty("id", "$id"); addProperty("customer_db_id", "$id"); addProperty("name", name) }
        })
    }

    /**
     * After a collection home's Cash tab, tapped, still lists the partner's other pending pickups, and the next one is collected
     * by UPI, while the first stays collected.
     */
    @Test
    fun twoPickupsAreCollectedInARow() {
        pastFirstStart()
        morePickups()
        ActivityScenario.launch(MainActivity::class.java).use {
            collect("Cash Collected")
            submitOtp { issuedOtp }
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Cash", substring = true).performClick()
            listOf("Farah Khan", "₹ 420", "Gopal Verma", "₹ 515").forEach { compose.waitForText(it) }
            pay("420", "UPI , Online Payment")
            compose.waitForText("Farah Khan  ₹ 420")
            compose.waitForText("Payment pending")
            // Comparing the two values as pairs checks the server status and the local collected
            // flag in one assertion.
            assertEquals("collected" to 1, pickup.get("status").asString to storedPickup().collected)
        }
    }

    @Test
    fun aWrongCashOtpIsRefused() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            collect("Cash Collected")
            // The code always differs from the issued one: if the issued OTP is "0000", "1111" is
            // sent, and otherwise "0000" is sent.
            submitOtp { if (issuedOtp == "0000") "1111" else "0000" }
            compose.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
            // When the server has no status field, get returns null, and the elvis operator then
            // counts the pickup as pending.
            assertEquals("pending", pickup.get("status")?.asString ?: "pending")
            assertEquals(0, storedPickup().isSync)
        }
    }

    @Test
    fun aUpiPaymentStaysPendingUntilTheGatewayConfirmsIt() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            collect("UPI , Online Payment")
            compose.waitForText("Payment pending")
            compose.onNodeWithText("Check status").performClick()
            compose.waitForText("Payment pending")
            // Marking the latest payment's order as paid stands for the gateway's confirmation.
            // Because of this, the check before it must still show pending, and only the check
            // after it can show Paid.
            stub.server.markPaid(stub.server.state.getAsJsonArray("payments").last().asJsonObject.get("order_id").asString)
            compose.onNodeWithText("Check status").performClick()
            compose.waitFor { compose.onAllNodes(hasText("Paid")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The next pickup's UPI screen shows nothing of the last one's payment, even when its own order can't be opened. */
    @Test
    fun theNextUpiPickupShowsNoneOfTheLastOnesPayment() {
        pastFirstStart()
        morePickups()
        ActivityScenario.launch(MainActivity::class.java).use {
            collect("UPI , Online Payment")
            compose.waitForText("Payment pending")
            stub.server.markPaid(stub.server.state.getAsJsonArray("payments").last().asJsonObject.get("order_id").asString)
            compose.onNodeWithText("Check status").performClick()
            compose.waitFor { compose.onAllNodes(hasText("Paid")).fetchSemanticsNodes().isNotEmpty() }
        }
        // A second launch in the same test keeps the stub state and the local data from the first
        // collection.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Cash", substring = true).performClick()
            compose.waitForText("Farah Khan")
            // The server no longer has this pickup due, so it opens no order for it.
            stub.server.state.getAsJsonArray("cash_pickups")[1].asJsonObject.addProperty("status", "collected")
            pay("420", "UPI , Online Payment")
            compose.waitForText("Farah Khan  ₹ 420")
            // The test checks that text is absent, so it cannot wait for text to appear. Instead
            // it idles until 3000 ms have passed and then asserts that neither the previous
            // pickup's "Paid" nor its payment QR prompt is shown.
            val until = System.currentTimeMillis() + 3000
            compose.waitFor { System.currentTimeMillis() > until }
            assertTrue(compose.onAllNodes(hasText("Paid") or hasText("Scan to pay", substring = true)).fetchSemanticsNodes().isEmpty())
        }
    }
}
