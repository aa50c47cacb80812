// Stand-in for the phone's camera, which is not here (CameraX can't bind under Robolectric): while its screen is
// started, it takes a frame every 300 ms from the image file a run names in the system property "camera.image"
// and hands that frame's luminance to the app's own analyzer (zxing decodes it).
package cd.qrscanner.scanner

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class ImageFileCameraScan<T>(private val owner: LifecycleOwner) : CameraScan<T>() {
    override fun startCamera() {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    System.getProperty("camera.image")?.let { File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { image ->
                        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
                        val luminance = ByteArray(pixels.size) { i -> ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000).toByte() }
                        onFrame(luminance, image.width, image.height)
                    }
                    delay(300)
                }
            }
        }
    }
}
