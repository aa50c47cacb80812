/*
 * Shows the payment-mode choices for one cash-collection entry and reports the user's pick upward
 * as a route string through onClick. CashActionWithPaymentModeScreen reads the entry's id and
 * amount from preferences and loads its delivery and customer from HomeVM. It then sets the bar
 * title from type and draws one of three button lists. Most buttons only pass a key to onClick.
 * House Locked and Billing Issue instead stage an edited delivery in viewModel.updateDelivery and
 * send a status request. VerifyOtpObserverHomeLocked watches HomeVM's verification data, writes
 * the staged delivery locally on SUCCESS or ERROR, and returns to CashScreen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cd.utility.localstorage.IPreferenceDataStoreAPI
import com.cd.utility.text.Text_Poppins_Medium_14dp_BlackText

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.Location
import com.cd.utility.color.bg
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.CashAmount as cashAmountKey
import deliveryapp.talbebex.`in`.deliveryapp.utils.CashId as cashIdKey
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlinx.coroutines.runBlocking

/**
 * type picks the title and button list: CashDoneWithRemark, CashDone or CashNotCollected. Any
 * other value leaves the body empty below the amount row and keeps whatever title cashModeTitle
 * already held. onClick receives either a payment-mode key from the chosen list or CashScreen, for
 * back and for finished requests.
 */
@Composable
fun CashActionWithPaymentModeScreen(
    preferenceDataStoreAPI: IPreferenceDataStoreAPI,
    isWhatsappCod: Boolean,
    viewModel: HomeVM,
    type: String,
    onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("CashActionWithPaymentModeScreen")
    // Observing makes this screen recompose when the cash-deliveries data changes; the value is
    // handed to VerifyOtpObserverHomeLocked at the end.
    val itemState = viewModel.getCashDeliveriesData.observeAsState()
    val context = LocalContext.current
    // Loader visibility is the shared isShowLoader state, which VerifyOtpObserverHomeLocked
    // switches on and off as the request progresses.
    CircularProgressBar(viewModel.isShowLoader)

    // These are plain locals, not remembered, so the block below refills them on every
    // composition.
    var delivery: CashDelivery? = null
    var cashCustomer: CashCustomer? = null
    // Although remembered, cashId is overwritten from preferences on every composition; 0 is used
    // when no id is stored.
    var cashId by remember { mutableLongStateOf(0) }
    var cashAmount by remember { mutableDoubleStateOf(0.0) }
    // Load the selected cash entry, its customer and the amount to collect
    runBlocking {
        // runBlocking holds the composing thread until the preference reads and both lookups
        // finish, so the values exist before the Scaffold is built; this repeats on each
        // recomposition. A missing or null id falls back to 0.
        cashId = preferenceDataStoreAPI.getFirstPreference(
            cashIdKey,
            0
        ) ?: 0
        // A null result leaves delivery null, which the Not Collected list receives as is.
        delivery = viewModel.getCashCollectionItem(cashId)
        // The customer is looked up by the delivery's own id, not by cashId. With no delivery it
        // stays null, and the House Locked and Billing Issue requests then send an empty phone.
        cashCustomer = delivery?.let { viewModel.getCashCollectionCustomerItem(it.id) }

        // Defaults to 0.0 and is shown only for WhatsApp COD entries. For example, a stored 450.0
        // prints as 450.0 after the currency symbol, because the Double is appended with its
        // decimal part.
        cashAmount = preferenceDataStoreAPI.getFirstPreference(
            cashAmountKey,
            0.0
        ) ?: 0.0
    }

    // The title reads cashModeTitle, which the when block below writes during the same
    // composition, so the bar shows the title that type selects.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text_Poppins_Medium_14dp_BlackText(viewModel.cashModeTitle.value)
                },
                navigationIcon = {
                    IconButton(onClick = { onClick("CashScreen") }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = Color.White,
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(bg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // For WhatsApp COD entries the amount row appears here, and the Done and
                // Done-with-remark lists omit their Cheque button.
                if(isWhatsappCod) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text_Poppins_Medium_14dp_BlackText(
                            "Amount to collect " + stringResource(id = R.string.rupee_symbol) + cashAmount
                        )
                    }
                }
                // Each branch writes the title into view-model state before drawing its buttons,
                // so the title follows type.
                when (type) {
                    "CashDoneWithRemark" -> {
                        viewModel.cashModeTitle.value="Done with remark"
                        PaymentModeTypeForDoneWithRemark(
                            isWhatsappCod,
                            { onClick(it) }
                        )
                    }

                    "CashDone" -> {
                        viewModel.cashModeTitle.value="Done"
                        PaymentModeTypeForDone(isWhatsappCod, { onClick(it) })
                    }

                    "CashNotCollected" -> {
                        viewModel.cashModeTitle.value="Not Collected"
                        // Only this list needs the view model and the loaded entry, because two of
                        // its buttons send a request themselves.
                        PaymentModeTypeForNotCollected(
                            viewModel, cashId, delivery, cashCustomer,
                            { onClick(it) }
                        )

                    }
                }

            }
        }
    )
    // Placed after the Scaffold, the observer is composed on every composition of this screen; its
    // callback returns to CashScreen.
    VerifyOtpObserverHomeLocked(itemState.value, context, viewModel, type,
        cashId,{
            onClick("CashScreen")
        })
}

