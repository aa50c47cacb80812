/*
 * Shows the cash action screen for one customer in a Compose view, after storing that customer's
 * pickup through storeCashDetails. The customer is looked up by parsing the cashId argument as an
 * integer; a non-numeric id such as "abc" skips the query, and a lookup that throws is turned into
 * null, so storeCashDetails then receives null. The screen reports its outcome as a string:
 * "back_click" pops back, and any other value becomes the argument of the payment-mode action.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.storeCashDetails
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.CashActionScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Cash action for one customer (cashId is the customer's id): collected, collected with a remark or
 * not collected. The customer's pickup is stored as the one the payment screens work on.
 */
class CashActionFragment : BaseFragment() {
    private val args: CashActionFragmentArgs by navArgs()
    private val viewModel: HomeVM by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The view's lifecycle scope cancels this work if the view is destroyed first, and
            // setContent runs only after the pickup is stored, so the screen never starts before
            // it is in place.
            viewLifecycleOwner.lifecycleScope.launch {
                val customer = withContext(Dispatchers.IO) { args.cashId.toIntOrNull()?.let { runCatching { viewModel.repository.getCashCustomerById(it) }.getOrNull() } }
                storeCashDetails(viewModel, customer?.let { viewModel.getCashCollectionItem(it.cashId) })
                setContent {
                    CDAppTheme {
                        CashActionScreen(localStorage, args.cashId, args.cashAmount, viewModel) {
                            if (it == "back_click") safePopBack()
                            else navigate(CashActionFragmentDirections.actionCashActionFragmentToCashActionWithPaymentModeFragment(it))
                        }
                    }
                }
            }
        }
}
