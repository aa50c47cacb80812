package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Scanning a delivery's products at the door: the camera stand-in shows the scanner a QR image this test makes. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class ScanProductTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before fun notFirstTime() = pastFirstStart()

    @After fun tearDown() { stopKoin(); System.clearProperty("camera.image") }

    /** A product's QR code as packed: SKU, batch, made today, expires tomorrow. */
    private fun qrImage(sku: String): String {
        val day = DateTimeFormatter.ofPattern("ddMMyy")
        return qrImageFile("$sku#B1#${LocalDate.now().format(day)}#${LocalDate.now().plusDays(1).format(day)}")
    }

    @Test
    fun aProductOfTheDeliveryIsCountedAnotherRefused() {
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("scan_required", true)
        System.setProperty("camera.image", qrImage("MILK-BUF-1000"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.confirmPriyaNairsDelivery(stub.server)
            compose.waitForText("Scannable products")
            // Buffalo milk is not in this delivery.
            compose.waitForText("Invalid qr code")
            compose.onNodeWithText("Scanned 0/1").assertExists()
            System.setProperty("camera.image", qrImage("MILK-COW-500"))
            compose.waitForText("Scanned 1/1")
            compose.onNodeWithText("Update").performClick()
            compose.waitFor { scenario.destination() == R.id.scannableNonScannable }
        }
    }

    /** A product whose code won't read is counted by hand: picked from the list, confirmed on the manual scan sheet. */
    @Test
    fun aProductIsCountedFromTheManualScanSheet() {
        stub.server.state.getAsJsonArray("partners")[0].asJsonObject.addProperty("scan_required", true)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.confirmPriyaNairsDelivery(stub.server)
            compose.waitForText("Scanned 0/1")
            compose.onAllNodesWithText("Cow Milk 500 ml")[0].performClick()
            // The sheet names the product picked.
            compose.waitFor { compose.onAllNodesWithText("Cow Milk 500 ml").fetchSemanticsNodes().size == 2 }
            compose.onNodeWithText("Confirm").performClick()
            compose.waitForText("Scanned 1/1")
        }
    }

    private fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity { id = it.findNavController(R.id.fragmentContainer).currentDestination?.id }
        return id
    }
}
