/*
 * Drives the instant-delivery screens. When online it loads instant orders from the server,
 * otherwise from the local repository, and splits them into assigned, picked and done Compose
 * state lists. It reports each request's progress through LiveData wrapped in BaseState.
 * Validating, undoing, deleting and cancelling orders update the LocationUpdater tracking set and
 * record the rider's current position as InstantUpdateDelivery rows and travel points;
 * sendDistanceTask later uploads those rows with the travel log and, on success, clears them and
 * chains into syncDBReturnData. setUpInitialData copies stored preferences into state, and context
 * must be set before any code that reads it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantWrongAttemptLocation
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Deliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductItem
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductWithProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.InstantOrderStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocationUpdater
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.RapidLocationModelWithId
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantOrdersRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_REASSIGNED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.DONE_NON_DONE_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CHECKOUT_MARKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_SELECTED_ITEM
import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_ORDER_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.BS_DISPLAY_TIME_INSTANT
import deliveryapp.talbebex.`in`.deliveryapp.utils.BS_SEQUENCE_ID_INSTANT
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_REASSIGNED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService
import deliveryapp.talbebex.`in`.deliveryapp.utils.enablePickupGeofencing
import deliveryapp.talbebex.`in`.deliveryapp.utils.getAccuracy
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLatitude
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLongitude
import deliveryapp.talbebex.`in`.deliveryapp.utils.whetherEnableLosDelivery
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Collaborators: client makes network calls, repository reads and writes the local database,
 * preference is the data store, and locationTravelViewModel holds the travel-point log that is
 * uploaded with synced deliveries.
 */
