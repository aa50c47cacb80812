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
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    /** Partner 1 logs in, opens help and support, then raises a concern of [subType]: its "Yes". */
    private fun raise(scenario: ActivityScenario<MainActivity>, subType: String) {
        compose.logIn(stub.server, "9000000001")
        compose.waitForText("Priya Nair")
        // The profile screen (another step) leads here through this destination.
        scenario.onActivity { it.findNavController(R.id.fragmentContainer).navigate(R.id.helpAndSupportOptionFragment) }
        compose.waitForText("Raise concern")
        compose.onNodeWithText("Raise concern").performClick()
        compose.waitForText(subType)
        compose.onNodeWithText(subType).performClick()
        compose.waitForText("Yes")
        compose.onNodeWithText("Yes").performClick()
    }

    /** A second concern type's sub-type, chosen among the types and sub-types, is the one raised. */
    @Test
    fun aSecondTypesSubTypeIsChosenAndRaised() {
        val config = stub.server.state.getAsJsonObject("concern_config")
        config.getAsJsonArray("concern_type").add(com.google.gson.JsonParser.parseString("""{"id":2,"name":"Vehicle"}"""))
        config.getAsJsonArray("concern_config_details").add(com.google.gson.JsonParser.parseString("""{"id":7,"active":true,"text_input":true,
            "photo":false,"confedential":false,"business_line":true,"created_at":"2025-01-01","type_id":2,"type_name":"Vehicle","sub_type_id":5,"sub_type_name":"Bike breakdown"}"""))
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            raise(scenario, "Bike breakdown")
            compose.waitForText("Vehicle")
            compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Chain broke")
            compose.onNodeWithContentDescription("Send").performClick()
            val concerns = stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("concerns")
            compose.waitFor { concerns.size() == 2 }
            assertTrue(concerns[1].asJsonObject.getAsJsonObject("concern_type").get("id").asInt == 7)
        }
    }

    @Test
    fun aConcernWithAPhotoIsRaisedAndListed() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            raise(scenario, "Incentive not received")
            compose.waitFor { compose.onAllNodes(hasContentDescription("Open Camera")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Open Camera").performClick()
            scenario.onActivity { activity ->
                val photo = File(activity.cacheDir, "concern.jpg")
                photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("image_path", photo.path))
            }
            compose.onNode(hasSetTextAction()).performTextInput("March incentive missing")
            compose.onNodeWithContentDescription("Send").performClick()
            val concerns = stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("concerns")
            compose.waitFor { concerns.size() == 2 }
            val raised = concerns[1].asJsonObject
            assertTrue(raised.get("db_remarks").asString == "March incentive missing" && raised.get("photo_size").asInt > 0)
            compose.waitFor { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text == "DB Concern created" } }
            scenario.onActivity { ShadowDialog.getShownDialogs().forEach { it.dismiss() }; it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("History")
            compose.onNodeWithText("History").performClick()
            compose.waitForText("March incentive missing")
            compose.waitForText("Slip sent to your email")
            compose.onNodeWithText("March incentive missing").performClick()
            var screen: Int? = null
            compose.waitFor { scenario.onActivity { screen = it.findNavController(R.id.fragmentContainer).currentDestination?.id }; screen == R.id.concernDescriptionFragment }
            compose.waitForText("Payout - Incentive not received")
        }
    }
}
