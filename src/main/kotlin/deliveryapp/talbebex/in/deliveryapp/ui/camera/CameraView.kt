/*
 * Shows a live CameraX preview with a back button and a shutter button. A LaunchedEffect keyed on
 * the lens choice binds the Preview to the composition's lifecycle owner. The shutter hands the
 * capture to ImageFileCapture together with the file, executor and callbacks passed in, so this
 * composable never handles the image itself.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.camera

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders.getCameraProvider
import java.io.File
import java.util.concurrent.Executor

/**
 * The camera: its preview, back ("Back") and the shutter, which saves the picture to [outputFile] and hands its Uri
 * to [onImageCaptured]. [autoFlash] and [isFrontCamera] (the partner's own photo) choose flash and lens.
 */
@Composable
fun CameraView(
    outputFile: File, executor: Executor, onClick: (String) -> Unit, autoFlash: Boolean, isFrontCamera: Boolean,
    onImageCaptured: (Uri) -> Unit, onError: (ImageCaptureException) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that recompositions keep the one PreviewView that the bound Preview draws into
    // and AndroidView shows.
    val previewView = remember { PreviewView(context) }
    // The preview shows what the lens the picture is taken with sees, while the screen's lifecycle lasts.
    LaunchedEffect(isFrontCamera) {
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        context.getCameraProvider().run {
            // Everything bound on the provider is released first. When isFrontCamera flips and the
            // effect reruns, the old lens binding is dropped before the new one is made.
            unbindAll()
            bindToLifecycle(lifecycleOwner, if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }
    }
    Box(Modifier.fillMaxSize()) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        IconButton(onClick = { onClick("Back") }, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
        // Each tap builds a new ImageFileCapture from the current autoFlash and isFrontCamera
        // values and passes it the same outputFile, executor and callbacks.
        Button(
            onClick = { ImageFileCapture(autoFlash, isFrontCamera).takePicture(outputFile, executor, onImageCaptured, onError) },
            modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)
        ) { Text_Poppins_SemiBold_14dp_white("Take photo") }
    }
}
