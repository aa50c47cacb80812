/*
 * Runs one proof-of-delivery flow end to end under Robolectric against a stub server. The test
 * first edits the server's JSON state so the partner must attach a photo and enter an OTP. It then
 * drives the UI through photo capture, OTP entry and Mark Delivered. Finally it checks the
 * server's delivery status and single photo upload, the return to home, the stored local row, and
 * that a later sync keeps the delivery done.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_SYNC_TIME
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.io.File

/** Proof of delivery: the photo and the customer's OTP, then Mark Delivered. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class ProofOfDeliveryTest {
    /**
     * Order 0 makes this the outer rule, so the stub server is up before the compose rule and any
     * activity launch.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    /**
     * The empty rule launches nothing itself; the test launches MainActivity through
     * ActivityScenario and this rule finds its composition.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Runs before each test so the launch goes past the first-start screens; it reads
     * PreferenceDataStore from Koin, so Koin must already be running at this point.
     */
    @Before fun notFirstTime() = pastFirstStart()

    /**
     * Stops the global Koin context so the next test's app start can start it again.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Returns the live JsonObject from the server's state, so edits on it change what the server
     * serves; first() throws if no delivery has that id.
     */
    private fun delivery(id: Int) = stub.server.state.getAsJsonArray("deliveries").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** With a photo and the OTP the customer was sent, the delivery update and the photo reach the server, and home lists it done, after a sync too. */
    @Test
    fun markingDeliveredSendsTheUpdateAndThePhoto() {
        // The first partner's flags are set before launch, so login reads them.
        val partner = stub.server.state.getAsJsonArray("partners")[0].asJsonObject
        partner.addProperty("delivery_photo_required", true)
        partner.getAsJsonArray("centre_details")[0].asJsonObject.addProperty("otp_required", true)
        // The OTP stored on delivery 1001 is the same code typed into the OTP field further down.
        delivery(1001).addProperty("otp", "4321")
        // No delivery window: past its end the clock would make this high-priority delivery late, which asks first.
        delivery(1001).remove("preferred_time")
        // Writes a 64x64 solid blue JPEG at quality 90 to a temp file, whose path comes back as
        // the captured photo.
        val photo = File.createTempFile("delivery", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // use() closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.confirmPriyaNairsDelivery(stub.server)
            compose.waitForText("Capture a photo")
            compose.onNodeWithText("Capture a photo").performClick()
            compose.waitForText("Click on above box")
            // The last clickable node is taken to be the capture box; its click starts an activity
            // for result, which Robolectric records instead of running.
            compose.onAllNodes(hasClickAction()).onLast().performClick()
            // The test pops the recorded request and answers it with RESULT_OK and an "image_path"
            // extra holding the temp file, as a capture screen would.
            scenario.onActivity {
                val request = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("image_path", photo.path))
            }
            compose.waitForText("Enter OTP")
            // Two nodes read "Enter OTP", the opener and the text field; excluding the set-text
            // action selects the opener.
            compose.onNode(hasText("Enter OTP") and !hasSetTextAction()).performClick()
            compose.waitForText("Enter OTP sent on customer phone")
            compose.onNode(hasSetTextAction() and hasText("Enter OTP")).performTextInput("4321")
            compose.onNodeWithText("Submit").performClick()
            compose.waitForText("Verified")
            compose.onNodeWithText("Mark Delivered").performClick()
            // waitFor polls for up to 60 s while the main looper runs.
            compose.waitFor { delivery(1001).get("status").asString == "delivered" }
            // The time is taken once the server shows the delivery delivered, so the sync check
            // below needs a sync that finished after that point.
            val markedOnServer = System.currentTimeMillis()
            compose.waitFor { stub.server.state.has("delivery_photos") }
            // single() fails if the photo was uploaded zero times or more than once; delivery_ids
            // holds the id as a string.
            val sent = stub.server.state.getAsJsonArray("delivery_photos").single().asJsonObject
            assertEquals("1001", sent.get("delivery_ids").asString)
            // Marking delivered must navigate back to home.
            compose.waitFor { scenario.destination() == R.id.homeFragment }
            val repository: LocalRepository = GlobalContext.get().get()
            // Stored delivered and confirmed by the server (flagStatus 1), as home's Done view reads it.
            assertEquals(1 to 1, runBlocking { repository.getUpdateDelivery(1001)!!.let { it.delivered to it.flagStatus } })
            // A sync answered after the server has it done keeps it under Done.
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            // Opening Done is expected to lead to a sync; the wait below needs LAST_SYNC_TIME to
            // pass the time taken above.
            compose.onNodeWithText("Done", substring = true).performClick()
            compose.waitFor { runBlocking { preferences.getFirstPreference(LAST_SYNC_TIME, 0L)!! > markedOnServer } }
            // After that sync the stored delivery still reads delivered = 1, so the server's
            // answer did not reset it.
            assertEquals(1, runBlocking { repository.getDeliveryById(1001).delivery.delivered })
            compose.waitForText("Priya Nair")
        }
    }

    /**
     * onActivity runs its block on the main thread before returning, so id is set by the return;
     * it is null when the controller has no current destination.
     */
    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
        return id
    }
}
