/*
 * Checks that a hold with a quantity change, chosen while marking a delivery not delivered,
 * reaches the stub server with a generated remark. The test logs in, opens one customer's delivery
 * and walks four reason screens. It then saves, confirms the remark dialog and submits, and polls
 * the stub's stored delivery until its status changes before comparing reason and remark.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.time.LocalDate

/** A customer's hold with a future quantity change, from mark not delivered. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class FutureQuantityChangeTest {
    /**
     * Order 0 makes the stub rule the outer one, so the server is up before the compose rule
     * starts and still up while it finishes.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before fun notFirstTime() = pastFirstStart()

    /**
     * Koin allows one global start; stopping it after each test lets the next launch start it
     * again.
     */
    @After fun tearDown() { stopKoin() }

    /** The change of frequency and dates comes back to mark not delivered as the remark, which the stub receives with the hold. */
    @Test
    fun aFutureQuantityChangeComesBackAsTheRemark() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.openDeliveryOf("Priya Nair")
            compose.cancelDelivery()
            // Each label appears only after the previous tap, so each one is waited for before it
            // is clicked.
            listOf("Customer side", "Customer not available", "Customer wants to hold", "Hold today and change quantity").forEach {
                compose.waitForText(it); compose.onNodeWithText(it).performClick()
            }
            compose.waitForText("Product inventory must not be empty")
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithText("Save it").performClick()
            // LocalDate prints as yyyy-MM-dd, so the expected text follows the run date: tomorrow,
            // with the trailing colon and space kept exactly.
            val remark = "Quantity change (Daily) from ${LocalDate.now().plusDays(1)} To till further any notice: "
            compose.waitForText(remark)
            compose.onNodeWithText("OK").performClick()
            compose.waitForText("Submit")
            compose.onNodeWithText("Submit").performClick()
            val delivery = stub.server.state.getAsJsonArray("deliveries")[0].asJsonObject
            compose.waitFor { delivery.get("status").asString == "not_delivered" }
            // Reason and remark are compared as one pair, so a mismatch shows both.
            assertEquals("Customer wants to hold" to remark, delivery.getAsJsonObject("update").let { it.get("non_delivery_reason").asString to it.get("remarks").asString })
        }
    }
}
