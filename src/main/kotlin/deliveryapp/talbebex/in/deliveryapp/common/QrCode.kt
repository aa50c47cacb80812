/*
 * Shows a full-screen back-camera scanner in Jetpack Compose. QrBorder asks for camera permission
 * and, once it is granted, binds a CameraX preview and image analyzer to the lifecycle owner; each
 * value decoded by BarCodeAnalyzer is stored in local state and passed to OnScan.
 * TransparentClipLayout then dims the preview except for a rounded window framed by corner
 * brackets. A top row reports "back_click" through OnClick, toggles the torch on the bound camera,
 * and shows or hides the caller's bottom sheet in the caller's coroutine scope. The last scanned
 * value is echoed below the camera box.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.cd.utility.utils.CameraCornersPath
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.PrimaryColor
import com.cd.utility.color.TextWhite
import com.cd.utility.text.poppins_regular
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import deliveryapp.talbebex.`in`.deliveryapp.utils.BarCodeAnalyzer

@SuppressLint("UnrememberedMutableState")
@Composable
fun QrBorder(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    OnClick: (String) -> Unit, OnScan: (String) -> Unit
) {
    // Torch state starts from the same FunctionHelper call that is applied to the camera right
    // after binding, so the icon and the torch begin from one source.
    var isFlashlightOn = remember { mutableStateOf(FunctionHelper.whetherEnableFlashLight()) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the provider future is requested once and survives recomposition instead of
    // being fetched on every frame.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }
    // Holds the bound camera for the torch calls; it stays null until binding succeeds and is
    // passed on as-is, null included.
    var cam by remember {
        mutableStateOf<Camera?>(null)
    }

    val scannedCode = remember {
        mutableStateOf("")
    }

    // The current grant is read synchronously so an already-granted permission shows the preview
    // on the first composition without waiting for the launcher result.
    val hasCamPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // The result overwrites hasCamPermission, so a denial removes the preview from composition and
    // leaves only the overlay and the controls.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            hasCamPermission.value = granted
        }
    )

    // The key is constant, so this runs once each time the composable enters composition, and it
    // asks for the permission even when the initial check already found it granted.
    LaunchedEffect(key1 = true) {
        launcher.launch(Manifest.permission.CAMERA)
    }

    Column(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier.fillMaxHeight()
        ) {

            // The AndroidView factory runs once when the view is created, so the camera is bound
            // once per creation rather than on each recomposition.
            if (hasCamPermission.value) {
            AndroidView(
                factory = { context ->
                    val previewView = PreviewView(context)
                    val preview = Preview.Builder().build()
                    val selector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)

                    val analyzer = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .also {
                            // Analysis results arrive on the main executor, so writing Compose
                            // state and calling OnScan happen on the main thread; with
                            // KEEP_ONLY_LATEST, frames that arrive during analysis are dropped
                            // except the newest.
                            it.setAnalyzer(
                                ContextCompat.getMainExecutor(context),
                                BarCodeAnalyzer { scannedBarcode ->
                                    scannedCode.value = scannedBarcode
                                    OnScan(scannedBarcode)

                                }
                            )
                        }

                    try {
                        // get() blocks until the provider is ready; binding preview and analysis
                        // to the lifecycle owner ties camera start and stop to that owner's
                        // lifecycle.
                        cam = cameraProviderFuture.get().bindToLifecycle(
                            lifecycleOwner,
                            selector,
                            preview,
                            analyzer
                        )
                        // Applies the stored flashlight setting as soon as a camera exists, since
                        // the torch can only be set on a bound camera.
                        FunctionHelper.enableDisableTorch(
                            FunctionHelper.whetherEnableFlashLight(),
                            cam
                        )
                    } catch (e: Exception) {
                        // A binding failure is only logged: cam stays null and the PreviewView is
                        // still returned to the layout.
                        e.printStackTrace()
                    }
                    previewView
                },
                modifier = Modifier.fillMaxHeight()
            )
            }

            // Placed after the AndroidView in the Box so it draws on top of the preview: a 220dp
            // by 220dp window whose top edge sits 170dp below the top of the box.
            TransparentClipLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), 220.dp, 220.dp, 170.dp
            )
            // Declared last in the Box so the controls draw above the dark overlay and receive
            // taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The fixed string lets the caller tell this action apart through the single
                // OnClick callback.
                IconButton(onClick = {
                    OnClick("back_click")
                }) {
                    Icon(
                        imageVector = Icons.Default.Cancel,
                        contentDescription = "",
                        tint = colorResource(
                            id = R.color.white
                        )
                    )
                }
                Text(
                    text = stringResource(id = R.string.scan_products),
                    modifier = Modifier.weight(1f),
                    color = TextWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppins_regular,
                    textAlign = TextAlign.Start
                )
                // The state flips before the torch call, so the camera receives the new value and
                // the icon below always shows what was requested.
                IconButton(onClick = {
                    isFlashlightOn.value = !isFlashlightOn.value
                    FunctionHelper.enableDisableTorch(isFlashlightOn.value, cam)
                }) {
                    Icon(
                        painter = painterResource(id = if (isFlashlightOn.value == true) R.drawable.baseline_flash_on_24 else R.drawable.baseline_flash_off_24),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(
                            id = R.color.white
                        )
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // show and hide are suspend functions, so they run in the caller's scope instead
                // of inside the click handler.
                IconButton(onClick = {
                    coroutineScope.launch {
                        // sheetState.isVisible condition is to Check whether bottom sheet is already visible/shown or not
                        if (sheetState.isVisible)
                            sheetState.hide()
                        else sheetState.show()
                    }
                }) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "",
                        tint = colorResource(
                            id = R.color.white
                        )
                    )
                }
            }
        }

        // Before the first scan the value is empty and the line reads just "Code: ".
        Text(
            text = "Code: ${scannedCode.value}",
            modifier = Modifier
                .padding(20.dp),
            color = PrimaryColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Converts the dp window size and offset to pixels with the current density, then draws a dimmed
 * layer with a transparent rounded hole and corner brackets around it.
 */
