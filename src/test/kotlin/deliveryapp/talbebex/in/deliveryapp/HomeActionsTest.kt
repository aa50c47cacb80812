package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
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
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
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
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val repository: LocalRepository get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        pastFirstStart()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
        return id
    }

    private fun delivery(id: Int) = stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** A delivery marked done on this device is undone: the server has it pending again, and so has home. */
    @Test
    fun undoingADoneDeliveryMakesItPendingAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.64; accuracy = 10f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // 1001 is stored delivered, not yet sent, as the marking screen stores it.
            runBlocking {
                repository.addUpdateDelivery(UpdateDeliveryModel(UpdateDelivery().apply {
                    id = 1001; delivered = 1; flagStatus = 1; latitude = "12.97"; longitude = "77.64"; remarks = "Handed over"
                }, emptyList()))
                repository.updateDeliveryStatus(1001, 1, 1)
            }
            compose.onNodeWithText("Done", substring = true).performClick()
            compose.waitForText("Priya Nair")
            compose.onNodeWithText("Priya Nair", substring = true).performClick()
            compose.waitForText("Handed over")
            compose.onNodeWithText("Undo").performClick()
            compose.waitForText("Do you want to undo this delivery")
            compose.onNodeWithText("Yes").performClick()
            compose.waitFor { delivery(1001).has("update") }
            assertEquals(true, delivery(1001).getAsJsonObject("update").get("undo").asBoolean)
            assertEquals("pending", delivery(1001).get("status").asString)
            compose.waitFor { runBlocking { repository.getDeliveryById(1001).delivery.delivered == 0 } }
            compose.waitFor { scenario.destination() == R.id.homeFragment }
            compose.onNodeWithText("Pending", substring = true).performClick()
            compose.waitForText("Priya Nair")
        }
    }

    /**
     * Home's live-complaint banner opens its complaint: resolved with one of its type's remarks, the server keeps the remark and
     * lists it no more, nor does home. A complaint that comes in next is resolved the same way, on its own remark.
     */
    @Test
    fun resolvingLiveComplaintsFromHomePostsEachRemark() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            val complaints = stub.server.state.getAsJsonArray("live_complaints")
            val storedIds = { runBlocking { repository.getLiveDeliveryComplaints(1) }.flatMap { it.complaints.orEmpty() }.map { it.complaintId } }
            listOf(9001, 9002).forEach { id ->
                compose.waitForText("Live complaints: 1 pending")
                compose.onNodeWithText("Live complaints: 1 pending").performClick()
                compose.waitForText("Late delivery")
                compose.waitForText("Delivered before 7 am")
                compose.onNodeWithText("Delivered before 7 am").performClick()
                compose.onNodeWithText("Resolve").performClick()
                compose.waitFor { scenario.destination() == R.id.homeFragment }
                val served = complaints.map { it.asJsonObject }.single { it.get("complaintId").asInt == id }
                assertEquals("Delivered before 7 am", served.get("dbRemark").asString)
                // The next sync drops the resolved complaint; then one more comes in, on Sunita Rao's delivery.
                compose.onNodeWithText("Pending", substring = true).performClick()
                compose.waitFor { storedIds().isEmpty() }
                if (id == 9001) {
                    // Past the five seconds that the last sync's banner shows, so its end hides no later one.
                    val bannerShown = SystemClock.uptimeMillis() + 5_100
                    compose.waitFor { SystemClock.uptimeMillis() > bannerShown }
                    complaints.add(complaints[0].asJsonObject.deepCopy().apply { addProperty("complaintId", 9002); addProperty("deliveryId", 1003); add("dbRemark", null) })
                    compose.onNodeWithText("Pending", substring = true).performClick()
                }
            }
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
            field.performTextInput("rahul")
            compose.waitForText("Rahul Mehta (502)")
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
            field.performTextReplacement("9100000503")
            compose.waitForText("Sunita Rao (503)")
            field.performTextReplacement("Nobody here")
            compose.waitFor { compose.onAllNodes(hasText("(50", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** An early customer in the run sends home to the order review, which shows that customer only; once acknowledged, back is home. */
    @Test
    fun earlyCustomersAreReviewedBeforeTheList() {
        delivery(1002).addProperty("early_customer", true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitFor { scenario.destination() == R.id.orderReviewFragment }
            compose.waitForText("Rahul Mehta")
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
            compose.onNodeWithText("Swipe to Acknowledge").onParent().performTouchInput { swipe(Offset(40.dp.toPx(), centerY), centerRight, 500) }
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            compose.waitFor { runBlocking { preferences.getFirstPreference(ORDER_LIST_ACKNOWLEDGED, false) } == true }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Priya Nair")
            assertEquals(R.id.homeFragment, scenario.destination())
        }
    }
}
