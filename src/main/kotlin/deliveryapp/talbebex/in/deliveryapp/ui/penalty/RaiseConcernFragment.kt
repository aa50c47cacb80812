/*
 * Shows a Compose screen for raising a concern about a penalty. onCreate gets the view model from
 * the Koin scope, gives it the penalty from the navigation arguments and asks for history before
 * any view exists. onCreateView renders the screen, leaves when the view model's navigateBack flag
 * is true, and asks for confirmation through a dialog before a back press leaves.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.RaiseConcernVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.RaiseConcernScreen

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class RaiseConcernFragment : Fragment() {

    private lateinit var viewModel : RaiseConcernVM

    private val args: RaiseConcernFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so the lateinit viewModel is set before onCreateView reads it.
        viewModel = getKoinScope().get<RaiseConcernVM>()
        val penaltyData = args.penaltyData
        viewModel.setPenaltyCategory(penaltyData)
        viewModel.getHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return  ComposeView(requireActivity()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading navigateBack.value here recomposes when the flag changes, so a true
                // value pops this fragment.
                if(viewModel.navigateBack.value){
                    findNavController().popBackStack()
                }

                var showCustomDialog by remember { mutableStateOf(false) }
                RaiseConcernScreen(viewModel) {
                    // Only the "back_click" event toggles the dialog. Other events from the screen
                    // are ignored here.
                    if(it== "back_click"){
                        showCustomDialog = !showCustomDialog
                    }
                }
                if(showCustomDialog){
                    AlertDialog(stringResource(R.string.do_you_really_want_to_go_back), stringResource(R.string.ok), stringResource(
                        R.string.cancel
                    ), {showCustomDialog = !showCustomDialog},{
                        findNavController().popBackStack()
                    })
                }
            }
        }
    }
}
