/*
 * Lets a partner submit the referral code they joined with. A LaunchedEffect keyed on the view
 * model's send state reacts once per new status: it shows a toast with the result and, on success,
 * calls onSkipClick. Typed text goes straight into the view model's state, trimmed. Submit asks
 * the view model to send only when that text is non-empty. A null argument hides its reward or
 * condition line.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.enter_referral_code

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.SkipButtonText
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.ButtonSave
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

/**
 * The code the partner was referred with, the programme's reward and conditions where the server
 * gave them, Submit and Skip. Once the server accepts the code the screen leads on as Skip does.
 */
@Composable
fun EnterReferralCodeScreen(
    viewModel: EnterReferralCodeViewModel,
    referralAmount: Int?,
    minPresentDays: Int?,
    minOrderToFulfill: Int?,
    onSkipClick: () -> Unit,
) {
    val context = LocalContext.current
    val state = viewModel.sendReferralCodeStateFlow.collectAsState().value
    // Keyed on the status, so a toast shows once per change rather than on every recomposition.
    LaunchedEffect(state) {
        when (state) {
            is DataUiResponseStatus.Success -> {
                // Falls back to the local success text when the server sent no message.
                context.showToast(state.data.message ?: context.getString(R.string.referral_added_successfully))
                // Success leaves through the same callback as Skip, so the caller needs only one
                // exit path.
                onSkipClick()
            }
            is DataUiResponseStatus.Failure -> context.showToast(state.errorMessage)
            else -> Unit
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        SkipButtonText(name = stringResource(R.string.skip)) { onSkipClick() }
        Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.enter_referral_code))
        // For an amount of 500, this reads "₹500 " followed by the reward sentence.
        referralAmount?.let { Text_Poppins_Medium_12dp_BlackText(text = "₹$it " + stringResource(R.string.as_a_joining_reward_by_using_the_referral_code)) }
        minPresentDays?.let { Text_Poppins_Medium_12dp_BlackText(text = stringResource(R.string.complete_days, it)) }
        minOrderToFulfill?.let { Text_Poppins_Medium_12dp_BlackText(text = stringResource(R.string.deliver_orders, it)) }
        // Trimming on every change drops leading and trailing spaces as they are typed, so pasting
        // " AB12 " stores "AB12".
        OutlinedTextField(
            value = viewModel.enteredReferralCodeState.value,
            onValueChange = { viewModel.enteredReferralCodeState.value = it.trim() },
            label = { Text_Poppins_Medium_12dp_BlackText(text = stringResource(R.string.referral_code)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        if (state is DataUiResponseStatus.Loading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        ButtonSave(buttonName = stringResource(R.string.submit)) {
            // An empty field does nothing and shows no message.
            if (viewModel.enteredReferralCodeState.value.isNotEmpty()) viewModel.sendReferralCode()
        }
    }
}
