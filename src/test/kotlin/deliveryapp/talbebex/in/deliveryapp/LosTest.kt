package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import com.google.mlkit.common.internal.MlKitInitProvider
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** LOS orders, opened from home as the LOS push opens them: the partner's orders from the server, delivered where the customer is. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class LosTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("camera.image")
    }

    private fun order(id: Int) = stub.server.state.getAsJsonArray("los_orders").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** Logs partner 1 in standing at [latitude], [longitude], and waits for their LOS orders. */
    private fun openLosAt(latitude: Double, longitude: Double): ActivityScenario<MainActivity> {
        pastFirstStart()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 10f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("open_los_screen", "true"))
        compose.logIn(stub.server, "9000000001")
        listOf("Neha Gupta", "Vikram Singh", "Lata Menon").forEach { compose.waitForText(it) }
        return scenario
    }

    /** At the customer's door a picked order is delivered on the server with its product (2004 holds the same); undoing it makes it picked again. */
    @Test
    fun aPickedOrderIsDeliveredAndUndone() {
        openLosAt(12.9716, 77.5946).use {
            compose.onNodeWithText("Deliver 2003").performClick()
            compose.waitForText("Undo 2003")
            assertEquals(8, order(2003).get("status").asInt)
            assertEquals(listOf(33), order(2003).getAsJsonObject("update").getAsJsonArray("sale_details").map { it.asJsonObject.get("product_id").asInt })
            compose.onNodeWithText("Undo 2003").performClick()
            compose.waitForText("Deliver 2003")
            assertEquals(6, order(2003).get("status").asInt)
        }
    }

    /** Kilometres from the customer the delivery is not sent: the attempt is recorded with where it was made. */
    @Test
    fun aDeliveryFarFromTheCustomerIsRecordedAsAWrongLocationAttempt() {
        openLosAt(12.9352, 77.6245).use {
            compose.onNodeWithText("Deliver 2003").performClick()
            val dao = GlobalContext.get().get<CDPartnerDatabase>().wrongAttemptLocationDao()
            compose.waitFor { runBlocking { dao.getWrongAttemptLocationList("LOS") }.isNotEmpty() }
            val attempts = runBlocking { dao.getWrongAttemptLocationList("LOS") }
            assertEquals(listOf("2003"), attempts.map { it.orderId })
            assertEquals(12.9352, attempts.single().latitude, 1e-6)
            assertEquals(6, order(2003).get("status").asInt)
        }
    }

    /** Scanning boxes picks their orders: a box of none of them is refused, the scanned order is picked on the server and its scan counted. */
    @Test
    fun ordersArePickedByScanningTheirBoxes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        Robolectric.setupContentProvider(MlKitInitProvider::class.java) // as Android starts the manifest's providers
        System.setProperty("camera.image", qrImageFile("5999"))
        openLosAt(12.9716, 77.5946).use {
            compose.onNodeWithText("Pick orders").performClick()
            compose.waitForText("5999 is of none of these orders")
            System.setProperty("camera.image", qrImageFile("5001"))
            compose.waitForText("5001 scanned")
            compose.onNodeWithText("Validate").performClick()
            compose.waitForText("Deliver 2001")
            assertEquals(listOf(6, 0), listOf(order(2001), order(2002)).map { it.get("status").asInt })
            assertEquals(2001, stub.server.state.getAsJsonArray("box_scans").single().asJsonObject.get("order_id").asInt)
        }
    }
}