/**
 * Reacts to the cash verification result held in HomeVM. It drives the shared loader, writes the
 * staged updateDelivery to local storage on SUCCESS or ERROR, and then reports CashScreen through
 * onClick. The cashCollection, context and type arguments are not read in the body.
 */
@Composable
fun VerifyOtpObserverHomeLocked(
    cashCollection: BaseState<List<CashDeliveryWithCustomer>>?,
    context: Context,
    viewModel: HomeVM,
    type: String,
    cashId: Long,
    onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("VerifyOtpObserverHomeLocked")
    val itemState = viewModel.getCashVerificationOtpData.observeAsState()
    // Home's view model is shared: the answer found on entry is the last pickup's, not this one's.
    val lastPickupsAnswer = remember { itemState.value }
    // This is an identity check: the result object already present on entry is ignored, so only a
    // value posted while this screen is shown reaches the branches. For example, a SUCCESS left
    // over from a previous pickup falls through to else and only hides the loader.
    when (itemState.value.takeIf { it !== lastPickupsAnswer }?.loadingState) {
        LoadingState.LOADING -> {
            viewModel.isShowLoader.value = true
        }

        LoadingState.SUCCESS -> {
            viewModel.isShowLoader.value = false
            // These branches run during composition and can run again on recomposition. Nulling
            // updateDelivery after the write makes the local update happen once per staged
            // delivery.
            if (viewModel.updateDelivery != null) {
                // On success the staged row is saved as Red with collected 0 and isSync 1.
                viewModel.updateDelivery!!.color = "Red"
                viewModel.updateDelivery!!.collected = 0
                viewModel.updateDelivery!!.isSync = 1
                viewModel.updateCashCollectionItem(viewModel.updateDelivery!!)
                viewModel.updateDelivery = null
            }
            // Keyed on the result, so the navigation fires once per new result instead of on every
            // recomposition.
            LaunchedEffect(itemState.value) {
                onClick("CashScreen")
            }

        }

        LoadingState.ERROR -> {
            viewModel.isShowLoader.value = false
            // Both staged objects are required, because the row is rebuilt from the request
            // model's fields.
            if (viewModel.updateDelivery != null && viewModel.selectedCashStatusRequestModel != null) {
                viewModel.updateDelivery!!.color = "Red"
                viewModel.updateDelivery!!.actionTaken = ""
                viewModel.updateDelivery!!.collected = 0
                // isSync is 0 here, while the success branch sets it to 1.
                viewModel.updateDelivery!!.isSync = 0
                viewModel.updateDelivery!!.amountPaid = viewModel.selectedCashStatusRequestModel!!.cashRecvd
                viewModel.updateDelivery!!.paymentType = viewModel.selectedCashStatusRequestModel!!.payMode.orEmpty()
                viewModel.updateDelivery!!.chequeNumber = viewModel.selectedCashStatusRequestModel!!.paperNumber.orEmpty()
                viewModel.updateDelivery!!.remarks = viewModel.selectedCashStatusRequestModel!!.remark.orEmpty()
                viewModel.updateDelivery!!.confirmedBy = viewModel.selectedCashStatusRequestModel!!.staffName.orEmpty()
                // The request's userName is what fills notCollectedReason.
                viewModel.updateDelivery!!.notCollectedReason = viewModel.selectedCashStatusRequestModel!!.userName.orEmpty()
                // Coordinates are stored as strings; for example, a Location(0.0, 0.0) becomes
                // "0.0" and "0.0".
                viewModel.updateDelivery!!.latitude = viewModel.selectedCashStatusRequestModel!!.co_ordinates.lat.toString()
                viewModel.updateDelivery!!.longitude = viewModel.selectedCashStatusRequestModel!!.co_ordinates.lon.toString()
                viewModel.updateDelivery!!.accuracy = viewModel.selectedCashStatusRequestModel!!.co_ordinates.accuracy
                viewModel.updateDelivery!!.timeStamp = viewModel.selectedCashStatusRequestModel!!.timestamp.orEmpty()
                // undo is 1 only when the request had joinOtp set, otherwise 0.
                viewModel.updateDelivery!!.undo = if (viewModel.selectedCashStatusRequestModel!!.joinOtp) 1 else 0
                viewModel.updateCashCollectionItem(viewModel.updateDelivery!!)
                viewModel.selectedCashStatusRequestModel = null
                viewModel.updateDelivery = null
            }
            // Returns to CashScreen whether or not a staged delivery was written.
            onClick("CashScreen")
        }

        else -> {
            // Covers a null result, the result found on entry and any other state: the loader is
            // simply hidden.
            viewModel.isShowLoader.value = false
        }
    }
}

