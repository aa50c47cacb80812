package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.viewmodel.EmergencyVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The partner's two emergency contacts; once they are saved the partner goes on to the home
 * screen, or the instant one for an instant partner.
 */
class EmergencyFragment : BaseFragment() {

    private val viewModel: EmergencyVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CDAppTheme {
                    EmergencyScreen(viewModel) { viewModel.redirectToHomeInstantFragment(findNavController()) }
                }
            }
        }
}
