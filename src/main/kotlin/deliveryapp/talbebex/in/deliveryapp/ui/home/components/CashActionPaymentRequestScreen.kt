/*
 * Draws one cash pickup's payment step. On first composition it reads the pickup id and amount
 * from preferences, clears HomeVM's OTP, message and QR fields, and loads the pickup and its
 * customer. It then shows one form: the UPI QR when type starts with "UPI_QR", the not-collected
 * reason when actionTaken is "CashNotCollected", and the OTP form otherwise. It watches
 * getCashVerificationOtpData, and on SUCCESS marks the stored pickup synced and sends "Home". The
 * status present at first composition is remembered and ignored, so an answer left over from an
 * earlier pickup doesn't navigate.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cd.utility.localstorage.IPreferenceDataStoreAPI
import com.cd.utility.text.Text_Poppins_Medium_14dp_BlackText
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.Location
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.CashAmount as cashAmountKey
import deliveryapp.talbebex.`in`.deliveryapp.utils.CashId as cashIdKey
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Titles of the payment modes and actions as CashActionTitleColumn shows them. */
private val modeTitles = mapOf("UPI_QR" to "UPI/QR Code", "UPI_QR_WITH_REMARK" to "UPI/QR Code", "CashWithRemark" to "Cash",
    "ChequeWithRemark" to "Cheque",
    "ComeLater" to "Ask Customer to Come Later", "SendBill" to "Send bill by whatsapp")
/**
 * These are the subtitles for the action taken; an unknown action gets an empty subtitle.
 */
private val actionTitles = mapOf("CashDone" to "Done", "CashDoneWithRemark" to "Done with remark", "CashNotCollected" to "Not Collected")

/**
 * One payment request for the stored pickup: cash or cheque confirmed by the customer's OTP, a UPI QR
 * whose payment is checked with the gateway, or a reason the cash was not collected. "Home" is sent
 * once the server took it.
 */
@Composable
fun CashActionPaymentRequestScreen(
    preferenceDataStoreAPI: IPreferenceDataStoreAPI, viewModel: HomeVM, type: String, actionTaken: String, onClick: (String) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isBackClickedTwice = remember { mutableStateOf(false) }
    // runBlocking stops the composing thread until the preference and lookup calls finish, and
    // remember limits this to the first composition.
    val (cashId, delivery, customer) = remember {
        runBlocking {
            // A missing id reads as 0L, and the elvis also covers a null result.
            val id = preferenceDataStoreAPI.getFirstPreference(cashIdKey, 0L) ?: 0L
            // The amount is stored as the Double's string form, so 500.0 becomes "500.0".
            viewModel.amount.value = preferenceDataStoreAPI.getFirstPreference(cashAmountKey, 0.0).toString()
            // Home's view model is shared: the last pickup's OTP, message, UPI QR and status are not this one's.
            viewModel.inputText.value = ""; viewModel.cashOtpMessage.value = ""
            viewModel.jusPayQr.value = null; viewModel.jusPayStatus.value = ""
            Triple(id, viewModel.getCashCollectionItem(id), viewModel.getCashCollectionCustomerItem(id))
        }
    }
    // A type that isn't in the map is shown as its raw string, such as "Cheque" showing as
    // "Cheque".
    viewModel.cashActionTitle.value = modeTitles[type] ?: type
    viewModel.cashActionSubTitle.value = actionTitles[actionTaken].orEmpty()
    CircularProgressBar(viewModel.isShowLoader)
    val status by viewModel.getCashVerificationOtpData.observeAsState()
    // This captures the state the LiveData held when the screen opened.
    val lastPickupsAnswer = remember { status }
    LaunchedEffect(status) {
        // The identity check lets through only states posted after this screen opened.
        if (status === lastPickupsAnswer) return@LaunchedEffect
        when (status?.loadingState) {
            LoadingState.LOADING -> viewModel.isShowLoader.value = true
            LoadingState.SUCCESS -> {
                viewModel.isShowLoader.value = false
                viewModel.updateDelivery?.let {
                    // The record is marked as synced, and isCollected follows collected, so
                    // collected == 1 gives true and any other value gives false.
                    it.actionTaken = actionTaken; it.isSync = 1; it.isCollected = it.collected == 1
                    viewModel.updateCashCollectionItem(it)
                }
                Toast.makeText(context, status?.data?.detail, Toast.LENGTH_SHORT).show()
                onClick("Home")
            }
            LoadingState.ERROR -> {
                viewModel.isShowLoader.value = false
                // The fallback text covers an error that carries no message.
                Toast.makeText(context, status?.error ?: "Something went wrong", Toast.LENGTH_SHORT).show()
            }
            else -> viewModel.isShowLoader.value = false
        }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { CashActionTitleColumn(viewModel)() },
            navigationIcon = {
                IconButton(onClick = BackClickAction(type, viewModel, onClick, isBackClickedTwice, preferenceDataStoreAPI)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.White
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(20.dp)) {
            Text_Poppins_Medium_14dp_BlackText("${customer?.name.orEmpty()}  ₹ ${delivery?.amount.orEmpty()}")
            when {
                // The UPI check comes first, so a UPI type shows the QR even when actionTaken is
                // "CashNotCollected".
                type.startsWith("UPI_QR") -> UpiQrRequest(preferenceDataStoreAPI, viewModel, customer) {
                    // The status check runs in the composition's scope, so it is cancelled when
                    // the screen leaves.
                    scope.launch { FetchJusPayStatus(preferenceDataStoreAPI, viewModel).fetch() }
                }
                actionTaken == "CashNotCollected" -> NotCollectedRequest(viewModel, type, cashId, customer)
                else -> OtpRequest(viewModel, type, cashId, delivery, customer)
            }
        }
    }
}

@Composable
private fun CashField(label: String, value: String, onChange: (String) -> Unit) =
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth().padding(top = 8.dp), label = { Text(label) })

