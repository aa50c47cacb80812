/*
 * Drives an instant partner, logging in with "9000000004" and stored as partner id 4, through
 * marking today's attendance for the Morning shift, checking in, checking out, and viewing the
 * month and the history. Each action is confirmed by polling today's attendance entry in the stub
 * server's state. The screens are then checked against the exact times the server stored.
 * readyForInstantWork runs before launch, and the first-start flag is cleared so login comes
 * first.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServerRule
import java.time.LocalDate

/** Attendance: an instant partner marks the day's attendance for a shift, checks in and out, and sees the day in the month and the history. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class AttendanceTest {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Finds partner 4's attendance entry whose date equals today's ISO date. It returns null while
     * there is no attendance array or no entry for today, so it can be polled safely before
     * marking.
     */
    private fun today() = stub.server.state.getAsJsonArray("partners").map { it.asJsonObject }.first { it.get("id").asInt == 4 }
        .getAsJsonArray("attendance")?.map { it.asJsonObject }?.firstOrNull { it.get("date").asString == LocalDate.now().toString() }

    /**
     * Opens the attendance screen from the Instant Profile button once its Attendance entry is
     * shown.
     */
    private fun openAttendance() {
        compose.onNodeWithContentDescription("Instant Profile").performClick()
        compose.waitForText("Attendance")
        compose.onNodeWithText("Attendance").performClick()
    }

    @Test
    fun anInstantPartnerMarksAttendanceChecksInAndOut() {
        readyForInstantWork()
        // With the first-start flag false, the launch skips the language screen.
        runBlocking { GlobalContext.get().get<PreferenceDataStore>().putPreference(IS_FIRST_TIME, false) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.logIn(stub.server, "9000000004")
            compose.waitForText("Anita Desai")
            // The name can sit inside a longer text, so the match allows a substring. Tapping it
            // opens a dialog, which is confirmed with its positive button.
            compose.onNodeWithText("Anita Desai", substring = true).performClick()
            compose.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            compose.waitForText("Evening")
            compose.onNodeWithText("Morning").performClick()
            compose.onNodeWithText("Mark attendance").performClick()
            // Choosing Morning must store shift 1 on the server.
            compose.waitFor { today()?.get("shift")?.asInt == 1 }
            compose.waitForText("Anita Desai")
            // After each attendance action the app returns to home, shown by the partner's name,
            // so the screen has to be opened again.
            openAttendance()
            compose.waitForText("Mark Check In")
            compose.onNodeWithText("Mark Check In").performClick()
            compose.waitFor { today()!!.getAsJsonArray("in_times").size() == 1 }
            compose.waitForText("Anita Desai")
            openAttendance()
            compose.waitForText("Mark Checkout")
            compose.onNodeWithText("Mark Checkout").performClick()
            compose.waitFor { today()!!.getAsJsonArray("out_times").size() == 1 }
            compose.waitForText("Anita Desai")
            openAttendance()
            // The check-in and check-out times are read from the server, so the screen's text is
            // compared with exactly the strings stored.
            val (checkIn, checkOut) = today()!!.let { it.getAsJsonArray("in_times")[0].asString to it.getAsJsonArray("out_times")[0].asString }
            compose.waitForText("Present")
            compose.waitForText("Out: $checkOut")
            compose.onNodeWithText("History").performClick()
            // A history row puts two spaces between the date and the status.
            compose.waitForText("${LocalDate.now()}  Present")
            compose.waitForText("In: $checkIn")
            compose.waitForText("Out: $checkOut")
        }
    }
}
