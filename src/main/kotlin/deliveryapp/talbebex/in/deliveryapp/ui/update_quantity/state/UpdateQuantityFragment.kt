/*
 * Hosts a Compose screen for adjusting the quantities in a delivery. The delivery model comes from
 * the navigation arguments and is handed to an injected view model. UpdateQuantity then reports
 * user actions as strings, which the when block turns into navigation. "DoneWithRemark" and
 * "ScanProduct" pass the taken products onward. "back_click" flips a local flag, which either pops
 * back at once or first shows a confirmation dialog, depending on whether the view model reports
 * edits.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components.UpdateQuantity
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM
import org.koin.android.ext.android.inject

class UpdateQuantityFragment: BaseFragment() {
    val viewModel: UpdateQuantityVM by inject()
    private val args: UpdateQuantityFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                // Kept across recompositions by remember. Every handler in this content flips the
                // flag rather than setting it, so each call switches it on or off.
                var showCustomDialog by remember { mutableStateOf(false) }

                // These lines sit in the composable body, so they run again each time this content
                // recomposes, for example after the dialog flag changes. The !! throws if the
                // argument is null.
                val deliveryModel = args.deliveryModel
                viewModel.deliveryModel = deliveryModel!!
                viewModel.initData()

                UpdateQuantity(
                    deliveryModel = deliveryModel,
                    viewModel = viewModel
                ) {
                    when (it) {
                        "DoneWithRemark" -> {

                            // Replaces the delivery's product list with the view model's taken
                            // products, with null entries removed, so the next screen receives the
                            // edited list. If delivery is null, the safe call skips the
                            // assignment.
                            deliveryModel.delivery?.productList = viewModel.getTakenProductList().toList().filterNotNull();

                            val direction = UpdateQuantityFragmentDirections
                                .actionUpdateQuantityFragmentToMarkNotDeliveredFragment(
                                    "DoneWithRemark",
                                    deliveryModel,
                                    "regular",
                                    "DoneWithRemark",
                                    arrayOf()
                                )
                            navigate(direction)
                        }
                        "ScanProduct" -> {
                            // The container list is built only when the view model reports taken
                            // fnv items. Otherwise an empty array is passed.
                            val action = UpdateQuantityFragmentDirections
                                .actionUpdateQuantityFragmentToScanProductFragment(
                                    viewModel.deliveryModel,
                                    (if (viewModel.hasTakenFnvItems()) viewModel.buildFnvFrozenContainerList().toTypedArray() else emptyArray()),
                                    viewModel.getTakenProductList().toTypedArray(),
                                    "DoneWithRemark"
                                )
                            navigate(action)
                        }
                        "back_click"->{
                            showCustomDialog = !showCustomDialog
                        }
                    }
                }

                // With enabled set to false this handler does not intercept the system back press,
                // so its lambda does not run and the default back handling applies.
                BackHandler (enabled = false){
                    showCustomDialog = !showCustomDialog
                }

                if(showCustomDialog) {

                    // Without edits there is nothing to confirm, so the fragment pops back
                    // straight away and no dialog is shown.
                    if(!viewModel.hasEdits.value) {
                        safePopBack()
                    }else{

                        val doneText = stringResource(R.string.do_you_really_want_to_go_back)
                        val okText = stringResource(R.string.ok)
                        val cancelText = stringResource(R.string.cancel)

                        // Dismissing flips the flag off and hides the dialog. OK pops back
                        // regardless of the flag.
                        AlertDialog(
                            message = doneText,
                            positiveButtonText = okText,
                            negativeButtonText = cancelText,
                            onDismiss = {
                                showCustomDialog = !showCustomDialog
                            },
                            onOk = {
                               safePopBack()
                            }
                        )
                    }
                }
            }
        }
    }
}
