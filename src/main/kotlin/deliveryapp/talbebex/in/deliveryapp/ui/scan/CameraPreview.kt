/*
 * Shows a CameraX preview inside Compose and starts QR scanning on it. All setup runs once, in the
 * AndroidView factory: it creates a PreviewView, builds a Preview use case on that view's surface
 * and gives it to onUseCase. It then asks the caller's view function for a CameraScan tied to the
 * same PreviewView, configures it through initCameraScan, and starts the camera.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cd.qrscanner.analyzer.Analyzer
import cd.qrscanner.scanner.CameraScan
import cd.qrscanner.scanner.ScanningAnalyzer

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    onUseCase: (UseCase) -> Unit = {},
    callback : CameraScan.OnScanResultCallback<List<String>>, view: (PreviewView) -> CameraScan<List<String>>) {

    AndroidView(modifier = modifier, factory = { context ->
        PreviewView(context).apply {
            this.scaleType = scaleType
            // Both -1 values are MATCH_PARENT, so the preview fills whatever size the modifier
            // gives the AndroidView.
            layoutParams = ViewGroup.LayoutParams(-1, -1)

            Preview.Builder().build().also {
                it.setSurfaceProvider(surfaceProvider)
                onUseCase.invoke(it)
            }.let {
                // this@apply is the PreviewView being built, so the scanner draws into the same
                // view that is shown.
                val cameraScan = view(this@apply)
                initCameraScan(callback, cameraScan)
                // start the camera
                cameraScan.startCamera()
            }
        }
    })
}

// create the scanning analyzer
    fun createAnalyzer(): Analyzer<List<String>> {
        // Each call returns a new analyzer, so every CameraScan setup gets its own instance.
        return ScanningAnalyzer(true)
    }

    /**
     * Initialize CameraScan.
     */
    fun initCameraScan(callback : CameraScan.OnScanResultCallback<List<String>>, cameraScan: CameraScan<List<String>>?) {
        // A null scanner is ignored, and the callback is never attached.
        if (cameraScan == null) {
            return
        }
        // The setters are chained with safe calls, so if one returns null the rest are skipped.
        // Passing null to bindFlashlightView leaves no flashlight view bound.
        cameraScan.setAnalyzer(createAnalyzer())
            ?.bindFlashlightView(null)
            ?.setOnScanResultCallback(callback)
            ?.setPlayBeep(true)
    }
