package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.DeliveryResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_COMPLIANCE
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_SYNC_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.REMARK_PLAYED
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.FetchLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.ProductResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PAGE_LIMIT
import deliveryapp.talbebex.`in`.deliveryapp.utils.HAS_ALL_PRODUCTS
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The home screen's state: the partner's deliveries of the selected slot, read from the local
 * database after each sync of `POST cd_partner/delivery_list/`, the selected tab, run and slot,
 * and the permission and GPS dialog flags the fragment sets.
 */
class HomeVM(
    val repository: LocalRepository,
    val preference: PreferenceDataStore,
    val client: RemoteRepository,
    val deliverySync: DeliveryResponseModelConverter,
    val sync: ProductResponseModelConverter,
) : BaseViewModel() {
    var showLocationPermissionNotGrantedDialogState by mutableStateOf(false)
    var showBackgroundLocationAccessDialog by mutableStateOf(false)
    val showEnableGPSSectionState = mutableStateOf(false)
    val checkForAppUpdate = mutableStateOf(false)
    val isDeliveryAllowed = mutableStateOf(true)
    val scrollToLiveComplaints = mutableStateOf(false)
    val itemClick = mutableStateOf<String?>("Pending")
    val selectedItem = mutableIntStateOf(0)
    val currentRun = mutableIntStateOf(1)
    val selectedRun = mutableIntStateOf(1)
    val selectedTimeSlotId = mutableIntStateOf(0)
    var currentSelectedCashModel: CashDeliveryWithCustomer? = null
    var isND = false

    internal val _getDeliveryData = MutableLiveData<BaseState<List<DeliveryModel>>>()
    val getDeliveryData: LiveData<BaseState<List<DeliveryModel>>> = _getDeliveryData
    internal val _getCashData = MutableLiveData<BaseState<List<CashDeliveryWithCustomer>>>()
    internal val _dailyDbPerformanceState = MutableLiveData<BaseState<List<DailyDbPerformanceEntity>>>()
    val liveComplaints = mutableStateOf<List<DeliveryModel>>(emptyList())

    /** Reads the slot and runs the login stored, then lists what the database holds. */
    fun initData() = launchIO {
        selectedTimeSlotId.intValue = DataStoreHelper.getTimeSlotId(preference)
        currentRun.intValue = DataStoreHelper.getDeliveryRun(preference)
        selectedRun.intValue = preference.getFirstPreference(SELECTED_RUN, currentRun.intValue) ?: currentRun.intValue
        showDeliveryList()
    }

    /**
     * Posts the slot and run with the last sync time (none on a manual or forced refresh, so the
     * whole list comes back), stores the answer, then lists the deliveries from the database; on
     * a failed call the stored list is shown.
     */
    fun getAllDeliveries(refreshType: RefreshType) = launchIO {
        _getDeliveryData.postValue(BaseState(LoadingState.LOADING))
        // Read here, not from initData's state, which may not be loaded yet.
        val timeSlot = DataStoreHelper.getTimeSlotId(preference)
        val lastSyncTime = fetchDeliveriesLastSyncTime()
        val request = DeliveryRequest(
            timeSlot, selectedRun.intValue,
            lastSyncTime.takeIf { it > 0 && refreshType != RefreshType.MANUAL && refreshType != RefreshType.FORCE }
        )
        safeApi { client.postDelivery(request) }.collect { result ->
            if (result is Result.Success) {
                val updated = repository.getAllUpdateDeliveries().map { it.updateDelivery.id }
                deliverySync.syncData(result.data, updated, timeSlot, preference)
                result.data.currentRun?.let { updateCurrentAndSelectedRun(it != currentRun.intValue, it) }
                preference.putPreference(LAST_SYNC_TIME, result.data.lastUpdatedAt ?: System.currentTimeMillis())
            }
            if (result !is Result.Loading) showDeliveryList()
        }
    }

    suspend fun getLastSyncTime(): Long = preference.getFirstPreference(LAST_SYNC_TIME, 0L) ?: 0L

    suspend fun showDeliveryList() {
        _getDeliveryData.postValue(
            BaseState(LoadingState.SUCCESS, data = repository.getAllDeliveries(DataStoreHelper.getTimeSlotId(preference)))
        )
    }

    /** The deliveries marked done or not delivered on this device. */
    fun getMarkedDeliveries(dataList: List<DeliveryModel>?): List<DeliveryModel>? =
        dataList?.filter { it.delivery.delivered == 1 || it.delivery.flagPending == 1 }

    /** Pending and Done re-read the list when home comes back; a first visit syncs. */
    fun autoSyncSelectedTabData() = getAllDeliveries(RefreshType.AUTO)

    /** The remark of the delivery about to open has not been played yet. */
    fun setRemarkPlayed() = launchIO { preference.putPreference(REMARK_PLAYED, false) }

    fun checkCompliance(): Boolean = runBlocking { preference.getFirstPreference(IS_COMPLIANCE, false) == true }

    /** Fetches every product page, stores the products, then syncs the deliveries. */
    fun syncProducts() = launchIO {
        val timeSlot = DataStoreHelper.getTimeSlotId(preference)
        val cityId = DataStoreHelper.getCityId(preference)
        val page = Ref.IntRef().apply { element = 1 }
        val hasNextPage = Ref.BooleanRef().apply { element = true }
        val allProducts = mutableListOf<AllProducts>()
        val bundledProducts = mutableListOf<BundledProducts>()
        val limit = preference.getFirstPreference(DELIVERY_PAGE_LIMIT, 100) ?: 100
        while (hasNextPage.element) {
            safeApi { ProductListFetch(this, timeSlot, cityId, page, limit).invoke() }
                .collect(ProductListResultCollector(this, hasNextPage, allProducts, page, bundledProducts))
        }
        addProductsAndSync(this, allProducts, bundledProducts)
        getAllDeliveries(RefreshType.NONE)
    }

    suspend fun hasAllProducts(hasProducts: Boolean) = preference.putPreference(HAS_ALL_PRODUCTS, hasProducts)

    /** The cash tab's list as stored; the cash pickup sync comes with the cash screens. */
    fun syncCash(refreshType: RefreshType) = launchIO { showCashCollectionList() }

    suspend fun showCashCollectionList() {
        _getCashData.postValue(BaseState(LoadingState.SUCCESS, data = repository.getCashDelivery()))
    }

    fun showDailyDbPerformance() = launchIO {
        safeApi { client.getDailyDbPerformance() }.collect { result ->
            if (result is Result.Success) DailyDbPerformanceStateSetter(this)(fetchDailyDbPerformanceSync(this, result))
        }
    }

    /** Reads the stored live complaints of the slot; with scroll the list is brought into view. */
    fun getLiveDeliveryComplaints(scroll: Boolean) = launchIO {
        liveComplaints.value = LiveComplaintsFetch(this).invoke()
        if (scroll) redirectToLiveComplaints()
    }

    /** Stores the live complaints `POST cd_partner/live_complaints_list/` returns, then lists them. */
    fun syncLiveComplaints() = launchIO {
        val request = FetchLiveComplaintRequest(selectedTimeSlotId.intValue)
        safeApi { client.getLiveComplaints(request) }.collect { result ->
            if (result is Result.Success) {
                deliverySync.syncLiveComplaintDeliveries(result.data)
                getLiveDeliveryComplaints(false)
            }
        }
    }

    fun redirectToLiveComplaints() {
        itemClick.value = "Pending"
        selectedItem.intValue = 0
    }

    fun shouldNavigateToLiveComplaints() {
        if (scrollToLiveComplaints.value) getLiveDeliveryComplaints(true)
    }

    // --- Step 6 ---
    fun getAllProducts() = syncProducts()

    /** Calls are allowed once the day's call time (CALL_ALLOW_TIME, "HH:mm") has come, or at any time when none is set. */
    fun checkIfCallAllowed(model: DeliveryModel?): Boolean {
        val from = runBlocking { preference.getFirstPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.CALL_ALLOW_TIME, "") }
        return model?.customer != null && (from.isBlank() || java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(java.util.Date()) >= from)
    }
}
