/*
 * Small Compose building blocks and adapters for the instant scan screen. Most are one-line
 * wrappers that bind the view model or the sheet state to helpers elsewhere in the package
 * (QrCodeHandler, ClearScanTextOnChange, toggleBottomSheet, EnterOtpSheetContent). The two with
 * logic of their own read each order's instant.areAllProductsScanned flag, which
 * InstantScanProductVM.handleQrData sets, to choose between a tick and an entry field. Box IDs
 * typed into detailCardItem reach handleQrData with manual = true, so the box-scan requests count
 * them as manual scans.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Regular_12dp_BlackText
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs

/** The delivery OTP is entered: the sheet closes and the orders go on to be updated. */
suspend fun submitEnteredOtp(sheetState: ModalBottomSheetState, onClick: (String, List<InstantModel>) -> Unit, args: InstantScanProductFragmentArgs) =
    hideSheetAndUpdate(sheetState, onClick, args)

/** The scan screen's body: the scanner, and the answers of the pick and the delivery. */
@Composable
internal fun scaffoldContent(
    viewModel: InstantScanProductVM, args: InstantScanProductFragmentArgs, coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState,
    onClick: (String, List<InstantModel>?) -> Unit, markSaleObserver: State<BaseState<SubmitOrderResponseModel>?>, context: Context,
    validateOrderState: State<BaseState<String>?>
) = InstantScanProductContent(viewModel, args, coroutineScope, sheetState, onClick, markSaleObserver, context, validateOrderState)(PaddingValues())

/**
 * Binds the view model into the (String) -> Unit handler that QrCodeHandler builds, so callers
 * need only the code.
 */
internal fun scannedCodeHandler(viewModel: InstantScanProductVM): (String) -> Unit = QrCodeHandler(viewModel)

internal fun scanErrorHandler(viewModel: InstantScanProductVM): (Boolean) -> Unit = ClearScanTextOnChange(viewModel)

/**
 * Suspends, so it must be launched from a coroutine, such as one on the CoroutineScope handed to
 * scaffoldContent.
 */
suspend fun openQrSheet(sheetState: ModalBottomSheetState) = toggleBottomSheet(sheetState)

/**
 * The action string must stay "Update": InstantScanProductFragment's callback matches that exact
 * name to start markDelivered or validateOrders.
 */
fun bottomMenuUpdate(onItemClick: (String) -> Unit) = onItemClick("Update")

/** The bottom menu's boxes: each order's box, ticked once it is scanned. */
fun bottomMenuItems(scope: LazyListScope, args: InstantScanProductFragmentArgs) = args.dataList.forEach { item ->
    scope.item {
        Box {
            bottomMenuBoxImage()
            // The check icon sits on the box's top-end corner only when the flag is true; a null
            // entry or null instant shows the bare box.
            if (item?.instant?.areAllProductsScanned == true) Box(Modifier.align(Alignment.TopEnd)) { bottomMenuCheckIcon() }
        }
    }
}

/** One order of the manual-scan sheet: its box, ticked once scanned, else a field to type the box ID into. */
@Composable
fun detailCardItem(item: InstantModel?, viewModel: InstantScanProductVM, icon: Int, index: Int) {
    // remember keeps the typed ID across recompositions of this row only; it is emptied after Done
    // or by the clear button.
    val code = remember { mutableStateOf("") }
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != 0) detailCardBoxImage()
        // weight(1f) gives the name and field all the width left between the box image and the
        // end-of-row tick.
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // The zero-based index is shown one-based: index 0 gives "1. " plus the name, and a
            // missing customer or name leaves just the number.
            Text_Poppins_Regular_12dp_BlackText("${index + 1}. ${item?.customer?.name.orEmpty()}")
            // The field shows while the order is not scanned, which includes a null item or
            // instant. Done passes the text to handleQrData as a manual scan and clears the field.
            // Once the order is marked scanned, the tick at the row's end replaces the field. A
            // code that matches neither a box nor a product barcode shows "Invalid code".
            if (item?.instant?.areAllProductsScanned != true) TextField(
                value = code.value, onValueChange = { code.value = it }, label = { Text("Box ID") },
                leadingIcon = editIcon, trailingIcon = { IconButton(onClick = { code.value = "" }, content = clearIcon) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel.handleQrData(code.value, manual = true); code.value = "" })
            )
        }
        if (item?.instant?.areAllProductsScanned == true) detailCardCheckIcon()
    }
}

@Composable
fun RowScope.detailButtonContent() = primaryDoneButtonText()

@Composable
fun RowScope.enterOtpButtonContent() = whiteDoneButtonText()

/**
 * EnterOtpSheetContent returns a composable, which is invoked here at once inside this
 * composition.
 */
@Composable
internal fun enterOtpSheetBody(viewModel: InstantScanProductVM, onItemClick: () -> Unit) = EnterOtpSheetContent(viewModel, onItemClick)()

@Composable
fun otpSheetContent() = emptyContent()
