/*
 * Sends the verify call for the stored time slot and delivery run. It reports progress through
 * verifyBoyInventoryProductData as loading, then success with the returned string, or error with a
 * message. Each step sets a new BaseState, so an observer sees loading before the outcome of every
 * call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID

/** Scan-demand scan screen: tells the server that the run's products were taken (`verify_taken_products`). */
class ScanDemandScanViewModel(
    private val client: RemoteRepository,
    private val preference: PreferenceDataStore
) : BaseViewModel() {

    val verifyBoyInventoryProductData = MutableLiveData<BaseState<String>>()

    /**
     * A network failure gets a fixed message; any other error passes its own message through and
     * drops the first argument.
     */
    fun verifyBoyInventory() = launchIO(
        apiCall = {
            client.verifyBoyInventoryProducts(preference.getFirstPreference(TIME_SLOT_ID, 13), DataStoreHelper.getDeliveryRun(preference))
        },
        onLoading = { verifyBoyInventoryProductData.value = BaseState(LoadingState.LOADING) },
        onSuccess = { verifyBoyInventoryProductData.value = BaseState(LoadingState.SUCCESS, data = it) },
        onNetworkError = { verifyBoyInventoryProductData.value = BaseState(LoadingState.ERROR, message = "No internet connection") },
        onError = { _, message -> verifyBoyInventoryProductData.value = BaseState(LoadingState.ERROR, message = message) }
    )
}
