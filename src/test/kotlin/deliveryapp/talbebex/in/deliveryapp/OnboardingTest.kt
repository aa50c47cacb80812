/*
 * Walks first logins through the steps the app shows after a valid OTP, checking what the stub
 * server recorded: agreeing to the terms and saving emergency contacts for 9000000002, and a
 * referral code for 9000000003. Each test marks first start done before launching and reads
 * partners from the stub state by index.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubserver.StubServerRule

/** First logins: after the OTP, the terms, the referral code and the emergency contacts, as the app routes them. */
@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A getter, so each use reads the graph of the running test rather than one kept from an
     * earlier, stopped graph.
     */
    private val preferences: PreferenceDataStore get() = GlobalContext.get().get()

    /**
     * Reads the live JSON entry, so calls after an app request see the stub's changes; the tests
     * take index 1 as the account of 9000000002.
     */
    private fun partner(index: Int) = stub.server.state.getAsJsonArray("partners")[index].asJsonObject

    /** A partner who has not agreed to the terms agrees first; then, with no emergency contact, saves two. */
    @Test
    fun aFirstLoginAgreesToTheTermsThenSavesEmergencyContacts() {
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000002")
            compose.waitForText("I agree")
            compose.onNodeWithText("I agree").performClick()
            compose.waitForText("Emergency contacts")
            assertEquals(true, partner(1).get("tandc").asBoolean)
            // The token is already stored once the terms are agreed, and equals the one the stub
            // holds for the partner.
            assertEquals(partner(1).get("token").asString, runBlocking { preferences.getFirstPreference(TOKEN, "") })

            // The first and second text fields on screen take the two contacts, in that order.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("9000000011")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("9000000012")
            compose.onNodeWithText("Save").performClick()
            // emr_contact2 is null until saved, hence the safe call.
            compose.waitFor { partner(1).get("emr_contact2")?.asString == "9000000012" }
            assertEquals("9000000011", partner(1).get("emr_contact1").asString)
        }
    }

    /** A first login that may be referred is asked for a referral code, and a partner's code is recorded. */
    @Test
    fun aReferredFirstLoginRecordsTheReferrersCode() {
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000003")
            compose.waitForText("Referral code")
            compose.onNode(hasSetTextAction()).performTextInput("ASHA1001")
            compose.onNodeWithText("Submit").performClick()
            // referrals stays null in the stub state until a referral is recorded.
            compose.waitFor { stub.server.state.getAsJsonArray("referrals") != null }
            val referral = stub.server.state.getAsJsonArray("referrals").single().asJsonObject
            // Partner 3, the one logged in, is recorded as referred by partner 1, whom the code
            // ASHA1001 names in the stub.
            assertEquals(listOf(3, 1), listOf(referral.get("partner_id").asInt, referral.get("referrer_id").asInt))
        }
    }
}
