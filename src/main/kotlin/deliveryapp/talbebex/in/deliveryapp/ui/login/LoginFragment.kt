/*
 * A login screen built in Compose inside a fragment: the user types a mobile number, and the
 * continue button checks its length, stores it in LoginVM and sends a login request stamped with
 * the current time. The fragment observes LoginVM's loginData: it shows a spinner while the
 * request is loading, toasts on a failed request or an error reply, and otherwise opens the OTP
 * screen. The composable and the observer share LoginVM's loginData and mobileNumber.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.MobileNumber_TextField
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.ButtonSave
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.viewmodel.LoginVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

fun canScheduleExactAlarms(context: Context?): Boolean {
    // AlarmManager.canScheduleExactAlarms exists only from API 31, so callers must check the SDK
    // level first.
    return (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
}

@Preview(showBackground = true, device = Devices.PIXEL_7)
@Composable
fun DefaultPreview() {

}

/**
 * Asks for the partner's mobile number and requests a login OTP for it; once the server has sent
 * one, the OTP screen takes over with the number and the OTP's id.
 */
class LoginFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the state survives view
     * recreation.
     */
    private val viewModel: LoginVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireActivity()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the window, so
            // returning from the back stack builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { LoginScreen() }
            // LiveData replays its latest value to a new observer. Comparing against this snapshot
            // skips that replay, so a stale SUCCESS does not navigate to the OTP screen again when
            // this view is recreated.
            val earlierState = viewModel.loginData.value
            viewModel.loginData.observe(viewLifecycleOwner) { state ->
                val response = state?.data
                // Order matters: ERROR is handled before the success check, and the next branch
                // drops LOADING and null data. An error reply with a null detail falls back to the
                // generic message.
                when {
                    state === earlierState -> Unit
                    state?.loadingState == LoadingState.ERROR -> requireContext().showToast(state.message ?: getString(R.string.something_went_wrong))
                    state?.loadingState != LoadingState.SUCCESS || response == null -> Unit
                    response.error -> requireContext().showToast(response.detail ?: getString(R.string.something_went_wrong))
                    else -> navigate(LoginFragmentDirections.actionLoginFragmentToOtpFragment(viewModel.mobileNumber.value, response.id))
                }
            }
        }

    @Composable
    private fun LoginScreen() {
        // Starts as null until loginData holds a value, so no spinner shows then.
        val state = viewModel.loginData.observeAsState()
        // This is the view model's own mobileNumber object, so the value checked below is the one
        // later passed to the OTP screen.
        val phoneNumber = remember { viewModel.mobileNumber }
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.mobile_number))
            MobileNumber_TextField(phoneNumber)
            if (state.value?.loadingState == LoadingState.LOADING) CircularProgressIndicator()
            ButtonSave(buttonName = stringResource(R.string.conitnue)) {
                // Only the length is checked, not the characters. For example, 9 or 11 characters
                // give the toast, and exactly 10 passes.
                if (phoneNumber.value.length == MOBILE_NUMBER_LENGTH) {
                    viewModel.storeMobileNumber(phoneNumber.value)
                    // The timestamp is epoch milliseconds taken at the press.
                    viewModel.login(LoginRequestModel(phoneNumber.value, System.currentTimeMillis()))
                } else {
                    requireContext().showToast(getString(R.string.invalid_mobile_number))
                }
            }
        }
    }

    private companion object {
        const val MOBILE_NUMBER_LENGTH = 10
    }
}
