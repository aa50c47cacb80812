/*
 * Renders a screen that shows one receiver's details and call-related buttons, and reacts to three
 * request states exposed by CallStatusVM as LiveData: call-me, force-mark and mark-call-completed.
 * CallStatusScreen observes each state and runs three when blocks in order: force-mark, then
 * mark-completed, then call-me. In each block, LOADING shows a full-screen progress bar, ERROR
 * shows the content plus a snackbar, and SUCCESS either updates local flags that choose which
 * buttons ScreenContent shows or sends "BackPressWithSuccess" up through onAction. Button taps
 * leave the screen only as action strings passed to onAction; the screen itself issues no request.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Black
import com.cd.utility.text.poppins_regular
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_16dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_24dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_10dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

/**
 * The caller's onAction must recognise "BackPressWithSuccess" and the action strings that
 * ScreenContent emits: "CallMeNow", "ForceMarkCallComplete" and "MarkCallCompleted".
 */
@Composable
fun CallStatusScreen(
    viewModel : CallStatusVM,
    onAction: (String) -> Unit
) {
    // Remembered so the same host survives recompositions; every ERROR and SUCCESS effect below
    // posts its message through it.
    val snackbarHostState = remember { SnackbarHostState() }
    // This is a plain call in the composable body, so it runs again on every recomposition of this
    // function, not once per screen.
    logDataToFirebaseCrash("CallStatusScreen")
    // Inside content, four remembered flags start as: connecting dialog armed, Call Me Now
    // enabled, force button hidden and mark button hidden. The SUCCESS branches change these
    // flags, and every ScreenContent call reads them.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    onAction
                },
                backgroundColor = Color.White
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            val messageMutableState = viewModel.callMeLiveData.observeAsState()
            val forceMarkMutableState = viewModel.forceMarkLiveData.observeAsState()
            val markCallMutableState = viewModel.markCallCompletedLiveData.observeAsState()
            val connectingDialogUi = remember { mutableStateOf(true) }
            val callNowUi = remember { mutableStateOf(true) }
            val forceMarkUi = remember { mutableStateOf(false) }
            val markCallCompletedUi = remember { mutableStateOf(false) }
            when (forceMarkMutableState.value?.loadingState) {


                // Sets the shared loader flag before composing the progress bar, so that
                // CircularProgressBar reads true on this pass.
                LoadingState.LOADING -> {
                    viewModel.isShowLoader.value = true
                    Column(
                        modifier = Modifier
                            .fillMaxSize()

                    ) {
                        CircularProgressBar(viewModel.isShowLoader)
                    }

                }

                // On failure the normal content stays usable, and its callback re-arms the
                // connecting dialog so the next successful request can show it again.
                LoadingState.ERROR -> {
                    ScreenContent(
                        padding, viewModel, callNowUi.value,
                        forceMarkUi.value, markCallCompletedUi.value,
                        { action -> onAction(action); connectingDialogUi.value = true }
                    )

                    // Keyed on the loading state, so the snackbar appears once each time the state
                    // becomes ERROR, not on every recomposition. Here data is passed directly as
                    // the message string.
                    LaunchedEffect(forceMarkMutableState.value?.loadingState) {
                        forceMarkMutableState.value?.data?.let { snackbarHostState.showSnackbar(it) }
                    }
                }

                LoadingState.SUCCESS -> {
                    viewModel.isShowLoader.value = true
                    Column(
                        modifier = Modifier
                            .fillMaxSize()

                    ) {
                        CircularProgressBar(viewModel.isShowLoader)
                    }

                    // The constant key runs this effect once, when the SUCCESS branch enters
                    // composition. showSnackbar suspends until the snackbar is dismissed or times
                    // out, so the back navigation happens only after the message has been shown.
                    LaunchedEffect(true) {
                        forceMarkMutableState.value?.data?.let { snackbarHostState.showSnackbar(it) }
                        onAction("BackPressWithSuccess")
                    }
                }

                else -> {
                    // Initial state, no need to handle anything here
                }
            }
            when (markCallMutableState.value?.loadingState) {


                LoadingState.LOADING -> {
                    viewModel.isShowLoader.value = true
                    Column(
                        modifier = Modifier
                            .fillMaxSize()

                    ) {
                        CircularProgressBar(viewModel.isShowLoader)
                    }
                }

                LoadingState.ERROR -> {
                    ScreenContent(
                        padding, viewModel, callNowUi.value,
                        forceMarkUi.value, markCallCompletedUi.value,
                        { action -> onAction(action); connectingDialogUi.value = true }
                    )

                    LaunchedEffect(markCallMutableState.value?.loadingState) {
                        markCallMutableState.value?.data?.let { snackbarHostState.showSnackbar(it.toString()) }
                    }
                }

                LoadingState.SUCCESS -> {
                    // Any successful mark-completed response disables the Call Me Now button for
                    // the rest of this screen's life, because nothing sets the flag back to true.
                    callNowUi.value = false
                    if (markCallMutableState.value?.data?.callerStatus == true) {
                        LaunchedEffect(markCallMutableState.value?.loadingState) {
                            onAction("BackPressWithSuccess")
                        }
                        // Returning from the content lambda also skips the call-me block below, so
                        // nothing else is drawn while the back navigation runs.
                        return@Scaffold
                    }
                    // force == true reveals the force-mark button. Otherwise the connecting dialog
                    // and the mark-completed button take the path below.
                    if (markCallMutableState.value?.data?.force == true) {
                        forceMarkUi.value = true
                    } else {
                        // For example, on the first SUCCESS composition the flag is still true, so
                        // the dialog is drawn. The effect then clears the flag and shows the mark
                        // button, and the next recomposition drops the dialog. In practice the
                        // dialog lasts about one frame.
                        if (connectingDialogUi.value) {
                            ShowConnectingDialog()
                        }
                        // Effects run after composition completes, so this flag change cannot hide
                        // the dialog in the same pass that drew it.
                        LaunchedEffect(markCallMutableState.value?.loadingState) {
                            connectingDialogUi.value = false
                            markCallCompletedUi.value = true
                        }
                    }
                    ScreenContent(
                        padding, viewModel, callNowUi.value,
                        forceMarkUi.value, markCallCompletedUi.value,
                        { action -> onAction(action); connectingDialogUi.value = true }
                    )
                }

                else -> {
                    // Initial state, no need to handle anything here
                }
            }

            val context = LocalContext.current
            when (messageMutableState.value?.loadingState) {


                LoadingState.LOADING -> {
                    viewModel.isShowLoader.value = true
                    Column(
                        modifier = Modifier
                            .fillMaxSize()

                    ) {
                        CircularProgressBar(viewModel.isShowLoader)
                    }
                }

                LoadingState.ERROR -> {
                    ScreenContent(
                        padding, viewModel, callNowUi.value,
                        forceMarkUi.value, markCallCompletedUi.value,
                        { action -> onAction(action); connectingDialogUi.value = true }
                    )

                    LaunchedEffect(messageMutableState.value?.loadingState) {
                        messageMutableState.value?.data?.let { snackbarHostState.showSnackbar(it.toString()) }
                    }
                }

                LoadingState.SUCCESS -> {
                    // Same rule as the mark-completed success: a successful call-me request
                    // permanently disables the Call Me Now button.
                    callNowUi.value = false
                    // When isFromNd is false, the screen does not wait for caller status or force.
                    // It shows a toast and leaves at once.
                    if (!viewModel.isFromNd) {
                        // stringResource and LocalContext.current are composable reads, so both
                        // are taken here rather than inside the coroutine, which cannot call them.
                        val connectingMessage = stringResource(
                            R.string.please_wait_while_we_are_connecting_you_with,
                            viewModel.receiverName
                        )
                        LaunchedEffect(messageMutableState.value?.loadingState) {
                            showToast(
                                context,
                                connectingMessage
                            )
                            onAction("BackPressWithSuccess")
                        }
                        return@Scaffold
                    }
                    // A callerStatus of true means there is nothing left to confirm on this
                    // screen, so it navigates back without drawing the content.
                    if (messageMutableState.value?.data?.callerStatus == true) {
                        LaunchedEffect(messageMutableState.value?.loadingState) {
                            onAction("BackPressWithSuccess")
                        }
                        return@Scaffold
                    }
                    // Same branching as the mark-completed success: force reveals the force
                    // button; otherwise a brief connecting dialog is shown and then the
                    // mark-completed button appears.
                    if (messageMutableState.value?.data?.force == true) {
                        forceMarkUi.value = true
                    } else {
                        if (connectingDialogUi.value) {
                            ShowConnectingDialog()
                        }
                        LaunchedEffect(messageMutableState.value?.loadingState) {
                            connectingDialogUi.value = false
                            markCallCompletedUi.value = true
                        }
                    }
                    ScreenContent(
                        padding, viewModel, callNowUi.value,
                        forceMarkUi.value, markCallCompletedUi.value,
                        { action -> onAction(action); connectingDialogUi.value = true }
                    )
                }

                else -> {
                    // Show the content only when no other request has been started
                    if (markCallMutableState.value?.loadingState == LoadingState.NON &&
                        forceMarkMutableState.value?.loadingState == LoadingState.NON
                    ) {
                        // The else branch covers both NON and null. A null state in either of the
                        // other LiveData fails the == NON test, so the screen stays blank until
                        // both hold an explicit NON.
                        ScreenContent(
                            padding, viewModel, callNowUi.value,
                            forceMarkUi.value, markCallCompletedUi.value,
                            { action -> onAction(action); connectingDialogUi.value = true }
                        )
                    }
                }
            }
        }
    )
}

