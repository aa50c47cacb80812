/*
 * Checks the documents screen against the stub server. Each document shows its status, a document
 * the server does not have shows "Not Uploaded", the verified agreement navigates to its screen,
 * and the bank details form reports mismatched account numbers and confirms before going back.
 * Both tests reach the screen through openDocuments: log in, wait for home, open the profile, then
 * open Documents. Any documents are added to the first partner's stub state before launch so the
 * app loads them, and Koin is stopped after each test.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** Documents, reached from home through the profile menu. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class DocumentsTest {
    /**
     * With the lower order, the stub server rule wraps the compose rule, so the server is up for
     * the whole time the UI runs.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Logs in and opens the documents from the profile menu. */
    private fun openDocuments() {
        compose.logIn(stub.server, "9000000001")
        compose.waitForText("Priya Nair")
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitForText("Documents")
        compose.onNodeWithText("Documents").performClick()
    }

    /** Each document shows the status the server gives it, or not uploaded; the verified agreement opens. */
    @Test
    fun theDocumentsListShowsEachStatusAndTheVerifiedAgreementOpens() {
        pastFirstStart()
        // Two documents are appended: PAN card as Pending and Agreement as Verified. Aadhaar front
        // is not added, so the list is expected to show it as not uploaded.
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("documents").addAll(JsonParser.parseString("""[
            {"doc_name":"PAN card","type":"pn","doc_status":"Pending","file_url":"https://delivery.example/media/pan.jpg"},
            {"doc_name":"Agreement","type":"ag","doc_status":"Verified","file_url":"https://delivery.example/media/agreement.pdf"}]""").asJsonArray)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDocuments()
            compose.waitForText("Pending")
            compose.waitForText("Aadhaar front")
            compose.waitForText("Not Uploaded")
            // The agreement is the only Verified document, so this click opens it.
            compose.onNodeWithText("Verified").performClick()
            compose.waitFor {
                var id: Int? = null
                // The nav controller is read inside onActivity, on the activity's thread, and the
                // destination is polled until it becomes the agreement screen.
                scenario.onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
                id == R.id.agreementFragment
            }
        }
    }

    /** The bank details form shows a mismatched confirmation; back asks first and, confirmed, returns to the documents. */
    @Test
    fun bankDetailsShowAMismatchAndBackAsksFirst() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDocuments()
            compose.waitForText("Bank details")
            compose.onNodeWithText("Bank details").performClick()
            compose.waitForText("IFSC")
            // Text fields are picked by index. The two numbers differ only in the last digit (…789
            // against …780), so the mismatch message must appear.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("123456789")
            compose.onAllNodes(hasSetTextAction())[2].performTextInput("123456780")
            compose.waitForText("Account numbers do not match")
            // Back does not leave at once: it first asks for confirmation, and OK then returns to
            // the documents list, which shows Aadhaar front again.
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForText("Do you really want to go back")
            compose.onNodeWithText("OK").performClick()
            compose.waitForText("Aadhaar front")
        }
    }
}
