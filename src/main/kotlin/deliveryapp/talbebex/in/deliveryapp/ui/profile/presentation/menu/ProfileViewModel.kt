/*
 * Backs the profile screen. On construction it reads the stored partner details, instant-centre
 * geofencing settings and last profile refresh time from the preference store, publishes them as
 * Compose state, and then loads the profile banners. Network-backed work (profile refresh and star
 * performer details) is exposed as StateFlows of DataUiResponseStatus, and each profile refresh
 * restarts a one-minute cooldown that drives isRefreshIconEnabled. Logout and switching between
 * the regular and instant tabs check picked and unsynced deliveries held by the repository, report
 * blockers through dialogErrorMessage and call onSuccess only when every check passes. Reads run
 * inside backgroundCall and state writes inside mainThreadOperation, so each loader finishes all
 * its reads before assigning state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.base_new.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.InstantOrderStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.stopDeliveryLocationService
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetProfileDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.GetStarPerformersDetailsUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.SaveAllProfileDataToLocalUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ToggleInstantUserUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.mappers.StarPerformerEntityToBeansMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.StarPerformerDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_IMG
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_USER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTRE_DETAILS
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_ACTIVE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PARTNER
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PAYMENT_VISIBLE
import deliveryapp.talbebex.`in`.deliveryapp.utils.MOBILE_NUMBER
import deliveryapp.talbebex.`in`.deliveryapp.utils.enablePickupGeofencing
import deliveryapp.talbebex.`in`.deliveryapp.utils.mapToDataUiResponseStatus
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileViewModel(
    val preference: PreferenceDataStore,
    private val repository: LocalRepository
) : BaseViewModel(), KoinComponent {

    var instantModel: Array<InstantModel>? = null
    /**
     * Holds the running countdown from startRefreshTimer. It is cancelled before a new one starts,
     * so only one countdown writes isRefreshIconEnabled at a time.
     */
    private var refreshJob: Job? = null
    /**
     * Stays -1 until loadDeliveryBoyDetails runs. After that, 0 selects the regular centres and 1
     * the instant centres, matching setCenterDetails. The switch methods skip a switch to the tab
     * that is already selected.
     */
    var selectedTabIndex by mutableIntStateOf(-1)

    val deliveryBoyUIDState = mutableStateOf("")

    val deliveryBoyNameState = mutableStateOf("")

    val deliveryBoyMobileNumberState = mutableStateOf("")

    var isInstantPartnerState by mutableStateOf(false)

    /**
     * Set by logout and by both tab switches. Each of them clears it at the end of its background
     * block on every branch.
     */
    var whetherShowLoaderState = mutableStateOf(false)

    var isInstantPaymentVisible by mutableStateOf(false)

    /**
     * Non-null holds the reason a logout or tab switch was refused, or the error returned by the
     * instant toggle during logout.
     */
    val dialogErrorMessage = mutableStateOf<String?>(null)

    var deliveryBoyImageState = mutableStateOf("")

    /**
     * Holds the instant centre list when instant delivery is active, and the deduplicated regular
     * list otherwise.
     */
    var deliveryBoyCentres by mutableStateOf("")

    /**
     * Stays false while the refresh cooldown runs. startRefreshTimer sets it to true when the
     * countdown reaches its end.
     */
    var isRefreshIconEnabled by mutableStateOf(false)

    private val _starPerformerStateFlow =
        MutableStateFlow<DataUiResponseStatus<StarPerformerDetailsBean?>>(DataUiResponseStatus.None())
    val starPerformerStateFlow = _starPerformerStateFlow.asStateFlow()

    private val _areEssentialDetailsLoadedStateFlow =
        MutableStateFlow<DataUiResponseStatus<Nothing?>>(DataUiResponseStatus.None())
    /**
     * Moves to loading when loadDeliveryBoyDetails starts and to success with no payload once the
     * stored details are in state. It has no failure path in this class.
     */
    val areEssentialDetailsLoadedStateFlow = _areEssentialDetailsLoadedStateFlow.asStateFlow()

    private val _profileStateFlow =
        MutableStateFlow<DataUiResponseStatus<Nothing?>>(DataUiResponseStatus.None())
    val profileStateFlow = _profileStateFlow.asStateFlow()

    /**
     * getUserProfile resets this to false at the start of every refresh.
     */
    var isProfileResponseHandled by mutableStateOf(false)

    var iStarPerformersErrorResponseHandled by mutableStateOf(false)

    val isAttendanceMarkedState = mutableStateOf(false)
    val isCheckoutMarkedState = mutableStateOf(false)

    var applyPickupGeofencing by mutableStateOf(false)

    /**
     * Stays (0.0, 0.0), and the radius below stays 0, until loadInstantCentreDetails has read the
     * stored values.
     */
    var instantCentreCoordinates by mutableStateOf(Pair(0.0, 0.0))

    var pickUpGeofencingRadius by mutableIntStateOf(0)

    /**
     * Cached by loadDeliveryBoyDetails so that setCenterDetails can swap the displayed centres
     * without reading the preference store again.
     */
    private var activeInstantCentres: String = ""
    private var activeRegularCentres: String = ""

    /**
     * 60,000 ms, the cooldown between profile refreshes.
     */
    internal val oneMinute = 1 * 60 * 1000L

    private val _bannerDetailsStateFlow =
        MutableStateFlow<DataUiResponseStatus<List<CommunicationMessageModel>>>(DataUiResponseStatus.None())
    val bannerDetailsStateFlow = _bannerDetailsStateFlow.asStateFlow()

    /**
     * Both loaders only start background reads, so UI state holds its defaults until their results
     * arrive.
     */
    init {
        loadAllDataOnce()
        loadRefreshData()
    }

    /**
     * The business type comes from the stored instant flag: 2 when instant is active, 1 otherwise.
     * Any exception becomes a failure status carrying its message, or an empty string when the
     * message is null.
     */
    private suspend fun loadBannerDetails() {
        _bannerDetailsStateFlow.value = DataUiResponseStatus.loading()

        try {
            val businessType = if (isInstantActive()) InstantOrderStatus.BT_INSTANT else InstantOrderStatus.BT_REGULAR
            val bannerList = repository.getNotifications(InstantOrderStatus.BANNER, "profile_screen", businessType)
            _bannerDetailsStateFlow.value = DataUiResponseStatus.success(bannerList)
        } catch (e: Exception) {
            _bannerDetailsStateFlow.value = DataUiResponseStatus.failure(e.message.orEmpty(), 2)
        }
    }

    /**
     * Resumes a cooldown across ViewModel instances. If the profile was last refreshed 20 s ago,
     * timeLeft is 60,000 - 20,000 = 40,000 ms, and the icon stays disabled for the remaining 40 s.
     */
    private fun loadRefreshData() {
        backgroundCall {
            val lastRefreshData =
                with(DataStoreHelper) { preference.getLastRefreshedProfileData() }
            mainThreadOperation {
                val timeLeft = oneMinute - (System.currentTimeMillis() - lastRefreshData)
                startRefreshTimer(timeLeft)
            }
        }
    }

    /**
     * getUserProfile runs this again after a successful save, so state reflects the newly stored
     * profile.
     */
    private fun loadAllDataOnce() {
        loadOtherData()
        loadDeliveryBoyDetails()
        loadInstantCentreDetails()
    }

    private fun loadOtherData() {
        backgroundCall {
            val isInstantPaymentVisible =
                preference.getFirstPreference(IS_INSTANT_PAYMENT_VISIBLE, false)
            mainThreadOperation {
                this@ProfileViewModel.isInstantPaymentVisible = isInstantPaymentVisible
            }
        }
    }

    /**
     * Counts down in one-second steps, so a time that is not a whole number of seconds is rounded
     * up. For example, 1,500 ms runs two iterations (1,500 then 500) and keeps the icon disabled
     * for 2 s. Zero or a negative value enables the icon at once.
     */
    internal fun startRefreshTimer(timeLeft: Long) {
        // Cancelling first stops an older countdown from re-enabling the icon in the middle of a
        // new one.
        refreshJob?.cancel()

        if (timeLeft > 0) {
            isRefreshIconEnabled = false

            refreshJob = backgroundCall(Dispatchers.Default) {
                var remainingTime = timeLeft

                while (remainingTime > 0) {
                    mainThreadOperation {
                        isRefreshIconEnabled = false
                    }
                    delay(1000)
                    remainingTime -= 1000L
                }

                mainThreadOperation {
                    isRefreshIconEnabled = true
                }
            }
        } else {
            isRefreshIconEnabled = true
        }
    }

    /**
     * Reads every identity field first, then publishes them together in one block so the screen
     * never shows a partial profile. Only after that does it mark the essentials as loaded and
     * start the banner load, which reads the instant flag again.
     */
    private fun loadDeliveryBoyDetails() {
        _areEssentialDetailsLoadedStateFlow.value = DataUiResponseStatus.loading()

        backgroundCall {
            val isInstantPartner = isInstantPartner()
            val deliveryBoyName = with(DataStoreHelper) { preference.getDeliveryBoyName() }
            val deliveryBoyUID = preference.getFirstPreference(DELIVERY_BOY_USER_ID, "")
            val mobileNumber =
                preference.getFirstPreference(MOBILE_NUMBER, "")
            val deliveryBoyImage = preference.getFirstPreference(DELIVERY_BOY_IMG, "")
            activeInstantCentres = preference.getFirstPreference(INSTANT_CENTRE_DETAILS, "")
            // Splitting, trimming and collecting into an insertion-ordered set removes duplicates,
            // so "A, B ,A" becomes "A, B". An empty stored value yields a single empty entry,
            // which joins to an empty string.
            activeRegularCentres = preference.getFirstPreference(CENTER, "")
                .split(",")
                .map { it.trim() }
                .toMutableSet()
                .joinToString(", ")
            val isInstantActive = DataStoreHelper.getIsInstantActive(preference)

            mainThreadOperation {
                deliveryBoyUIDState.value = deliveryBoyUID
                deliveryBoyNameState.value = deliveryBoyName
                deliveryBoyMobileNumberState.value = mobileNumber
                deliveryBoyImageState.value = deliveryBoyImage
                isInstantPartnerState = isInstantPartner

                // The same instant flag picks both the centre list and the tab, which keeps the
                // two consistent on first load.
                deliveryBoyCentres = if (isInstantActive) {
                    activeInstantCentres
                } else activeRegularCentres

                selectedTabIndex = if (isInstantActive) 1 else 0
            }

            _areEssentialDetailsLoadedStateFlow.value = DataUiResponseStatus.success(null)
            loadBannerDetails()
        }
    }

    /**
     * Index 0 shows the regular centres and 1 the instant centres. Any other index clears the
     * list.
     */
    private fun setCenterDetails(selectedTabIndex: Int) {
        deliveryBoyCentres = when (selectedTabIndex) {
            0 -> activeRegularCentres
            1 -> activeInstantCentres
            else -> ""
        }
    }

    /**
     * The geofencing flag, centre coordinates and radius are all read before any of them is
     * published, and then assigned together.
     */
    private fun loadInstantCentreDetails() {
        backgroundCall {
            val isPickUpGeofencingApplied = enablePickupGeofencing(preference)
            val instantCentreLatitude = with(DataStoreHelper) { preference.getInstantCentreLatitude() }
            val instantCentreLongitude = with(DataStoreHelper) { preference.getInstantCentreLongitude() }
            val instantCentreCoordinates =
                Pair(instantCentreLatitude, instantCentreLongitude)
            val pickupGeoFencingRadius =
                with(DataStoreHelper) { preference.getPickupGeoFencingRadius() }

            mainThreadOperation {
                applyPickupGeofencing = isPickUpGeofencingApplied
                this@ProfileViewModel.instantCentreCoordinates = instantCentreCoordinates
                pickUpGeofencingRadius = pickupGeoFencingRadius
            }
        }
    }

    /**
     * Copies the stored attendance and checkout flags into state each time it is called.
     */
    fun loadDataRegularly() {
        backgroundCall {
            val isAttendanceMarked = with(DataStoreHelper) { preference.getIsAttendanceMarked() }
            val isCheckoutMarked = with(DataStoreHelper) { preference.getIsCheckoutMarked() }
            mainThreadOperation {
                isAttendanceMarkedState.value = isAttendanceMarked
                isCheckoutMarkedState.value = isCheckoutMarked
            }
        }
    }

    /**
     * Sets loading synchronously so the caller sees it at once. After a 100 ms delay, it resolves
     * the use case and mapper from Koin and replaces loading with the mapped result.
     */
    fun getStarPerformerDetails() {
        _starPerformerStateFlow.value = DataUiResponseStatus.loading()

        backgroundCall {
            delay(100L)
            val getStarPerformersDetailsUseCase: GetStarPerformersDetailsUseCase by inject()
            val mapper: StarPerformerEntityToBeansMapperImpl by inject()
            _starPerformerStateFlow.value =
                getStarPerformersDetailsUseCase("22.2")
                    .mapToDataUiResponseStatus(mapper)
        }
    }

    /**
     * The checks run in order. Picked deliveries block logout only for instant partners and only
     * when FunctionHelper.isProdEnv() is true. Next, any entries from
     * getAllUpdatedNonSyncDeliveries block it for everyone. Only when both checks pass is
     * stopDeliveryLocationService called and the server logout attempted, with onSuccess delivered
     * through mainThreadOperation.
     */
    fun logoutUser(context: Context, onSuccess: () -> Unit) {
        whetherShowLoaderState.value = true

        backgroundCall {
            val isInstantPartner = isInstantPartner()
            val allNonSyncDeliveries =
                getAllUpdatedNonSyncDeliveries()
            val pickedCount = getPickedCount()

            if (pickedCount != 0 && isInstantPartner && FunctionHelper.isProdEnv()) {
                mainThreadOperation {
                    dialogErrorMessage.value =
                        "You have OFD deliveries.\nComplete them to perform logout."
                }
            } else if (allNonSyncDeliveries.isNotEmpty()) {
                mainThreadOperation {
                    dialogErrorMessage.value =
                        "Sync all delivered and failed deliveries prior logout."
                }
            } else {
                context.stopDeliveryLocationService()
                logoutUserFromServer(context) { clearLocalDataAndFinishLogout(onSuccess) }
            }

            // Runs on every branch, including after logoutUserFromServer returns, so the loader is
            // hidden once the checks and logout finish.
            mainThreadOperation {
                whetherShowLoaderState.value = false
            }
        }
    }

    /**
     * A partner who is not instant-active is logged out with no use case call. Otherwise instant
     * mode is first toggled off. A failure shows its message and onSuccess is never called.
     * Success stops the location service and then calls onSuccess.
     */
    private suspend fun logoutUserFromServer(context: Context, onSuccess: suspend () -> Unit) {
        if (!isInstantActive()) {
            onSuccess()
            return
        }

        val toggleInstantUserUseCase: ToggleInstantUserUseCase by inject()
        when (val sealedClass = toggleInstantUserUseCase(false, "22.2")) {
            is DataResponseStatus.Failure -> {
                mainThreadOperation {
                    dialogErrorMessage.value = sealedClass.errorMessage
                    whetherShowLoaderState.value = false
                }
            }

            is DataResponseStatus.Success -> {
                context.stopDeliveryLocationService()
                onSuccess()
            }
        }
    }

    /**
     * Stores the refresh time and restarts the full one-minute cooldown before the request, so the
     * icon is disabled even if the request fails. On success, the profile is saved locally and
     * loadAllDataOnce re-reads it into state, and the flow becomes success without a payload. On
     * failure, the flow carries the use case's message and code.
     */
    fun getUserProfile() {
        _profileStateFlow.value = DataUiResponseStatus.loading()
        backgroundCall {
            with(DataStoreHelper) { preference.setLastRefreshedProfileData(System.currentTimeMillis()) }
            mainThreadOperation {
                isProfileResponseHandled = false
                startRefreshTimer(oneMinute)
            }

            val getProfileDetailsUseCase: GetProfileDetailsUseCase by inject()
            val sealedClass = getProfileDetailsUseCase("22.2")
            _profileStateFlow.value = when (sealedClass) {
                is DataResponseStatus.Failure -> DataUiResponseStatus.failure(
                    sealedClass.errorMessage,
                    sealedClass.errorCode
                )

                is DataResponseStatus.Success -> {
                    val saveAllProfileDataToLocalUseCase: SaveAllProfileDataToLocalUseCase by inject()
                    saveAllProfileDataToLocalUseCase(
                        sealedClass.data
                    )

                    loadAllDataOnce()
                    DataUiResponseStatus.success(null)
                }
            }
        }
    }

    /**
     * Does nothing when tab 0 is already selected. A time slot id of 0 refuses the switch, and
     * picked deliveries refuse it only when isProdEnv() is true. Otherwise the stored flags mark
     * instant as inactive and not started and request a full instant fetch. selectedTabIndex
     * itself is not changed here.
     */
    fun switchToRegularDelivery(context: Context, onSuccess: () -> Unit) {
        if (selectedTabIndex != 0) {
            whetherShowLoaderState.value = true
            backgroundCall {
                val timeSlotId = DataStoreHelper.getTimeSlotId(preference)

                when {
                    timeSlotId == 0 -> {
                        mainThreadOperation {
                            dialogErrorMessage.value = "Slot is not active."
                        }
                    }

                    getPickedCount() != 0 && FunctionHelper.isProdEnv() -> {
                        mainThreadOperation {
                            dialogErrorMessage.value =
                                "To perform Instant deliveries, please deliver your pending OFD regular deliveries."
                        }
                    }

                    else -> {
                        DataStoreHelper.setWhetherFetchAllInstantApi(preference, true)
                        DataStoreHelper.setIsInstantDeliveryStarted(preference, false)
                        with(DataStoreHelper) { preference.setIsInstantActive(false) }
                        mainThreadOperation {
                            onSuccess()
                        }
                    }
                }

                mainThreadOperation {
                    whetherShowLoaderState.value = false
                }
            }
        }
    }

    /**
     * Does nothing when tab 1 is already selected. The check reads deliveryBoyImageState, which
     * stays empty until loadDeliveryBoyDetails publishes the stored image, so a switch attempted
     * earlier is refused. If instant is already active, it only calls onSuccess. Otherwise it
     * first stores the flag that requests a full instant fetch.
     */
    fun switchToInstantDelivery(context: Context, onSuccess: () -> Unit) {
        if (selectedTabIndex != 1) {
            whetherShowLoaderState.value = true

            backgroundCall {
                when {
                    deliveryBoyImageState.value.isEmpty() -> {
                        mainThreadOperation {
                            dialogErrorMessage.value = "Upload the DP of yours to get details"
                        }
                    }

                    isInstantActive() -> {
                        mainThreadOperation {
                            onSuccess()
                        }
                    }

                    else -> {
                        DataStoreHelper.setWhetherFetchAllInstantApi(preference, true)
                        mainThreadOperation {
                            onSuccess()
                        }
                    }
                }

                mainThreadOperation {
                    whetherShowLoaderState.value = false
                }
            }
        }
    }

    /**
     * Both flags default to false when nothing is stored.
     */
    private suspend fun isInstantPartner() =
        preference.getFirstPreference(IS_INSTANT_PARTNER, false)

    private suspend fun isInstantActive() =
        preference.getFirstPreference(IS_INSTANT_ACTIVE, false)

    private suspend fun getPickedCount(): Int =
        repository.getCountOfPickedDeliveries()

    private suspend fun getAllUpdatedNonSyncDeliveries(): List<UpdateDeliveryModel> =
        repository.getAllUpdatedNonSyncDeliveries()
}
