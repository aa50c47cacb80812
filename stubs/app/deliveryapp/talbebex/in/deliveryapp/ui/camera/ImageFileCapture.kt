// Stand-in for the phone's camera taking a picture (CameraX can't bind under Robolectric): a capture copies the
// image file a run names in the system property "camera.image" to the output file and hands on its Uri, as
// CameraX's ImageCapture.takePicture would; flash and lens make no difference to a file.
package deliveryapp.talbebex.`in`.deliveryapp.ui.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.util.concurrent.Executor

class ImageFileCapture(private val autoFlash: Boolean, private val isFrontCamera: Boolean) {
    fun takePicture(outputFile: File, executor: Executor, onImageCaptured: (Uri) -> Unit, onError: (ImageCaptureException) -> Unit) {
        executor.execute {
            val image = System.getProperty("camera.image")?.let(::File)?.takeIf { it.exists() }
                ?: return@execute onError(ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera image", null))
            image.copyTo(outputFile, overwrite = true)
            onImageCaptured(Uri.fromFile(outputFile))
        }
    }
}