class InstantVM(
    internal val client: RemoteRepository,
    val preference: PreferenceDataStore,
    internal val repository: LocalRepository,
    internal val sync: InstantResponseModelConverter,
    val locationTravelViewModel: LocationTravelViewModel
) : BaseViewModel() {
    /**
     * Set while syncDBReturnData has a request running, so a second call returns at once. The
     * sendDistanceTask success path clears it.
     */
    var isDBSyncInProgress = false
    /**
     * Re-entry guard for sendDistanceTask. It is set before the upload starts and cleared on empty
     * input, Error, NetworkError or Success, but not on Loading.
     */
    var isSendLocationApiHitting = false
    var selectedInstantModel: InstantModel?=null
    var instantPickedModel:InstantModel?=null
    /**
     * Used for error strings and by sendInstantFcmToServer. When it is null, error states carry a
     * null message and sendInstantFcmToServer throws on its !!.
     */
    var context: Context? = null
    val selectedReason = mutableStateOf("")
    val isRefreshing = mutableStateOf(false)
    var itemClick: MutableState<String> = mutableStateOf("")
    var delivered = mutableStateOf(false)
    var pending = mutableStateOf(true)
    var isShowLoader = mutableStateOf(false)
    val showConfirmationDialog = mutableStateOf(false)
    internal val isMarkValidateDataHandled = mutableStateOf(false)

    /**
     * Has no initial value, so observers receive nothing until the first load posts LOADING.
     */
    internal val _getInstant = MutableLiveData<BaseState<ArrayList<InstantModel>>>()
    val getInstant: LiveData<BaseState<ArrayList<InstantModel>>>
        get() = _getInstant

   /**
    * Starts at NON so observers can tell that no request has produced a result yet;
    * resetAllResponses returns it to NON.
    */
   internal val _instantMarkData = MutableLiveData<BaseState<SubmitOrderResponseModel>>(BaseState(LoadingState.NON))
    val instantMarkData: LiveData<BaseState<SubmitOrderResponseModel>>
        get() = _instantMarkData

    internal val _sendLocationData = MutableLiveData<BaseState<Any>>(BaseState(LoadingState.NON))
    val sendLocationData: LiveData<BaseState<Any>>
        get() = _sendLocationData


    private val _instantData = MutableLiveData<BaseState<String>>(
        BaseState(
            loadingState = LoadingState.NON
        )
    )
    val instantData: LiveData<BaseState<String>>
        get() = _instantData

    internal val _profileData = MutableLiveData<BaseState<List<RapidProfileResponseModel>>>()
    val profileData: LiveData<BaseState<List<RapidProfileResponseModel>>>
        get() = _profileData
    var isGetInstantDeliveriesResponseHandled = false
    var isMarkValidateDeliveryResponseHandled = false
    /**
     * Checked after a successful location upload. When true it is reset and syncDBReturnData is
     * skipped; when false the upload chains into syncDBReturnData.
     */
    var isResponseHandledBySendLocation = false
    var isMarkUndoDeliveryResponseHandled = false
    var isGetProfileResponseHandled = false
    var isSendLocationDataResponseHandled = false
    /**
     * Guards getInstantFromServer so that only one server fetch runs at a time.
     */
    var isGettingDataFromServer: MutableState<Boolean> = mutableStateOf(false)
    var isAttendanceMarked: MutableState<Boolean> = mutableStateOf(false)
    var isCheckoutMarked: MutableState<Boolean> = mutableStateOf(false)
    var showMarkAttendance: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Formats timestamps with millisecond precision and a literal T separator. It uses the Compose
     * current locale, converted through its text form into a java.util.Locale.
     */
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale(androidx.compose.ui.text.intl.Locale.current.toString()))

    /**
     * Index of the selected bottom menu tab; getBsNotification only exposes a message while this
     * is 0.
     */
    val selectedBottomMenuItemIndexState= mutableIntStateOf(0)
    /**
     * Filled by setUpLists and rebuilt with clear then addAll on each load, so Compose sees the
     * new contents.
     */
    val assignedStateList= mutableStateListOf<InstantModel>()
    val pickedStateList= mutableStateListOf<InstantModel>()
    val doneStateList= mutableStateListOf<InstantModel>()
    val snackBarMessageState= mutableStateOf("")
    val applyGeofencingState= mutableStateOf(false)
    val geofencingRadiusState= mutableIntStateOf(0)
    val isRouteSyncedWithServerState= mutableStateOf( false)
    val totalDistanceTravelledState= mutableDoubleStateOf(0.0)
    val isAnyInstantOrderDoneBeforeSendingLocationData= mutableStateOf(false)
    val searchEnabledState= mutableStateOf(false)
    val searchQueryState= mutableStateOf("")
    /**
     * Plain list, not Compose state, so adding to it does not trigger recomposition.
     * setUpInitialData loads it from the database and addInstantWrongAttemptLocation appends to
     * it.
     */
    val instantWrongDeliveryLocationAttemptList= mutableListOf<InstantWrongAttemptLocation>()
    val showEnableGPSSectionState= mutableStateOf(false)
    private var showLocationPermissionNotGrantedDialog= mutableStateOf(false)
    /**
     * Exposes the dialog flag as a plain Boolean while the backing MutableState keeps reads
     * observable by Compose. The background-location dialog, pickup geofencing, centre coordinates
     * and pickup radius below use the same pattern.
     */
    var showLocationPermissionNotGrantedDialogState: Boolean
        get() = showLocationPermissionNotGrantedDialog.value
        set(value) {
            showLocationPermissionNotGrantedDialog.value= value
        }
    private val showBackgroundLocationAccessDialogState= mutableStateOf(false)
    var showBackgroundLocationAccessDialog: Boolean
        get() = showBackgroundLocationAccessDialogState.value
        set(value) {
            showBackgroundLocationAccessDialogState.value= value
        }
    val showLosDelivery= mutableStateOf(false)

    private val applyPickupGeofencingState= mutableStateOf(false)
    var applyPickupGeofencing: Boolean
        get() = applyPickupGeofencingState.value
        set(value) {
            applyPickupGeofencingState.value= value
        }
    /**
     * Stays (0.0, 0.0) until setUpInitialData loads the stored centre latitude and longitude.
     */
    private val instantCentreCoordinatesState= mutableStateOf(Pair(0.0, 0.0))
    var instantCentreCoordinates: Pair<Double, Double>
        get() = instantCentreCoordinatesState.value
        set(value) {
            instantCentreCoordinatesState.value= value
        }
    private val pickUpGeofencingRadiusState= mutableIntStateOf(0)
    var pickUpGeofencingRadius: Int
        get() = pickUpGeofencingRadiusState.intValue
        set(value) {
            pickUpGeofencingRadiusState.intValue= value
        }

    /**
     * Only this class assigns it: getBsNotification fills it and resetBottomSheetModel clears it.
     */
    var bottomSheetModel= mutableStateOf<CommunicationMessageModel?>(null)
        private set

    /**
     * Copies stored preferences into the Compose state fields inside one coroutine on
     * viewModelScope. Distance travelled is stored as text, so a value that does not parse as a
     * Double falls back to 0.0; for example "12.5" gives 12.5 and "abc" gives 0.0.
     */
    fun setUpInitialData() {
        viewModelScope.launch {
            showLosDelivery.value= whetherEnableLosDelivery(preference, true)
            selectedBottomMenuItemIndexState.intValue = with(DataStoreHelper) { preference.getInstantSelectedBottomMenuItem() }
            isAttendanceMarked.value = with(DataStoreHelper) { preference.getIsAttendanceMarked() }
            isCheckoutMarked.value = with(DataStoreHelper) { preference.getIsCheckoutMarked() }
            applyGeofencingState.value = with(DataStoreHelper) { preference.getWhetherApplyGeofencing() }
            geofencingRadiusState.intValue = with(DataStoreHelper) { preference.getGeofencingRadius() }
            applyPickupGeofencing = enablePickupGeofencing(preference)
            val lat= with(DataStoreHelper) { preference.getInstantCentreLatitude() }
            val long= with(DataStoreHelper) { preference.getInstantCentreLongitude() }
            instantCentreCoordinates= Pair(lat, long)
            isRouteSyncedWithServerState.value = with(DataStoreHelper) { preference.getIsInstantLocationSyncedWithServer() }
            totalDistanceTravelledState.doubleValue = with(DataStoreHelper) { preference.getInstantLocationTravelled() }.toDoubleOrNull() ?: 0.0
            pickUpGeofencingRadius = with(DataStoreHelper) { preference.getPickupGeoFencingRadius() }
            isAnyInstantOrderDoneBeforeSendingLocationData.value= with(DataStoreHelper) { preference.getIsAnyInstantOrderDoneBeforeSendingLocationData() }
            // The list is replaced rather than appended, so calling this again does not duplicate
            // entries. A null from the repository becomes an empty list.
            instantWrongDeliveryLocationAttemptList.clear()
            instantWrongDeliveryLocationAttemptList.addAll(repository.getAllInstantWrongAttemptLocation() ?: emptyList())
        }
    }

    /**
     * Fetches the profile; launchIO hands the block's Result to the response lambda. Failures post
     * ERROR with either the something_went_wrong string or the server's detail. Success runs
     * ProfileRapidApiPrefsUpdate in launchShared and passes its outcome to ProfileRapidApiSuccess.
     */
    fun profileRapidApi() {
        launchIO({
            client.getProfileRapid()
        }, response = { result ->
            when (result) {
                is Result.Loading -> _profileData.postValue(BaseState(LoadingState.LOADING))
                is Result.NetworkError -> _profileData.postValue(
                    BaseState(
                        LoadingState.ERROR, context?.getString(R.string.something_went_wrong)
                    )
                )

                is Result.Error -> _profileData.postValue(
                    BaseState(
                        LoadingState.ERROR, result.detail
                    )
                )

                is Result.Success ->  launchShared({
                    ProfileRapidApiPrefsUpdate(this@InstantVM, result)() }, ProfileRapidApiSuccess(this@InstantVM, result.data))
            }
        })
    }

    /**
     * Splits one load into the three tab lists by checking each status against a status set. A
     * model whose status is in more than one set appears in each of those lists. Only the picked
     * list is reordered, through getSortedPickedData.
     */
    internal fun setUpLists(instantModels: ArrayList<InstantModel>) {
        val instantCancelledAndReAssigned = instantModels
            .filter { it.instant?.status in ASSIGNED_REASSIGNED_CANCELLED_ORDERS }
        // an order without a status is treated as picked (6)
        val instantPickedCancelledAndReAssigned = instantModels
            .filter { (PICKED_REASSIGNED_CANCELLED_ORDERS.contains(it.instant?.status ?: PICKED_ORDER)) }
        val instantDoneAndDelivered = instantModels
            .filter { (DONE_NON_DONE_ORDERS.contains(it.instant?.status)) }
        assignedStateList.clear()
        assignedStateList.addAll(instantCancelledAndReAssigned)
        pickedStateList.clear()
        pickedStateList.addAll(getSortedPickedData(instantPickedCancelledAndReAssigned))
        doneStateList.clear()
        doneStateList.addAll(instantDoneAndDelivered)
    }

    // Picked orders that belong to a club order are grouped and appended after the others
    private fun getSortedPickedData(instantData: List<InstantModel>): ArrayList<InstantModel> {
        // Example: input B (not in a club order), A (picked, club 10, order 5), C (picked, club
        // 10, order 3), D (picked, club 7, order 1) gives B, C, A, D. Models outside club orders
        // keep their input order first, then each club group follows in first-seen order, sorted
        // by order id.
        val finalList = ArrayList<InstantModel>()
        // A LinkedHashMap keeps club groups in the order their first member appears. Only models
        // with status PICKED_ORDER and a non-null clubOrderId are grouped; a model with any other
        // status stays in input order even if it has a clubOrderId.
        val cancelledRouteList = LinkedHashMap<Long, ArrayList<InstantModel>>()
        for (instantModel in instantData) {
            val clubOrderId = instantModel.instant?.clubOrderId
            if (instantModel.instant?.status == PICKED_ORDER && clubOrderId != null) {
                cancelledRouteList.putIfAbsent(clubOrderId, arrayListOf())
                // putIfAbsent on the line above ensures the entry exists, so this !! cannot fail.
                cancelledRouteList[clubOrderId]!!.add(instantModel)
            } else {
                finalList.add(instantModel)
            }
        }
        for (route in cancelledRouteList) {
            val list = route.value
            // sortedBy places a null orderId before any non-null one.
            finalList.addAll(list.sortedBy { it.instant?.orderId })
        }
        return finalList
    }

    /**
     * Chooses the source by connectivity. Online goes to the server path; offline reads the cached
     * orders from the repository with no server call.
     */
    fun getInstant(
        context: Context,
        showNotification: Boolean = false,
    ) {
        if (Utils.isNetworkAvailable(context)) {
            getInstantFromServer(showNotification)
        } else {
            getInstantFromLocal()
        }
    }

    private fun getInstantFromLocal() {
        launchIO {
            // Posts LOADING, rebuilds the tab lists from the cached rows, then posts SUCCESS with
            // the same list, so observers find the lists already filled. The cast requires the
            // repository to return an ArrayList.
            _getInstant.postValue(BaseState(LoadingState.LOADING))
            val list = repository.getInstantWithCustomers()
            setUpLists(list as ArrayList<InstantModel>)
            _getInstant.postValue(BaseState(LoadingState.SUCCESS, data = list))
        }
    }

    private fun getInstantFromServer(
        showNotification: Boolean,
    ) {
        // If a fetch is already running the call is dropped without a message. The flag is cleared
        // after the response lambda handles a result.
        if (!isGettingDataFromServer.value) {
            isGettingDataFromServer.value = true
            // Snapshot of the local orders, taken before the request and passed to
            // getInstantFromServerList together with the server result.
            val currentInstantOrders = ArrayList<InstantModel>()
            launchIO({
                currentInstantOrders.addAll(repository.getInstantWithCustomers())
                val previousUpdatedAt = DataStoreHelper.getLastInstantUpdatedAtTime(preference)
                val currentOrderIds = repository.getInstantOrderIds()
                // The request is incremental: it sends the last stored updated-at time, every
                // order id held locally, and the ids of pending deliveries changed since that
                // time.
                val updatedDeliveryIds =
                    repository.getLastUpdatedPendingDeliveryIds(previousUpdatedAt)
                client.getOptimizedInstantList(
                    InstantOrdersRequest(
                        updateTimeStamp = previousUpdatedAt,
                        objectIds = currentOrderIds,
                        lastUpdatedInstantIds = updatedDeliveryIds
                    )
                )
            }, response = { result ->
                when (result) {
                    is Result.Loading -> {
                        _getInstant.postValue(BaseState(LoadingState.LOADING))
                        Log.d("delivery_fetch", "loading deliveries")
                    }

                    is Result.NetworkError -> {
                        _getInstant.postValue(
                            BaseState(
                                LoadingState.ERROR,
                                context?.getString(R.string.something_went_wrong)
                            )
                        )
                    }

                    is Result.Error -> {
                        _getInstant.postValue(
                            BaseState(
                                LoadingState.ERROR, result.detail
                            )
                        )
                    }

                    is Result.Success ->  launchShared({
                        // The merge of server and local orders runs in launchShared, and its
                        // outcome goes to GetInstantFromServerCallback.
                        getInstantFromServerList(result ,currentInstantOrders, showNotification) }, GetInstantFromServerCallback(this@InstantVM))
                }
                isGettingDataFromServer.value = false
            })
        }
    }

    /**
     * Runs SaveSelectedBottomMenuItem with the chosen index and context on the IO dispatcher.
     */
    fun saveSelectedBottomMenuItemAndRefreshData(context: Context, index: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SaveSelectedBottomMenuItem(this@InstantVM, index, context)()
            }
        }
    }

    /**
     * Sends a notification through WebSocketService. true picks the cancelled wording and false
     * the reassigned wording, both naming the package id.
     */
    internal fun showNotification(packageId: String, isCancelledOrder: Boolean) {
        if (isCancelledOrder) {
            WebSocketService.sendNotification(
                title = "Order Cancelled",
                body = "Order (PKG - $packageId) is cancelled"
            )
        } else {
            WebSocketService.sendNotification(
                title = "Order Reassigned",
                body = "Order (PKG - $packageId) is reassigned"
            )
        }
    }

    /**
     * Every order passed in is dropped from location tracking, but only those with status
     * PICKED_CANCELLED_ORDERS get a location record. An empty list does nothing.
     */
    internal fun manageLocationTrackingCancelledOrder(cancelledReassignedOrders: List<InstantModel>) {
        if (cancelledReassignedOrders.isNotEmpty()) {
            stopTrackingDBLocationForCancelledOrders(cancelledReassignedOrders)
            val cancelledOrders = cancelledReassignedOrders.filter { it.instant?.status == PICKED_CANCELLED_ORDERS }
            recordCancelledOrderLocationDetails(cancelledOrders)
        }
    }

    private fun recordCancelledOrderLocationDetails(cancelledOrders: List<InstantModel>) {
        try {
            // Orders whose isSync is true are skipped; false or null are recorded. One exception
            // ends the whole loop, so later orders in the list are not recorded.
            for (instantModel in cancelledOrders.filter { it.instant?.isSync != true }) {
                val location =
                    (DeliveryApplication.appInstance.locationTracker.getCurrentLocation(true))
                val instantAssignedModel =
                    InstantUpdateDelivery(
                        instantModel.instant?.package_id.toString(),
                        instantModel.customer?.customerId.toString(),
                        instantModel.customer?.name.toString(),
                        delivered =1,
                        flagStatus = 1,
                        timeStamp = Utils.getTimeStampMillis(),
                        longitude = location.getLongitude(),
                        latitude = location.getLatitude(),
                        accuracy = location.getAccuracy(),
                        orderId = instantModel.instant?.orderId ?:0
                    )
                locationTravelViewModel.addLocationUpdate(
                    LocationUpdate(instantAssignedModel.timeStamp, instantAssignedModel.latitude, instantAssignedModel.longitude))
                // The database insert runs in its own coroutine and the loop does not wait for it.
                // The preference write below blocks the calling thread through runBlocking.
                viewModelScope.launch {
                    repository.addInstantUpdateDelivery(instantAssignedModel)
                }
                runBlocking {
                    // Marking location as not sent lets sendDistanceTask pick up the new row on
                    // its next run.
                    DataStoreHelper.setIsLocationSend(preference, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopTrackingDBLocationForCancelledOrders(cancelledOrders: List<InstantModel>) {
        // A null order id maps to 0L, so every model yields exactly one id for removal.
        val orderIds= cancelledOrders.map { it.instant?.orderId ?:0L }
        LocationUpdater.removeModel(orderIds)
    }

    /**
     * Sets the delivery-started flag and registers orders with LocationUpdater on the IO
     * dispatcher. Any exception is printed and swallowed.
     */
    internal fun updateLocationUpdater(orderList: List<InstantModel>) {
        launchIO {
            try {
                val checkoutMarked= preference.getFirstPreference(INSTANT_CHECKOUT_MARKED, false)
                val ifTrackDbReturn = preference.getFirstPreference(IF_TRACK_DB_RETURN, false)
                // Delivery counts as started if any orders are given, or if none are but checkout
                // is not marked and IF_TRACK_DB_RETURN is set. For example, an empty list with
                // checkout false and tracking true gives true; with checkout true it gives false.
                val hasStarted= orderList.isNotEmpty() || (!checkoutMarked && ifTrackDbReturn)
                DataStoreHelper.setIsInstantDeliveryStarted(preference, hasStarted)
                for (instantModel in orderList) {
                    // Skips orders already tracked under the same order id, so calling this on
                    // every refresh adds no duplicates.
                    if (!LocationUpdater.orderList.any { it.orderId == instantModel.instant?.orderId }) {
                        val instantAssignedModel = RapidLocationModelWithId(
                            instantModel.instant?.orderId ?:0,
                            instantModel.instant?.customerLocationLat.toString(),
                            instantModel.instant?.customerLocationLon.toString()
                        )
                        LocationUpdater.addToModel(instantAssignedModel)
                    }
                }
                Log.d("updateLocation", "InstantVM" + orderList.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the validate request through markValidateOrderRequest; the response lambda maps
     * Loading and failures onto _instantData.
     */
    fun markValidateOrder(instantModel: InstantModel,lastCapturedPickUpLocation: LocationData?) {
        launchIO({
            markValidateOrderRequest(instantModel,lastCapturedPickUpLocation)
        }, response = { result ->
            when (result) {
                is Result.Loading -> _instantData.postValue(BaseState(loadingState = LoadingState.LOADING))
                is Result.NetworkError -> _instantData.postValue(
                    BaseState(loadingState = LoadingState.ERROR, message =context?.getString(R.string.something_went_wrong))
                )

                is Result.Error -> _instantData.postValue(BaseState(loadingState = LoadingState.ERROR, message =result.detail))
                is Result.Success -> {
                    Log.e("Success", "Success Scan")
                    // Tracking is added on any Success result, before the body is checked, so a
                    // non-Success body still leaves the order tracked.
                    updateLocationUpdater(instantModel)
                    // Only a body equal to Success, ignoring case, counts as success; any other
                    // text is posted as the ERROR message. runBlocking makes
                    // resetInstantLocationState finish before SUCCESS is posted.
                    if (result.data.equals("Success", ignoreCase = true)) {
                        runBlocking {
                            resetInstantLocationState()
                        }
                        _instantData.postValue(BaseState(loadingState = LoadingState.SUCCESS, data = result.data))

                    } else {
                        _instantData.postValue(BaseState(loadingState = LoadingState.ERROR, message =result.data))
                    }
                }
            }
        })
    }

    /**
     * Unlike the list overload, this adds the order without checking whether it is already
     * tracked, and it always marks delivery as started.
     */
    private fun updateLocationUpdater(instantModel: InstantModel) {
        runBlocking {
            DataStoreHelper.setIsInstantDeliveryStarted(preference, true)
        }
        val instantAssignedModel =
            RapidLocationModelWithId(
                instantModel.instant?.orderId ?:0,
                instantModel.instant?.customerLocationLat.toString(),
                instantModel.instant?.customerLocationLon.toString()
            )
        LocationUpdater.addToModel(instantAssignedModel)
    }

    /**
     * Delegates to undoSaleOrderBlock on viewModelScope and returns the Job.
     */
    fun undoSaleOrder(instant: InstantModel) = viewModelScope.launch {
        undoSaleOrderBlock(instant,this@InstantVM)
    }

    /**
     * Records the current position as a travel point for this order, marks delivery as started,
     * and removes the order from LocationUpdater. Any exception is printed and swallowed.
     */
    fun updateTravelLocation(instantAssignedModel: InstantModel) {
        try {
            val loc =
                (DeliveryApplication.appInstance.locationTracker.getCurrentLocation(true))
                   val instantAssignedUpdateModel =
                InstantUpdateDelivery(
                    instantAssignedModel.instant?.package_id.toString(),
                    instantAssignedModel.customer?.customerId.toString(),
                    instantAssignedModel.customer?.name.toString(),
                    delivered =1,
                    flagStatus = 1,
                    timeStamp = Utils.getTimeStampMillis(),
                    longitude = loc.getLongitude(),
                    latitude = loc.getLatitude(),
                    accuracy = loc.getAccuracy(),
                    orderId = instantAssignedModel.instant?.orderId ?: 0
                )
            locationTravelViewModel.addLocationUpdate(LocationUpdate(instantAssignedUpdateModel.timeStamp,
                loc.getLatitude(),loc.getLongitude()))
            runBlocking {
                DataStoreHelper.setIsInstantDeliveryStarted(preference, true)
            }
            val instantAssignedModels =
                RapidLocationModelWithId(
                    instantAssignedModel.instant?.orderId ?: 0,
                    instantAssignedModel.instant?.customerLocationLat.toString(),
                    instantAssignedModel.instant?.customerLocationLon.toString()
                )
            // This path removes by a model built from the order id and coordinates, while the
            // cancelled-order path removes by a list of ids.
            LocationUpdater.removeModel(instantAssignedModels)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps an instant order onto the regular DeliveryModel shape. The order id serves as the
     * delivery id, the customer id and deliveriesId. Fields with no instant counterpart get fixed
     * empty, zero or false values, and orderType is always Fnv.
     */
    fun converterData(instantAssignedModel: InstantModel):DeliveryModel{
        var productList=  mutableListOf<DeliveryProductWithProduct>()
        var deliveriesNew= Deliveries(
            id = instantAssignedModel.instant?.orderId?.toInt() ?: 0,
            date = instantAssignedModel.instant?.date.toString(),
            timeSlotId = 0,
            routeId = 0,
            change = "",
            earlyTime = "",
            lateTime = "",
            run = 0,
            changeType = "",
            whatsappCodAmount = null,
            priority = 0,
            packageCode = instantAssignedModel.instant?.package_id.toString(),
            franchise_id = instantAssignedModel.instant?.franchiseId,
            cash_pickup_hp = "",
            doorBell = "",
            bottleToCollect = 0,
            isFnv = null,
            isComplaintAttached = 0,
            insulatedBagUid = "",
            timeSlot = "",
            stdTime = "",
            preferredTime = "",
            updatedAt = 0,
            sequence = 0,
            usualTime = "",
            frozenContainers = "",
            containers = "",
            category = "",
            reassignedOrder = false,
            orderType = "Fnv",
            earlyCustomer = false,
            forceCashCollection = false,
            breachOrderValue = false,
            otp = "",
            forceSale = false
        )
        // location and newLocation hold lat,lon text: for example 12.5 and 77.6 give 12.5,77.6,
        // and a null coordinate appears as null.
        var customer= Customer(
            id = instantAssignedModel.instant?.orderId?.toInt() ?: 0,
            uid = instantAssignedModel.customer?.customerId?.toInt()?:0,
            deliveriesId = instantAssignedModel.instant?.orderId?.toInt() ?: 0,
            name = instantAssignedModel.customer?.name,
            phone = instantAssignedModel.customer?.phone,
            address = instantAssignedModel.customer?.address,
            area = "",
            walletBalance = "0.00",
            preferenceId = null,
            remarks = "",
            voiceNote = "",
            location = "${instantAssignedModel.instant?.customerLocationLat},${instantAssignedModel.instant?.customerLocationLon}",
            newLocation = "${instantAssignedModel.instant?.customerLocationLat},${instantAssignedModel.instant?.customerLocationLon}",
            onBoardingDate = "",
            callBeforeDelivery = false,
            ringBell = false,
            inHandDelivery = false,
            prefPlacePicCustomer = "",
            preferredDbUrl = "",
        )
        // instantPackedProducts must not be null and each product's isFnv must not be null, or the
        // !! throws. Each product becomes one item line with its quantity as text and an empty
        // bundle list.
        for (i in instantAssignedModel.instantPackedProducts!!) {
            val item = DeliveryProductItem(i.id?:0, instantAssignedModel.instant?.orderId?.toInt() ?: 0, i.quantity.toString(), "")
            // isFnv also fills packable, and fifoDayDiff is fixed at -1.
            val product= Products(
                id = i?.id?:0,
                name = i?.name.toString(),
                sku = "",
                is_fnv = i.isFnv!!,
                quantity = i?.quantity?.toFloat() ?:0.toFloat(),
                change_type = "",
                is_frozen = false,
                packable = i.isFnv!!,
                barcode = i?.barcode,
                is_packaging_required = false,
                scan_required = i?.scanRequired,
                bundledProducts = null,
                file = i?.file,
                fifoDayDiff = -1
            )
            val bundles: List<BundledProducts> = emptyList()
            val productListSingle= DeliveryProductWithProduct(item, product, bundles)
            productList.add(productListSingle)
        }
        Log.d("instantnotdelivered","${productList.size} ${instantAssignedModel.instantPackedProducts}")
        Log.d("instantnotdelivered","${productList.size}")
        val deliveryStatusUpdateModel = DeliveryModel(deliveriesNew, customer, null, productList, null)
        // These are set after construction, so forceSale here overrides the false passed to
        // Deliveries, and a null isForceSale leaves it null.
        deliveryStatusUpdateModel.delivery.forceSale= instantAssignedModel.instant?.isForceSale
        deliveryStatusUpdateModel.delivery.firstAttemptLocation= instantAssignedModel.instant?.firstAttemptLocation
        deliveryStatusUpdateModel.delivery.firstAttemptTime= instantAssignedModel.instant?.firstAttemptTime
      return deliveryStatusUpdateModel

    }
    /**
     * Starts the upload on viewModelScope; sendDistanceTask itself returns early when an upload is
     * already running.
     */
    fun sendDistanceTravelledData(context: Context) {
        viewModelScope.launch {
            sendDistanceTask(context)

        }
    }

    private suspend fun sendDistanceTask(context: Context) {
        if(isSendLocationApiHitting){
            return
        }
        isSendLocationApiHitting = true
        // Only rows the repository returns as synced-delivered are sent. With none, location is
        // marked as sent and nothing is uploaded, even if travel points exist.
        var list = repository.getInstantUpdatedDeliveriesSyncDelivered()
         // Copies the travel log before the request, so points added during the upload are not
         // part of this send.
         val locationList= locationTravelViewModel.getLocationUpdateList().toMutableList()
        if (list.isEmpty()){
            DataStoreHelper.setIsLocationSend(preference, true)
            isSendLocationApiHitting = false
            return
        }
        // The stored login date is passed on as token, and LAST_ORDER_TIME is set to now before
        // the request starts.
        val token = DataStoreHelper.getLoginDate(preference)
        preference.putPreference(LAST_ORDER_TIME, System.currentTimeMillis().toString())
        val centerId= preference.getFirstPreference(INSTANT_CENTER_ID,"")
        launchIO ({
            sendDistanceTaskBlock(list, centerId, context, token, locationList)
        },response = { result ->
            when (result) {
                is Result.Loading -> {
                    Log.d("sendLocation", "loading")}
                is Result.Error -> {
                    // On failure only the guard is cleared. The local rows and travel log stay, so
                    // a later call sends them again.
                    isSendLocationApiHitting = false
                    Log.d("sendLocation", "error")
                }
                is Result.NetworkError -> {
                    isSendLocationApiHitting = false
                    Log.d("sendLocation", "network error")
                }
                is Result.Success -> {
                    Log.d("sendLocation", "success")
                    // On success, the sent flag is set, and the stored update rows, wrong-attempt
                    // rows and travel log are cleared on the Main dispatcher before the guard
                    // drops.
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            DataStoreHelper.setIsLocationSend(preference, true)
                            repository.deleteInstantUpdateDelivery()
                            repository.deleteInstantWrongAttemptLocation()
                            locationTravelViewModel.clearLocationUpdate()
                            isSendLocationApiHitting = false
                            // By the time of the check below isDBSyncInProgress is false, so the
                            // branch depends only on isResponseHandledBySendLocation.
                            if (isDBSyncInProgress) {
                                isDBSyncInProgress = false
                            }
                            if (isResponseHandledBySendLocation && !isDBSyncInProgress) {
                                isResponseHandledBySendLocation = false
                            } else {
                                syncDBReturnData()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Proceeds only when no sync is already in progress and today's server-format date equals the
     * stored login date. sendInstantDistanceTrack makes the request and syncDBReturnDataCallback
     * handles every result.
     */
    suspend fun syncDBReturnData() {
        if (isDBSyncInProgress) {
            return
        }
        isDBSyncInProgress = true
        val token = Utils.getServerFormatCurrentDate()
        val userToken = DataStoreHelper.getLoginDate(preference)
        if (token != userToken) {
            return
        }
        launchIO({
            sendInstantDistanceTrack(this@InstantVM, userToken)
        }, response = { result ->
            syncDBReturnDataCallback(result)
        })
    }

    /**
     * Reads TOKEN and hands the stored value to GetTokenCallback together with the caller's
     * lambda.
     */
    fun getToken(result: (Boolean) -> Unit) {
        launchShared({ preference.getFirstPreference(TOKEN, "") }, { isToken -> GetTokenCallback(result)(isToken)})
    }

    /**
     * Writes the selected index on the IO dispatcher without waiting for it.
     */
    fun storeInstantSelectedItem(selectedItem: Int) {
        launchIO {
            preference.putPreference(INSTANT_SELECTED_ITEM, selectedItem)
        }
    }

    suspend fun getInstantWrongAttemptLocation(packageId: String): InstantWrongAttemptLocation? =
        repository.getInstantWrongAttemptLocation(packageId)

    /**
     * Persists first, then appends to the in-memory list, so the list only gains entries after
     * their insert call returns.
     */
    fun addInstantWrongAttemptLocation(model: InstantWrongAttemptLocation) {
        launchIO {
            repository.addInstantWrongAttemptLocation(model)
            instantWrongDeliveryLocationAttemptList.add(model)
        }
    }

    /**
     * deleteInstant returns the affected row count. A positive count reloads all cached orders and
     * rebuilds the tab lists on Main; zero posts ERROR with some_error_occurred.
     */
    fun deleteInstant(id: Long) {
        launchIO {
            _getInstant.postValue(BaseState(LoadingState.LOADING))
            val deliveryAffected = repository.deleteInstant(true, id)
            if (deliveryAffected > 0) {
                val list = ArrayList<InstantModel>()
                list.addAll(repository.getInstantWithCustomers())
                withContext(Dispatchers.Main){
                    setUpListsAfterDelete(list)
                }
                _getInstant.postValue(BaseState(LoadingState.SUCCESS, data = list))
            } else {
                _getInstant.postValue(
                    BaseState(
                        LoadingState.ERROR, context?.getString(R.string.some_error_occurred)
                    )
                )
            }
        }
    }

    /**
     * context must be set before this call, because the !! throws otherwise. When offline nothing
     * is sent, and setUpdateSubscribedToken records 0L and true for the stored company id.
     */
    fun sendInstantFcmToServer() =viewModelScope.launch{
        withContext(Dispatchers.IO) {
            if (Utils.isNetworkAvailable(context!!)) {
                sendInstantFcmToServerBody()
            } else {
                val companyId = DataStoreHelper.getCompanyId(preference)
                DataStoreHelper.setUpdateSubscribedToken(preference, 0L, true,companyId)
            }
        }
    }

    /**
     * Returns the three action results to NON so an observer does not react again to an old
     * result; _getInstant and _profileData keep their last value.
     */
    fun resetAllResponses(){
        _instantData.postValue(BaseState(loadingState = LoadingState.NON))
        _instantMarkData.postValue(BaseState(loadingState = LoadingState.NON))
        _sendLocationData.postValue(BaseState(loadingState = LoadingState.NON))
    }

    /**
     * Runs sendLocationToServerBody with the given coordinates on the IO dispatcher, without
     * reporting a result here.
     */
    fun sendLocationToServer(
        context: Context,
        latitude: Double,
        longitude: Double
    ) {
        launchIO {
            sendLocationToServerBody(latitude, longitude, context)
        }
    }

    /**
     * Exposes at most one message per interval. It returns when a display time is stored and
     * Utils.isCurrentTimeAboveXMinutes says the interval has not passed, or when a tab other than
     * 0 is selected. A stored time of 0, as on first run, always passes the time check.
     */
    fun getBsNotification() {
        viewModelScope.launch {
            val lastBsNotificationDisplayTime = preference.getFirstPreference(key = BS_DISPLAY_TIME_INSTANT, 0L)
            val lastBsNotificationSequenceId = preference.getFirstPreference(key = BS_SEQUENCE_ID_INSTANT,-1)
            if ((!Utils.isCurrentTimeAboveXMinutes(time = lastBsNotificationDisplayTime) && lastBsNotificationDisplayTime != 0L)){
                return@launch
            }
            if (selectedBottomMenuItemIndexState.intValue!=0){
                return@launch
            }
            // Asks for the next message after the last shown sequence id (-1 when none is stored).
            // A null result ends the call with nothing stored.
            val communicationMessageModel = repository.getBsNotification(InstantOrderStatus.BOTTOM_SHEET, lastBsNotificationSequenceId, screenPosition = "home_screen", businessType = InstantOrderStatus.BT_INSTANT)?: return@launch
            // Sequence and display time are saved before the message is exposed, so the next call
            // waits a full interval and asks for a later sequence.
            preference.putPreference(key = BS_SEQUENCE_ID_INSTANT, value = communicationMessageModel.sequence ?: -1)
            preference.putPreference(key = BS_DISPLAY_TIME_INSTANT, value = System.currentTimeMillis())
            bottomSheetModel.value= communicationMessageModel
        }
    }

    /**
     * Sets the model back to null; getBsNotification fills it again only after the interval
     * passes.
     */
    fun resetBottomSheetModel(){
        bottomSheetModel.value=null
    }
}