/** Cash or cheque: the amount (and cheque number or remark), the customer's OTP, then the status. */
@Composable
private fun OtpRequest(viewModel: HomeVM, type: String, cashId: Long, delivery: CashDelivery?, customer: CashCustomer?) {
    val context = LocalContext.current
    // Any type starting with "Cheque" shows the cheque-number field and sends "cq" as the mode;
    // every other type sends "cs".
    val cheque = type.startsWith("Cheque")
    // viewModel.remark is read as a plain value, so this state holds the text that drives
    // recomposition, and each edit is copied back.
    val remark = remember { mutableStateOf(viewModel.remark) }
    CashField("Amount", viewModel.amount.value) { viewModel.amount.value = it }
    if (cheque) CashField("Cheque number", viewModel.chequeNumber.value) { viewModel.chequeNumber.value = it }
    if (type.endsWith("WithRemark")) CashField("Remark", remark.value) { remark.value = it; viewModel.remark = it }
    Button({
        // An amount that doesn't parse, such as "1,000" or an empty field, is sent as 0.0.
        viewModel.getCashVerificationOtp(
            OtpRequestModel(cashId, customer?.phone.orEmpty(), viewModel.amount.value.toDoubleOrNull() ?: 0.0, if (cheque) "cq" else "cs")
        )
    }, Modifier.fillMaxWidth().padding(top = 14.dp)) { Text("Send OTP") }
    if (viewModel.cashOtpMessage.value.isNotEmpty()) Text(viewModel.cashOtpMessage.value)
    CashField("OTP", viewModel.inputText.value) { viewModel.inputText.value = it }
    Button(SubmitCashStatus(viewModel, context, type, delivery, cashId, customer), Modifier.fillMaxWidth().padding(top = 14.dp)) {
        Text("Submit")
    }
}

/** Not collected: the reason (with a remark for "Other"), sent as the pickup's status. */
@Composable
private fun NotCollectedRequest(viewModel: HomeVM, type: String, cashId: Long, customer: CashCustomer?) {
    // The remark starts as the screen's title text and can be edited.
    val remark = remember { mutableStateOf(viewModel.cashActionTitle.value) }
    CashField("Remark", remark.value) { remark.value = it }
    Button({
        viewModel.getUpdateCashStatus(
            CashStatusRequestModel("", false, 0.0, "", "", remark.value, "", type, Location(0.0, 0.0, 0), Utils.getTimeStamp(), false),
            cashId, customer?.phone.orEmpty()
        )
    }, Modifier.fillMaxWidth().padding(top = 14.dp)) { Text("Submit") }
}

/** UPI: the gateway's QR for the amount; the payment stays pending until the gateway reports it charged. */
@Composable
private fun UpiQrRequest(preferenceDataStoreAPI: IPreferenceDataStoreAPI, viewModel: HomeVM, customer: CashCustomer?, checkStatus: () -> Unit) {
    // The effect is keyed on Unit, so the QR is requested once each time this form enters
    // composition.
    LaunchedEffect(Unit) { viewModel.getJusPayQr(customer?.id.orEmpty(), viewModel.amount.value) }
    // Nothing below is drawn until the gateway's QR has arrived.
    val qr = viewModel.jusPayQr.value ?: return
    Text("Scan to pay: ${qr.payment?.authentication?.url.orEmpty()}", Modifier.padding(top = 8.dp))
    // Only the exact status "CHARGED" counts as paid; any other value, including empty, shows as
    // pending.
    val paid = viewModel.jusPayStatus.value == "CHARGED"
    Text(if (paid) "Paid" else "Payment pending", Modifier.padding(top = 8.dp))
    Button(checkStatus, Modifier.fillMaxWidth().padding(top = 14.dp)) { Text("Check status") }
}
