/*
 * Hosts the scan-demand Compose screen in a fragment and routes its string events to navigation.
 * The view model comes from Koin in onCreate, so it exists before onCreateView or onResume touch
 * it. Back presses, from the screen or the system, pop to homeFragment when the isForceScan
 * argument is set, and otherwise call safePopBack. "ScanProduct" opens the scan screen with the
 * container list. Each resume rebuilds the view model's two product lists from that container
 * list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components.ScanDemandScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.ScanDemandViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ScanDemandFragment : BaseFragment() {
  private var isForceScan: Boolean = false

  private lateinit var viewModel: ScanDemandViewModel

  @JvmField
  var isSecondScreenOpen: Boolean = false

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = getKoinScope().get<ScanDemandViewModel>(qualifier = null, parameters = null)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val context: Context = requireActivity()
    val composeView: ComposeView = ComposeView(context = context)
    // Disposes the composition when the view's lifecycle is destroyed, so a recreated fragment
    // view starts a fresh composition.
    composeView.setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent {
      // Args are read inside the content, so they are read again on each recomposition;
      // isForceScan is stored in a field that both back paths check.
      var args: ScanDemandFragmentArgs = ScanDemandFragmentArgs.fromBundle(requireArguments())
      isForceScan = args.isForceScan
      CDAppTheme {
        ScanDemandScreen(viewModel = viewModel, onEvent = {
          if(it == "back_click") {
            if(isForceScan) {
              // With inclusive = false, every destination above homeFragment is popped and
              // homeFragment stays on top.
              composeView.findNavController().popBackStack(destinationId = R.id.homeFragment, inclusive = false)
            } else {
              safePopBack()
            }
          } else if(it == "ScanProduct") {
            Log.e("abc", "onCreateView: ${viewModel.fnvContainerList}")
            // The container list is turned into an array to pass it as a navigation argument.
            var directions: NavDirections = ScanDemandFragmentDirections.actionScanDemandFragmentToScanDemandScanFragment(viewModel.fnvContainerList.toTypedArray())
            navigate(directions)
            isSecondScreenOpen = true
          }
        })
      }
      // System back follows the same rule as the screen's "back_click" event.
      BackHandler(onBack = {
        if(isForceScan) {
          composeView.findNavController().popBackStack(destinationId = R.id.homeFragment, inclusive = false)
        } else {
          safePopBack()
        }
      }
      )
    }
    return composeView
  }

  public override fun onResume() {
    super.onResume()
    // Clearing first keeps products from piling up, since onResume runs again on return from the
    // scan screen.
    viewModel.fnvProductList.clear()
    viewModel.frozenProductList.clear()
    // Rebuild the product lists from the containers, split by container type.
    for (container in viewModel.fnvContainerList) {
      if (container == null) continue
      // Each container maps to one product, with maxCount as orderQty and currentCount as
      // takenQty; productId and saleQty are zero.
      val products = InventoryProducts(productId = 0, name = container.title, description = container.subHeading, file = "", onBoardingFrom = "", onBoardingTo = "", orderQty = container.maxCount, takenQty = container.currentCount, saleQty = 0, deliveryRun = viewModel.currentRun, containerType = container.containerType, qrCodes = emptyList())
      // The match is exact and case-sensitive, so a type such as "fnv" or any other value goes to
      // frozenProductList.
      if(container.containerType == "Fnv") {
        viewModel.fnvProductList.add(products)
      } else {
        viewModel.frozenProductList.add(products)
      }
    }
  }
}
