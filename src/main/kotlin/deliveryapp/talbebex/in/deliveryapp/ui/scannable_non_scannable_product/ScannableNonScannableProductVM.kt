package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launch
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.NAVIGATED_BACK_IDS
import deliveryapp.talbebex.`in`.deliveryapp.utils.WRONG_DELIVERY_ALERT_MSG
import deliveryapp.talbebex.`in`.deliveryapp.utils.WRONG_DELIVERY_ALERT_TITLE
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Mark-delivered screen of a regular delivery: the products to scan, the OTP, the delivery photo,
 * and the checks that the delivery is made as the customer asked.
 */
class ScannableNonScannableProductVM(
    private val client: RemoteRepository,
    val repository: LocalRepository,
    val preference: PreferenceDataStore
) : BaseViewModel() {

    /** The products of the delivery as the screen shows them; type tells the row kind. */
    var productList: List<DairyProduct> = emptyList()
        private set

    private var deliveryId: Int? = null

    var remarksText = mutableStateOf("")
    var otpEntered = mutableStateOf("")
    var showEnterOtp = mutableStateOf(false)
    var isOTPVerified = mutableStateOf(false)
    var isForceOTP = mutableStateOf(false)
    var showWrongOTPDialog = mutableStateOf(false)
    var showCashCollectionDialog = mutableStateOf(false)
    var showIncorrectBottomSheet = mutableStateOf(false)
    var wrongDeliveryAlertTitle = mutableStateOf<String?>(null)
    var wrongDeliveryAlertMsg = mutableStateOf<String?>(null)

    /** A high-priority delivery being made after its late time. */
    private var isHPLateDelivery = false
    private var conditionsNotMetEarlier = false

    /** How the delivery was made, sent with the delivery update as JSON. */
    var analysisParameters = ""

    var textToSpeech: TextToSpeech? = null
    private var speakText = ""

    fun setProductList(list: MutableList<DairyProduct>) {
        productList = list
    }

    /**
     * The screen calls this on every redraw, so the delivery's state is set up only when another
     * delivery is shown.
     */
    fun initProductList(deliveryModel: DeliveryModel, list: MutableList<DairyProduct>) {
        productList = list
        if (deliveryId == deliveryModel.delivery.id) return
        deliveryId = deliveryModel.delivery.id
        remarksText.value = ""
        otpEntered.value = ""
        isOTPVerified.value = false
        isForceOTP.value = false
        conditionsNotMetEarlier = false
        launch {
            wrongDeliveryAlertTitle.value = preference.getFirstPreference(WRONG_DELIVERY_ALERT_TITLE, "")
            wrongDeliveryAlertMsg.value = preference.getFirstPreference(WRONG_DELIVERY_ALERT_MSG, "")
        }
    }

    /** A high-priority delivery is late once the clock has passed its late time (HH:mm...). */
    fun checkHPLateDelivery(deliveryModel: DeliveryModel) {
        val delivery = deliveryModel.delivery
        val lateTime = delivery.lateTime.split(":").mapNotNull { it.trim().toIntOrNull() }
        val isLate = lateTime.size >= 2 && Calendar.getInstance().let {
            it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) > lateTime[0] * 60 + lateTime[1]
        }
        isHPLateDelivery = (delivery.priority ?: 0) > 0 && isLate
        showIncorrectBottomSheet.value = isHPLateDelivery
    }

    /** Records the checks of this delivery attempt in [analysisParameters]. */
    fun setDeliveryConfirmations(deliveryModel: DeliveryModel) {
        analysisParameters = Gson().toJson(
            mapOf(
                "delivery_id" to deliveryModel.delivery.id,
                "hp_late_delivery" to isHPLateDelivery,
                "conditions_not_met_earlier" to conditionsNotMetEarlier,
                "otp_verified" to isOTPVerified.value,
                "force_otp" to isForceOTP.value
            )
        )
    }

    fun isRightDelivery(): Boolean = !isHPLateDelivery

    /** The partner saw the wrong-delivery alert for this delivery and went on. */
    fun deliveryConditionsNotMetEarlier(deliveryModel: DeliveryModel) {
        conditionsNotMetEarlier = true
        setDeliveryConfirmations(deliveryModel)
    }

    /** Remembers that the partner went back from this delivery after the wrong-delivery alert. */
    fun setDeliveryConditionsNotMetPref(deliveryModel: DeliveryModel) = launchIO {
        val ids = preference.getFirstPreference(NAVIGATED_BACK_IDS, "").split(",").filter { it.isNotBlank() }
        val id = deliveryModel.delivery.id.toString()
        if (id !in ids) preference.putPreference(NAVIGATED_BACK_IDS, (ids + id).joinToString(","))
    }

    fun onTextFieldValueChange(text: String) {
        speakText = text
    }

    /** Reads the current alert text aloud. */
    fun textToSpeech(context: Context) {
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.language = Locale.getDefault()
                textToSpeech?.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, "wrong_delivery_alert")
            }
        }
    }

    /** Stores the scans of the delivery, to be sent by the next sync. */
    fun submitProductScanOffline(deliveryModel: DeliveryModel) {
        val delivery = deliveryModel.delivery
        val date = delivery.date ?: SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
        val list = productList.filter { it.type == 4 && it.id != 0 }.map {
            ProductScanRequest(
                deliveryId = delivery.id.toLong(),
                date = date,
                franchiseId = delivery.franchise_id ?: 0,
                routeId = delivery.routeId ?: 0,
                customerId = (delivery.customerID ?: deliveryModel.customer?.id).toString(),
                productId = it.id,
                orderedQty = it.qty,
                deliveredQty = it.scannedQty,
                autoScan = it.autoScan,
                manualScan = it.manualScan,
                forceScanCount = it.forceScanCount,
                qrCodes = it.qrCodes
            )
        }
        if (list.isEmpty()) launchIO(MarkProductScanRequired(this, deliveryModel))
        else launchIO(SaveProductScanRequests(this, list))
    }

    fun uploadDeliveryPhoto(
        context: Context,
        category: String,
        deliveryModel: DeliveryModel,
        imagePath: String,
        addRecordOnFailure: Boolean
    ) = launchIO {
        UploadDeliveryPhotoLambda(deliveryModel, imagePath, context, category, this@ScannableNonScannableProductVM, addRecordOnFailure)(
            DataStoreHelper.getToken(preference)
        )
    }

    /** Sends the photo of the customer's door the partner took for this delivery. */
    fun uploadCustomerDoorImg(deliveryModel: DeliveryModel) = launchIO {
        UploadDoorImgTokenHandler(deliveryModel, this@ScannableNonScannableProductVM)(DataStoreHelper.getToken(preference))
    }

    override fun onCleared() {
        textToSpeech?.shutdown()
        super.onCleared()
    }
}
