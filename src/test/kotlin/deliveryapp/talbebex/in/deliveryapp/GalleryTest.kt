/*
 * Exercises document photos through two paths. Two tests go from the profile's documents list to
 * the camera, hand a picture back through Robolectric's activity result, fill the verification
 * fields and upload, then poll the stub's partner record for the document's status. The third
 * launches CameraActivity alone, grants the camera permission by hand and checks the size of the
 * cropped picture it returns. photo makes the input files, document reads the stub's state and
 * enter fills fields by position.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import java.io.File

/** A document's photo from the documents list: its details checked by the verification service, uploaded, and its status. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp")
class GalleryTest {
    /**
     * The stub is the outer rule, started before compose and closed after it.
     */
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @After fun tearDown() { stopKoin() }

    /**
     * Writes a blank width by height bitmap as PNG to a new temp file and returns the file; PNG
     * ignores the quality value.
     */
    private fun photo(width: Int, height: Int) = File.createTempFile("document", ".png").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Finds the first partner's document with the given type code, or null while none is stored,
     * so waitFor can poll it through safe calls.
     */
    private fun document(type: String) = stub.server.state.getAsJsonArray("partners")[0].asJsonObject.getAsJsonArray("documents")
        .map { it.asJsonObject }.firstOrNull { it.get("type").asString == type }

    /** Logs in, opens the documents from the profile and taps [name], which starts the camera. */
    private fun ComposeTestRule.openCameraFor(name: String) {
        logIn(stub.server, "9000000001")
        waitForText("Priya Nair")
        onNodeWithContentDescription("Profile").performClick()
        waitForText("Documents")
        onNodeWithText("Documents").performClick()
        waitForText(name)
        onNodeWithText(name).performClick()
    }

    /** Hands the camera's picture back to the documents list, as CameraActivity does. */
    private fun ActivityScenario<MainActivity>.cameraReturns(path: String) = onActivity {
        // Answers the very intent MainActivity started for result, so the result reaches the
        // request that launched the camera, carrying image_path as CameraActivity would.
        shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("image_path", path))
    }

    /**
     * Value i goes into text field i in on-screen order; replacement overwrites what is there, so
     * enter("ABCPK1234D") later changes only the first field.
     */
    private fun ComposeTestRule.enter(vararg values: String) = values.forEachIndexed { i, value ->
        onAllNodes(hasSetTextAction())[i].performTextReplacement(value)
    }

    /** A malformed PAN is refused; the holder's PAN verifies, the photo is uploaded and the PAN card shows verified. */
    @Test
    fun aPanPhotoWithAVerifiedNumberIsUploadedAndVerified() {
        // Called here rather than in a @Before, because the camera test does not go through
        // MainActivity.
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openCameraFor("PAN card")
            scenario.cameraReturns(photo(40, 30).path)
            compose.waitForText("Verify")
            compose.enter("ABCP1234D", "Asha Kumar", "1992-03-14")
            compose.onNodeWithText("Verify").performClick()
            // ABCP1234D has nine characters against ten in the number that later verifies, and it
            // is refused with this message.
            compose.waitForText("Invalid PAN number")
            compose.enter("ABCPK1234D")
            compose.onNodeWithText("Verify").performClick()
            compose.waitForText("Upload")
            compose.onNodeWithText("Upload").performClick()
            // The PAN is stored under type pn; the test polls until it reads Verified, then checks
            // that the stored number is the corrected one.
            compose.waitFor { document("pn")?.get("doc_status")?.asString == "Verified" }
            assertEquals("ABCPK1234D", document("pn")!!.get("number").asString)
            compose.waitForText("Verified")
            compose.onNodeWithText("PAN card").assertExists()
        }
    }

    /** The Aadhaar holder's OTP verifies the number; the photo is uploaded and verified. */
    @Test
    fun anAadhaarIsVerifiedByOtp() {
        pastFirstStart()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openCameraFor("Aadhaar front")
            scenario.cameraReturns(photo(40, 30).path)
            compose.waitForText("Verify")
            compose.enter("234567890123", "Asha Kumar")
            compose.onNodeWithText("Verify").performClick()
            // The stub's aadhaar_otps list shows up once an OTP is sent; its last entry is the
            // latest, typed into the third field after number and name.
            compose.waitFor { stub.server.state.has("aadhaar_otps") }
            val otp = stub.server.state.getAsJsonArray("aadhaar_otps").last().asJsonObject.get("otp").asString
            compose.onAllNodes(hasSetTextAction())[2].performTextInput(otp)
            compose.onNodeWithText("Submit").performClick()
            compose.waitForText("Upload")
            compose.onNodeWithText("Upload").performClick()
            compose.waitFor { document("ad")?.get("doc_status")?.asString == "Verified" }
        }
    }

    /** Once the camera is allowed, its picture, cropped, comes back to the caller as image_path. */
    @Test
    fun aPictureTakenAndCroppedComesBackAsItsPath() {
        // The property is set before launch, so it is in place when the activity starts.
        addBackCamera()
        System.setProperty("camera.image", photo(40, 30).path)
        val intent = Intent(ApplicationProvider.getApplicationContext(), CameraActivity::class.java).putExtra("showCropLayout", true)
        ActivityScenario.launchActivityForResult<CameraActivity>(intent).use { scenario ->
            compose.waitFor { var asked = false; scenario.onActivity { asked = shadowOf(it).lastRequestedPermission != null }; asked }
            scenario.onActivity {
                // Granting alone delivers no callback, so the result is passed to
                // onRequestPermissionsResult with the request's own code.
                shadowOf(it).grantPermissions(Manifest.permission.CAMERA)
                it.onRequestPermissionsResult(shadowOf(it).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            compose.waitForText("Take photo")
            compose.onNodeWithText("Take photo").performClick()
            compose.waitForText("Crop")
            compose.onNodeWithText("Crop").performClick()
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // A 40×30 source comes back 32×24, four fifths of each side, keeping its 4:3 shape.
            assertEquals(32 to 24, BitmapFactory.decodeFile(scenario.result.resultData.getStringExtra("image_path")).let { it.width to it.height })
        }
    }
}