@Composable
fun TransparentClipLayout(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    offsetY: Dp,
) {

    val pathColor = PrimaryColor
    // These start at zero only as placeholders; the density-converted values assigned below are
    // the ones the drawing uses.
    var scannerOffsetY = 0f
    var scannerWidth = 0f
    var scannerHeight = 0f
    // Black at 80 percent opacity dims everything outside the scan window.
    val transparentLayerColor = Color.Black.copy(alpha = 0.8f)

    val density = LocalDensity.current
    scannerOffsetY = with(density) {
        offsetY.toPx()
    }
    scannerWidth = with(density) {
        width.toPx()
    }
    scannerHeight = with(density) {
        height.toPx()
    }

    Canvas(modifier = modifier) {
        // Only the horizontal position is centred on the canvas width; the vertical position is
        // the fixed offset from the top.
        val previewWidth = size.width

        drawIntoCanvas {
            val frameworkCanvas = it.nativeCanvas
            // Draw on an offscreen layer so the Clear blend mode cuts a hole in the overlay only
            val checkPoint = frameworkCanvas.saveLayer(null, null)
            drawRect(color = transparentLayerColor)

            // Corner brackets around the scan window, padded 2px above and below. For example,
            // with a width of 1080px and density 3, the window is 660px wide and 170dp is 510px,
            // giving left 208, top 508, right 872 and bottom 1172.
            val clipPath = CameraCornersPath.createCornersPath(
                (previewWidth / 2) - (scannerWidth / 2) - 2,
                scannerOffsetY - 2,
                (previewWidth / 2) + (scannerWidth / 2) + 2,
                scannerOffsetY + scannerHeight + 2,
                80f,
                80f
            )

            // BlendMode.Clear makes these pixels fully transparent inside the offscreen layer,
            // letting the preview show through; with a 1080px canvas and density 3, the hole
            // starts at x 210, y 510, measures 660 by 660 and has 50px corners.
            drawRoundRect(
                topLeft = Offset((previewWidth - scannerWidth) / 2, scannerOffsetY),
                size = Size(scannerWidth, scannerHeight),
                color = Color.Black,
                blendMode = BlendMode.Clear,
                cornerRadius = CornerRadius(50f, 50f)
            )
            // A 10px stroke is centred on the path, so the brackets reach 5px to each side of the
            // line just outside the hole.
            drawPath(
                path = clipPath, color = pathColor,
                style = Stroke(width = 10f)
            )

            // Restoring to the checkpoint merges the layer, hole included, onto the canvas
            // beneath.
            frameworkCanvas.restoreToCount(checkPoint)
        }
    }
}
