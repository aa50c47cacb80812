/*
 * Reads the saved JusPay order id from preferences and hands it to the view model's
 * getJusPayStatus; fetch is a suspend function, so it must run in a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import com.cd.utility.localstorage.IPreferenceDataStoreAPI
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.JUSPAY_ORDER_ID

class FetchJusPayStatus(
    private val preferenceDataStoreAPI: IPreferenceDataStoreAPI,
    private val viewModel: HomeVM
) {
    suspend fun fetch() {
        // An empty string is given as the default, and whatever comes back is passed on without a
        // check.
        val orderId = preferenceDataStoreAPI.getFirstPreference(
            JUSPAY_ORDER_ID, ""
        )
        viewModel.getJusPayStatus(
            orderId
        )
    }
}
