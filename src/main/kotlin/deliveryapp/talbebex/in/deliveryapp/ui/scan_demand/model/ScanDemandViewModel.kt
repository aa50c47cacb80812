/*
 * Loads the partner's inventory for the current delivery run as soon as it is created and
 * publishes it for the demand screen. The request step reads the run, builds qrCodeData, then
 * calls the server. For every non-loading result, a background coroutine first syncs a successful
 * payload into local storage through the convertor. Then, success or not, it reloads the run's
 * stored products and splits them. Milk and staples go into snapshot state lists that Compose
 * observes, and the FNV containers are copied from the convertor into a plain list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scan-demand screen: the partner's inventory for the current run, split into milk products,
 * staples, and the FNV and frozen containers to be scanned.
 */
class ScanDemandViewModel(
    private val client: RemoteRepository,
    private val repository: LocalRepository,
    private val sync: InventoryProductModelConvertor,
    private val preference: PreferenceDataStore
) : BaseViewModel() {

    /**
     * Starts at 1 and is overwritten from the stored run at the start of each refresh; the sync
     * and the local query use that value.
     */
    var currentRun = 1

    /**
     * Snapshot state lists, so clearing and refilling them redraws the screen.
     */
    val milkAndMilkProductList = mutableStateListOf<InventoryProducts>()
    val staplesAndPulesProductList = mutableStateListOf<InventoryProducts>()

    /** FNV and frozen containers, passed on to the scan screen. */
    val fnvContainerList = arrayListOf<Container>()
    val fnvProductList = arrayListOf<InventoryProducts>()
    val frozenProductList = arrayListOf<InventoryProducts>()

    /**
     * True only while the latest result is Result.Loading.
     */
    var isLoading = mutableStateOf(false)

    /** What the partner's QR holds for the centre: partner, slot and run of this demand. */
    var qrCodeData = ""

    init {
        // The first refresh runs at construction, so the screen never has to ask for it.
        getInventoryProducts()
    }

    /** Refreshes the boy inventory from the server, then shows the stored products of the run. */
    fun getInventoryProducts() = launchIO(
        request = {
            currentRun = DataStoreHelper.getDeliveryRun(preference)
            qrCodeData = "${preference.getFirstPreference(DELIVERY_BOY_ID, 0)}@${preference.getFirstPreference(TIME_SLOT_ID, 13)}@$currentRun"
            client.getBoyInventoryProductResponse(
                preference.getFirstPreference(TIME_SLOT_ID, 13),
                DataStoreHelper.getCityId(preference),
                currentRun
            )
        },
        response = { result ->
            isLoading.value = result is Result.Loading
            if (result !is Result.Loading) launch(Dispatchers.IO) {
                // A failed result skips the sync, and the products already stored for the run are
                // shown instead.
                if (result is Result.Success) sync.syncData(result.data, preference.getFirstPreference(TIME_SLOT_ID, 13), currentRun)
                showInventoryProducts()
            }
        }
    )

    private suspend fun showInventoryProducts() {
        // Read on the IO dispatcher the caller runs on; the lists are changed on Main, where
        // Compose state is written.
        val products = repository.getAllInventoryProduct(currentRun)
        withContext(Dispatchers.Main) {
            // Each list is cleared before it is refilled, so a repeated refresh replaces its
            // contents rather than appending to them.
            milkAndMilkProductList.clear()
            // A product with any other containerType appears in neither list.
            milkAndMilkProductList.addAll(products.filter { it.containerType == MILK_CATEGORY })
            staplesAndPulesProductList.clear()
            staplesAndPulesProductList.addAll(products.filter { it.containerType == STAPLES_CATEGORY })
            fnvContainerList.clear()
            // Copied after syncData has run on a successful result, so the containers match the
            // sync that just finished.
            fnvContainerList.addAll(sync.fnvContainerList)
        }
    }

    private companion object {
        /**
         * These must equal the containerType strings stored for the products.
         */
        const val MILK_CATEGORY = "milk_and_milk_products"
        const val STAPLES_CATEGORY = "staples_and_pulses"
    }
}
