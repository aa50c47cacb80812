/*
 * Hosts the FutureQuantityChange composable in a fragment, feeding it the navigation arguments and
 * turning its callback into navigation. The callback gets a clicked id and a remark. "back_click"
 * just pops back. "Update" first passes the remark to the previous fragment under the key "remark"
 * and then pops back. Any other id is ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment

class FutureQuantityChangeFragment : BaseFragment() {
    val args: FutureQuantityChangeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment's view lifecycle, so the composition
        // ends when the view is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val deliveryModel = args.deliveryModel
            val productList = args.productList
            // deliveryModel and productList are force-unwrapped, so a null argument throws a
            // NullPointerException during composition.
            FutureQuantityChange(
                deliveryModel!!,
                args.screenType,
                productList?.toMutableList()!!
            ) { clickedId, remark ->
                if (clickedId == "back_click") {
                    safePopBack()
                } else if (clickedId == "Update") {
                    setDataToPreviousFragment("remark", remark)
                    safePopBack()
                }
            }
        }
        return composeView
    }
}
