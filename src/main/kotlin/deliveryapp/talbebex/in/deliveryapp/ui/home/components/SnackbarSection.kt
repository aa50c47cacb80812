/*
 * Hosts snackbars from the given state and makes the whole host area clickable. A tap anywhere on
 * it calls vm.redirectToLiveComplaints through RedirectToLiveComplaints.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

@Composable
fun SnackbarSection(
    snackBarHostState: SnackbarHostState,
    vm: HomeVM,
) {
    // The zero y offset leaves the host at its laid-out position.
    SnackbarHost(
        hostState = snackBarHostState,
        modifier = Modifier
            .offset(y = 0.dp)
            .clickable(
                onClick = RedirectToLiveComplaints(vm)
            )
    )
}
