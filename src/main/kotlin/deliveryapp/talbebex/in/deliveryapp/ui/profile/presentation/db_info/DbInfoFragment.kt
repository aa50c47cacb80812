/*
 * Shows the partner's own details on a Compose screen hosted in a fragment. The fragment builds a
 * ComposeView whose content reads the profile view model and lays out one label-value row per
 * detail. A top bar's back arrow pops the fragment.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.db_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu.ProfileViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** The partner's details as the profile holds them: name, mobile, partner id and centres. */
class DbInfoFragment : BaseFragment() {

    /**
     * Koin resolves this lazily on first access, which here is when the content first composes.
     */
    private val viewModel: ProfileViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view, which can be destroyed while the fragment stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The light theme is forced whatever the system setting, and the back arrow calls
            // safePopBack on this fragment.
            setContent { CDAppTheme(darkTheme = false) { DbInfoScreen(viewModel) { safePopBack() } } }
        }
}

@Composable
fun DbInfoScreen(viewModel: ProfileViewModel, onBack: () -> Unit) {
    Column {
        TopAppBar(title = { Text("My details") }, navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        })
        // Each pair becomes one row, in list order; the first three details are read through
        // .value, while the centres are passed as the view model holds them.
        listOf(
            "Name" to viewModel.deliveryBoyNameState.value, "Mobile" to viewModel.deliveryBoyMobileNumberState.value,
            "Partner ID" to viewModel.deliveryBoyUIDState.value, "Centre" to viewModel.deliveryBoyCentres
        ).forEach { (label, value) ->
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // SpaceBetween pushes the label to the start of the row and the value to the end.
                Text_Poppins_Medium_14dp_Black(label)
                Text_Poppins_SemiBold_14dp_Black(value)
            }
        }
    }
}
