/*
 * Holds the state shared by the delivery details and compliance screens for one delivery at a
 * time. setDelivery must run first. It stores the model that callCustomer and doneDelivery read,
 * copies feature switches from preferences into Compose state, starts the server inventory check
 * and posts the customer's complaints. Composables read the mutableStateOf fields directly, so
 * writing one recomposes those screens. doneDelivery records the finished delivery locally, marks
 * it delivered and then sends it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.domain.use_cases.CallCustomerUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.DeliveryComplianceUIStates
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.UpdateDeliveryUsingVolley
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan.InventoryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.InventoryProductModelConvertor
import deliveryapp.talbebex.`in`.deliveryapp.utils.APPLY_INVENTORY_RESTRICTION
import deliveryapp.talbebex.`in`.deliveryapp.utils.CHECK_INVENTORY_MESSAGE
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAIRY_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_COMPLAINT_THRESHOLD
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PHOTO_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.ENABLE_WHATSAPP_OTP
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAIRY_INVENTORY_VERIFIED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FNV_INVENTORY_VERIFIED
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking

/** One delivery's details and compliance screens: inventory gates, flags of their dialogs, the customer's complaints and the call. */
class DeliveryDetailsVM(
    val preference: PreferenceDataStore,
    private val repository: LocalRepository,
    private val client: RemoteRepository,
    private val locationTravelVM: LocationTravelViewModel,
    private val inventoryConvertor: InventoryProductModelConvertor,
    private val callCustomerUseCase: CallCustomerUseCase,
) : BaseViewModel() {
    /**
     * Set by setDelivery; calling callCustomer or doneDelivery before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryModel: DeliveryModel
    /** The step the cash screen hands on to after a WhatsApp COD collection. */
    var deliveryAction = ""
        /**
         * Only setDeliveryAction writes it.
         */
        private set
    var isInventoryBreach = false

    val isDoneLoader = mutableStateOf(false)
    val isShowLoading = mutableStateOf(false)
    val isShowLoader = mutableStateOf(false)
    val showInvDialog = mutableStateOf(false)
    val errorTitle = mutableStateOf("")
    val errorMsg = mutableStateOf("")
    /**
     * launchInventoryNotVerifiedAPI raises it when inventory is not verified. The detail screen
     * clears it before redirecting to the scan, and toggleDefaultInventorySheet clears it on every
     * toggle.
     */
    val showInventoryNotDone = mutableStateOf(false)
    val isInventoryNotDone = mutableStateOf(false)
    val isShowNonDelivery = mutableStateOf(false)
    val selectedReason = mutableStateOf<String?>(null)
    val isDoneConfirmation = mutableStateOf(false)
    val playRemark = mutableStateOf(false)
    val isWhatsappCod = mutableStateOf(false)
    val showEnterOtp = mutableStateOf(false)
    val isFnvVerified = mutableStateOf(false)
    val isFnvVerifiedOnApp = mutableStateOf(false)
    val checkInventoryMessage = mutableStateOf("")
    val dairyScanRequired = mutableStateOf(false)
    val photoRequired = mutableStateOf(false)
    val applyInvRestriction = mutableStateOf(false)
    internal val _getInventoryData = MutableLiveData<BaseState<List<InventoryModel>>>()
    /**
     * setDelivery posts it with SUCCESS and the stored complaints; postValue, unlike setValue, may
     * be called off the main thread.
     */
    val deliveryComplaints = MutableLiveData<BaseState<List<DeliveryComplaint>>>()
    /**
     * callCustomer replaces it whole on each emission and clearUIStates resets it; as snapshot
     * state, each write recomposes whatever reads it.
     */
    var deliveryComplianceUIStates by mutableStateOf(DeliveryComplianceUIStates())

    /**
     * deliveryModel is set first so the later calls see it, and the feature flags are read before
     * the inventory check starts. checkInventoryDone starts its own launch with an empty callback,
     * so the complaints query does not wait for the server. Complaints are looked up by customer
     * id, with 0 used when the customer or id is missing.
     */
    fun setDelivery(model: DeliveryModel) = launchIO {
        deliveryModel = model
        dairyScanRequired.value = preference.getFirstPreference(DAIRY_SCAN_REQUIRED, false)
        photoRequired.value = preference.getFirstPreference(DELIVERY_PHOTO_REQUIRED, false)
        applyInvRestriction.value = preference.getFirstPreference(APPLY_INVENTORY_RESTRICTION, false)
        checkInventoryMessage.value = preference.getFirstPreference(CHECK_INVENTORY_MESSAGE, "")
        checkInventoryDone {}
        deliveryComplaints.postValue(BaseState(LoadingState.SUCCESS, data = repository.getDeliveryComplaintForCustomer(model.customer?.id?.toLong() ?: 0)))
    }

    fun setDeliveryAction(action: String) = run { deliveryAction = action }

    /**
     * Reads one stored flag, false when it was never stored.
     */
    suspend fun isDairyInventoryTaken(deliveryModel: DeliveryModel) = preference.getFirstPreference(IS_DAIRY_INVENTORY_VERIFIED, false)

    suspend fun isFnvOrFrozenInventoryTaken(deliveryModel: DeliveryModel) = preference.getFirstPreference(IS_FNV_INVENTORY_VERIFIED, false)

    /**
     * True when containersItem has at least one entry; null and empty both give false.
     */
    fun hasFnvOrFrozenItems(deliveryModel: DeliveryModel) = !deliveryModel.containersItem.isNullOrEmpty()

    /**
     * True when any product needs scanning and has a barcode; a scan-required item whose barcode
     * is "" or null does not count.
     */
    fun hasScannableValidDairyItems(deliveryModel: DeliveryModel) =
        deliveryModel.deliveryProduct.orEmpty().any { it.products.scan_required == true && !it.products.barcode.isNullOrEmpty() }

    /**
     * Needs both a non-blank delivery OTP and the WhatsApp OTP switch. Because && short-circuits,
     * the preference is read only when an OTP is present, and runBlocking then blocks the calling
     * thread until it is read.
     */
    fun checkIfOTPEnabledDelivery(deliveryModel: DeliveryModel) =
        !deliveryModel.delivery.otp.isNullOrBlank() && runBlocking { preference.getFirstPreference(ENABLE_WHATSAPP_OTP, false) }

    /**
     * The threshold defaults to 2: with nothing stored, a count of 2 or more is a bad experience
     * and 1 is not.
     */
    fun checkIfBadExperience(totalComplaintCount: Int) =
        totalComplaintCount >= runBlocking { preference.getFirstPreference(DELIVERY_COMPLAINT_THRESHOLD, 2) }

    /** Asks the server whether the run's inventory was taken and verified (`check_product_taken_verification_multi_run`). */
    fun checkInventoryDone(onSuccess: (Boolean) -> Unit) = launchIO {
        // The loader is cleared here only on results that are neither success nor loading; a
        // success goes to verifyInventoryDone along with onSuccess.
        isShowLoader.value = true
        // The run defaults to 1 and the time slot to 0 when they are not stored.
        val run = preference.getFirstPreference(SELECTED_RUN, 1)
        safeApi { client.checkInventoryDone(preference.getFirstPreference(TIME_SLOT_ID, 0), run) }.collect {
            when (it) {
                is Result.Success -> verifyInventoryDone(it, onSuccess)
                is Result.Loading -> {}
                else -> isShowLoader.value = false
            }
        }
    }

    /**
     * Always stores the server message, using "" when it is null. It only ever raises
     * showInventoryNotDone and never lowers it, so the screens do the clearing.
     */
    internal suspend fun launchInventoryNotVerifiedAPI(inventoryModel: InventoryModel, inventoryVerified: Boolean) {
        checkInventoryMessage.value = inventoryModel.message.orEmpty()
        if (!inventoryVerified) showInventoryNotDone.value = true
    }

    /** Places the server-bridged call to the customer from the compliance screen. */
    fun callCustomer(callType: Int, screen: Int) = launchIO {
        // The delivery boy id defaults to 0. customer?.uid.toString() yields the text "null" when
        // the customer or uid is missing, not an empty string.
        val request = ClickToCallRequest(callType, screen, preference.getFirstPreference(DELIVERY_BOY_ID, 0),
            deliveryModel.delivery.id.toString(), deliveryModel.customer?.uid.toString())
        // Each emission replaces the UI state: the loading flag is set while LOADING, the message
        // is kept only on ERROR, and the data is passed through as is.
        callCustomerUseCase(request).collect {
            deliveryComplianceUIStates = DeliveryComplianceUIStates(it.loadingState == LoadingState.LOADING,
                if (it.loadingState == LoadingState.ERROR) it.message.orEmpty() else "", it.data)
        }
    }

    /**
     * Resets the compliance UI state to a default DeliveryComplianceUIStates.
     */
    fun clearUIStates() { deliveryComplianceUIStates = DeliveryComplianceUIStates() }

    /**
     * Marks the delivery done: stored in update_delivery with where and when and the ordered products,
     * listed as delivered, then sent (`POST cd_partner/update_delivery_status/{id}/`); [onDone] runs after.
     */
    fun doneDelivery(remark: String, otpVerified: Boolean?, analysisParameters: String = "", onDone: () -> Unit) = launchIO {
        // Captured once, so the whole update uses one model even if setDelivery replaces
        // deliveryModel meanwhile.
        val model = deliveryModel
        // A null location is recorded as latitude and longitude 0.0 with accuracy 0.
        val location = DeliveryApplication.appInstance.locationTracker.getCurrentLocation()
        val update = UpdateDeliveryModel(UpdateDelivery().apply {
            id = model.delivery.id.toLong(); custId = model.customer?.id.toString(); custName = model.customer?.name.orEmpty()
            // The timestamp is in milliseconds via getTimeStampMillis, whereas
            // NdVM.markNotDelivered uses Utils.getTimeStamp.
            delivered = 1; remarks = remark; orderType = model.delivery.orderType; timeStamp = Utils.getTimeStampMillis()
            // The slot and run come from preferences (0 and 1 by default), not from the delivery
            // itself.
            timeSlotId = preference.getFirstPreference(TIME_SLOT_ID, 0); run = preference.getFirstPreference(SELECTED_RUN, 1)
            latitude = (location?.latitude ?: 0.0).toString(); longitude = (location?.longitude ?: 0.0).toString()
            accuracy = location?.accuracy?.toInt() ?: 0; deliveryOTPVerified = otpVerified; this.analysisParameters = analysisParameters
        }, model.deliveryProduct.orEmpty().map { it.products.toUpdateProduct(model.delivery.id.toLong(), it.deliveryProductItem.quantity?.toFloatOrNull() ?: 0f) })
        // Stored locally first, then the delivery's row is set to status 1, then the update is
        // handed to the sender; onDone runs only after sendOrder returns.
        repository.addUpdateDelivery(update)
        repository.updateDeliveryStatus(update.id, 1, 1)
        UpdateDeliveryUsingVolley(update, repository, preference, client).sendOrder()
        onDone()
    }
}

/** A product as a delivery update stores and sends it, with the [quantity] delivered. */
internal fun Products.toUpdateProduct(deliveryId: Long, quantity: Float = this.quantity) =
    UpdateProduct(id, deliveryId, quantity, name, change_type, is_frozen, is_packaging_required, scan_required, barcode, file, bundledProducts)
