/*
 * Hosts a Compose payment-mode screen inside a fragment and turns the string events it reports
 * into navigation. When the fragment is created, it asks the injected HomeVM to initialise its
 * data. It then builds a ComposeView that reads three navigation arguments and hands them, along
 * with local storage and the view model, to the screen. When the user taps, the screen passes back
 * a string key. The back and home keys pop the back stack, while most payment keys are forwarded
 * unchanged, with the same arguments, to the payment request destination.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.cd.utility.localstorage.IPreferenceDataStoreAPI
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.CashActionWithPaymentModeScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import org.koin.android.ext.android.inject

class CashActionWithPaymentModeFragment : BaseFragment() {
    /**
     * Koin resolves this lazily on first access, which happens in onCreate, so the instance exists
     * before the view and its click handlers are built.
     */
    private val viewModel: HomeVM by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView. It fires once per fragment instance, not each
        // time the view is rebuilt after returning from a destination further up the back stack.
        viewModel.initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireActivity() throws if the fragment is not attached, which cannot be the case while
        // the framework is calling onCreateView.
        return ComposeView(requireActivity()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even while the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Missing arguments fall back to an empty string or false rather than null. These
            // three values are read once per view creation and captured by the click lambda, so
            // every forward navigation passes the same values.
            val type = arguments?.getString("Type") ?: ""
            val whatsappCod = arguments?.getBoolean("whatsappCod") ?: false
            val deliveryAction = arguments?.getString("deliveryAction") ?: ""
            setContent {
                // The `as` cast requires the inherited localStorage to implement
                // IPreferenceDataStoreAPI. Otherwise a ClassCastException is thrown when the
                // content is composed. Any key with no matching branch in the when below does
                // nothing.
                CashActionWithPaymentModeScreen (
                    localStorage as IPreferenceDataStoreAPI,
                    whatsappCod,
                    viewModel,
                    type,
                    onClick = {
                        when (it) {
                            "back_click" -> {
                                safePopBack()
                            }

                            "CashScreen" -> {
                                // this@apply is the ComposeView, so the controller is found from
                                // the view. Popping to homeFragment with inclusive false removes
                                // every destination above home and leaves home on top. If home is
                                // not on the back stack, the call returns false and nothing is
                                // popped.
                                this@apply.findNavController()
                                    .popBackStack(R.id.homeFragment, false)
                            }

                            "Paid" -> {
                                // The first argument is the payment mode and always equals the
                                // event key. For example, tapping Cheque with type "A",
                                // whatsappCod true and deliveryAction "B" sends ("Cheque", "A",
                                // true, "B") to the request screen.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "Paid", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "Cash" -> {
                                // Same destination and argument order as Paid; only the mode
                                // string differs.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "Cash", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "CashWithRemark" -> {
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "CashWithRemark", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "ChequeWithRemark" -> {
                                // The remark variants are separate mode strings, not a flag, so
                                // the request screen must recognise "ChequeWithRemark" and
                                // "Cheque" as distinct values.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "ChequeWithRemark", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "Cheque" -> {
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "Cheque", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "UPI_QR_WITH_REMARK" -> {
                                // The key passes through in its upper-case underscore form, unlike
                                // the camel-case keys in the other branches, so the receiving
                                // screen has to match it exactly.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "UPI_QR_WITH_REMARK", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "UPI_QR" -> {

                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "UPI_QR", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "ComeLater" -> {

                                // Forwarded like a payment mode even though no payment is taken
                                // here; the request screen decides how to treat it.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "ComeLater", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "SendBill" -> {

                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "SendBill", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "Other" -> {

                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "Other", type, whatsappCod, deliveryAction
                                    )
                                )
                            }

                            "HouseLocked" -> {


                            }


                            "BillingIssue" -> {


                            }

                            "Card" -> {


                            }

                            "WillPayByApp" -> {

                                // This and the two Paytm branches below follow the same pattern:
                                // the event key becomes the mode argument, and type, whatsappCod
                                // and deliveryAction are passed through unchanged.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "WillPayByApp", type, whatsappCod, deliveryAction
                                    )
                                )

                            }

                            "WillPayByPaytm" -> {

                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "WillPayByPaytm", type, whatsappCod, deliveryAction
                                    )
                                )

                            }

                            "PayWithPaytmBarcode" -> {

                                // Last forwarding branch. Any new key needs its own branch here,
                                // because an unmatched key falls through silently with no
                                // navigation.
                                navigate(
                                    CashActionWithPaymentModeFragmentDirections.actionCashActionWithPaymentModeFragmentToCashActionPaymentRequestFragment(
                                        "PayWithPaytmBarcode", type, whatsappCod, deliveryAction
                                    )
                                )

                            }
                        }
                    }

                )
            }
        }
    }
}
