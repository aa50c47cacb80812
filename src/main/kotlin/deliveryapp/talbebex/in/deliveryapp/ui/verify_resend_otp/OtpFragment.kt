/*
 * Hosts the OTP verification screen as a Compose view, passing the phone and OTP navigation
 * arguments and the injected OtpVM to OtpView, and mapping the string routes that OtpView reports
 * to navigation actions. While the fragment is started, it registers an SMSReceiver and asks the
 * SMS Retriever client for user consent. When the receiver reports success, the consent intent is
 * launched, and an approved message is shown in a toast and posted into the view model's OTP
 * value. On resume it checks the isAgreedSuccessfully flag in the current back stack entry's saved
 * state and, when it is true, clears it and calls storeLoginData.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import deliveryapp.talbebex.`in`.deliveryapp.base.BasePermissionFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components.OtpView
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.receiver.SMSReceiver
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM
import org.koin.android.ext.android.inject

class OtpFragment : BasePermissionFragment() {
    /**
     * Used only as the request code that onActivityResult compares against.
     */
    private val REQ_USER_CONSENT = 200
    private val smsReceiver = SMSReceiver()
    /**
     * Checked once per view creation in onCreateView; the screen is built whether or not the
     * permission is granted.
     */
    var PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val args: OtpFragmentArgs by navArgs()
    internal val viewModel by inject<OtpVM>()
    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created. Results that are not RESULT_OK, or that carry no data, are ignored.
     */
    private val requestSmsConsent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == AppCompatActivity.RESULT_OK && it.data != null) {
            val message = it.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            Toast.makeText(
                context, message, Toast.LENGTH_LONG
            ).show()
            // The whole SMS text from EXTRA_SMS_MESSAGE goes into the view model, not just a code.
            // postValue lets this run from any thread.
            viewModel.get_otpValue().postValue(message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        val composeView = ComposeView(requireActivity())
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The request goes through the activity, so its result arrives there.
        if (!hasPermissions(this.requireContext(), *PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                requireActivity(), PERMISSIONS,
                PERMISSION_ALL
            )
        }

        composeView.setContent {
            OtpView(
                phone = args.phone,
                otp = args.otp,
                viewModel = viewModel,
            ) {
                // Any route not listed here falls to the empty else branch and is ignored.
                when (it) {
                    "instant_fragment" -> {
                        val action = OtpFragmentDirections.actionOtpFragmentToInstantFragment()
                        navigate(action)
                    }

                    "home" -> {
                        val action = OtpFragmentDirections.actionOtpFragmentToHomeFragment()
                        navigate(action)
                    }

                    "back_click" -> {
                        val action = OtpFragmentDirections.actionOtpFragmentToLoginFragment()
                        navigate(action)
                    }

                    "EmergencyContacts" -> {
                        val action =
                            OtpFragmentDirections.actionOtpFragmentToEmergencyFragment()
                        navigate(action)
                    }

                    "ReferAndEarn" -> {
                        // Each missing referral config value becomes Int.MIN_VALUE. The last flag
                        // is true only when the user is a first-time user and no emergency contact
                        // is available.
                        val action =
                            OtpFragmentDirections.actionOtpFragmentToEnterReferralCodeFragment(
                                viewModel.referralConfigData?.referralAmount?.toInt() ?: Int.MIN_VALUE,
                                viewModel.referralConfigData?.minAttendanceDays ?: Int.MIN_VALUE,
                                viewModel.referralConfigData?.minOrderCount ?: Int.MIN_VALUE,
                                viewModel.isInstantUser().value as Boolean,
                                viewModel.isFirstTimeUser().value == true && !(viewModel.isEmrContactAvl().value as Boolean)
                            )
                        navigate(action)
                    }

                    "tnc_fragment" -> {
                        // Opens terms with both flags false and the current access token.
                        val action =
                            OtpFragmentDirections.actionOtpFragmentToTermsAndConditionsFragment(false,false,viewModel.accessToken.value)
                        navigate(action)
                    }

                    else -> {

                    }
                }

            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Does nothing if there is no back stack entry or no saved state handle.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isAgreedSuccessfully")
            ?.let {
                if (it.value == true) {
                    // The flag is reset first so that a later resume does not store the login data
                    // again.
                    it.value = false
                    viewModel.storeLoginData()
                }
            }

    }

    override fun onStart() {
        super.onStart()
        // Asks Play services to listen for the next OTP SMS; the consent screen it then offers
        // reaches requestSmsConsent through the receiver.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        // The listener is attached before the receiver is registered, so the first broadcast can
        // already reach it.
        smsReceiver.smsBroadcastReceiverListener = object : SMSReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                intent?.let { requestSmsConsent.launch(it) }
            }

            override fun onFailure() {}
        }
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver here. The receiver is
        // exported so the Play services broadcast can arrive from outside the app.
        ContextCompat.registerReceiver(
            requireActivity(), smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is active only while the
        // fragment is started.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the legacy result path, the returned intent is relaunched through requestSmsConsent.
        if (requestCode == REQ_USER_CONSENT) {
            requestSmsConsent.launch(data)
        }
    }
}
