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
import org.junit.Assert.assertTrue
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
            // A fix each second until both servers have one: the live-location socket takes them once it is open. Each is
            // 22 m and 11 s past the last, as the tracker asks, and inaccurate (250 m), which keeps the network updates on.
            val partner = stub.server.state.getAsJsonArray("partners")[3].asJsonObject
            val latitudes = listOf(12.9352, 12.9354)
            var lastFix = 0L
            var fixes = 0
            compose.waitFor {
                if (System.currentTimeMillis() - lastFix > 1000) {
                    fixes++
                    shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                        latitude = latitudes[fixes % 2]; longitude = 77.6245; accuracy = 250f
                        time = System.currentTimeMillis() + fixes * 11_000L; elapsedRealtimeNanos = fixes * 11_000_000_000L
                    })
                    lastFix = System.currentTimeMillis()
                }
                partner.getAsJsonArray("instant_locations") != null && stub.server.state.getAsJsonArray("rapid_locations") != null
            }
            val live = stub.server.state.getAsJsonArray("rapid_locations").first().asJsonObject.getAsJsonObject("data")
            assertEquals(4, live.get("db_id").asInt)
            assertTrue(live.getAsJsonObject("current_location").get("latitude").asDouble in latitudes)
            assertEquals(2001, live.getAsJsonArray("geolocation_data").single().asJsonObject.get("order_id").asInt)
            // The coordinates go encrypted, as CryptoUtilAesGcm makes them.
            val sent = partner.getAsJsonArray("instant_locations").first().asJsonObject
            runBlocking {
                assertTrue(CryptoUtilAesGcm.decrypt("ENCRYPTION_KEY_PLACEHOLDER", sent.get("lat").asString).toDouble() in latitudes)
                assertEquals("77.6245", CryptoUtilAesGcm.decrypt("ENCRYPTION_KEY_PLACEHOLDER", sent.get("long").asString))
            }
        }
    }
}
