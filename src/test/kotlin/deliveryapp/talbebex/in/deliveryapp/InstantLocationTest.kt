package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.location.DeliveryLocationService
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.CryptoUtilAesGcm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** The instant location service, in a JVM of its own: LocationUpdater keeps the first Koin graph's preferences for the process. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class InstantLocationTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }
    
    /** An allocable instant partner with picked orders: the list starts the instant location service, which sends the location to the delivery server and over the live-location socket. */
    @Test
    fun theInstantServiceSendsTheLocationWhileOrdersArePicked() {
        instantPartnerAtWork(scanRequired = false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Anita Desai's order is picked: the partner is out on it.
        stub.server.state.getAsJsonArray("instant_orders")[0].asJsonObject.addProperty("status", 6)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            lateinit var started: Intent
            compose.waitFor {
                generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DeliveryLocationService::class.java.name }
                    ?.also { started = it } != null
            }
            assertEquals("instant", started.getStringExtra("action"))
            Robolectric.buildService(DeliveryLocationService::class.java, started).create().startCommand(0, 1)
            compose.waitFor { shadowOf(lm).getLocationRequests(LocationManager.NETWORK_PROVIDER).isNotEmpty() }
            val location = Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 12.9352; longitude = 77.6245; accuracy = 15f; time = System.currentTimeMillis()
            }
            // A fix each second until both servers have one: the live-location socket takes them once it is open.
            val partner = stub.server.state.getAsJsonArray("partners")[3].asJsonObject
            var lastFix = 0L
            compose.waitFor {
                if (System.currentTimeMillis() - lastFix > 1000) { shadowOf(lm).simulateLocation(location); lastFix = System.currentTimeMillis() }
                partner.getAsJsonArray("instant_locations") != null && stub.server.state.getAsJsonArray("rapid_locations") != null
            }
            val live = stub.server.state.getAsJsonArray("rapid_locations").first().asJsonObject.getAsJsonObject("data")
            assertEquals(4, live.get("db_id").asInt)
            assertEquals(12.9352, live.getAsJsonObject("current_location").get("latitude").asDouble, 0.0)
            assertEquals(2001, live.getAsJsonArray("geolocation_data").single().asJsonObject.get("order_id").asInt)
            // The coordinates go encrypted, as CryptoUtilAesGcm makes them.
            val sent = partner.getAsJsonArray("instant_locations").first().asJsonObject
            runBlocking {
                assertEquals("12.9352", CryptoUtilAesGcm.decrypt("ENCRYPTION_KEY_PLACEHOLDER", sent.get("lat").asString))
                assertEquals("77.6245", CryptoUtilAesGcm.decrypt("ENCRYPTION_KEY_PLACEHOLDER", sent.get("long").asString))
            }
        }
    }
}
