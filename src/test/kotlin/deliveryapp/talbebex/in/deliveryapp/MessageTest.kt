package deliveryapp.talbebex.`in`.deliveryapp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Message inbox: a pushed message that opens the app is saved and shown in the inbox. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class MessageTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    @Test
    fun aPushedMessageShowsInTheInbox() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
        }
        val push = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("click_action", "MessageActivity").putExtra("title", "Route change").putExtra("body", "Start from the north gate today")
        ActivityScenario.launch<MainActivity>(push).use {
            compose.waitForText("Start from the north gate today")
            compose.waitForText("Route change")
        }
    }
}
