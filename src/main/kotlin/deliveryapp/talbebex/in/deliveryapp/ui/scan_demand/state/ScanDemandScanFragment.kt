/*
 * Shows a Compose scanning screen for the containers passed in the navigation arguments and lets
 * the user mark the inventory as done. The screen reports events as strings: "back_click" toggles
 * a leave-confirmation dialog, and "inventoryDone" asks the view model to verify the inventory.
 * The view model's verification LiveData drives the rest of the UI: a loading dialog while it
 * runs, a toast on error, and on success a toast, a stored verified flag and a pop back. The list
 * and view model are set in onCreate, so they exist before onCreateView builds the content that
 * reads them.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components.ScanDemandScanScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.Container
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandScanViewModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ScanDemandScanFragment:BaseFragment() {

    private val args :ScanDemandScanFragmentArgs by navArgs()
    private lateinit var scannableList: List<Container>
    lateinit var viewModel:ScanDemandScanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null entries in the navigation array are dropped so the screen only receives real
        // containers; an empty array gives an empty list.
        scannableList = args.productList.toList().filterNotNull()
        // This comes from the fragment's Koin scope and must be assigned here, because the
        // composable content built in onCreateView reads it directly.
        viewModel = getKoinScope().get()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This keeps the composition alive until the fragment's view lifecycle is destroyed,
        // rather than disposing it when the view detaches.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val showCustomDialog = remember { mutableStateOf(false) }
            val showConfirmationDialog = remember { mutableStateOf(true) }

            // Observing as state recomposes on each new value; while no value has been posted yet,
            // nothing extra is shown.
            viewModel.verifyBoyInventoryProductData.observeAsState().value?.also {
                when(it.loadingState){
                    LoadingState.LOADING->{
                        LoadingDialog(
                            message = stringResource(R.string.verifying_inventory),
                            title = stringResource(R.string.please_wait),
                            setDialog = true,
                        )
                    }
                    // The effect is keyed on the state object, so the toast shows once per new
                    // error value rather than on every recomposition.
                    LoadingState.ERROR -> LaunchedEffect(it) { requireContext().showToast("$it") }
                    LoadingState.SUCCESS -> {
                        val verifiedMessage = stringResource(R.string.inventory_verified)
                        // Persist the verified flag before leaving the screen
                        LaunchedEffect(Unit) {
                            requireContext().showToast(verifiedMessage)
                            // runBlocking holds the coroutine until the write completes, so the
                            // flag is stored before safePopBack leaves the screen.
                            runBlocking { DataStoreHelper.setFnvVerifiedOnApp(localStorage, true) }
                            safePopBack()
                        }

                    }
                    else -> {}
                }

            }
            ScanDemandScanScreen(
                scannableItems = scannableList,
                viewModel = viewModel
            ) { event ->
                if (event == "back_click")
                    // Both dialog buttons flip this same flag back, which closes the dialog.
                    showCustomDialog.value = !showCustomDialog.value
                else if(event == "inventoryDone"){
                    viewModel.verifyBoyInventory()
                }
            }
            // Here onDismiss closes the dialog and also pops back, while onOk only closes it.
            if (showCustomDialog.value) {
                AlertDialog(
                    message = stringResource(id = R.string.do_you_really_want_to_go_back),
                    positiveButtonText = stringResource(id = R.string.ok),
                    negativeButtonText = stringResource(id = R.string.cancel),
                    onOk = {
                        showCustomDialog.value = !showCustomDialog.value
                    },
                    onDismiss = {
                        showCustomDialog.value = !showCustomDialog.value
                        safePopBack()
                    }
                )
            }
        }

    }
}
