/*
 * Builds the instant-scan screen, in which the back camera reads codes into the view model and a
 * manual-entry sheet and a customer OTP sheet cover the scanner. InstantScanProductScreen loads
 * the navigation items into the view model and lays out a scaffold and two modal sheets that share
 * its coroutine scope. QrBorder binds a CameraX preview and an image analyzer to the lifecycle
 * once camera permission is granted, and TransparentClipLayout cuts a framed window into a dark
 * overlay above that preview. OTPBox keeps the real input in a hidden text field and draws one
 * OTPCell per digit from the view model's enteredOTP, and EnterOTPSection validates that value
 * before calling its callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.cd.utility.text.Text_Poppins_Regular_12dp_BlackText
import com.cd.utility.utils.CameraCornersPath
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.BottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.common.SwipeToButton
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs
import com.cd.utility.color.bg
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.ShowBar
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import deliveryapp.talbebex.`in`.deliveryapp.utils.CodeAnalyzer

/**
 * Runs its body on every recomposition, so the item list is copied into the view model and
 * initData is called each time. The manual-scan sheet's state drives back handling and the main
 * layout, and the OTP sheet's state is passed both to the bottom bar and to the OTP layout that is
 * drawn on top. Results go back through onClick with a string key and an optional item list.
 */
@Composable
fun InstantScanProductScreen(
    args: InstantScanProductFragmentArgs,
    viewModel: InstantScanProductVM,
    onClick: (String,List<InstantModel>?) -> Unit
) {
    logDataToFirebaseCrash("InstantScanProductScreen")
    ShowBar(true)
    // Null entries in the navigation array are dropped before the view model sees the list, so
    // later code can treat every element of viewModel.args as present.
    viewModel.args = args.dataList.toList().filterNotNull()
    viewModel.initData()
    // Keeps only the items whose nested instant record has isMarked set to true; a null instant
    // counts as not marked. The bottom bar receives this list.
    val isMarked = viewModel.args.filter {
        it.instant?.isMarked == true
    }
    val otpBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    Log.e("tags",isMarked.toString())
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Both LiveData streams become Compose state here. A new value posted by the view model
    // recomposes the scaffold content and the bottom bar that read them.
    val validateOrderState = viewModel.instantData.observeAsState()
    val saleState = viewModel.instantMarkData.observeAsState()
    // The handler is enabled only while the manual-scan sheet is visible, so back first hides the
    // sheet and otherwise passes to the default handling.
    BackHandler(bottomSheetState.isVisible) {
        scope.launch { bottomSheetState.hide() }
    }
    ShowBar(true)
    // The manual-scan sheet wraps the whole scaffold. Its background is transparent and it has no
    // elevation, so the sheet's look comes only from the BottomSheet content.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheet(context.getString(R.string.manual_scan), bottomSheetState) {
                manualScanSheetBody(args, bottomSheetState, viewModel)
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        Scaffold(backgroundColor = bg, bottomBar = {
            screenBottomBar(viewModel, args, saleState, scope, onClick, isMarked,otpBottomSheetState)
        }) {
            scaffoldContent(
                viewModel,
                args,
                scope,
                bottomSheetState,
                onClick,
                saleState,
                context,
                validateOrderState
            )
        }
    }
    // Declared after the first layout, so the OTP sheet layout is drawn above the scaffold and can
    // cover it. A blank OTP only shows a toast, and any other value starts submitEnteredOtp in the
    // shared scope.
    ShowBottomSheetEnterOtp(viewModel, otpBottomSheetState) {
        if (viewModel.enteredOTP.value.isBlank()) {
            context.showToast(context.getString(R.string.enter_otp))
        } else {
            scope.launch {
                submitEnteredOtp(otpBottomSheetState, onClick, args)
            }
        }
    }
}
/**
 * Centers a QrBorder in a full-size column. Whatever string QrBorder passes to its callback,
 * onItemClick always receives "back_click".
 */
@Composable
fun ScannerView(
    viewModel: InstantScanProductVM,
    args: InstantScanProductFragmentArgs,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onItemClick: (String) -> Unit
) {
    logDataToFirebaseCrash("ScannerView")
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QrBorder(args,
            coroutineScope,
            sheetState,
            viewModel,
            { data ->
                onItemClick("back_click")
            })
    }

}

/**
 * Holds the camera handle, the last decoded code and the permission flag as remembered state. The
 * torch button and the initial torch call both rely on the camera that the preview factory stores.
 */
