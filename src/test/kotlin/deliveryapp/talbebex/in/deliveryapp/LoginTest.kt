package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.MOBILE_NUMBER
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
class LoginTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** After the language is chosen, a start opens login, and a registered number gets an OTP. */
    @Test
    fun loginRequestsAnOtpForARegisteredNumber() {
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("9000000001")
            compose.onNodeWithText("Continue").performClick()
            compose.waitUntil(10_000) { stub.server.state.getAsJsonArray("otps") != null }
            compose.waitForIdle()

            val otp = stub.server.state.getAsJsonArray("otps").single().asJsonObject
            assertEquals("9000000001", otp.get("mobile").asString)
            assertEquals("9000000001", runBlocking { preferences.getFirstPreference(MOBILE_NUMBER, "") })
        }
    }
}
