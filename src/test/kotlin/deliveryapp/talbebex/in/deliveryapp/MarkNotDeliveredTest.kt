/*
 * Drives mark-not-delivered from a delivery's details against the stub server, then checks both
 * the stub's recorded delivery and what the app kept: the customer-OTP path, a complaint that
 * arrives on the marked delivery, and a hold with dates in the remark. Each test logs in partner
 * 9000000001, opens Priya Nair's delivery and walks the reason tree by clicking its labels in
 * order. The tests read and change the stub's JSON state directly, before launch or between steps.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.COMPLAINT_LAST_FETCHED_AT
import com.cd.utility.localstorage.PreferenceDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Mark not delivered, from a delivery's details. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class MarkNotDeliveredTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Runs before each test so every launch starts past the first-start screens.
     */
    @Before fun notFirstTime() = pastFirstStart()

    @After fun tearDown() { stopKoin() }

    /** Where the centre asks for it, a customer-side reason needs the customer's OTP: a wrong one is refused, the sent one lets the delivery be marked. */
    @Test
    fun aCustomerReasonWithTheCustomersOtpMarksTheDeliveryNotDelivered() {
        // Set in the stub before launch, so the partner's first centre already requires the
        // customer OTP when the app reads it.
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("centre_details")[0].asJsonObject.addProperty("otp_required", true)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.openDeliveryOf("Priya Nair")
            compose.cancelDelivery()
            // Each label is waited for before the click, since the next level of reasons appears
            // only after the previous choice.
            listOf("Customer side", "Customer not available", "House locked").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.waitForText("SMS")
            compose.onNodeWithText("SMS").performClick()
            // The customer_otps array is absent until the first OTP is sent, hence the safe call.
            compose.waitFor { stub.server.state.getAsJsonArray("customer_otps")?.size() == 1 }
            val code = stub.server.state.getAsJsonArray("customer_otps")[0].asJsonObject.get("code").asString
            // Any code other than the issued one must be refused: 0000 is typed unless the issued
            // code is 0000, in which case 1111.
            compose.onNode(hasSetTextAction() and hasText("OTP")).performTextInput(if (code == "0000") "1111" else "0000")
            compose.onNodeWithText("Verify").performClick()
            compose.waitForText("Invalid OTP")
            compose.onNodeWithText("OK").performClick()
            // Replacement rather than input, so the wrong code is not left in front of the right
            // one.
            compose.onNode(hasSetTextAction() and hasText("OTP")).performTextReplacement(code)
            compose.onNodeWithText("Verify").performClick()
            // waitFor re-reads this same JSON object, so it sees verified only if the stub updates
            // the entry in place.
            val otp = stub.server.state.getAsJsonArray("customer_otps")[0].asJsonObject
            compose.waitFor { otp.get("verified").asBoolean }
            compose.onNode(hasSetTextAction() and hasText("Remark")).performTextInput("Nobody home")
            compose.onNodeWithText("Submit").performClick()
            val delivery = stub.server.state.getAsJsonArray("deliveries")[0].asJsonObject
            compose.waitFor { delivery.get("status").asString == "not_delivered" }
            // Reason and remark are compared as one pair taken from the update body the stub
            // received.
            assertEquals("House locked" to "Nobody home", delivery.getAsJsonObject("update").let { it.get("non_delivery_reason").asString to it.get("remarks").asString })
            // The local row for delivery 1001 must exist; the !! fails the test otherwise.
            val stored = runBlocking { GlobalContext.get().get<LocalRepository>().getUpdateDelivery(1001) }!!
            // Stored as not delivered, 0, with the customer OTP marked verified.
            assertEquals(0 to true, stored.delivered to stored.otpVerified)
            compose.waitForText("Done")
            // Substring match, as the Done label carries more text than the word.
            compose.onNodeWithText("Done", substring = true).performClick()
            compose.waitForText("Not delivery")
            compose.onNodeWithText("Not delivery").performClick()
            compose.waitForText("Priya Nair")
        }
    }

    /**
     * A live complaint that comes in on a delivery marked not delivered: once home has synced it, the delivery stays listed
     * under Not delivery, and its card opens the complaint to resolve.
     */
    @Test
    fun aLiveComplaintOnADeliveryMarkedNotDeliveredOpensFromDone() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.openDeliveryOf("Priya Nair")
            compose.cancelDelivery()
            listOf("Customer side", "Customer not available", "House locked").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.waitForText("Submit")
            compose.onNode(hasSetTextAction() and hasText("Remark")).performTextInput("Locked")
            compose.onNodeWithText("Submit").performClick()
            compose.waitFor { stub.server.state.getAsJsonArray("deliveries")[0].asJsonObject.get("status").asString == "not_delivered" }
            // Home is back once it has synced its live complaints; then one comes in on this delivery.
            val marked = System.currentTimeMillis()
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            // Waiting for a fetch stamped after marking makes sure home's sync has run past the
            // marking before the complaint is added, so only a later sync can bring it in.
            compose.waitFor { runBlocking { preferences.getFirstPreference(COMPLAINT_LAST_FETCHED_AT, 0L)!! } > marked }
            val complaints = stub.server.state.getAsJsonArray("live_complaints")
            // A copy of the first live complaint with its own id, 9002, tied to delivery 1001.
            complaints.add(complaints[0].asJsonObject.deepCopy().apply { addProperty("complaintId", 9002); addProperty("deliveryId", 1001) })
            compose.onNodeWithText("Done", substring = true).performClick()
            val home: HomeVM = GlobalContext.get().get()
            // Passes once home's delivery data lists 1001 with a complaint, before the Not
            // delivery list is opened.
            compose.waitFor { home.getDeliveryData.value?.data.orEmpty().any { it.id == 1001 && !it.complaints.isNullOrEmpty() } }
            compose.waitForText("Not delivery")
            compose.onNodeWithText("Not delivery").performClick()
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Priya Nair", substring = true).performClick()
            compose.waitForText("Delivered before 7 am")
            compose.onNodeWithText("Delivered before 7 am").performClick()
            compose.onNodeWithText("Submit").performClick()
            // dbRemark may be missing or JSON null before the resolution arrives; both read as
            // null here.
            compose.waitFor { complaints.last().asJsonObject.get("dbRemark")?.takeUnless { it.isJsonNull }?.asString == "Delivered before 7 am" }
        }
    }

    /** A customer's hold to later dates: the start picked (tomorrow), no end, goes into the remark the stub receives. */
    @Test
    fun aHoldFurtherSendsItsDatesInTheRemark() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.openDeliveryOf("Priya Nair")
            compose.cancelDelivery()
            listOf("Customer side", "Customer not available", "Customer wants to hold", "Hold further").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.waitForText("Start date")
            // The first calendar icon opens the start date's picker.
            compose.onAllNodesWithContentDescription("Calendar Icon")[0].performClick()
            compose.waitForText("Cancel")
            // OK accepts the picker's preselected date, which the next lines expect to be
            // tomorrow.
            compose.onNodeWithText("OK").performClick()
            // LocalDate.toString gives the ISO yyyy-MM-dd form, the text the screen is expected to
            // show.
            val start = java.time.LocalDate.now().plusDays(1).toString()
            compose.waitForText(start)
            compose.onNodeWithText("Done").performClick()
            compose.waitForText("Submit")
            compose.onNodeWithText("Submit").performClick()
            val delivery = stub.server.state.getAsJsonArray("deliveries")[0].asJsonObject
            compose.waitFor { delivery.get("status").asString == "not_delivered" }
            // The expected remark is pinned character for character, including how the start date
            // runs straight into To.
            assertEquals("Hold milk from date ${start}To till further any notice", delivery.getAsJsonObject("update").get("remarks").asString)
        }
    }
}