@Composable
fun QrBorder(
    args: InstantScanProductFragmentArgs,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: InstantScanProductVM,
    OnClick: (data: String) -> Unit
) {
    logDataToFirebaseCrash("QrBorder")
    // The torch starts in the state that FunctionHelper.whetherEnableFlashLight reports, and each
    // tap of the torch button flips it.
    var isSwitchOn by remember {
        mutableStateOf<Boolean>(FunctionHelper.whetherEnableFlashLight())
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the same provider future is reused across recompositions and not
    // requested again.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    var camera by remember { mutableStateOf<Camera?>(null) }
    var code by remember { mutableStateOf("") }
    // Read once when the composable first enters composition. After that only the permission
    // launcher's result changes it.
    var hasCamPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            hasCamPermission = granted
        }
    )
    // The key true never changes, so the permission request runs once when QrBorder enters
    // composition, even if the permission was already granted. A grant or denial then sets
    // hasCamPermission through the launcher callback.
    LaunchedEffect(true) {
        launcher.launch(Manifest.permission.CAMERA)
    }

    Column(
        Modifier
            .padding(0.dp)
            .fillMaxSize()
    ) {
        Box(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Without permission the preview is never created, but the overlay, the barcode texts
            // and the top bar are still drawn.
            if (hasCamPermission) {
            // The factory runs once when the view is first made, so the preview, the analyzer and
            // the lifecycle binding are set up a single time. KEEP_ONLY_LATEST lets the analyzer
            // skip frames that arrive while it is still busy. The analyzer runs on the main
            // executor, so each decoded value updates code and calls scannedCodeHandler on the UI
            // thread.
            AndroidView(
                factory = { context ->
                    val previewView = PreviewView(context)
                    val preview = Preview.Builder().build()
                    val selector =
                        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                    val imageAnalysis =
                        ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()
                    imageAnalysis.setAnalyzer(
                        ContextCompat.getMainExecutor(context),
                        CodeAnalyzer(
                            { code = it; scannedCodeHandler(viewModel)(it) },
                            scanErrorHandler(viewModel)
                        )
                    )

                    try {
                        // get() blocks until the provider future completes. Any exception is
                        // printed and swallowed, which leaves camera null for the torch call that
                        // follows.
                        cameraProviderFuture.get()
                            .bindToLifecycle(
                                lifecycleOwner,
                                selector,
                                preview,
                                imageAnalysis
                            )
                            .apply {
                                // Storing the bound camera in state lets the torch button in the
                                // top bar reach it later.
                                camera = this
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    FunctionHelper.enableDisableTorch(
                        FunctionHelper.whetherEnableFlashLight(),
                        camera
                    )
                    previewView
                },
                modifier = Modifier.fillMaxHeight()
            )
            }
            // Matches a 220 by 220 dp window placed 170 dp from the top of the box, and it is
            // drawn above the camera preview.
            TransparentClipLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                width = 220.dp,
                height = 220.dp,
                offsetY = 170.dp
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // The cast assumes the view model always holds a String here; any other type
                // throws. A blank value hides this line.
                if (!(viewModel.txtBarcodeValue.value as String).isBlank()) {
                    Text(
                        text = viewModel.txtBarcodeValue.value as String,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = com.cd.utility.color.textWhite,
                        fontSize = 14.sp,
                        fontFamily = com.cd.utility.text.poppins_regular
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Unlike the barcode value above, the product text is always drawn, even when it
                // is empty.
                Text(
                    text = viewModel.txtBarcodeProduct.value as String,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = com.cd.utility.color.textWhite,
                    fontSize = 14.sp,
                    fontFamily = com.cd.utility.text.poppins_regular

                )
                Spacer(modifier = Modifier.height(30.dp))


            }
            // Top bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Reports "back_click" to the caller, and ScannerView passes that string on as it
                // is.
                IconButton(onClick = { OnClick("back_click") }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "",
                        tint = colorResource(
                            id = R.color.white
                        )

                    )
                }
                // The non-null assertion throws if the navigation args carry no tag.
                Text(
                    text = args.tag!!,
                    modifier = Modifier
                        .weight(1f),
                    color = textWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppins_regular,
                    textAlign = TextAlign.Start
                )
                // Flips the remembered flag first and then applies the new value to whatever
                // camera was stored; before binding succeeds that camera is null.
                IconButton(onClick = {
                    isSwitchOn = !isSwitchOn
                    FunctionHelper.enableDisableTorch(isSwitchOn, camera)
                }) {
                    Icon(
                        painter = if (isSwitchOn) {
                            painterResource(id = R.drawable.baseline_flash_on_24)
                        } else {
                            painterResource(id = R.drawable.baseline_flash_off_24)
                        },
                        contentDescription = "",
                        tint = colorResource(
                            id = R.color.white
                        )
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Opens the manual-scan sheet in the caller's scope, because showing a modal sheet
                // is a suspending call.
                IconButton(onClick = {
                    coroutineScope.launch {
                        openQrSheet(sheetState)
                    }
                }) {
                    Icon(
                        painterResource(id = R.drawable.ic_keypad_icn),
                        null,
                        tint = Color.White
                    )
                }
            }


        }
        // Shows the last value decoded by the analyzer after the label, and an empty code shows
        // only the label.
        Text(
            text = stringResource(R.string.code) + " " + code,
            modifier = Modifier.padding(20.dp),
            color = primaryColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the dark overlay and its clear window into an offscreen layer, so BlendMode.Clear erases
 * only the overlay and the camera preview shows through the hole. Example at a density of 2.75:
 * 220 dp is 605 px and 170 dp is 467.5 px, so on a 1080 px wide canvas the window starts at x =
 * (1080 - 605) / 2 = 237.5 and y = 467.5. The corner path is drawn 2 px outside that rectangle on
 * each side.
 */
@Composable
fun TransparentClipLayout(modifier: Modifier, width: Dp, height: Dp, offsetY: Dp) {
    logDataToFirebaseCrash("TransparentClipLayout")
    val local = LocalDensity.current
    val widthAbsolute = with(local) { width.toPx() }
    val heightAbsolute = with(local) { height.toPx() }
    val offsetAbsolute = with(local) { offsetY.toPx() }
    // Black at 80 percent opacity, so the preview stays faintly visible outside the window.
    val overlayColor = Color.Black.copy(alpha = 0.8f)
    Canvas(modifier = modifier, onDraw = {
        val canvasWidth = size.width

        // Save the initial state of the canvas
        val canvas = drawContext.canvas.nativeCanvas
        val checkPoint = canvas.saveLayer(null, null)

        // Draw the overlay
        drawRect(color = overlayColor)

        // Draw the transparent center area
        drawRoundRect(
            Color.Black,
            Offset((canvasWidth - widthAbsolute) / 2, offsetAbsolute),
            Size(widthAbsolute, heightAbsolute),
            CornerRadius(50f, 50f),
            blendMode = BlendMode.Clear
        )
        // Draw the frame corners
        val borderWidth = 4.dp.toPx()
        drawPath(
            CameraCornersPath.createCornersPath(
                (canvasWidth - widthAbsolute) / 2 - 2,
                offsetAbsolute - 2,
                (canvasWidth - widthAbsolute) / 2 + widthAbsolute + 2,
                offsetAbsolute + heightAbsolute + 2,
                80f,
                80f
            ),
            color = primaryColor,
            style = Stroke(width = 10f)
        )
        // Restore the canvas to its initial state
        canvas.restoreToCount(checkPoint)

    })
}

/**
 * Shows nothing unless updateData holds a positive Int. The cast throws if that state holds
 * another type. The swipe button is shown only while isUpdateButtonVisible is true, and it shows
 * loading whenever validateState equals LoadingState.LOADING.
 */
@Composable
fun BottomMenu(
    viewModel: InstantScanProductVM,
    args: InstantScanProductFragmentArgs,
    validateState: LoadingState?,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit
) {
    logDataToFirebaseCrash("BottomMenu")
    if ((viewModel.updateData.value as Int) > 0) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                backgroundColor = textWhite,
                elevation = 0.dp
            ) {
                val listState = rememberLazyListState()
                Column() {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(24.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Fills the row in the LazyRow's own scope, which is passed as this.
                            bottomMenuItems(this, args)
                        }
                    }
                    if (viewModel.isUpdateButtonVisible.value as Boolean) {
                        val isLoading = validateState == LoadingState.LOADING
                        SwipeToButton(
                            isLoading = isLoading,
                            btnTitle = "Update",
                            onSwipeCompleted = {
                                bottomMenuUpdate(onItemClick)
                            },
                            btnColor = primaryColor,

                            )
                    }
                }
                SpacerHeight_15dp()
            }
        }

    }

}

/**
 * The list takes all the height left over through weight(1f), so the button stays at the bottom
 * while the items scroll above it.
 */
@Composable
fun DetailCard(
    args: InstantScanProductFragmentArgs,
    sheetState: ModalBottomSheetState,
    icon: Int,
    viewModel: InstantScanProductVM,
) {
    logDataToFirebaseCrash("DetailCard")
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    Column() {
        LazyColumn(
            Modifier.fillMaxWidth().weight(1f),
            state = listState
        )
        {
            // Iterates the raw navigation array, so null entries reach detailCardItem together
            // with their index.
            itemsIndexed(args.dataList) { index, item ->
                detailCardItem(item, viewModel, icon, index)
            }
        }
        // Showing the detail sheet suspends, so it runs in this composable's own remembered scope.
        Button(
            onClick = {
                scope.launch { showDetailSheet(sheetState, viewModel) }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, primaryColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
        ) {
            detailButtonContent()
        }
    }


}

/**
 * A second full-size modal layout whose sheet hosts the OTP body. onItemClick is passed into that
 * body as its submit action.
 */
@Composable
private fun ShowBottomSheetEnterOtp(
    viewModel: InstantScanProductVM,
    otpBottomSheetState: ModalBottomSheetState,
    onItemClick: () -> Unit
) {
    logDataToFirebaseCrash("ShowBottomSheetEnterOtp")
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheet(stringResource(R.string.enter_otp), otpBottomSheetState) {
                enterOtpSheetBody(viewModel, onItemClick)
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = otpBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        otpSheetContent()
    }
}

/**
 * The callback can run from two paths: automatically when OTPBox reaches five digits, or from the
 * button once the value passes both checks.
 */
@Composable
fun EnterOTPSection(viewModel: InstantScanProductVM, onDone: () -> Unit) {
    logDataToFirebaseCrash("EnterOTPSection")
    val context = LocalContext.current
    Column(modifier = Modifier.padding(8.dp)) {
        SpacerHeight_15dp()
        SpacerHeight_15dp()
        Text_Poppins_Regular_12dp_BlackText(stringResource(R.string.enter_the_otp_sent_to_customer_to_mark_this_order_as_delivered))
        SpacerHeight_15dp()
        // Asks for five cells, which overrides OTPBox's default of 4 and matches the length check
        // in the button below.
        OTPBox(5, viewModel) {
            onDone()
        }
        SpacerHeight_15dp()
        SpacerHeight_15dp()
        // Blank input and input that is not exactly five characters each show their own toast and
        // stop there. For example "123" gives the invalid-OTP toast and never calls onDone.
        Button(
            onClick = {
                when {
                    viewModel.enteredOTP.value.isBlank() -> {
                        context.showToast(context.getString(R.string.please_enter_otp))
                    }

                    viewModel.enteredOTP.value.length != 5 -> {
                        context.showToast(context.getString(R.string.invalid_otp))
                    }

                    else -> onDone()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 24.dp)
                .fillMaxHeight(),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = primaryColor
            )
        ) {
            enterOtpButtonContent()
        }
    }
}

@Composable
fun OTPBox(length: Int = 4, viewModel: InstantScanProductVM, callBack: () -> Unit) {
    logDataToFirebaseCrash("OTPBox")
    val localFocusManager = LocalSoftwareKeyboardController.current
    val focusRequester = FocusRequester()
    // This check runs in an effect keyed on the entered value. The callback therefore fires once
    // each time the entry reaches exactly length digits, not on every recomposition.
    LaunchedEffect(viewModel.enteredOTP.value) {
        if (viewModel.enteredOTP.value.length == length) {
            callBack()
        }
    }
    TextField(
        value = viewModel.enteredOTP.value,
        onValueChange = {
            if (it.length <= length && TextUtils.isDigitsOnly(it)) {
                viewModel.enteredOTP.value = it
            }

        },
        modifier = Modifier
            .size(1.dp)
            .focusRequester(focusRequester)
            .onFocusChanged {
                if (it.isFocused) {
                    localFocusManager?.show()
                }
            }
            .alpha(0f),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone
        )
    )
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Cell i shows the i-th character or an empty string, and the cursor sits in the cell
        // whose index equals the current length. With "12" entered, cells 0 and 1 show digits and
        // cell 2 has the cursor. A full entry has no cell at index length, so no cursor is drawn.
        repeat(length) { index ->
            OTPCell(
                modifier = Modifier
                    .size(50.dp)
                    .clickable {
                        focusRequester.requestFocus()
                        localFocusManager?.show()
                    }
                    .border(1.dp, primaryColor, RoundedCornerShape(5.dp)),
                value = viewModel.enteredOTP.value.getOrNull(index)?.toString() ?: "",
                isCursorVisible = viewModel.enteredOTP.value.length == index
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/**
 * Shows value normally, and shows the blinking displayText instead while it holds the cursor.
 */
@Composable
fun OTPCell(
    modifier: Modifier = Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    logDataToFirebaseCrash("OTPCell")
    val scope = rememberCoroutineScope()
    var displayText by remember {
        mutableStateOf("")
    }
    // Keyed on displayText, so each text that blinkCursor sets restarts the effect and starts
    // another blinkCursor call. This keeps the blink going for as long as isCursorVisible stays
    // true.
    LaunchedEffect(key1 = displayText, isCursorVisible) {
        if (isCursorVisible) {
            scope.launch {
                blinkCursor({ newText ->
                    displayText = newText
                }, displayText)
            }

        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = if (isCursorVisible) displayText else value,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.body1
        )
    }
}
