package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import com.google.mlkit.common.internal.MlKitInitProvider
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Instant orders: an instant partner lands on the orders assigned to them picks them up and delivers them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class InstantTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun order(id: Int) = stub.server.state.getAsJsonArray("instant_orders").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** Without box scanning, a tap on an assigned order and OK mark it picked on the server, and it moves to Picked. */
    @Test
    fun anInstantPartnerSeesAssignedOrdersAndPicksOne() {
        instantPartnerAtWork(scanRequired = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            compose.waitForText("Vikram Rao")
            compose.onNodeWithText("Anita Desai", substring = true).performClick()
            compose.waitForText("Do you want to mark this delivery as picked")
            compose.onNodeWithText("OK").performClick()
            compose.waitFor { order(2001).get("status").asInt == 6 }
            compose.onNodeWithText("Picked").performClick()
            compose.waitFor { compose.onAllNodes(hasText("Vikram Rao", substring = true)).fetchSemanticsNodes().isEmpty() }
            compose.waitForText("Anita Desai")
        }
    }

    /** Swipes the scan screen's "Update" button across its track. */
    private fun swipeUpdate() = compose.onNodeWithText("Update").onParent().performTouchInput { swipeRight() }

    /** Types [code] into the manual-scan sheet's first box field. */
    private fun typeBox(code: String) = compose.onAllNodes(hasSetTextAction())[0].run { performTextInput(code); performImeAction() }

    /** With box scanning, the orders' boxes are scanned by hand (a wrong box is refused) to pick them, and a picked order's box again to deliver it. */
    @Test
    fun anInstantPartnerScansTheBoxesToPickAndDeliver() {
        instantPartnerAtWork(scanRequired = true)
        Robolectric.setupContentProvider(MlKitInitProvider::class.java) // as Android starts the manifest's providers
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            compose.onNodeWithText("Anita Desai", substring = true).performClick()
            compose.waitForText("Scan Products")
            typeBox("5999")
            compose.waitForText("Invalid code")
            typeBox("5001")
            typeBox("5002")
            compose.waitForText("Update")
            swipeUpdate()
            compose.waitFor { order(2001).get("status").asInt == 6 && order(2002).get("status").asInt == 6 }

            // Delivering a picked order: its box is scanned again, and the update marks the sale.
            compose.waitForText("Picked")
            compose.onNodeWithText("Picked").performClick()
            compose.waitForText("Anita Desai")
            compose.onNodeWithText("Anita Desai", substring = true).performClick()
            compose.waitForText("Delivered")
            compose.onNodeWithText("Delivered").performClick()
            compose.waitForText("Scan Products")
            typeBox("5001")
            compose.waitForText("Update")
            swipeUpdate()
            compose.waitFor { order(2001).get("status").asInt == 8 }
        }
    }
}
