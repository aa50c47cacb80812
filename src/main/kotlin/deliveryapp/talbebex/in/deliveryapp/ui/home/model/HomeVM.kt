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
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.model.JusPayQRResponse
import deliveryapp.talbebex.`in`.deliveryapp.model.OrderIdRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.DeliveryResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_COMPLIANCE
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_SYNC_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.REMARK_PLAYED
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_APP_STARTED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_REBOOT_COMPLETED
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.FetchLiveComplaintRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.ProductResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PAGE_LIMIT
import deliveryapp.talbebex.`in`.deliveryapp.utils.HAS_ALL_PRODUCTS
import deliveryapp.talbebex.`in`.deliveryapp.utils.ORDER_LIST_ACKNOWLEDGED
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAILY_PERFORMANCE_SHOWN
import deliveryapp.talbebex.`in`.deliveryapp.utils.CASH_LAST_SYNC_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_CASH_UPDATED_AT
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.state.CashDeliveryResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.db.RoundDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.presentation.HomeUIEvents
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.presentation.HomeUIStates
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

import androidx.compose.runtime.mutableStateMapOf
import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.LiveComplaintResolution
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolveLiveComplaintRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.annotation.SuppressLint
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper.getGeofencingRadius
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import deliveryapp.talbebex.`in`.deliveryapp.utils.whetherEnableLosDelivery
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
    val cashSync: CashDeliveryResponseModelConverter,
) : BaseViewModel() {
    var showLocationPermissionNotGrantedDialogState by mutableStateOf(false)
    var showBackgroundLocationAccessDialog by mutableStateOf(false)
    val showEnableGPSSectionState = mutableStateOf(false)
    val checkForAppUpdate = mutableStateOf(false)
    val isDeliveryAllowed = mutableStateOf(true)
    val routeId = mutableStateOf(0)
    val scrollToLiveComplaints = mutableStateOf(false)
    val itemClick = mutableStateOf<String?>("Pending")
    val selectedItem = mutableIntStateOf(0)
    val currentRun = mutableIntStateOf(1)
    val selectedRun = mutableIntStateOf(1)
    val selectedTimeSlotId = mutableIntStateOf(0)
    var currentSelectedCashModel: CashDeliveryWithCustomer? = null
    var isND = false
    val selectedTimeSlot = mutableStateOf("")
    internal val _getTimeSlotList = MutableLiveData<BaseState<List<BoySlotWithRoundDetail>>>()
    val getTimeSlotList: LiveData<BaseState<List<BoySlotWithRoundDetail>>> = _getTimeSlotList
    val isCenterForceGeofenceState = mutableStateOf(false)
    val slotFlag = mutableStateOf(false)
    private var listedSlotAndRun = 0 to 0
    val isCashVisible = mutableStateOf(false)
    val isPrefferedOrPriorityOrDoneScreen = mutableStateOf(false)
    val hasMultipleSlotsOrRounds = mutableStateOf(false)
    val isTabChanged = mutableStateOf(false)
    val delivered = mutableStateOf(false)
    val pending = mutableStateOf(false)
    val refreshDoneDeliveries = mutableStateOf(false)
    val selectedPage = mutableIntStateOf(0)
    val earlyReassignedSize = mutableIntStateOf(0)
    val timeSlotList = mutableIntStateOf(0)
    val orderListAcknowledged = mutableStateOf<Boolean?>(false)
    val showLiveComplaintAlert = mutableStateOf<Boolean?>(false)
    val totalLiveComplaints = mutableIntStateOf(0)
    val totalResolvedComplaints = mutableIntStateOf(0)
    val totalPendingLiveComplaints = mutableIntStateOf(0)

    /** The route screen (shown once the run's deliveries are all done): its banners, messages and image. */
    var homeUIStates by mutableStateOf(HomeUIStates())
    val showDistanceTravelled = mutableStateOf<Boolean?>(false)
    val isSendDistanceVisible = mutableStateOf<Boolean?>(false)
    var errorMessage by mutableStateOf<String?>(null)
    var distanceMessage by mutableStateOf<String?>(null)
    var statusImage by mutableStateOf<Int?>(null)

    internal val _getDeliveryData = MutableLiveData<BaseState<List<DeliveryModel>>>()
    val getDeliveryData: LiveData<BaseState<List<DeliveryModel>>> = _getDeliveryData
    internal val _getCashDeliveriesData = MutableLiveData<BaseState<List<CashDeliveryWithCustomer>>>()
    val getCashData: LiveData<BaseState<List<CashDeliveryWithCustomer>>> = _getCashDeliveriesData
    internal val _dailyDbPerformanceState = MutableLiveData<BaseState<List<DailyDbPerformanceEntity>>>()
    val liveComplaints = mutableStateOf<List<DeliveryModel>>(emptyList())

    /** Reads the slot and runs the login stored, then lists what the database holds. */
    fun initData() = launchIO {
        selectedTimeSlotId.intValue = DataStoreHelper.getTimeSlotId(preference)
        currentRun.intValue = DataStoreHelper.getDeliveryRun(preference)
        selectedRun.intValue = preference.getFirstPreference(SELECTED_RUN, currentRun.intValue) ?: currentRun.intValue
        selectedTimeSlot.value = preference.getFirstPreference(TIME_SLOT_NAME, "") ?: ""
        getTimeSlots()
        orderListAcknowledged.value = preference.getFirstPreference(ORDER_LIST_ACKNOWLEDGED, false)
        setWhetherShowLosButton()
        showDeliveryList()
    }

    /** Home shows its LOS orders' entry where LOS is on for regular deliveries, as the instant list decides for its own. */
    val showLosButton = mutableStateOf(false)

    suspend fun setWhetherShowLosButton() {
        showLosButton.value = whetherEnableLosDelivery(preference, false)
    }

    /**
     * Posts the slot and run with the last sync time (none on a manual or forced refresh, or once products load, so the
     * whole list comes back, its order types read from them), stores the answer, then lists the deliveries from the
     * database; on a failed call the stored list is shown.
     */
    fun getAllDeliveries(refreshType: RefreshType) = launchIO {
        _getDeliveryData.postValue(BaseState(LoadingState.LOADING))
        // Read here, not from initData's state, which may not be loaded yet.
        val timeSlot = DataStoreHelper.getTimeSlotId(preference)
        val lastSyncTime = fetchDeliveriesLastSyncTime()
        val request = DeliveryRequest(
            timeSlot, selectedRun.intValue,
            lastSyncTime.takeIf { it > 0 && refreshType !in listOf(RefreshType.NONE, RefreshType.MANUAL, RefreshType.FORCE) }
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

    /**
     * A slot with no delivery, and none marked on this device, is posted as no list, which home
     * shows as the empty state; each list is then checked for what the selected run has left.
     */
    suspend fun showDeliveryList() {
        listedSlotAndRun = DataStoreHelper.getTimeSlotId(preference) to selectedRun.intValue
        val deliveries = repository.getAllDeliveries(DataStoreHelper.getTimeSlotId(preference))
        val shown = deliveries.takeIf { it.isNotEmpty() || repository.getAllUpdateDeliveries().isNotEmpty() }
        _getDeliveryData.postValue(BaseState(LoadingState.SUCCESS, data = shown))
        checkForPendingDeliveries(shown)
    }

    /** The deliveries marked done or not delivered on this device. */
    fun getMarkedDeliveries(dataList: List<DeliveryModel>?): List<DeliveryModel>? =
        dataList?.filter { it.delivery.delivered == 1 || it.delivery.flagPending == 1 }

    /** The partner's slots with their runs, as stored; the runs' counts come from `GET cd_partner/run_wise_details/`. */
    fun getTimeSlots() {
        launchIO { repository.getBoySlotsWithRoundDetails().collect(TimeSlotCollector(this@HomeVM)) }
        launchIO {
            val timeSlot = DataStoreHelper.getTimeSlotId(preference)
            safeApi { client.getRunWiseDetails(timeSlot) }.collect(RunWiseDetailsCollector(this@HomeVM))
        }
    }

    /** The runs of the selected slot and how many deliveries each holds. */
    suspend fun updateRoundDetails(runs: Map<Int, Int>) {
        val slotId = DataStoreHelper.getTimeSlotId(preference)
        repository.deleteRoundDetails(slotId)
        repository.insertRoundDetails(runs.map { (run, count) -> RoundDetail(slotId, run, "Run $run", count) })
    }

    /** Takes the slot and run the sheet saved; the list is synced again only when either changed. */
    fun updateDeliverySlot() = launchIO {
        val slotAndRun = DataStoreHelper.getTimeSlotId(preference) to (preference.getFirstPreference(SELECTED_RUN, 1) ?: 1)
        if (slotAndRun == listedSlotAndRun) return@launchIO
        updateSelectedSlotAndSelectedRun(slotAndRun.second, slotAndRun.first)
        getAllDeliveries(RefreshType.FORCE)
    }

    /** Pending and Done re-read the list when home comes back; a first visit syncs; then home checks for an app update. */
    fun autoSyncSelectedTabData() = getAllDeliveries(RefreshType.AUTO).also {
        launchIO { orderListAcknowledged.value = preference.getFirstPreference(ORDER_LIST_ACKNOWLEDGED, false); checkForAppUpdate.value = true }
    }

    /** A tab tap or a search syncs the deliveries from the server. */
    fun syncDeliveries(refreshType: RefreshType) = getAllDeliveries(refreshType)

    /** The Done tab re-reads what is marked on this device. */
    fun getAllUpdatedDeliveries() = launchIO { showDeliveryList() }

    @JvmName("markND")
    fun setND(isND: Boolean) {
        this.isND = isND
    }

    /** The map view is not part of home's tabs, so only the sequence mode events change anything. */
    fun onAction(event: HomeUIEvents) {
        if (event is HomeUIEvents.ChangeToSequenceMode) homeUIStates = homeUIStates.copy(isSequenceEnabled = true)
    }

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

    /** The cash tab's pickups: stored, synced by `POST cd_partner/cash_pickup/` or paged in again, as onCashSync decides. */
    fun syncCash(refreshType: RefreshType) = launchIO {
        val isRoutePushed = Ref.BooleanRef()
        val isUpdateSyncOn = Ref.BooleanRef()
        val lastSyncTime = Ref.LongRef()
        loadSyncCashFlags(isRoutePushed, isUpdateSyncOn, lastSyncTime)
        onCashSync(isRoutePushed, isUpdateSyncOn, refreshType, lastSyncTime)
    }

    fun showCashCollectionList() = launchIO {
        _getCashDeliveriesData.postValue(BaseState(LoadingState.SUCCESS, data = repository.getCashDelivery()))
    }

    /** Minutes after which an automatic cash sync pages the whole list in again. */
    val autoSyncInterval = 5

    @JvmName("preferenceStore")
    fun getPreference() = preference

    suspend fun getCashLastSyncTime(): Long = preference.getFirstPreference(CASH_LAST_SYNC_TIME, 0L) ?: 0L

    suspend fun storeCashLastSyncTime(time: Long) = preference.putPreference(CASH_LAST_SYNC_TIME, time)

    suspend fun storeLastCashUpdatedAt(time: Long) = preference.putPreference(LAST_CASH_UPDATED_AT, time)

    /** Sends the stored pickups' ids and those changed since the last update; the answer adds and removes pickups. */
    fun getCashDelivery(lastSyncTime: Long, refreshType: RefreshType) = launchIO {
        val updatedAt = preference.getFirstPreference(LAST_CASH_UPDATED_AT, 0L) ?: 0L
        val request = CashCollectionPickupRequest(
            repository.getAllCashCollectionIds(), repository.getLastUpdatedCashCollectionIds(updatedAt), updatedAt
        )
        val limit = DataStoreHelper.getCashCollectionPageLimit(preference)
        safeApi { client.postCashPickUpList(limit, request) }.collect { result ->
            if (result is Result.Success) PostCashDeliveriesSuccess(this@HomeVM)(postCashPickUpSync(result, this@HomeVM))
            else if (result !is Result.Loading) showCashCollectionList()
        }
    }

    /** Pages in the partner's pickups from `GET cd_partner/cash_pickup/`. */
    fun postCashPickUpListData() = launchIO {
        val page = Ref.IntRef().apply { element = 1 }
        val hasNextPage = Ref.BooleanRef().apply { element = true }
        while (hasNextPage.element) {
            safeApi { fetchCashPickUpList(page, "cd_partner/cash_pickup/") }
                .collect(CashPickUpListCollector<CashCollectPickupResponse>(page, this@HomeVM, hasNextPage))
        }
    }

    val dailyDbPerformanceState: LiveData<BaseState<List<DailyDbPerformanceEntity>>> = _dailyDbPerformanceState

    /** The sheet's "today": the latest day the server reported. */
    fun getTodayPerformanceData(data: List<DailyDbPerformanceEntity>?) = data?.maxByOrNull { it.date }

    /** The day reported before the latest one. */
    fun getYesterdayData(data: List<DailyDbPerformanceEntity>?) = data?.sortedByDescending { it.date }?.getOrNull(1)

    fun getTotalPerformanceIncentive(data: DailyDbPerformanceEntity?): Double =
        data?.run { perfIncentive + attIncentive + houseHoldIncentive + conversionIncentive } ?: 0.0

    /** The daily performance sheet opens once, when there is performance to show. */
    suspend fun shouldShowDailyPerformance(data: List<DailyDbPerformanceEntity>?): Boolean {
        if (data.isNullOrEmpty() || preference.getFirstPreference(IS_DAILY_PERFORMANCE_SHOWN, false) == true) return false
        preference.putPreference(IS_DAILY_PERFORMANCE_SHOWN, true)
        return true
    }

    fun showDailyDbPerformance() = launchIO {
        safeApi { client.getDailyDbPerformance() }.collect { result ->
            if (result is Result.Success) DailyDbPerformanceStateSetter(this)(fetchDailyDbPerformanceSync(this, result))
        }
    }

    /** Reads the stored live complaints of the slot; with scroll the list is brought into view. */
    fun getLiveDeliveryComplaints(scroll: Boolean = false) = launchIO {
        liveComplaints.value = LiveComplaintsFetch(this).invoke()
        if (scroll) redirectToLiveComplaints()
    }

    /**
     * Held by one live-complaint sync from reading the highest stored complaint to storing the answer: tab taps and resumes
     * may start several at once, and each must see what the last stored, or a complaint is stored twice.
     */
    private val liveComplaintSync = Mutex()

    /**
     * Stores the live complaints above the slot's highest stored one that `POST cd_partner/live_complaints_list/` returns, then
     * lists them, and home's deliveries with them.
     */
    fun syncLiveComplaints() = launchIO {
        liveComplaintSync.withLock {
            val stored = LiveComplaintsFetch(this).invoke().flatMap { it.complaints.orEmpty() }
            val request = FetchLiveComplaintRequest(selectedTimeSlotId.intValue, stored.maxOfOrNull { it.complaintId } ?: 0)
            safeApi { client.getLiveComplaints(request) }.collect { result ->
                if (result is Result.Success) {
                    LiveComplaintsHandler(this)(LiveComplaintsFromServer(this, result).invoke())
                    showDeliveryList()
                }
            }
        }
    }

    /** The live complaints of the slot and their counts; a complaint with the partner's remark is resolved. */
    fun setLiveComplaintsData(complaintData: List<DeliveryModel>) {
        liveComplaints.value = complaintData
        val complaints = complaintData.flatMap { it.complaints.orEmpty() }
        totalLiveComplaints.intValue = complaints.size
        totalResolvedComplaints.intValue = complaints.count { it.dbRemark != null }
        totalPendingLiveComplaints.intValue = complaints.size - totalResolvedComplaints.intValue
    }

    fun redirectToLiveComplaints() {
        itemClick.value = "Pending"
        selectedItem.intValue = 0
    }

    fun shouldNavigateToLiveComplaints() {
        if (scrollToLiveComplaints.value) getLiveDeliveryComplaints(true)
    }

    // --- route ---
    val locationTravelViewModel: LocationTravelViewModel by lazy { KoinJavaComponent.get(LocationTravelViewModel::class.java) }
    /** Raised while a distance report is in flight, so a second one is not sent. */
    var sendLocationApiHitting = false
    /** The server's message of the completed route, shown again once the distance is sent. */
    val locationCompleteSuccess = mutableStateOf<String?>(null)

    /** Home's lists are posted: the route screen replaces Pending once the selected run has nothing left. */
    fun checkForPendingDeliveries(deliveries: List<DeliveryModel>?) = launchIO {
        val run = deliveries.orEmpty().filter { it.delivery.run == selectedRun.intValue }
        HomeVMCheckForPendingDeliveries(run.any { it.delivery.delivered == 0 && it.delivery.flagPending == 0 }, this, run.isNotEmpty()).execute()
    }

    private fun showRouteScreen(image: Int, message: String, distance: String? = null, sendDistance: Boolean = false) {
        statusImage = image
        errorMessage = message
        distanceMessage = distance
        isSendDistanceVisible.value = sendDistance
        showDistanceTravelled.value = true
    }

    fun showPendingDeliveries() { showDistanceTravelled.value = false }
    fun showMessageNoDeliveries(context: Context) = showRouteScreen(R.drawable.ic_info, context.getString(R.string.no_deliveries_msg))
    fun showMessageRouteNotComplete(context: Context) =
        showRouteScreen(R.drawable.ic_clock, context.getString(R.string.your_route_is_not_complete), sendDistance = true)
    fun showMessageRouteComplete(context: Context) =
        showRouteScreen(R.drawable.ic_check_circle, context.getString(R.string.your_route_is_complete), locationCompleteSuccess.value)
    fun showLocationProcessing(context: Context, message: String) =
        showRouteScreen(R.drawable.ic_clock, context.getString(R.string.route_processing), message)
    fun showLocationFail(context: Context, message: String) =
        showRouteScreen(R.drawable.ic_error_red, context.getString(R.string.route_not_complete), message)
    fun showLocationError(context: Context) = showRouteScreen(R.drawable.ic_error_red, context.getString(R.string.location_error))

    /** The route is complete and its distance sent: the next check shows it without asking the server. */
    suspend fun showLocationComplete(context: Context, message: String?) {
        DataStoreHelper.setIsLocationSend(preference, true)
        locationCompleteSuccess.value = message
        showMessageRouteComplete(context)
    }

    suspend fun hasUpdatedDeliveries() = repository.hasUpdatedDeliveries()

    /** Asks the server whether the route is complete (`GET cd_partner/route_status/`) and whether it was pushed. */
    fun sendLocation(context: Context) = launchIO({ client.checkRouteStatus() }) { result ->
        launch {
            when {
                result is Result.Success && result.data.error -> checkRouteStatusFailure(this@HomeVM, context, result.data)
                result is Result.Success && result.data.routePushed == true -> LocationCompleteTask(this@HomeVM, context, result.data)()
                result is Result.Success -> LocationProcessingTask(this@HomeVM, context, result.data)()
                result !is Result.Loading -> ShowLocationErrorTask(this@HomeVM, context)()
            }
        }
    }

    /** Pushes the deliveries marked on this device that the server has not taken yet, as the daily worker does. */
    suspend fun syncPendingDeliveries() {
        if (DataStoreHelper.isRootPushed(preference)) return
        (repository.getAllUpdatedNonSyncDeliveries() + repository.getLocUpdateSyncDeliveries()).filter {
            (it.flagStatus == 0 || (it.flagStatus == 1 && it.flagLocationStatus == 1)) && it.msg.isEmpty()
        }.forEach { sendPendingDelivery(it) }
    }

    /** Sends the stored product scans, one delivery at a time; a delivery's scans are dropped once sent. */
    suspend fun autoSyncProductScan() {
        val scans = withContext(Dispatchers.IO) { repository.getProductScanRequestList() }
        scans.groupBy { it.deliveryId }.entries.forEach { entry ->
            safeApi<Any> { HomeVMAutoSyncProductScanRequest(this, entry).execute() ?: Unit }
                .collect(HomeVMAutoSyncProductScanUpdate(this, listOf(entry.key)))
        }
    }
    // --- Live complaints ---
    internal val _complaintResolutionRemarks = MutableStateFlow<Map<Int, String>>(emptyMap())
    /** The resolution options (comma-separated) of each complaint type shown. */
    val complaintResolutionRemarks: StateFlow<Map<Int, String>> = _complaintResolutionRemarks
    /** The complaints of the delivery open on the done-delivery screen, and the remark chosen for each. */
    var totalComplaintIds: List<Int> = emptyList()
    val selectedComplaintOptions = mutableStateMapOf<Int, String>()
    private val _complaintResolutionState = MutableLiveData<BaseState<JsonArray>>()
    val complaintResolutionState: LiveData<BaseState<JsonArray>> = _complaintResolutionState
    private val showLoader = mutableStateOf(false)

    fun isShowLoader() = showLoader

    suspend fun getResolutionRemarksFromLocal(complaintTypeId: Int): String =
        runCatching { repository.getResolutionRemarks(complaintTypeId)?.remarks.orEmpty() }.getOrDefault("")

    /** Loads the stored resolution options of the delivery's complaints. */
    fun getDeliveryComplaintResolutionRemarks(deliveryModel: DeliveryModel) {
        totalComplaintIds = deliveryModel.complaints?.map { it.complaintId }.orEmpty()
        launchIO { loadComplaintResolutionRemarks(deliveryModel) }
    }

    /** Keeps the remark a complaint was resolved with. */
    fun updateDbRemark(remark: String, id: Int, deliveryId: Int) =
        launchIO { repository.updateDbResolutionRemark(deliveryId.toLong(), id, remark) }

    /** Posts one complaint's resolution (`POST cd_partner/complaint_resolution/`). */
    fun submitComplaintResolution(request: ResolveLiveComplaintRequest) = launchIO {
        safeApi { client.submitLiveComplaintResolution(request) }.collect {
            _complaintResolutionState.postValue(when (it) {
                is Result.Success -> BaseState(LoadingState.SUCCESS, data = it.data)
                is Result.Loading -> BaseState(LoadingState.LOADING)
                is Result.Error -> BaseState(LoadingState.ERROR, error = it.detail)
                is Result.NetworkError -> BaseState(LoadingState.ERROR, error = "No internet connection")
            })
        }
    }

    /** Posts the remarks chosen for all the delivery's complaints; stores them on success. */
    fun submitAllComplaintResolutions(deliveryId: Int, onComplete: () -> Unit, onFailure: () -> Unit) = launchIO {
        val request = ResolveLiveComplaintRequest(totalComplaintIds.map { LiveComplaintResolution(it, selectedComplaintOptions[it].orEmpty()) })
        safeApi { client.submitLiveComplaintResolution(request) }.collect {
            withContext(Dispatchers.Main) { ComplaintResultHandler(onFailure, this@HomeVM, deliveryId, onComplete)(this, it) }
        }
    }

    @JvmName("deliveryAllowedState")
    fun isDeliveryAllowed() = isDeliveryAllowed

    /** An early customer's delivery waits for its early time. */
    fun checkEarlyCustomerDeliveryTime(model: DeliveryModel?) =
        (model?.delivery?.earlyCustomer == true && !DeliveryApplication.appInstance.checkForLate(model.delivery.earlyTime))
            .also { if (it) showToast(DeliveryApplication.appInstance, "Deliver after ${model?.delivery?.earlyTime}") }

    /** No location fix of the partner yet. */
    @SuppressLint("MissingPermission")
    fun checkIfDBLocationNotFound() = (DeliveryApplication.appInstance.locationTracker.getCurrentLocation() == null)
        .also { if (it) showToast(DeliveryApplication.appInstance, DeliveryApplication.appInstance.getString(R.string.unable_to_determine_your_location_please_try_again)) }

    fun checkIfCustomerLocationNotFound(id: String, model: DeliveryModel) = (model.customer?.customerLatitude == null)
        .also { if (it) showToast(DeliveryApplication.appInstance, DeliveryApplication.appInstance.getString(R.string.customer_location_not_found)) }

    /** The partner is farther from the customer than the geofencing radius. */
    @SuppressLint("MissingPermission")
    fun checkIfOutsideGeofencingRadius(id: String, model: DeliveryModel): Boolean {
        val here = DeliveryApplication.appInstance.locationTracker.getCurrentLocation() ?: return true
        val radius = runBlocking { preference.getGeofencingRadius() }
        val metres = Utils.getDistance(here.latitude, here.longitude, model.customer?.customerLatitude ?: 0.0, model.customer?.customerLongitude ?: 0.0)
        return (metres > radius).also { if (it) showToast(DeliveryApplication.appInstance, "You are ${metres.toInt()} m away from the customer") }
    }

    // --- One delivery ---
    fun getAllProducts() = syncProducts()

    /** Calls are allowed once the day's call time (CALL_ALLOW_TIME, "HH:mm") has come, or at any time when none is set. */
    fun checkIfCallAllowed(model: DeliveryModel?): Boolean {
        val from = runBlocking { preference.getFirstPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.CALL_ALLOW_TIME, "") }
        return model?.customer != null && (from.isBlank() || java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(java.util.Date()) >= from)
    }

    // --- order review ---
    val showDialogInventoryNotVerified = mutableStateOf(false)
    val checkInventoryMessage = mutableStateOf("")

    /** Stores that the run's early and reassigned customers were reviewed, so home stops sending the partner there. */
    suspend fun setOrderListAcknowledged(isAcknowledged: Boolean) {
        preference.putPreference(ORDER_LIST_ACKNOWLEDGED, isAcknowledged)
        orderListAcknowledged.value = isAcknowledged
    }

    /** Asks whether the selected run's inventory was verified (`check_product_taken_verification_multi_run`). */
    fun checkInventoryDone(showProgress: Boolean) = launchIO {
        showLoader.value = showProgress
        safeApi { fetchInventoryDone() }.collect(InventoryDoneCollector(this@HomeVM))
        showLoader.value = false
    }

    suspend fun updateTimeSlotsOnInventoryCheck(isInventoryVerified: Boolean, message: String) =
        repository.updateSelectedSlotInventoryStatus(selectedTimeSlotId.intValue, isInventoryVerified, message)
    // --- Cash collection ---
    val getCashDeliveriesData: LiveData<BaseState<List<CashDeliveryWithCustomer>>> = _getCashDeliveriesData
    @get:JvmName("showLoaderState")
    val isShowLoader get() = showLoader
    val cashModeTitle = mutableStateOf("")
    val cashActionTitle = mutableStateOf("")
    val cashActionSubTitle = mutableStateOf("")
    val inputText = mutableStateOf("")
    val mobileNumber = mutableStateOf("")
    val confirmBy = mutableStateOf("")
    val chequeNumber = mutableStateOf("")
    val amount = mutableStateOf("")
    var remark = ""
    var updateDelivery: CashDelivery? = null
    var selectedCashStatusRequestModel: CashStatusRequestModel? = null
    private val _getCashVerificationOtpData = MutableLiveData<BaseState<DefaultResponseModel>>()
    val getCashVerificationOtpData: LiveData<BaseState<DefaultResponseModel>> = _getCashVerificationOtpData
    /** What the server last said about the cash OTP, and the UPI payment's status. */
    val cashOtpMessage = mutableStateOf("")
    val jusPayQr = mutableStateOf<JusPayQRResponse?>(null)
    val jusPayStatus = mutableStateOf("")

    suspend fun getCashCollectionItem(cashId: Long): CashDelivery? = repository.getCashModelById(cashId)

    suspend fun getCashCollectionCustomerItem(cashId: Long): CashCustomer? = repository.getCashCollectionCustomerItem(cashId)

    fun updateCashCollectionItem(item: CashDelivery) = launchIO { repository.updateCashCollectionItem(item) }

    fun storeCashId(id: Long) = runBlocking { preference.putPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.CashId, id) }

    fun storeCashAmount(value: Double) = runBlocking { preference.putPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.CashAmount, value) }

    /** Sends a cash pickup's status; an answer with an error counts as a refusal. */
    fun getUpdateCashStatus(model: CashStatusRequestModel, cashId: Long, mobile: String) {
        selectedCashStatusRequestModel = model
        launchIO({ client.updateCashStatus(model, cashId, mobile) }) { result ->
            _getCashVerificationOtpData.value = when {
                result is Result.Loading -> BaseState(LoadingState.LOADING)
                result is Result.Success && !result.data.error -> BaseState(LoadingState.SUCCESS, data = result.data)
                result is Result.Success -> BaseState(LoadingState.ERROR, error = result.data.detail)
                else -> BaseState(LoadingState.ERROR, error = (result as? Result.Error)?.detail)
            }
        }
    }

    /** Asks the server to send the customer the OTP that confirms a cash collection. */
    fun getCashVerificationOtp(request: OtpRequestModel) = launchIO({ client.requestOtp(request) }) { result ->
        if (result is Result.Success) cashOtpMessage.value = result.data.detail
        if (result is Result.Error) cashOtpMessage.value = result.detail.orEmpty()
    }

    /** Opens a UPI payment for the customer's amount and asks the gateway for its QR. */
    fun getJusPayQr(customerId: String, amount: String) = launchIO {
        preference.putPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.JUSPAY_ORDER_ID, "")
        val order = client.getJusPayOrderId(OrderIdRequestModel(customerId, amount)).responseData ?: return@launchIO
        preference.putPreference(deliveryapp.talbebex.`in`.deliveryapp.utils.JUSPAY_ORDER_ID, order.orderId)
        jusPayQr.value = client.getJusPayQr(order.merchantId, order.orderId, "UPI", "UPI_QR", "UPI_QR", true, "json", true)
        jusPayStatus.value = jusPayQr.value?.status.orEmpty()
    }

    fun getJusPayStatus(orderId: String?) = launchIO({ client.getJusPayPaymentStatus(orderId.orEmpty()) }) { result ->
        if (result is Result.Success) jusPayStatus.value = result.data.status
    }

    // Wake-up alarm
    /** Sets the partner's wake-up alarm for the default wake-up time where exact alarms may be scheduled. */
    fun setDBWakeupAlarm() {
        val context = DeliveryApplication.appInstance
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S ||
            deliveryapp.talbebex.`in`.deliveryapp.ui.login.canScheduleExactAlarms(context)
        ) {
            KoinJavaComponent.get<deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup.AlarmManagerHelper>(
                deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup.AlarmManagerHelper::class.java
            ).setAlarm(context, deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.WakeUpConstant.DEFAULT_WAKE_UP_TIME)
        }
    }

    // --- Home's hand-ons ---
    val showIncorrectDeviceTimeDialog = mutableStateOf(false)

    /** After a start or a reboot, checks the device clock against the server's (`GET cd_partner/current_time/`). */
    fun checkDeviceTime() = launchIO {
        if (preference.getFirstPreference(IS_APP_STARTED, false) != true && preference.getFirstPreference(IS_REBOOT_COMPLETED, false) != true) return@launchIO
        val currentElapsedTime = android.os.SystemClock.elapsedRealtime()
        safeApi { HomeVMCheckDeviceTime(this@HomeVM).execute() }
            .collect { handleDeviceTimeResult(it, Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), currentElapsedTime) }
    }

    /** Keeps the slot's route start time (`GET cd_partner/route_start_time/`). */
    fun getRouteStartTime() = launchIO {
        safeApi { client.getRouteStartTime(DataStoreHelper.getTimeSlotId(preference)) }
            .collect { if (it is Result.Success) saveRouteStartTime(it, this@HomeVM) }
    }

    /** Keeps the partner's photo (`GET cd_partner/upload_document/?type=ph`), which the profile shows. */
    fun getDeliveryBoyPhoto() = launchIO {
        safeApi { client.getDeliveryBoyPhoto() }.collect { result ->
            if (result is Result.Success) result.data.firstOrNull()?.asJsonObject?.get("file_url")?.asString?.let { saveDeliveryBoyPhoto(it) }
        }
    }
}
