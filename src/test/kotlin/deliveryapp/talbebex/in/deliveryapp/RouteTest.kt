package deliveryapp.talbebex.`in`.deliveryapp

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** The route: once the run's deliveries are marked, home reports the distance and uploads what was marked. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class RouteTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDoneTabUploadsAFinishedRunAndItsDistance() {
        // A live complaint's sync writes its delivery again as pending, so this run has none.
        stub.server.state.add("live_complaints", JsonArray())
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000001")
            compose.waitForText("Priya Nair")
            // Marked delivered on the device, as the delivery screens store it.
            val repository: LocalRepository = GlobalContext.get().get()
            val marked = mapOf(1001L to "501", 1002L to "502", 1003L to "503")
            runBlocking {
                marked.forEach { (id, customer) ->
                    repository.addUpdateDelivery(UpdateDeliveryModel(UpdateDelivery().apply {
                        this.id = id; custId = customer; delivered = 1; latitude = "12.97"; longitude = "77.64"
                        timeStamp = (System.currentTimeMillis() / 1000).toString()
                    }, emptyList()))
                }
                marked.keys.forEach { repository.updateDeliveryStatus(it, 1, 0) }
            }
            compose.onNodeWithText("Pending", substring = true).performClick()
            compose.waitForText("Your route is not complete")
            compose.waitForText("Send Distance")

            compose.onNodeWithText("Done", substring = true).performClick()
            compose.waitFor { compose.onAllNodes(hasContentDescription("upload")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("upload").performClick()
            compose.waitFor { stub.server.state.getAsJsonArray("route_legs")?.size() == 4 }
            assertEquals(listOf("delivered", "delivered", "delivered"), stub.server.state.getAsJsonArray("deliveries").take(3).map { it.asJsonObject.get("status").asString })
            // From the centre to the run's start, then one leg a customer.
            val legs = stub.server.state.getAsJsonArray("route_legs").map { it.asJsonObject }
            assertEquals(listOf(1, 501, 502, 503), legs.map { it.getAsJsonObject("dst_loc_data").get("object_id").asInt })
            // Each leg starts where the last ended: the centre, the run's start, then a customer.
            assertEquals(listOf(1, 3, 2, 2), legs.map { it.getAsJsonObject("src_loc_data").get("object_type").asInt })
        }
    }
}