/**
 * The dialog has an empty body and ignores back presses and outside taps, so only the caller
 * removing it from composition, by clearing connectingDialogUi, closes it.
 */
@Composable
fun ShowConnectingDialog() {
    logDataToFirebaseCrash("ShowConnectingDialog")
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {


    }
}


/**
 * This composable is stateless: the three Boolean parameters decide which buttons exist or are
 * enabled, and every tap is forwarded to onAction as a fixed string.
 */
@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    viewModel: CallStatusVM,
    isCallNowEnabled: Boolean,
    isForceVisible: Boolean,
    isMarkCallCompleted: Boolean,
    onAction: (String) -> Unit,

    ) {
    logDataToFirebaseCrash("ScreenContent")
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp)

    ) {

        Text(
            stringResource(R.string.you_will_get_a_call_to_get_connected_with_customer),
            color = Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppins_regular
        )

        // The bordered box shows receiver name and caller id on one line, then address, then area,
        // each separated by a newline.
        SpacerHeight_16dp()
        // Bordered Text
        val dynamicText =
            "${viewModel.receiverName} (${viewModel.callerId})" +
                    "\n" + "${viewModel.receiverAddress}" + "\n" + "${viewModel.receiverArea}"
        BorderedText(dynamicText)

        SpacerHeight_24dp()

        // This button is disabled rather than hidden once isCallNowEnabled turns false, so it
        // stays in the layout.
        IconActionButton(
            text = stringResource(R.string.call_me_now),
            icon = Icons.Default.Call,
            enabled = isCallNowEnabled,
            onClick = { onAction("CallMeNow") }
        )
        // weight(1f) gives this inner column all the height left below the call button, and Bottom
        // arrangement pins the force and mark buttons to the screen's lower edge.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Bottom

        ) {

            // Icon Action Buttons
            if (isForceVisible) {
                // The force and mark-completed flags are independent, so both buttons can appear
                // together, stacked in this order.
                IconActionButton(
                    text = stringResource(R.string.force_mark_call_completed),
                    icon = Icons.Default.Handyman,
                    onClick = { onAction("ForceMarkCallComplete") }
                )
            }

            if (isMarkCallCompleted) {
                IconActionButton(
                    text = stringResource(R.string.mark_call_completed),
                    icon = Icons.Default.CheckCircleOutline,
                    onClick = { onAction("MarkCallCompleted") }
                )
            }
        }
    }
}