/**
 * Lists the payment modes for a plain Done and reports Cheque, Cash or UPI_QR. For WhatsApp COD
 * the Cheque button is left out, so only two buttons show.
 */
@Composable
fun PaymentModeTypeForDone(
    isWhatsappCod: Boolean,
    onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("PaymentModeTypeForDone")
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!isWhatsappCod) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .height(50.dp),
                onClick = {
                    onClick("Cheque")
                },
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.dp, primaryColor),

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                )
            ) {
                Text_Poppins_Medium_14dp_BlackText("Cheque")
            }
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),

            onClick = {
                onClick("Cash")
            },
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, primaryColor),

            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            )
        ) {
            Text_Poppins_Medium_14dp_BlackText("Cash Collected")
        }
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("UPI_QR")
            },
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, primaryColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            )
        ) {
            Text_Poppins_Medium_14dp_BlackText("UPI , Online Payment")
        }
    }
}

/**
 * Same layout as PaymentModeTypeForDone, but it reports the remark variants ChequeWithRemark,
 * CashWithRemark and UPI_QR_WITH_REMARK so the next screen can ask for a remark.
 */
@Composable
fun PaymentModeTypeForDoneWithRemark(
    isWhatsappCod: Boolean,
    onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("PaymentModeTypeForDoneWithRemark")
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if(!isWhatsappCod) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .height(50.dp),
                onClick = {
                    onClick("ChequeWithRemark")
                },
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.dp, primaryColor),

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                )
            ) {
                Text_Poppins_Medium_14dp_BlackText("Cheque")
            }
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("CashWithRemark")
            },
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, primaryColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            )
        ) {
            Text_Poppins_Medium_14dp_BlackText("Cash Collected")
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("UPI_QR_WITH_REMARK")
            },
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, primaryColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White
            )
        ) {
            Text_Poppins_Medium_14dp_BlackText("UPI , Online Payment")
        }
    }
}

/**
 * Lists the reasons a payment was not collected. Six buttons only report a key through onClick.
 * House Locked and Billing Issue do not navigate: they stage the delivery and call
 * getUpdateCashStatus. CashScreen is then reached through VerifyOtpObserverHomeLocked once the
 * verification data turns SUCCESS or ERROR.
 */
@Composable
fun PaymentModeTypeForNotCollected(
    viewModel: HomeVM,
    cashId: Long,
    data: CashDelivery?,
    cashCustomer: CashCustomer?,
    onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("PaymentModeTypeForNotCollected")
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Colors, shape and border are built once here and shared by every button in this list.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        )

        val shape = RoundedCornerShape(20.dp)

        val style = BorderStroke(1.dp, primaryColor)

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("Paid")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("Already Paid")
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("WillPayByPaytm")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("I will pay by Paytm")
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("WillPayByApp")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("I will pay through CD App")
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("ComeLater")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("Ask Customer to Come Later")
        }
        // Marks the entry as not collected because the house was locked, without leaving this
        // screen.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                viewModel.updateDelivery = data?.copy(
                    notCollectedReason = "House locked",
                    remarks = "House locked",
                    collected = 0,
                    paymentType = "",
                    chequeNumber = "",
                    actionTaken = "CashNotCollected",
                )
                val model = CashStatusRequestModel(
                    "",
                    false,
                    0.0,
                    "",
                    "",
                    "House locked",
                    "",
                    "House locked",
                    Location(0.0, 0.0, accuracy = 0),
                    Utils.getTimeStamp(),
                    false
                )
                viewModel.getUpdateCashStatus(
                    model,
                    cashId,
                    cashCustomer?.phone ?: ""
                )
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("House Locked")
        }
        // Only reports SendBill; the bill is not sent from this screen.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("SendBill")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("Send bill by whatsapp")
        }
        // Follows the same flow as House Locked, with Billing Issue as both the not-collected
        // reason and the remark.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                viewModel.updateDelivery = data?.copy(
                    notCollectedReason = "Billing Issue",
                    remarks = "Billing Issue",
                    collected = 0,
                    paymentType = "",
                    chequeNumber = "",
                    actionTaken = "CashNotCollected",
                )
                val model = CashStatusRequestModel(
                    "",
                    false,
                    0.0,
                    "",
                    "",
                    "Billing Issue",
                    "",
                    "Billing Issue",
                    Location(0.0, 0.0, accuracy = 0),
                    Utils.getTimeStamp(),
                    false
                )
                viewModel.getUpdateCashStatus(
                    model,
                    cashId,
                    cashCustomer?.phone ?: ""
                )
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("Billing Issue")
        }
        // Reports Other so the next screen can collect a reason that is not in this list.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(50.dp),
            onClick = {
                onClick("Other")
            },
            shape = shape,
            border = style,
            colors = buttonColors
        ) {
            Text_Poppins_Medium_14dp_BlackText("Other")
        }


    }
}
