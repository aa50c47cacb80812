/*
 * Runs a first start against the stub server: it waits for the language screen, picks a language
 * and continues, then checks that the choice and the cleared first-start flag are in the
 * preference store and that login shows its text in that language. The stub server rule has order
 * 0 and the activity rule order 1, so the server is set up before MainActivity launches. Koin is
 * stopped after the test so its global context is not left behind.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LANGUAGE
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubserver.StubServerRule

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartShowsTheLanguageScreenAndStoresTheChosenLanguageThatLoginShows() {
        // Polls for up to 10 seconds. onAllNodes with fetchSemanticsNodes gives an empty list
        // while the screen is still loading, so the wait can keep retrying.
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("Choose your preferred language"))
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("हिन्दी").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()

        // The store is taken from the global Koin context, which is where the app reads and writes
        // its preferences.
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        // The empty default makes an unset language fail the comparison.
        assertEquals("हिन्दी", runBlocking { preferences.getFirstPreference(IS_LANGUAGE, "") })
        // The next start goes to login, not to the language screen again.
        compose.waitFor { runBlocking { preferences.getFirstPreference(IS_FIRST_TIME, true) } == false }
        // Login's texts then show in the chosen language.
        compose.waitForText("मोबाइल नंबर")
    }
}
