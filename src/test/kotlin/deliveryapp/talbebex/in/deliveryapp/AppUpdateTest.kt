/*
 * Tests home's forced-update check and picture-in-picture during an instant delivery against the
 * stub server. Before each test the first start is marked done. Each test launches MainActivity
 * through ActivityScenario and logs in a partner. It then judges what the app did from the stub
 * server's JSON state, from Robolectric's queue of started activities, or from the navigation
 * destination. The compose rule is empty because the activities are launched by the scenarios, not
 * by the rule.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.update.UpdateActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import java.io.File
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Home's forced-update check against the server's required build, and picture-in-picture while an instant delivery runs. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class AppUpdateTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before fun notFirstTime() = pastFirstStart()

    @After fun tearDown() { stopKoin() }

    /**
     * This is a getter, so it reads the first partner from the server state on every access. It
     * therefore sees values the app writes later, such as app_version_code.
     */
    private val partner get() = stub.server.state.getAsJsonArray("partners")[0].asJsonObject

    /** The update screens home has started so far (a start also asks for permissions). */
    private fun ActivityScenario<MainActivity>.updateScreens() = mutableListOf<Intent>().also { all ->
        onActivity { generateSequence { shadowOf(it).nextStartedActivity }.toCollection(all) }
    }.filter { it.component?.className == UpdateActivity::class.java.name }

    /** With a newer build required, home opens the update screen, which back can't leave; Update downloads the build for the installer. */
    @Test
    fun anOlderAppIsHeldOnTheUpdateScreen() {
        // The required version code is one above this build's, so home treats the app as out of
        // date. The version name becomes part of the download file name checked below.
        stub.server.state.getAsJsonObject("app_release").apply { addProperty("version_code", BuildConfig.VERSION_CODE + 1); addProperty("version_name", "22.3") }
        ActivityScenario.launch(MainActivity::class.java).use { home ->
            var started: Intent? = null
            compose.logIn(stub.server, "9000000001")
            // Each call to updateScreens takes intents off Robolectric's started-activity queue.
            // The first update intent found is therefore kept in started, so a later poll cannot
            // lose it.
            compose.waitFor { started = started ?: home.updateScreens().firstOrNull(); started != null }
            // Robolectric only records the update screen's start, so the test launches
            // UpdateActivity itself with the captured intent.
            ActivityScenario.launch<UpdateActivity>(started).use { update ->
                compose.waitForText("Time to update")
                // A forced update offers no Skip choice.
                assertTrue(compose.onAllNodes(hasText("Skip")).fetchSemanticsNodes().isEmpty())
                // Back must leave the activity running, not finishing.
                update.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertFalse(it.isFinishing) }
                compose.onNodeWithText("Update").performClick()
                var install: Intent? = null
                // Polls until the update screen starts the installer intent.
                compose.waitFor { update.onActivity { install = shadowOf(it).nextStartedActivity }.let { install != null } }
                assertEquals("application/vnd.android.package-archive", install!!.type)
                // The spaces in the file name appear encoded as %20 in the URI.
                assertTrue(install!!.data.toString().endsWith("/CD%20Partner_prod%2022.3.apk"))
                update.onActivity { activity ->
                    val apk = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CD Partner_prod 22.3.apk").readText()
                    // The saved file must begin with the line "22.3" and be exactly 5 × 16,384 =
                    // 81,920 characters long, so a shortened download fails.
                    assertTrue(apk.startsWith("22.3\n") && apk.length == 5 * 16_384)
                }
            }
        }
    }

    /** With this build required, home stays. */
    @Test
    fun theRequiredVersionStaysOnHome() {
        ActivityScenario.launch(MainActivity::class.java).use { home ->
            compose.logIn(stub.server, "9000000001")
            // Waits until home has reported its version code to the server.
            compose.waitFor { partner.has("app_version_code") }
            // The pause leaves time for an update screen to be started before the test checks that
            // none was.
            Thread.sleep(1000)
            compose.waitForText("Priya Nair")
            assertTrue(home.updateScreens().isEmpty())
        }
        // The version code recorded on the server must equal this build's.
        assertEquals(BuildConfig.VERSION_CODE, partner.get("app_version_code").asInt)
    }

    /** Leaving the app while an instant delivery runs enters picture-in-picture on the PiP screen; leaving it returns home. */
    @Test
    fun leavingDuringAnInstantDeliveryShowsThePipScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // Setting this flag marks an instant delivery as running. Leaving the app depends on
            // this flag to enter picture-in-picture.
            runBlocking { DataStoreHelper.setIsInstantDeliveryStarted(GlobalContext.get().get(), true) }
            scenario.onActivity { activity ->
                InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(activity)
                assertTrue(activity.isInPictureInPictureMode)
                // The test calls the mode-change callback itself so the app moves to the PiP
                // screen.
                activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
            }
            compose.waitForText("Delivery Partner")
            // The navigation graph must now be on the PiP destination.
            scenario.onActivity { assertEquals(R.id.pipModeFragment, it.findNavController(R.id.fragmentContainer).currentDestination?.id) }
            // Ending picture-in-picture should bring home back, which the next wait confirms by
            // the partner's name.
            scenario.onActivity { it.onPictureInPictureModeChanged(false, it.resources.configuration) }
            compose.waitForText("Priya Nair")
        }
    }
}
