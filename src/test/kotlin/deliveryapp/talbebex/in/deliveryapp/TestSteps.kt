package deliveryapp.talbebex.`in`.deliveryapp

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.util.Size
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StreamConfigurationMapBuilder
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAILY_PERFORMANCE_SHOWN
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAIRY_INVENTORY_VERIFIED
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_ATTENDANCE_MARKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LANGUAGE
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import androidx.test.core.app.ActivityScenario
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_SCAN_REQUIRED
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Past the first start and the day's performance sheet: a start lands on login, then on home's list. */
fun pastFirstStart() = runBlocking {
    val preferences: PreferenceDataStore = GlobalContext.get().get()
    preferences.putPreference(IS_FIRST_TIME, false)
    preferences.putPreference(IS_DAILY_PERFORMANCE_SHOWN, true)
}

/** Waits for [condition] while the main looper runs what the app posts to it. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) =
    waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

/** Waits until some node shows [text], alone or within a longer text. */
fun ComposeTestRule.waitForText(text: String) = waitFor { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/** Partner 1 logs in and sees home; the app's next start is in [language], as the language screen stores it. */
fun ComposeTestRule.logInThenSwitchTo(stub: StubServer, language: String) {
    ActivityScenario.launch(MainActivity::class.java).use {
        logIn(stub, "9000000001")
        waitForText("Priya Nair")
    }
    runBlocking { GlobalContext.get().get<PreferenceDataStore>().putPreference(IS_LANGUAGE, language) }
}

/** From the login screen, asks for an OTP for [mobile] and waits for the OTP screen. */
fun ComposeTestRule.requestOtp(mobile: String) {
    waitFor { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasSetTextAction()).performTextInput(mobile)
    onNodeWithText("Continue").performClick()
    waitForText("Submit")
}

/** From the login screen, asks for an OTP for [mobile] and enters the code [stub] issued. */
fun ComposeTestRule.logIn(stub: StubServer, mobile: String) {
    requestOtp(mobile)
    onNode(hasSetTextAction()).performTextInput(stub.state.getAsJsonArray("otps").last().asJsonObject.get("code").asString)
    onNodeWithText("Submit").performClick()
}

/** The device as instant work needs it: location granted and in high-accuracy mode, and a network with internet. */
fun readyForInstantWork() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** Whether home lists [customer]'s delivery with its order type, which the stored product catalogue gives. */
fun homeListsWithOrderType(customer: String) =
    GlobalContext.get().get<HomeVM>().getDeliveryData.value?.data.orEmpty().any { it.customer?.name == customer && it.delivery.orderType.isNotEmpty() }

/** Opens [customer]'s delivery from home once home lists it with its order type. */
fun ComposeTestRule.openDeliveryOf(customer: String) {
    waitFor { homeListsWithOrderType(customer) }
    waitForText(customer)
    onAllNodes(hasText(customer, substring = true))[0].performClick()
}

/** Waits until the open delivery has stored the run's inventory check, which its buttons read. */
fun ComposeTestRule.waitForInventoryCheck() =
    waitFor { runBlocking { GlobalContext.get().get<PreferenceDataStore>().getFirstPreference(IS_DAIRY_INVENTORY_VERIFIED, false) } }

/** A partner who has marked attendance starts instant work: location granted, in high-accuracy mode. */
fun instantPartnerAtWork(scanRequired: Boolean) {
    readyForInstantWork()
    val preferences: PreferenceDataStore = GlobalContext.get().get()
    runBlocking {
        preferences.putPreference(IS_FIRST_TIME, false)
        preferences.putPreference(INSTANT_ATTENDANCE_MARKED, true)
        preferences.putPreference(IS_INSTANT_SCAN_REQUIRED, scanRequired)
    }
}

/** On an open delivery, taps "Cancel Delivery" once its inventory check is stored (before it, the tap asks for the inventory). */
fun ComposeTestRule.cancelDelivery() {
    waitForText("Cancel Delivery")
    waitForInventoryCheck()
    onNodeWithText("Cancel Delivery").performScrollTo().performClick()
}

/** Partner 1 logs in, opens Priya Nair's delivery and confirms it ("Reason Pending"). */
fun ComposeTestRule.confirmPriyaNairsDelivery(stub: StubServer) {
    logIn(stub, "9000000001")
    openDeliveryOf("Priya Nair")
    waitForText("Reason Pending")
    waitForInventoryCheck()
    onNodeWithText("Reason Pending").performScrollTo().performClick()
}

/** A PNG file of [text]'s QR code, for the camera stand-in's `camera.image` (needs native graphics). */
fun qrImageFile(text: String): String {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
    val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
    for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
    return File.createTempFile("code", ".png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
}

/** The phone's back camera, as Robolectric's camera service lets a run add one. */
fun addBackCamera() {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics().also { c ->
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, Size(640, 480)).addOutputSize(ImageFormat.PRIVATE, Size(640, 480)).build())
    }
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
}
