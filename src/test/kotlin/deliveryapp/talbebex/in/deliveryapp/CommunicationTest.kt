package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonParser
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** The profile's notification centre (filled by the communication worker at login), refer and earn, and the test data screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class CommunicationTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** WorkManager runs work only in the app's process and keeps its instance across tests (see BackgroundWorkTest). */
    @Before
    fun inTheAppProcess() {
        app.applicationInfo.processName = Application.getProcessName()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        pastFirstStart()
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        stopKoin()
    }

    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
        return id
    }

    private val partner get() = stub.server.state.getAsJsonArray("partners")[0].asJsonObject

    /** Home's app update check has reached the server, so none is left running when the test ends. */
    private fun homeCheckedForUpdate() = compose.waitFor { partner.has("app_version_code") }

    private fun openProfileItem(item: String) {
        compose.logIn(stub.server, "9000000001")
        compose.waitForText("Priya Nair")
        homeCheckedForUpdate()
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitForText(item)
        compose.onNodeWithText(item).performScrollTo().performClick()
    }

    /** The worker stores the communications still running; the centre lists them by day and one opens payments. */
    @Test
    fun theNotificationCentreListsCommunicationsAndOpensTheirScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openProfileItem("Notifications")
            compose.waitForText("March payout credited")
            compose.waitForText("Sun, 02 Mar 2025")
            compose.waitForText("Late delivery complaints")
            compose.onNodeWithText("Holi bonus").assertDoesNotExist()
            compose.onNodeWithText("March payout credited").performClick()
            compose.waitForText("View payments")
            compose.onNodeWithText("View payments").performClick()
            compose.waitFor { scenario.destination() == R.id.paymentFragment }
        }
    }

    /** The partner's code, with the referrals counted by the server: one pending, and their own joining reward earned. */
    @Test
    fun referAndEarnShowsThePartnersCodeAndReferrals() {
        stub.server.state.add("referrals", JsonParser.parseString(
            """[{"id":1,"partner_id":2,"referrer_id":1},{"id":2,"partner_id":1,"referrer_id":3}]""").asJsonArray)
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfileItem("Refer and earn")
            compose.waitForText("ASHA1001")
            compose.waitForText("Pending referrals: 1")
            compose.waitForText("Joining amount earned: ₹500")
            compose.waitForText("Referral amount: ₹2000")
        }
    }

    /** The debug screen stores the test server's deliveries and home lists them. */
    @Test
    fun testDataIsFetchedAndHomeShowsIt() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openProfileItem("Generate test data")
            compose.waitFor { scenario.destination() == R.id.testDataFragment }
            partner.remove("app_version_code")
            compose.onNodeWithText("Generate test data").performClick()
            compose.waitFor { scenario.destination() == R.id.homeFragment }
            compose.waitForText("Tara Test")
            homeCheckedForUpdate()
        }
    }
}
