/*
 * Handles a back press on the home screen. For the two UPI QR types, the first press sets the
 * shared flag and launches a Juspay status check in the view model's coroutine scope, using the
 * order id stored in preferences. Any later press, or any press with another type, reports
 * "back_click" through the callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.cd.utility.localstorage.IPreferenceDataStoreAPI

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.JUSPAY_ORDER_ID

import kotlinx.coroutines.launch

internal class BackClickAction(
    private val type: String,
    private val viewModel: HomeVM,
    private val onClick: (String) -> Unit,
    private val isBackClickedTwice: MutableState<Boolean>,
    private val preferenceDataStoreAPI: IPreferenceDataStoreAPI
) : Function0<Unit> {
    // For UPI payments the first back press re-checks the Juspay status; later presses go back.
    override fun invoke() {
        if (!isBackClickedTwice.value && (type == "UPI_QR" || type == "UPI_QR_WITH_REMARK")) {
            // The flag is set synchronously, before the coroutine starts, so a second press that
            // comes while the status request is still running takes the back branch instead of
            // launching another check.
            isBackClickedTwice.value = true
            viewModel.viewModelScope.launch {
                // The order id is read with an empty default, and the cast throws
                // ClassCastException if the stored value is not a String.
                viewModel.getJusPayStatus(
                    preferenceDataStoreAPI
                        .getFirstPreference(JUSPAY_ORDER_ID, "") as
                            String
                )
            }
        } else {
            onClick("back_click")
        }
    }
}
