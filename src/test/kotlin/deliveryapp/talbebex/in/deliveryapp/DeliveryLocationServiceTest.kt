/*
 * Checks that after login MainActivity starts DeliveryLocationService with the "regular" action,
 * and that a location fed to Robolectric's LocationManager reaches the stub server under the first
 * partner. Before launch the test sets up what the service path uses: the first-start flag
 * cleared, location permissions granted, high-accuracy mode on, and the network provider enabled.
 * The steps must run in order: the token is stored, the start intent is captured, the service is
 * built with that intent by hand, a location request is registered, and only then is a location
 * simulated.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.location.DeliveryLocationService
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** Home starts the regular location service, which sends the partner's location to the delivery server. */
@RunWith(AndroidJUnit4::class)
class DeliveryLocationServiceTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRegularServiceSendsTheLocationOfTheLoggedInPartner() {
        // The preference store comes from Koin before the activity launches. IS_FIRST_TIME is set
        // to false here so the app starts as on a later run.
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        runBlocking { preferences.putPreference(IS_FIRST_TIME, false) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            // A non-empty token shows that login has been stored.
            compose.waitFor { runBlocking { preferences.getFirstPreference(TOKEN, "") }.isNotEmpty() }

            // Home starts the service; Robolectric records the start, and the service runs with that intent.
            lateinit var started: Intent
            compose.waitFor {
                // generateSequence drains Robolectric's queue of started services until it returns
                // null. Any other service's intent is consumed and skipped, the first
                // DeliveryLocationService intent is kept in started, and each retry of waitFor
                // continues draining from where it stopped.
                generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DeliveryLocationService::class.java.name }
                    ?.also { started = it } != null
            }
            assertEquals("regular", started.getStringExtra("action"))
            // Robolectric records the start but does not run the service, so it is created here
            // with the captured intent and started with flags 0 and start id 1.
            Robolectric.buildService(DeliveryLocationService::class.java, started).create().startCommand(0, 1)
            // No Play services here: the fused request fails and the tracker falls back to the network provider.
            compose.waitFor { shadowOf(lm).getLocationRequests(LocationManager.NETWORK_PROVIDER).isNotEmpty() }
            val location = Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 12.9716; longitude = 77.5946; accuracy = 20f; time = System.currentTimeMillis()
            }
            shadowOf(lm).simulateLocation(location)

            val partner = stub.server.state.getAsJsonArray("partners")[0].asJsonObject
            compose.waitFor { partner.getAsJsonArray("locations") != null }
            // single() also fails the test if more than one location was sent.
            val sent = partner.getAsJsonArray("locations").single().asJsonObject
            // A delta of 0.0 requires the exact coordinates that were simulated.
            assertEquals(12.9716, sent.get("latitude").asDouble, 0.0)
            assertEquals(77.5946, sent.get("longitude").asDouble, 0.0)
        }
    }
}
