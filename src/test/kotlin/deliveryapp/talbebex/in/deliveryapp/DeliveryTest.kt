package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

/** One delivery, opened from home's pending list. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class DeliveryTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before fun notFirstTime() = pastFirstStart()

    @After fun tearDown() { stopKoin() }

    private fun openDelivery(customer: String, compliance: Boolean = false, then: () -> Unit) {
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("is_compliance", compliance)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.openDeliveryOf(customer)
            then()
        }
    }

    /** The details show the customer's address and the products of the delivery. */
    @Test
    fun detailsShowTheCustomerAndProducts() = openDelivery("Priya Nair") {
        compose.waitForText("12 Lake View Road")
        listOf("Cow Milk 500 ml", "Curd 400 g", "All Delivered").forEach { compose.waitForText(it) }
    }

    /** With compliance on, the checklist comes first; once its items are ticked, it goes on to the details. */
    @Test
    fun theTickedChecklistGoesOnToTheDetails() = openDelivery("Sunita Rao", compliance = true) {
        compose.waitForText("Ring the doorbell")
        compose.onNodeWithText("CONFIRM DELIVERY").assertIsNotEnabled()
        listOf("In hand delivery", "Ring the doorbell").forEach { compose.onNodeWithText(it).performClick() }
        compose.onNodeWithText("CONFIRM DELIVERY").performClick()
        compose.waitForText("All Delivered")
    }

    /** A customer to call first: the checklist's call goes through the server, which the stub records, and counts once placed. */
    @Test
    fun callingTheCustomerGoesThroughTheServer() {
        // Rahul Mehta's card would open his live complaint to resolve, not the delivery.
        stub.server.state.add("live_complaints", JsonArray())
        openDelivery("Rahul Mehta", compliance = true) {
            compose.waitForText("Call customer")
            compose.onNodeWithText("Call customer").performClick()
            compose.waitForText("Already")
            compose.onNodeWithText("Call\nCustomer").performClick()
            compose.waitForText("Call me now")
            compose.onAllNodes(hasText("Call me now"))[0].performClick()
            compose.waitForText("Voice instructions")
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Rahul Mehta"))
            val call = stub.server.state.getAsJsonArray("customer_calls").single().asJsonObject
            assertEquals("1002" to "502", call.get("object_id").asString to call.get("receiver_id").asString)
            compose.onNodeWithText("Voice instructions").performClick()
            compose.onNodeWithText("CONFIRM DELIVERY").assertIsEnabled()
        }
    }

    private fun delivery(id: Int) = stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /**
     * A plain delivery (no photo, OTP or scan): OK on its confirmation sends it delivered with its products, and home lists it
     * done, under Delivered only; Pending lists it no more.
     */
    @Test
    fun confirmingAPlainDeliveryMarksItDelivered() = openDelivery("Priya Nair") {
        compose.waitForText("Reason Pending")
        compose.waitForInventoryCheck()
        compose.onNodeWithText("Reason Pending").performScrollTo().performClick()
        compose.waitForText("Mark Priya Nair's delivery as done?")
        compose.onNodeWithText("OK").performClick()
        compose.waitFor { delivery(1001).get("status").asString == "delivered" }
        assertEquals(listOf(11, 13), delivery(1001).getAsJsonObject("update").getAsJsonArray("products").map { it.asJsonObject.get("id").asInt })
        compose.waitForText("Done")
        compose.onNodeWithText("Done", substring = true).performClick()
        compose.waitForText("Priya Nair")
        compose.onNodeWithText("Not delivery").performClick()
        compose.waitFor { compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Pending", substring = true).performClick()
        compose.waitForText("Rahul Mehta")
        assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    /** Done with changed quantities (3 to 2, 1 to 0) and the done-with-remark reason: sent delivered, quantity changed, with what was taken. */
    @Test
    fun doneWithRemarkSendsTheTakenQuantities() {
        delivery(1001).getAsJsonArray("delivery_product")[0].asJsonObject.addProperty("quantity", "3")
        openDelivery("Priya Nair") {
            compose.waitForText("All Delivered")
            compose.waitForInventoryCheck()
            compose.onNodeWithText("All Delivered").performScrollTo().performClick()
            compose.waitForText("Update quantity")
            compose.waitForText("Curd 400 g")
            // Each product's − and + in turn: Cow Milk's −, then Curd's −.
            val buttons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Curd 400 g")))
            listOf(0, 2).forEach { buttons[it].performClick() }
            compose.onNodeWithText("Update").performClick()
            listOf("Quantity changed", "Customer took less").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.waitForText("Submit")
            compose.onNode(hasSetTextAction() and hasText("Remark")).performTextInput("Took less")
            compose.onNodeWithText("Submit").performClick()
            compose.waitFor { delivery(1001).get("status").asString == "delivered" }
            val update = delivery(1001).getAsJsonObject("update")
            assertEquals(true to true, update.get("delivered").asBoolean to update.get("quantity_changed").asBoolean)
            assertEquals(listOf(11 to 2.0), update.getAsJsonArray("products").map { it.asJsonObject.let { p -> p.get("id").asInt to p.get("quantity").asDouble } })
        }
    }

    /** All Delivered asks for the quantities first: the ordered products are listed, and Update needs a change. */
    @Test
    fun updatingTheQuantityNeedsAChange() = openDelivery("Priya Nair") {
        compose.waitForText("All Delivered")
        compose.waitForInventoryCheck()
        compose.onNodeWithText("All Delivered").performScrollTo().performClick()
        compose.waitForText("Update quantity")
        compose.waitForText("Cow Milk 500 ml")
        compose.onNodeWithText("Update").performClick()
        compose.waitForText("Please change the product quantity")
        compose.waitForText("Curd 400 g")
    }

    /** A delivery listed before the product catalogue has no order type: All Delivered says so and loads it, and home lists the delivery with its type. */
    @Test
    fun aDeliveryListedBeforeTheCatalogueGetsItsTypeOnceItLoads() {
        val products = stub.server.state.remove("products")
        stub.server.state.add("products", JsonArray())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.onAllNodes(hasText("Priya Nair", substring = true))[0].performClick()
            compose.waitForText("All Delivered")
            synchronized(stub.server.state) { stub.server.state.add("products", products) }
            compose.onNodeWithText("All Delivered").performScrollTo().performClick()
            assertEquals("Product not found in your inventory", ShadowToast.getTextOfLatestToast())
            compose.waitFor { homeListsWithOrderType("Priya Nair") }
        }
    }
}