/**
 * Centres one button across the full width. enabled defaults to true, so only the Call Me Now
 * button is ever disabled here.
 */
@Composable
fun IconActionButton(text: String, icon: ImageVector, enabled: Boolean = true, onClick: () -> Unit) {
    logDataToFirebaseCrash("IconActionButton")
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {

        // Uses a fixed background colour for every instance; the icon and label are drawn white on
        // top of it.
        Button(
            onClick = { onClick() },
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF3786E1)),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Uses the button label as the content description, so accessibility services read
                // the same text shown on screen.
                Icon(
                    imageVector = icon,
                    contentDescription = text,
                    tint = Color.White
                )
                SpacerWidth_10dp()
                Text(
                    text,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }
    }
}

/**
 * A 16sp bold heading in the same font as the screen's other text.
 */
@Composable
fun HeadingText(text: String) {
    logDataToFirebaseCrash("HeadingText")
    Text(
        text,
        color = Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = poppins_regular
    )
}

@Composable
fun BorderedText(text: String) {
    logDataToFirebaseCrash("BorderedText")
    // The border modifier comes before padding, so the outline wraps the outer edge and the 16dp
    // padding sits inside it, between the border and the text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Gray, RoundedCornerShape(4.dp))
            .padding(16.dp),
        fontFamily = poppins_regular
    )
}
