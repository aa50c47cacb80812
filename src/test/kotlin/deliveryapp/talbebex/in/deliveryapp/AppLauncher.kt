package deliveryapp.talbebex.`in`.deliveryapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServerRule
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Not a test (surefire skips the name): the README's start command runs it with JUnitCore. It starts
 * the stub server, launches the app as Android would (the Application, then MainActivity from the
 * manifest), lets it run, prints what the screen shows and, with native graphics (the start profile sets it where
 * the machine has its library), saves a screenshot.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @get:Rule(order = 0) val stub = StubServerRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        repeat(20) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); compose.waitForIdle() }
        val activity = compose.activity
        println("=== ${activity.javaClass.simpleName} shows:")
        println(compose.onRoot().printToString(Int.MAX_VALUE))
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return println("=== no screenshot: native graphics has no library on this machine")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath}")
    }
}
