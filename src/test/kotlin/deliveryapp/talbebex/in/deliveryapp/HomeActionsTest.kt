/*
 * Runs home-screen journeys against the stub server: undoing a done delivery, resolving live
 * complaints from the banner and from a delivery card, searching, and reviewing early customers
 * before the list. Beside the UI and the stub's JSON state, the tests read the app's own objects
 * from Koin's global context: the local repository, HomeVM's counters and the preference store.
 * They must therefore run while the launched app holds Koin. Most checks poll with waitFor, since
 * results land in the stub and local storage after the taps return.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onParent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.COMPLAINT_LAST_FETCHED_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.ORDER_LIST_ACKNOWLEDGED
import com.cd.utility.localstorage.PreferenceDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The screens home opens for one delivery. */
@RunWith(AndroidJUnit4::class)
class HomeActionsTest {
    /**
     * The stub is the outer rule, running before compose starts and after it ends.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Resolved from Koin on each read, so it is the instance of the running app; it only works
     * between launch and stopKoin.
     */
    private val repository: LocalRepository get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        // Runs before each test, so every launch in this class follows it.
        pastFirstStart()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The destination is captured inside onActivity and returned after it; null when the
     * controller has none.
     */
    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
        return id
    }

    /**
     * Reads the stub's delivery with this id; first throws if no delivery has it.
     */
    private fun delivery(id: Int) = stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** A delivery marked done on this device is undone: the server has it pending again, and so has home. */
    @Test
    fun undoingADoneDeliveryMakesItPendingAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location permission and a last known fix are set before launch, so the app can read a
        // location while the delivery is undone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.64; accuracy = 10f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // 1001 is stored delivered, not yet sent, as the marking screen stores it.
            runBlocking {
                // The delivery goes into local storage as delivered with its remark, and its list
                // status is updated too, with no call to the stub.
                repository.addUpdateDelivery(UpdateDeliveryModel(UpdateDelivery().apply {
                    id = 1001; delivered = 1; flagStatus = 1; latitude = "12.97"; longitude = "77.64"; remarks = "Handed over"
                }, emptyList()))
                repository.updateDeliveryStatus(1001, 1, 1)
            }
            // The Done tab is where the locally marked delivery is opened from.
            compose.onNodeWithText("Done", substring = true).performClick()
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Priya Nair", substring = true).performClick()
            compose.waitForText("Handed over")
            compose.onNodeWithText("Undo").performClick()
            compose.waitForText("Do you want to undo this delivery")
            compose.onNodeWithText("Yes").performClick()
            // The stub holds an update only once the undo is sent; it must carry undo true and
            // leave the delivery pending.
            compose.waitFor { delivery(1001).has("update") }
            assertEquals(true, delivery(1001).getAsJsonObject("update").get("undo").asBoolean)
            assertEquals("pending", delivery(1001).get("status").asString)
            // The local row is reset too: delivered goes back to 0.
            compose.waitFor { runBlocking { repository.getDeliveryById(1001).delivery.delivered == 0 } }
            compose.waitFor { scenario.destination() == R.id.homeFragment }
            compose.onNodeWithText("Pending", substring = true).performClick()
            compose.waitForText("Priya Nair")
        }
    }

    /**
     * Live complaints on three deliveries: home's banner opens the first, resolved with one of its type's remarks (the server
     * keeps it); the second is opened from its delivery's card in home's list, with no new complaint coming in, and resolved
     * there. After a sync home counts 3 complaints, 2 resolved and 1 pending, each stored once. A fourth, synced by two tab
     * taps back to back, is stored once too, and the counts stay right after a further sync.
     */
    @Test
    fun liveComplaintsAreResolvedFromHomeAndCountedAsResolved() {
        // Two copies of the first complaint, ids 9002 and 9003 on deliveries 1001 and 1003, join
        // it, making the three pending that the banner shows.
        val complaints = stub.server.state.getAsJsonArray("live_complaints")
        listOf(9002 to 1001, 9003 to 1003).forEach { (id, delivery) ->
            complaints.add(complaints[0].asJsonObject.deepCopy().apply { addProperty("complaintId", id); addProperty("deliveryId", delivery) })
        }
        // A complaint counts as remarked only if dbRemark is present and not JSON null; a missing
        // key gives null, which fails the == false test.
        val remarked = { complaints.map { it.asJsonObject }.filter { it.get("dbRemark")?.isJsonNull == false } }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Live complaints: 3 pending")
            compose.onNodeWithText("Live complaints: 3 pending").performClick()
            compose.waitForText("Late delivery")
            compose.waitForText("Delivered before 7 am")
            compose.onNodeWithText("Delivered before 7 am").performClick()
            compose.onNodeWithText("Resolve").performClick()
            // Both must hold together: back at home and exactly one remark on the stub.
            compose.waitFor { scenario.destination() == R.id.homeFragment && remarked().size == 1 }
            val first = remarked().single().get("deliveryId").asInt
            // The second is the first of 1002 and 1003 that differs from the one resolved: with
            // 1002 resolved first, 1003 and Sunita Rao; otherwise 1002 and Rahul Mehta.
            val (second, customer) = listOf(1002 to "Rahul Mehta", 1003 to "Sunita Rao").first { it.first != first }
            compose.waitForText(customer)
            // The name can match more than one node, so the first is tapped.
            compose.onAllNodes(hasText(customer, substring = true))[0].performClick()
            compose.waitForText("Delivered before 7 am")
            compose.onNodeWithText("Delivered before 7 am").performClick()
            compose.onNodeWithText("Submit").performClick()
            compose.waitFor { scenario.destination() == R.id.homeFragment && remarked().size == 2 }
            assertEquals("Delivered before 7 am", remarked().single { it.get("deliveryId").asInt == second }.get("dbRemark").asString)
            compose.onNodeWithText("Pending", substring = true).performClick()
            val home: HomeVM = GlobalContext.get().get()
            // Counters read as total, resolved, pending.
            val counts = { Triple(home.totalLiveComplaints.intValue, home.totalResolvedComplaints.intValue, home.totalPendingLiveComplaints.intValue) }
            // Complaint ids across every stored row, sorted, so a duplicate shows as a repeated id
            // and fails the list comparison.
            val stored = { runBlocking { repository.getLiveDeliveryComplaints(1) }.flatMap { it.complaints.orEmpty() }.map { it.complaintId }.sorted() }
            // Three live with two resolved leaves one pending.
            compose.waitFor { counts() == Triple(3, 2, 1) }
            assertEquals(listOf(9001, 9002, 9003), stored())
            // 9004 has no dbRemark, so it arrives pending on delivery 1001.
            complaints.add(complaints[0].asJsonObject.deepCopy().apply { addProperty("complaintId", 9004); addProperty("deliveryId", 1001); remove("dbRemark") })
            // Two tab taps back to back, in one frame.
            val taps = listOf("Priority", "Sequence").map { compose.onNodeWithText(it, substring = true).fetchSemanticsNode().config[SemanticsActions.OnClick].action!! }
            compose.runOnUiThread { taps.forEach { it() } }
            compose.waitFor { 9004 in stored() }
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            // Read with 0 as the default; !! fails if it comes back null.
            val fetchedAt = { runBlocking { preferences.getFirstPreference(COMPLAINT_LAST_FETCHED_AT, 0L) }!! }
            // Taken before the tap, so a fetch time at or after it proves a sync has happened
            // since.
            val tapped = System.currentTimeMillis()
            compose.onNodeWithText("Pending", substring = true).performClick()
            compose.waitFor { fetchedAt() >= tapped }
            compose.waitFor { counts().first >= 4 }
            assertEquals(listOf(9001, 9002, 9003, 9004), stored())
            // The new complaint adds to total and pending: 4 in all, 2 resolved, 2 pending.
            assertEquals(Triple(4, 2, 2), counts())
        }
    }

    /** Search finds a delivery by the customer's name or number, and none for text that matches nothing. */
    @Test
    fun searchFindsADeliveryByNameOrNumber() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            compose.onNodeWithContentDescription("Search").performClick()
            compose.waitForText("Search by cust ID")
            val field = compose.onNode(hasSetTextAction())
            // Lowercase rahul still finds Rahul Mehta, and Priya Nair drops out.
            field.performTextInput("rahul")
            compose.waitForText("Rahul Mehta (502)")
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
            // A phone number finds its customer too: 9100000503 gives customer 503.
            field.performTextReplacement("9100000503")
            compose.waitForText("Sunita Rao (503)")
            field.performTextReplacement("Nobody here")
            // Result labels here carry a bracketed id such as (502), so no node containing (50
            // means the results are gone.
            compose.waitFor { compose.onAllNodes(hasText("(50", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** An early customer in the run sends home to the order review, which shows that customer only; once acknowledged, back is home. */
    @Test
    fun earlyCustomersAreReviewedBeforeTheList() {
        // Set on the stub before launch, so the first fetch already marks 1002 early.
        delivery(1002).addProperty("early_customer", true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitFor { scenario.destination() == R.id.orderReviewFragment }
            compose.waitForText("Rahul Mehta")
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
            // The swipe runs on the label's parent, from 40 dp in at mid-height to the right edge
            // over 500 ms.
            compose.onNodeWithText("Swipe to Acknowledge").onParent().performTouchInput { swipe(Offset(40.dp.toPx(), centerY), centerRight, 500) }
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            // The acknowledgement is stored as a preference; the test polls it until it reads
            // true.
            compose.waitFor { runBlocking { preferences.getFirstPreference(ORDER_LIST_ACKNOWLEDGED, false) } == true }
            // Back is pressed only once the flag is stored.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Priya Nair")
            assertEquals(R.id.homeFragment, scenario.destination())
        }
    }
}
