package deliveryapp.talbebex.`in`.deliveryapp

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServerRule

/**
 * Instant orders not delivered and undone, and orders that share a product (2007 and 2008, not delivered in the seed). A JVM of its
 * own: WebSocketService keeps the first test's preferences, so a later InstantTest would skip the rapid profile (its geofence).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class InstantNotDeliveredTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    private fun order(id: Int) = stub.server.state.getAsJsonArray("instant_orders").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** Orders 2007 and 2008 share a product: picked after the first sync, the next sync lists each with it, and the second opens its sheet. */
    @Test
    fun ordersThatShareAProductEachKeepIt() {
        instantPartnerAtWork(scanRequired = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            synchronized(stub.server.state) { listOf(2007, 2008).forEach { order(it).run { addProperty("status", 6); addProperty("updated_at", System.currentTimeMillis()) } } }
            compose.onNodeWithText("Picked").performClick()
            compose.waitForText("Arjun Mehta")
            compose.waitFor { compose.onAllNodesWithText("1 product").fetchSemanticsNodes().size == 2 }
            compose.onNodeWithText("Arjun Mehta", substring = true).performClick()
            compose.waitForText("Not Delivered")
        }
    }

    /** A picked order not delivered for a customer-side reason, with a remark, is marked so on the server (7) and leaves Picked. */
    @Test
    fun aPickedOrderNotDeliveredLeavesPicked() {
        instantPartnerAtWork(scanRequired = false)
        order(2008).addProperty("status", 6)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            compose.onNodeWithText("Picked").performClick()
            compose.waitForText("Arjun Mehta")
            compose.onNodeWithText("Arjun Mehta", substring = true).performClick()
            listOf("Not Delivered", "Customer side", "Customer not available", "House locked").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.onNode(hasSetTextAction() and hasText("Remark")).performTextInput("Nobody home")
            compose.onNodeWithText("Submit").performClick()
            compose.waitFor { order(2008).get("status").asInt == 7 }
            compose.waitForText("Picked")
            compose.onNodeWithText("Picked").performClick()
            compose.waitFor { compose.onAllNodes(hasText("Arjun Mehta", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** Undo on an order not delivered (7), confirmed, makes it picked again on the server, and it is listed under Picked. */
    @Test
    fun anOrderNotDeliveredIsUndone() {
        instantPartnerAtWork(scanRequired = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            compose.onNodeWithText("Done").performClick()
            compose.waitForText("Undo")
            compose.onAllNodesWithText("Undo")[0].performClick() // the newest order, 2008, comes first
            compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            compose.waitFor { order(2008).get("status").asInt == 6 }
            compose.onNodeWithText("Picked").performClick()
            compose.waitForText("Arjun Mehta")
        }
    }
}
