/*
 * Hosts the scan screen in a fragment. It seeds ScanProductVM from the navigation arguments, then
 * sets Compose content that wraps the screen in a modal bottom sheet used for manual scans. Each
 * batch of codes the camera reports goes one code at a time to handleScanData, along with the
 * delivery. The screen and bottom bar report user actions as strings to onClick, which navigates.
 * Seeding happens only while isDataInit is false, so a later view creation reads the arguments
 * again without overwriting the scan progress held in the view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cd.qrscanner.scanner.ImageFileCameraScan
import coil.annotation.ExperimentalCoilApi
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.databinding.FragmentScanProductBinding
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** Scanning a delivery's products at the door: each code the camera reads is checked against the delivery, then on to the proof of delivery. */
class ScanProductFragment : BaseFragment() {
    private val args: ScanProductFragmentArgs by navArgs()
    /**
     * A lazy delegate, so the fragment keeps one instance across onCreateView calls; its
     * isDataInit guards the seeding below.
     */
    private val viewModel: ScanProductVM by inject()

    @OptIn(ExperimentalMaterialApi::class, ExperimentalCoilApi::class, ExperimentalPermissionsApi::class, ExperimentalAnimationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalArgumentException when the delivery argument is null, since every part of
        // the screen needs it.
        val model = requireNotNull(args.deliveryModel)
        // The lists and reason must be set before initData runs with the delivery.
        if (!viewModel.isDataInit) {
            // A null argument array becomes an empty list.
            viewModel.productList = args.productList?.toList().orEmpty()
            viewModel.containerLists = args.containerList?.toList().orEmpty()
            viewModel.reason = args.reason
            viewModel.initData(model)
        }
        // Inflated without attaching to the parent, which is left to the fragment manager; the
        // ComposeView is then added to the layout's root.
        return FragmentScanProductBinding.inflate(inflater, container, false).root.apply {
            addView(ComposeView(requireContext()).apply {
                // Ties the composition to the view's lifecycle rather than the fragment's, so it
                // is disposed whenever the view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    CDAppTheme {
                        // Starts hidden; a product row click shows it.
                        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                        ModalBottomSheetLayout({ ProductScanSheetContent(viewModel, model, sheetState) }, sheetState = sheetState) {
                            Scaffold(bottomBar = { ScanProductBottomBarContent(viewModel, ::onClick)() }) {
                                // Codes in a reported batch are checked in the order the camera
                                // gave them.
                                ScanProductScreenContent(model, sheetState, viewModel.isProductScanned, viewModel,
                                    { codes -> codes.forEach { viewModel.handleScanData(it, model) } },
                                    { ImageFileCameraScan(viewLifecycleOwner) }, {}, ::onClick)(it)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Action strings arrive from the bottom bar and the screen; any string not matched below does
     * nothing.
     */
    private fun onClick(action: String) {
        val model = requireNotNull(args.deliveryModel)
        // Snapshot of the current product list, taken on every click and passed to either
        // destination as the scanned products.
        val scanned = viewModel.dairyProductList.value.toTypedArray()
        when (action) {
            "back_click" -> findNavController().popBackStack()
            "Update" -> navigate(ScanProductFragmentDirections.actionScanProductFragmentToScannableNonScannable(model, scanned))
            "DoneWithRemark" -> navigate(ScanProductFragmentDirections.actionScanProductFragmentToMarkNotDeliveredFragment("DoneWithRemark", model, "regular", "DoneWithRemark", scanned))
        }
    }
}
