/*
 * Checks the profile screen reached from home's Profile toolbar button against the stub server:
 * the details it shows after refreshing the partner, and a logout that is refused while a delivery
 * is unsynced. After logout the second test logs another partner in and checks that home's view
 * model and screen hold nothing of the first.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_NAME
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Profile, reached from home's toolbar. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class ProfileTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The menu's "My details" shows the partner's details as the profile refreshed them: partner id, mobile and centre. */
    @Test
    fun myDetailsShowThePartnersIdMobileAndCentre() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // Changed only after home has loaded, so seeing Indiranagar proves the profile fetched
            // the partner again.
            stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("center", "Indiranagar")
            compose.onNodeWithContentDescription("Profile").performClick()
            compose.waitForText("Indiranagar")
            compose.onNodeWithText("My details").performClick()
            compose.waitForText("Partner ID")
            compose.waitForText("asha.k")
            compose.waitForText("9000000001")
            compose.waitForText("Indiranagar")
        }
    }

    /**
     * The profile refreshes the partner from the server; logout waits for unsynced deliveries, then clears the session, home's
     * lists too: the next partner's home shows nothing of the last one's.
     */
    @Test
    fun profileShowsThePartnerAndLogoutWaitsForUnsyncedDeliveries() {
        pastFirstStart()
        val repository: LocalRepository = GlobalContext.get().get()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.logIn(stub.server, "9000000001")
            // Home's first delivery appearing shows login finished before the stub and local data
            // are changed.
            compose.waitForText("Priya Nair")
            stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("name", "Asha K. Rao")
            // A local update for delivery 1001, marked delivered and not yet synced, which is what
            // makes the first logout refuse.
            runBlocking { repository.addUpdateDelivery(UpdateDeliveryModel(UpdateDelivery().apply { id = 1001; delivered = 1 }, emptyList())) }
            compose.onNodeWithContentDescription("Profile").performClick()
            compose.waitForText("Asha K. Rao")
            compose.onNodeWithText("Logout").performClick()
            compose.waitForText("Sync all delivered and failed deliveries prior logout.")
            compose.onNodeWithText("OK").performClick()
            // Marks 1001 as synced, so the second logout goes through.
            runBlocking { repository.updateDistSync(mutableListOf(1001L)) }
            compose.onNodeWithText("Logout").performClick()
            compose.waitFor {
                // The destination is read inside onActivity, on the main thread, and carried out
                // through id.
                var id: Int? = null
                scenario.onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
                id == R.id.loginFragment
            }
            val preferences: PreferenceDataStore = GlobalContext.get().get()
            // The partner's stored name is cleared, back to the empty default.
            assertEquals("", runBlocking { preferences.getFirstPreference(DELIVERY_BOY_NAME, "") })
            val home: HomeVM = GlobalContext.get().get()
            // Home's view model from the graph must hold no deliveries, no cash deliveries and no
            // live complaints after logout.
            assertTrue(home.getDeliveryData.value == null && home.getCashDeliveriesData.value == null && home.liveComplaints.value.isEmpty())
            // Partner 2 has finished onboarding too.
            stub.server.state.getAsJsonArray("partners")[1].asJsonObject.apply {
                // With these flags set, partner 2 goes straight to home after login instead of
                // through the onboarding steps.
                listOf("tandc", "emr_contact", "doc_completed").forEach { addProperty(it, true) }; addProperty("first_time_login", false)
            }
            compose.logIn(stub.server, "9000000002")
            // Waiting for the empty-list text shows partner 2's home has loaded before the absence
            // check.
            compose.waitForText("No deliveries to show")
            // No node anywhere on screen may still show the first partner's customer.
            assertTrue(compose.onAllNodes(hasText("Priya Nair", substring = true)).fetchSemanticsNodes().isEmpty())
        }
    }
}
