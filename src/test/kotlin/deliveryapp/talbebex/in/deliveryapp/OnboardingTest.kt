package deliveryapp.talbebex.`in`.deliveryapp

import android.os.Bundle
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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

/** The onboarding screens after OTP verification, for a partner logged in with token "tok-1". */
@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val partner get() = stub.server.state.getAsJsonArray("partners")[0].asJsonObject

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Starts the app at login, logs partner 1 in and opens [destination]; [test] gets the NavController. */
    private fun openAt(destination: Int, args: Bundle? = null, test: (NavController) -> Unit) {
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        partner.addProperty("token", "tok-1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            runBlocking { preferences.putPreference(TOKEN, "tok-1") }
            lateinit var navController: NavController
            scenario.onActivity {
                navController = (it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
                navController.navigate(destination, args)
            }
            test(navController)
        }
    }

    @Test
    fun agreeingToTheTermsRecordsItAndHandsTheResultBack() =
        openAt(R.id.termsConditionsFragment, bundleOf("isDocumentUploaded" to false, "uploadDocument" to false, "token" to "tok-1")) { nav ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("I agree")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("I agree").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("I agree")).fetchSemanticsNodes().isEmpty() }
            assertEquals(R.id.loginFragment, nav.currentDestination?.id)
            assertEquals(true, partner.get("tandc").asBoolean)
            assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("isAgreedSuccessfully"))
        }

    @Test
    fun aValidReferralCodeIsRecordedAndLeadsToEmergencyContacts() =
        openAt(R.id.enterReferralCodeFragment, bundleOf("referralAmount" to 500, "minPresentDays" to 10,
            "minOrdersToFulfill" to 40, "isInstantPartner" to false, "showEmergencyScreen" to true)) { nav ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Referral code")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("RAVI2002")
            compose.onNodeWithText("Submit").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Emergency contacts")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(R.id.emergencyFragment, nav.currentDestination?.id)
            val referral = stub.server.state.getAsJsonArray("referrals").single().asJsonObject
            assertEquals(listOf(1, 2), listOf(referral.get("partner_id").asInt, referral.get("referrer_id").asInt))
        }

    @Test
    fun emergencyContactsAreLoadedAndSaved() {
        partner.addProperty("emr_contact1", "9000000011")
        openAt(R.id.emergencyFragment) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("9000000011")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("9000000012")
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Emergency contact updated successfully")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals("9000000012", partner.get("emr_contact2").asString)
        }
    }
}
