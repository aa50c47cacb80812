/*
 * Shows a fixed, centred mark in the small window: the instant icon above the app name. It has no
 * state, no input and no view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R

/**
 * The small window of picture-in-picture while an instant delivery runs: MainActivity navigates
 * here on entering it and pops it on leaving.
 */
class PipModeFragment : Fragment() {
    /**
     * The view is built in code as a ComposeView rather than inflated from a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Center arrangement and CenterHorizontally together keep the icon and the name in
                // the middle at any window size.
                Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    // A null content description leaves the icon unannounced by screen readers,
                    // and the name below carries the meaning.
                    Image(painterResource(R.drawable.instant_icon), null, Modifier.size(48.dp))
                    Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.app_name))
                }
            }
        }
}
