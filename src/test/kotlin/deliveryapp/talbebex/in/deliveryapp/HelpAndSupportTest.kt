/*
 * Covers raising concerns from the help and support chat. Each test may add concern types or
 * sub-types to the stub's config before launch, logs in, and reaches the chat by navigating
 * straight to the help options. It answers the chat's questions and, where asked, returns a photo
 * through a faked camera result. The stub's concerns list for the first partner is then polled for
 * the new entry, and the dialogs shown are read to see that it was created once.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServerRule
import java.io.File

/** Help and support: a concern raised with a photo reaches the stub and shows in the history. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class HelpAndSupportTest {
    /**
     * The stub is the outer rule, running before compose starts and after it ends.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    /** Partner 1 logs in, opens help and support, then raises a concern of [subType]: its "Yes". */
    private fun raise(scenario: ActivityScenario<MainActivity>, subType: String) {
        compose.logIn(stub.server, "9000000001")
        compose.waitForText("Priya Nair")
        openChat(scenario, "Raise concern")
        compose.waitForText(subType)
        compose.onNodeWithText(subType).performClick()
        // The Yes prompt appears only after a sub-type is picked, so it is waited for.
        compose.waitForText("Yes")
        compose.onNodeWithText("Yes").performClick()
    }

    /** From home, opens help and support's chat, whose entry reads [raiseConcern]. */
    private fun openChat(scenario: ActivityScenario<MainActivity>, raiseConcern: String) {
        // The profile screen (another step) leads here through this destination.
        scenario.onActivity { it.findNavController(R.id.fragmentContainer).navigate(R.id.helpAndSupportOptionFragment) }
        // Navigation happens directly, then the chat entry is waited for before the tap.
        compose.waitForText(raiseConcern)
        compose.onNodeWithText(raiseConcern).performClick()
    }

    /** Adds the sub-type [id] named [name] of the concern type [typeId], which asks for [photo] and [text]. */
    private fun addSubType(id: Int, typeId: Int, name: String, photo: Boolean, text: Boolean) =
        stub.server.state.getAsJsonObject("concern_config").getAsJsonArray("concern_config_details").add(com.google.gson.JsonParser.parseString(
            """{"id":$id,"active":true,"text_input":$text,"photo":$photo,"confedential":false,"business_line":true,"created_at":"2025-01-01",
            "type_id":$typeId,"type_name":"Type $typeId","sub_type_id":$id,"sub_type_name":"$name"}"""))

    /** The chat's camera, once it is offered, takes a photo. */
    private fun takePhoto(scenario: ActivityScenario<MainActivity>) {
        // Fetching nodes gives an empty list while the camera button is absent, where
        // onNodeWithContentDescription would fail, so this can be polled until the button shows.
        compose.waitFor { compose.onAllNodes(hasContentDescription("Open Camera")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Open Camera").performClick()
        scenario.onActivity { activity ->
            val photo = File(activity.cacheDir, "concern.jpg")
            // An 8×8 JPEG in the activity's cache directory gives the result a real file with
            // nonzero size, which photo_size is later checked against.
            photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The next activity started for result is the camera request; answering that intent
            // routes image_path back to it.
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("image_path", photo.path))
        }
    }

    /**
     * A getter, so each read goes back to the stub's current state for the first partner.
     */
    private val concerns get() = stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("concerns")

    /** Waits three seconds, then checks that the concern was created and not posted again. */
    private fun postedOnce() {
        // A fixed three-second wait gives a repeated post time to show its dialog before the
        // check.
        val until = System.currentTimeMillis() + 3000
        compose.waitFor { System.currentTimeMillis() > until }
        // A dialog without a message view yields the string "null" here instead of failing.
        val shown = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(android.R.id.message)?.text.toString() }
        // The failure message lists every dialog shown, so a failure says what appeared.
        assertTrue(shown.toString(), "DB Concern created" in shown && "DB Concern already exists" !in shown)
    }

    /**
     * Each "Yes" raises the sub-type it was asked about, here the first of two asked: one that asks for a photo only, which
     * is asked for and sent with the concern, posted once.
     */
    @Test
    fun aPhotoSubTypeAskedFirstIsRaisedWithItsPhoto() {
        // Type 2 and its sub-type 7 are added before launch so the chat can offer them.
        stub.server.state.getAsJsonObject("concern_config").getAsJsonArray("concern_type").add(com.google.gson.JsonParser.parseString("""{"id":2,"name":"Vehicle"}"""))
        addSubType(7, 2, "Bike breakdown", photo = true, text = false)
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            openChat(scenario, "Raise concern")
            // Two sub-types are picked, so two Yes buttons wait; index 0 answers the first asked,
            // Bike breakdown.
            listOf("Bike breakdown", "Incentive not received").forEach { compose.waitForText(it); compose.onNodeWithText(it).performClick() }
            compose.waitFor { compose.onAllNodes(hasText("Yes")).fetchSemanticsNodes().size == 2 }
            compose.onAllNodes(hasText("Yes"))[0].performClick()
            takePhoto(scenario)
            // Still one concern, the stub's own, so the photo alone posts nothing; the send below
            // does.
            assertTrue(concerns.size() == 1)
            compose.onNodeWithContentDescription("Send").performClick()
            compose.waitFor { concerns.size() == 2 }
            val raised = concerns[1].asJsonObject
            // Sub-type 7's id is what the stub stores as the concern type id, and a photo came
            // with it.
            assertTrue(raised.getAsJsonObject("concern_type").get("id").asInt == 7 && raised.get("photo_size").asInt > 0)
            postedOnce()
        }
    }

    /** In Hindi, "हाँ" raises a sub-type that asks for neither text nor photo, once. */
    @Test
    fun yesInHindiRaisesTheSubTypeOnce() {
        addSubType(8, 1, "Address change", photo = false, text = false)
        pastFirstStart()
        // The language is switched before the activity is launched, so the chat shows the Hindi
        // labels used below.
        compose.logInThenSwitchTo(stub.server, "हिन्दी")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Priya Nair")
            openChat(scenario, "शिकायत दर्ज करें")
            compose.waitForText("Address change")
            compose.onNodeWithText("Address change").performClick()
            compose.waitForText("हाँ")
            compose.onNodeWithText("हाँ").performClick()
            compose.waitFor { concerns.size() == 2 }
            assertTrue(concerns[1].asJsonObject.getAsJsonObject("concern_type").get("id").asInt == 8)
            postedOnce()
        }
    }

    /**
     * Raises Incentive not received with a photo and a remark, then finds it in the history with
     * its slip notice and opens its description.
     */
    @Test
    fun aConcernWithAPhotoIsRaisedAndListed() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            raise(scenario, "Incentive not received")
            takePhoto(scenario)
            // onNode fails unless exactly one node matches, so the chat has a single text field at
            // this point.
            compose.onNode(hasSetTextAction()).performTextInput("March incentive missing")
            compose.onNodeWithContentDescription("Send").performClick()
            compose.waitFor { concerns.size() == 2 }
            val raised = concerns[1].asJsonObject
            assertTrue(raised.get("db_remarks").asString == "March incentive missing" && raised.get("photo_size").asInt > 0)
            compose.waitFor { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text == "DB Concern created" } }
            // Shown dialogs are dismissed first, then back leaves the chat for the options list,
            // where History is waited for.
            scenario.onActivity { ShadowDialog.getShownDialogs().forEach { it.dismiss() }; it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("History")
            compose.onNodeWithText("History").performClick()
            compose.waitForText("March incentive missing")
            compose.waitForText("Slip sent to your email")
            compose.onNodeWithText("March incentive missing").performClick()
            var screen: Int? = null
            // The destination is read inside onActivity and compared after it, polling until the
            // description screen is current.
            compose.waitFor { scenario.onActivity { screen = it.findNavController(R.id.fragmentContainer).currentDestination?.id }; screen == R.id.concernDescriptionFragment }
            compose.waitForText("Payout - Incentive not received")
        }
    }
}
