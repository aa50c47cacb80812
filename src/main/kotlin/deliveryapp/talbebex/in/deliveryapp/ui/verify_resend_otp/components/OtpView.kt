/*
 * Drives the OTP login screen from the state held in an OtpVM. On first composition it writes the
 * OTP id into the view model, starts a countdown and registers a back callback with the
 * dispatcher; both are released through disposables when the screen leaves. A code reaches verify
 * from two places: the SMS text observed on the view model, or the text field with the Submit
 * button. Either way it is sent only when it has exactly four digits. The verify result in
 * otpState leads to an error toast, the terms screen or storing the login, and the later
 * toggleState result picks the screen key passed to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.Otp_TextField
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

/**
 * The SMS filter and the Submit check both need exactly this many digits, and the text field is
 * given the same length.
 */
private const val OTP_LENGTH = 4

/** Marks the channel the OTP is asked for again on ("sms", "whatsapp" or "call") and asks for it. */
internal fun otpFromSmsOrWhatsappOrCall(viewModel: OtpVM, channel: String, phone: String) {
    // When channel is one of the three names, exactly one flag becomes true. Any other string
    // clears all three flags, and resend still sends that channel by SMS.
    viewModel.isSMS.value = channel == "sms"
    viewModel.isWhatsapp.value = channel == "whatsapp"
    viewModel.isCall.value = channel == "call"
    viewModel.resend(channel, phone)
}

/**
 * The OTP screen: the code sent to [phone] (OTP id [otp]) is entered or read from the SMS and
 * verified; after a 30 second wait it can be asked for again. [onClick] gets the key of the next
 * screen: "tnc_fragment", "ReferAndEarn", "EmergencyContacts", "instant_fragment", "home" or
 * "back_click".
 */
@Composable
fun OtpView(phone: String, otp: Int, viewModel: OtpVM, onClick: (String) -> Unit) {
    val context = LocalContext.current
    val otpText = remember { mutableStateOf("") }
    // Starts at 30. The screen shows it as "Ns" until showRetryMessage turns true.
    val timeData = remember { mutableLongStateOf(30L) }
    val showRetryMessage = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(false) }
    // remember keeps one timer across recompositions, so start and the disposable below both act
    // on the same instance.
    val countDownTimer = remember { OtpViewCountDownTimer(timeData, viewModel, showRetryMessage, isVisible) }
    val otpState = viewModel.otpState.observeAsState()
    val toggleState = viewModel.toggleState.observeAsState()
    val smsText = viewModel.get_otpValue().observeAsState()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on Unit, so this runs once per entry into composition. otpId must be set here before
    // any verify or call resend reads it.
    DisposableEffect(Unit) {
        viewModel.otpId.intValue = otp
        countDownTimer.start()
        OtpViewCountDownDisposable(countDownTimer)
    }
    // Keyed on the dispatcher, so a new owner gets a fresh callback. With no owner, nothing is
    // registered.
    DisposableEffect(dispatcher) {
        val backCallback = BackHandlerBackCallback(true, viewModel)
        dispatcher?.addCallback(backCallback)
        BackHandlerDisposable(backCallback)
    }
    // Runs again whenever the SMS text changes. Non-digits are dropped and the first four digits
    // are kept: "OTP 5 678 9" gives "5678", which is verified, while "12a3" gives "123", which is
    // ignored.
    LaunchedEffect(smsText.value) {
        val code = smsText.value.orEmpty().filter(Char::isDigit).take(OTP_LENGTH)
        if (code.length == OTP_LENGTH) viewModel.verify(code)
    }
    // The order of the branches matters. Errors come first and anything that is not SUCCESS is
    // ignored. A null or false tandc goes to the terms screen, and only a success with tandc true
    // stores the login.
    LaunchedEffect(otpState.value) {
        val state = otpState.value ?: return@LaunchedEffect
        when {
            state.loadingState == LoadingState.ERROR -> context.showToast(state.message ?: context.getString(R.string.invalid_otp))
            state.loadingState != LoadingState.SUCCESS -> Unit
            state.data?.data?.tandc != true -> {
                // Handled once: back from the terms, the screen waits for their answer instead.
                viewModel._otpState.value = BaseState(LoadingState.NON, data = state.data)
                onClick("tnc_fragment")
            }
            else -> viewModel.storeLoginData()
        }
    }
    // The branch order sets the priority: a referral config beats the emergency-contacts check,
    // which beats the instant-user check. For example, an instant user with no emergency contact
    // goes to EmergencyContacts.
    LaunchedEffect(toggleState.value) {
        val state = toggleState.value ?: return@LaunchedEffect
        when {
            state.loadingState == LoadingState.ERROR -> context.showToast(state.error.orEmpty())
            state.loadingState != LoadingState.SUCCESS -> Unit
            viewModel.referralConfigData != null -> onClick("ReferAndEarn")
            viewModel.isEmrContactAvl().value != true -> onClick("EmergencyContacts")
            viewModel.isInstantUser().value == true -> onClick("instant_fragment")
            else -> onClick("home")
        }
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The lambda only sets showCustomDialog, so the back icon opens the confirmation dialog
        // below instead of leaving the screen.
        IconButton(onClick = BackButtonBackClick { viewModel.showCustomDialog.value = true }, content = backIcon)
        Text_Poppins_Medium_14dp_Black(phone)
        Otp_TextField(stringResource(R.string.enter_otp), OTP_LENGTH) { otpText.value = it }
        // Follows isShowLoader, which verify and resend set while their requests run.
        if (viewModel.isShowLoader.value) CircularProgressIndicator()
        // Submit verifies only a full four-digit entry; shorter input gets a toast. The button is
        // disabled while isDisable is true.
        Button(
            onClick = {
                if (otpText.value.length == OTP_LENGTH) viewModel.verify(otpText.value)
                else context.showToast(context.getString(R.string.please_enter_otp))
            },
            enabled = !viewModel.isDisable.value,
            modifier = Modifier.semantics(properties = ButtonVerificationSemantics)
        ) { Text(stringResource(R.string.submit)) }
        // Once showRetryMessage is set, the retry choices replace the countdown text. Only SMS and
        // call are offered here.
        if (showRetryMessage.value) {
            val retry = OtpViewRetryAction(countDownTimer, viewModel, phone, showRetryMessage)
            TextButton(onClick = { retry("sms") }) { Text(stringResource(R.string.resend_otp)) }
            TextButton(onClick = { retry("call") }) { Text(stringResource(R.string.call_me_now)) }
        } else {
            Text("${timeData.longValue}s")
        }
    }
    // Yes passes "back_click" to the caller. No and dismissing the dialog only hide it.
    if (viewModel.showCustomDialog.value) {
        AlertDialog(
            onDismissRequest = { viewModel.showCustomDialog.value = false },
            text = { Text(stringResource(R.string.do_you_really_want_to_go_back)) },
            confirmButton = { TextButton(onClick = { onClick("back_click") }) { Text(stringResource(R.string.yes)) } },
            dismissButton = { TextButton(onClick = { viewModel.showCustomDialog.value = false }) { Text(stringResource(R.string.no)) } }
        )
    }
}
