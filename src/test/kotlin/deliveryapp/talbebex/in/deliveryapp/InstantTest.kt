package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** Instant orders: an instant partner lands on the orders assigned to them and picks them up. */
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

    /** Types [code] into the manual-scan sheet's first box field. */
    private fun typeBox(code: String) = compose.onAllNodes(hasSetTextAction())[0].run { performTextInput(code); performImeAction() }

    /** With box scanning, the orders' boxes are scanned by hand (a wrong box is refused) until the update is offered. */
    @Test
    fun anInstantPartnerScansTheBoxesOfTheOrdersToPick() {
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
        }
    }
}
