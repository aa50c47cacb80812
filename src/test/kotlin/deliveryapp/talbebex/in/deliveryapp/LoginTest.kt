/*
 * Drives login through MainActivity against the stub server: an OTP is requested for a number,
 * then a typed code or one read from an SMS with consent is checked, and the stored token decides
 * success. Both tests read the stub's recorded state for the issued OTP and token, and the app's
 * PreferenceDataStore for what it kept. Koin is stopped after each test so the next Application
 * starts a fresh graph.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.MOBILE_NUMBER
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * Order 0 makes the stub rule the outer one, so the server is up before the compose rule
     * starts and outlives it.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** After the language is chosen, a start opens login, a registered number gets an OTP, and only that OTP logs in. */
    @Test
    fun loginRequestsAnOtpAndOnlyTheIssuedOtpLogsIn() {
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        // Stored before launch, so MainActivity starts past the first-start screens and goes to
        // login.
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.requestOtp("9000000001")

            // single fails the test unless exactly one OTP was issued for the request.
            val otp = stub.server.state.getAsJsonArray("otps").single().asJsonObject
            assertEquals("9000000001", otp.get("mobile").asString)
            assertEquals("9000000001", runBlocking { preferences.getFirstPreference(MOBILE_NUMBER, "") })

            // A wrong code is refused and the partner stays on the OTP screen, with no token.
            val code = otp.get("code").asString
            // Adding one modulo 10 000 and padding to four digits always gives a different code of
            // the same length: 0042 becomes 0043, and 9999 wraps to 0000.
            enterOtp("%04d".format((code.toInt() + 1) % 10_000))
            compose.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
            // The navigation destination staying on otpFragment shows the wrong code did not move
            // on.
            it.onActivity { activity -> assertEquals(R.id.otpFragment, activity.findNavController(R.id.fragmentContainer).currentDestination?.id) }
            // An empty token, the default when none is stored, shows no login happened.
            assertEquals("", runBlocking { preferences.getFirstPreference(TOKEN, "") })

            // The code the stub issued logs the partner in with the token it handed out.
            enterOtp(code)
            compose.waitFor { runBlocking { preferences.getFirstPreference(TOKEN, "") }.isNotEmpty() }
            val partner = stub.server.state.getAsJsonArray("partners")[0].asJsonObject
            assertEquals(partner.get("token").asString, runBlocking { preferences.getFirstPreference(TOKEN, "") })
        }
    }

    /** An OTP SMS the partner lets the app read is verified without typing it. */
    @Test
    fun theOtpSmsReadWithConsentLogsIn() {
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        // Robolectric's shadow grants these permissions at once, so the app's checks for them
        // pass.
        shadowOf(GlobalContext.get().get<Application>()).grantPermissions(Manifest.permission.READ_PHONE_STATE, SmsRetriever.SEND_PERMISSION)
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.requestOtp("9000000001")
            val code = stub.server.state.getAsJsonArray("otps").single().asJsonObject.get("code").asString
            scenario.onActivity { activity ->
                val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
                // The broadcast carries what a successful SMS retrieval delivers: a success status
                // and the consent intent the app is expected to start for a result.
                activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
                // Idling the main looper runs the receiver before the started activity is looked
                // up.
                shadowOf(Looper.getMainLooper()).idle()
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(consent.action, started.intent.action)
                // The returned SMS holds the code inside other text, so the app has to pull the
                // code out of the message.
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                    Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "$code is your login OTP"))
            }
            compose.waitFor { runBlocking { preferences.getFirstPreference(TOKEN, "") }.isNotEmpty() }
        }
    }

    /**
     * Clears the field first so a second call replaces the previous code; onNode fails if more
     * than one text field is on screen.
     */
    private fun enterOtp(code: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText("Submit").performClick()
    }
}
