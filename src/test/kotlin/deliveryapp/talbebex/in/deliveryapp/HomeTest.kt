package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubserver.StubServerRule

/** Home: a partner who has finished onboarding lands on the delivery tabs. */
@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private val preferences: PreferenceDataStore get() = GlobalContext.get().get()

    @Test
    fun aLoggedInPartnerSeesHomesTabs() {
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Pending")
            compose.waitForText("Done")
        }
    }
}
