/*
 * Checks that an intent like a message notification's tap opens the inbox and stores the message.
 * A first launch logs the partner in and waits for home so the session exists; the second launch
 * carries click_action, title and body, and the test polls the local repository until a message
 * with that title and body is stored.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/**
 * Message inbox: a message in the intent that opens the app (its notification, posted while the app was away) is saved,
 * and the inbox opens (PushAndAlarmTest sees a stored message listed there).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class MessageTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    @Test
    fun aMessageThatOpensTheAppIsSavedAndTheInboxOpens() {
        pastFirstStart()
        // This first scenario closes before the push intent launches a fresh activity.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
        }
        // These extras are what the launch is expected to open the inbox from; the title and body
        // are matched in the repository below.
        val push = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("click_action", "MessageActivity").putExtra("title", "Route change").putExtra("body", "Start from the north gate today")
        ActivityScenario.launch<MainActivity>(push).use {
            compose.waitForText("Messages")
            compose.waitFor { runBlocking { GlobalContext.get().get<LocalRepository>().getAllNotificationMessage(false) }
                .any { it.title == "Route change" && it.body == "Start from the north gate today" } }
        }
    }
}
