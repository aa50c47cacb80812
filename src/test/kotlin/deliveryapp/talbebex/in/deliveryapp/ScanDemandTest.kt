/*
 * Tests the scan-demand inventory check that a delivery screen sends the partner to while the
 * run's inventory is unverified on the app. verifyFromDelivery marks the first inventory check
 * unverified in the stub server, logs in and opens the delivery. It checks the demand row, product
 * and QR, then taps Verify and hands the still-open scenario to the caller. One test expects
 * success and the delivery to proceed. The other lowers the taken count so the server refuses with
 * a message that the toast shows.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

/** A delivery whose run's inventory is not verified on the app sends the partner to scan demand first. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class ScanDemandTest {
    /**
     * Order 0 starts the stub server before the compose rule.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Runs before each test so the launch lands on login rather than the first-start screens.
     */
    @Before fun notFirstTime() = pastFirstStart()

    /**
     * Stops Koin so the next test's app start can start it again.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Getters re-read the server state each time, so tests see the live objects the server
     * updates, such as verified_on_app.
     */
    private val partner get() = stub.server.state.getAsJsonArray("partners")[0].asJsonObject
    private val check get() = partner.getAsJsonArray("inventory")[0].asJsonObject

    private fun openDelivery() = compose.openDeliveryOf("Priya Nair")

    /** Opens a delivery with the run unverified, sees the demand from the stub and its QR, and verifies the taken products. */
    private fun verifyFromDelivery(then: (ActivityScenario<MainActivity>) -> Unit) {
        // Both flags false and both counts 0 leave the run unverified before launch, whatever the
        // state held.
        listOf("verified", "verified_on_app").forEach { check.addProperty(it, false) }
        listOf("packaging_products_verified", "non_packaging_products_verified").forEach { check.addProperty(it, 0) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            openDelivery()
            // Matched as a substring, so the spacing between the two parts must be exact.
            compose.waitForText("Order Qty- 3 PKT     Taken Qty- 3 PKT")
            compose.onNodeWithText("Cow Milk 500 ml").assertExists()
            compose.onNodeWithContentDescription("QR code").assertExists()
            compose.onNodeWithText("Scan FNV and frozen").performClick()
            compose.waitForText("Box- 1")
            compose.onNodeWithText("Verify").performClick()
            // The callback runs inside use, before the scenario closes.
            then(it)
        }
    }

    @Test
    fun theVerifiedDemandLetsDeliveryGoOn() = verifyFromDelivery { scenario ->
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "Inventory verified" }
        // On success the server records the check as verified on app with non-packaging products
        // counted as 1.
        compose.waitFor { check.get("verified_on_app").asBoolean && check.get("non_packaging_products_verified").asInt == 1 }
        compose.waitForText("Scan Demand")
        // Back leaves the scan-demand screen so the delivery can be opened again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openDelivery()
        compose.waitForText("All Delivered")
        // All Delivered is tapped only after the inventory check is stored, since the delivery's
        // buttons read it.
        compose.waitForInventoryCheck()
        compose.onNodeWithText("All Delivered").performScrollTo().performClick()
        compose.waitForText("Update quantity")
    }

    /** A short taken count is refused: the toast shows the server's message as it is. */
    @Test
    fun aShortTakenCountIsReported() {
        // Sets the first product's taken count to 2, one short of the 3 ordered.
        partner.getAsJsonArray("boy_inventory")[0].asJsonObject.getAsJsonArray("products")[0].asJsonObject.addProperty("taken", 2)
        verifyFromDelivery {
            // The toast must show the server's refusal text unchanged.
            compose.waitFor { ShadowToast.getTextOfLatestToast() == "Cow Milk 500 ml: 2 taken, 3 ordered" }
            // A refused verify leaves the server's verified_on_app false.
            assertFalse(check.get("verified_on_app").asBoolean)
        }
    }
}
