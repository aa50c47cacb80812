/*
 * Shows a full-screen back-camera preview with a top bar, a clipped scan window and a details
 * panel, and passes camera frames to a QR analyzer whose results go to the view model. The outer
 * screen composes the camera part only while its flag is true. On entry, it also asks the view
 * model for QR details. A launched effect binds the camera after composition. A dispose hook
 * clears the analyzer and unbinds through a lambda that the binding step stores. The flash toggle
 * reaches the torch through camera state that the bind fills in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import deliveryapp.talbebex.`in`.deliveryapp.utils.QRCodeAnalyzer
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

/**
 * When state turns false, CameraPreviewScreen leaves composition and its dispose hook releases the
 * camera, while the details request below still runs once.
 */
@kotlin.OptIn(ExperimentalMaterialApi::class)
@Composable
fun LosScanOrdersScreen(
    modifier: Modifier = Modifier,
    state: Boolean,
    events: (OrderLosEvents) -> Unit,
    viewModel: LosScanOrdersViewModel,
    onNavigate: (String) -> Unit,
) {
    if (state) {
        CameraPreviewScreen(viewModel, modifier, onNavigate = onNavigate)
    }

    // Runs once when the screen enters composition, whether or not the camera is shown.
    LaunchedEffect(true) {
        val dateFrom = DateUtils.getDate(0)
        viewModel.getQRDetails(dateFrom)
    }
}

/**
 * The use cases and PreviewView are remembered, so recomposition keeps the same instances that
 * were bound, rather than building new ones that the camera never sees.
 */
@Composable
fun CameraPreviewScreen(
    viewModel: LosScanOrdersViewModel,
    modifier: Modifier,
    onNavigate: (String) -> Unit
) {
    // This sits in the composable body, so it is logged on each recomposition of this function,
    // not only on first entry.
    logDataToFirebaseCrash("CameraPreviewScreen")
    val context = LocalContext.current
    val showFlashLight = remember { mutableStateOf(false) }
    var camera: Camera? by remember {
        mutableStateOf<Camera?>(null)
    }

    // Keep-only-latest drops frames that arrive while the analyzer is busy, so the analyzer reads
    // the newest frame instead of working through a backlog.
    val cameraAnalysisUseCase = remember {
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
    }

    val previewUseCase = remember {
        Preview.Builder().build()
    }

    // The AndroidView factory returns this same instance, so the view on screen is the one whose
    // surface provider is handed to the preview.
    val cameraPreviewView= remember {
        PreviewView(context)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is null until the binding effect stores its lambda, so a dispose that comes before
    // binding only clears the analyzer.
    val unbindCamera = remember { mutableStateOf<(() -> Unit)?>(null) }

    // The analyzer is cleared first so no more frames reach the callback. The lambda is then set
    // to null so it cannot run a second time.
    DisposableEffect(Unit) {
        onDispose {
            cameraAnalysisUseCase.clearAnalyzer()
            unbindCamera.value?.invoke()
            unbindCamera.value = null
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        AndroidView(
            factory = { cameraPreviewView },
            modifier = Modifier
                .fillMaxSize()
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The flag is flipped first, and its new value is sent to the torch only when the
            // bound camera reports a flash unit.
            TopAppBar(showFlashLight.value, viewModel, onNavigate = onNavigate,onFlash = {
                showFlashLight.value = !showFlashLight.value
                if (camera?.cameraInfo?.hasFlashUnit() == true) {
                    camera?.cameraControl?.enableTorch(showFlashLight.value)
                }
            })
            val screenWidth = LocalConfiguration.current.screenWidthDp
            // For a 360 dp wide screen the clip is 288 x 252 dp, and the layout is 294 dp tall.
            val widthQr = screenWidth * 0.8f
            val heightQr = screenWidth * 0.7f
            ClipLayout(
                modifier = Modifier
                    .height(heightQr.dp + 42.dp)
                    .fillMaxWidth(),
                clipWidth = widthQr.dp,
                clipHeight = heightQr.dp,
                32.dp,
            )
            // With weight 1f, the panel takes all the height left below the top bar and the clip
            // layout.
            QrDetailsSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.Black.copy(alpha = 0.8f)), viewModel
            )
        }
    }

    // Keyed on a constant, so binding runs once per entry into composition, not on recomposition.
    LaunchedEffect(true) {
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        val cameraProvider = context.getCameraProvider()
        // Unbinding first clears any earlier bindings on the shared provider, so the bind below
        // starts from no bound use cases.
        cameraProvider.unbindAll()
        // This captures the provider and unbinds only these two use cases, not every binding on
        // it.
        unbindCamera.value = { cameraProvider.unbind(previewUseCase, cameraAnalysisUseCase) }
        // Kept in state so the flash toggle can reach the torch; it stays null until this bind
        // finishes, and taps before then only flip the flag.
        camera = cameraProvider.bindToLifecycle(
            lifecycleOwner, cameraSelector, previewUseCase, cameraAnalysisUseCase
        )
        // Analysis results are delivered on the main thread.
        cameraAnalysisUseCase.setAnalyzer(
            ContextCompat.getMainExecutor(context),
            QRCodeAnalyzer(scanResultCallback(viewModel, context))
        )
        // The surface is attached after binding, so preview frames appear once this runs.
        previewUseCase.setSurfaceProvider(cameraPreviewView.surfaceProvider)
    }
}
