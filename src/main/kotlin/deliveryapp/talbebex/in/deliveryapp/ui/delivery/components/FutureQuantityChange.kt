/*
 * Builds a Compose form that collects new product counts, a delivery frequency and a start/end
 * date range for one delivery, then hands them to a save handler. The screen gets UpdateQuantityVM
 * through Koin and passes that one instance to both date pickers and to the save handler, so the
 * dates the pickers write into it reach the save step. Each product row keeps its own counter. It
 * reports every new count through onCountChange, and reports through the hasEdits callback whether
 * it now differs from its starting quantity. When first composed, the start picker pushes a
 * default start date into the view model: today for the "instant" screenType, tomorrow otherwise.
 * The end picker reads the start millis back to limit which days it offers. The back arrow calls
 * onItemClick with "back_click", and the same callback is handed to the save handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.cd.utility.text.Text_Poppins_Medium_10dp_lightGray
import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.RoundedCornerCheckBox
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Poppins
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Poppins_semiBold
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getLightBlueColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getLightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getLightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getSkyColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getTextColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.getTextWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import org.koin.compose.koinInject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * deliveryModel is read only for the customer name in the top bar. screenType is forwarded to the
 * date pickers, and onItemClick serves both the back arrow and the save handler.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun FutureQuantityChange(
    deliveryModel: DeliveryModel,
    screenType: String,
    productList: List<Products>,
    onItemClick: (String, String) -> Unit,
) {
    // Runs on every composition of this function, so it fires again on each recomposition, not
    // once per screen visit.
    logDataToFirebaseCrash("FutureQuantityChange")
    // This single instance is shared by the save button and both date pickers, which is how the
    // picked start and end dates reach the save handler.
    val updateQuantityVM = koinInject<UpdateQuantityVM>()
    val context = LocalContext.current
    // Written through DetailsCard by each row's LaunchedEffect, so it holds whatever the row that
    // reported most recently sent.
    val hasEdits = remember {
        mutableStateOf<Boolean>(false)
    }
    // Starts at "Daily". It is handed as a state object, not a value, so the save handler reads
    // whatever DateFieldsSection has written by click time.
    val selectedOption = remember { mutableStateOf<String>("Daily") }
    // Passed to the save handler as a state object as well; no composable in this screen writes to
    // it.
    val selectedReason = remember { mutableStateOf<String>("") }
    // Not wrapped in remember, so each recomposition builds a new state whose starting value is
    // whether productList is empty.
    val showDialog = mutableStateOf<Boolean>(productList.isEmpty())

    // The bottom bar holds the save button, whose click passes productList, the view model, the
    // context, onItemClick and both option states to onOptionClickedButton. innerPadding keeps the
    // scrolling body clear of both bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = "Future Quantity Change",
                            style = MaterialTheme.typography.bodySmall,
                            fontFamily = Poppins,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // customer_display_name is the only field of deliveryModel this screen
                        // reads.
                        Text(
                            text = deliveryModel.customer_display_name,
                            style = MaterialTheme.typography.labelSmall,
                            fontFamily = Poppins,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { onItemClick("back_click", "") }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = getLightWhite(),
                contentColor = getTextColor(),
            )

        },

        bottomBar = {
            val modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp)
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getPrimaryColor(),
                ),
                onClick = {
                    onOptionClickedButton(productList, updateQuantityVM, context, onItemClick, selectedOption, selectedReason)
                },
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.dp, color = getPrimaryColor()),
                modifier = modifier,

                ) {
                Text(
                    text = stringResource(id = R.string.save_it),
                    fontFamily = Poppins, fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            SpacerHeight_5dp()
            // Logs the dialog flag on every composition of this column.
            Log.d("dialog_val", showDialog.value.toString())
            if (showDialog.value) {
                // Both buttons only close the dialog. Neither of them changes productList.
                AlertDialog("Product inventory must not be empty", "OK", "Cancel", {
                    showDialog.value = false
                }, {
                    showDialog.value = false

                })
            }
            // DetailsCard needs a non-empty list, hence this guard.
            if (productList.isNotEmpty()) {
                // The header count is productList.size, so a list of two products shows "Daily
                // Essentials x 2".
                Text_Poppins_SemiBold_12dp_Black("Daily Essentials x ${productList.size}")
                // The hasEdits argument here is a lambda that copies each Boolean a row reports
                // into the screen's hasEdits state.
                DetailsCard(
                    productList,
                    hasEdits = { hasEdits.value = it },
                )
                SpacerHeight_5dp()
            }


            SpacerHeight_15dp()
            Text_Poppins_SemiBold_12dp_Black("Delivery Frequency")
            SpacerHeight_5dp()

            // This card and the date card below use the same shape, background and border as
            // DetailsCard, so the three sections look alike.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp, 8.dp),
                shape = RoundedCornerShape(24.dp),
                backgroundColor = getTextWhite(),
                border = BorderStroke(
                    1.dp,
                    getSkyColor()
                ),
                elevation = 0.dp,
            ) {
                // DateFieldsSection receives the state object itself, so its writes change the
                // same selectedOption the save button passes on.
                DateFieldsSection(selectedOption)
            }
            SpacerHeight_15dp()

            Text_Poppins_SemiBold_12dp_Black("Choose Dates for Quantity Changes")
            SpacerHeight_5dp()

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp, 8.dp),
                shape = RoundedCornerShape(24.dp),
                backgroundColor = getTextWhite(),
                border = BorderStroke(
                    1.dp,
                    getSkyColor()
                ),
                elevation = 0.dp,
            ) {
                // screenType decides whether the default start date is today or tomorrow; the rule
                // is in MyDatePickerDialogFuture.
                ShowStartEndDatePicker(updateQuantityVM, screenType)
            }
            SpacerHeight_5dp()


        }
    }
}

/**
 * Draws one row per option with a label and a checkbox. It holds no selection of its own, so the
 * caller must feed the reported option back in as selectedOption for the check mark to move.
 */
@Composable
fun RadioButtonGroup(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
) {
    logDataToFirebaseCrash("RadioButtonGroup")
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Rows follow list order. Each row is full width, with the label on the left and the
        // checkbox pushed right by the weighted Spacer.
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 8.dp, 0.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = option)
                Spacer(modifier = Modifier.weight(1f))
                // Selection is decided by string equality, so duplicate option labels would all
                // show as checked. Clicking reports the option even when it is already selected.
                RoundedCornerCheckBox(option == selectedOption) {
                    onOptionSelected(option)
                }
            }
        }
    }
}

/**
 * Shows the start and end dates held in the view model, each with a calendar icon that opens its
 * own dialog. Both dialog composables are composed even while hidden, which lets the start one
 * push its default date on first composition.
 */
@Composable
internal fun ShowStartEndDatePicker(
    updateQuantityVM: UpdateQuantityVM,
    screenType: String
) {
    // Each flag is set true by its icon and cleared by the dialog on OK, Cancel or dismiss. Both
    // are remembered, so an open dialog stays open across recomposition.
    var showStartDatePicker = remember { mutableStateOf(false) }
    var showEndDatePicker = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp, 24.dp, 32.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = "Start Date")
            // Reads the view model's string, which the start dialog fills with its default during
            // first composition, so this row shows a date once that write triggers a
            // recomposition.
            Text(text = updateQuantityVM.startDateStr.value)
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "Calendar Icon",
                tint = Color.Black,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { showStartDatePicker.value = true }
            )
        }
        // The start callback stores both the millis, which is the end picker's lower bound, and
        // the display string.
        MyDatePickerDialogFuture(
            showStartDatePicker,
            updateQuantityVM,
            screenType,
            true,
            onClick = { date, value ->
                updateQuantityVM.startDate.value = value
                updateQuantityVM.startDateStr.value = date
            })
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp, 10.dp, 32.dp, 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = "End Date")
            // Keeps whatever the view model starts with until a day is confirmed with OK in the
            // end dialog.
            Text(text = updateQuantityVM.endDateStr.value)
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "Calendar Icon",
                tint = Color.Black,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { showEndDatePicker.value = true }
            )
        }
        // Only the display string of the end date is kept, and the picked millis is dropped.
        MyDatePickerDialogFuture(
            showEndDatePicker,
            updateQuantityVM,
            screenType,
            false,
            onClick = { date, _ ->
                updateQuantityVM.endDateStr.value = date
            })
    }
}

/**
 * Draws all products in one bordered card, one row each, separated by dividers. Every count change
 * is passed on together with its product, and hasEdits is given straight to each row as its done
 * callback.
 */
@Composable
fun DetailsCard(
    items: List<Products>,
    hasEdits: (Boolean) -> Unit,
) {
    logDataToFirebaseCrash("DetailsCard")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp, 8.dp),
        shape = RoundedCornerShape(24.dp),
        backgroundColor = getTextWhite(),
        border = BorderStroke(
            1.dp,
            getSkyColor()
        ),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // items.last() throws NoSuchElementException on an empty list, so callers must pass at
            // least one product. FutureQuantityChange only calls this when productList is not
            // empty.
            val lastItemId = items.last().id
            items.forEach { product ->
                val split = product.name.split("-")
                // A null file becomes an empty image address, and quantity is converted with
                // toInt() before it seeds the row's counter.
                ProductItemView(
                    product,
                    split.getOrNull(0) ?: "",
                    split.getOrNull(1) ?: "",
                    product.file ?: "",
                    product.quantity.toInt(),
                    true,
                    onCountChange = { newCount ->
                        onCountChange(product, newCount, hasEdits)
                    },
                    onDoneClicked = hasEdits,
                )

                // Rows are matched against the last one by id, not by position, so any row sharing
                // the last item's id also gets no divider after it.
                if (product.id != lastItemId) {
                    Divider(
                        color = getLightPrimaryColor(),
                        thickness = 1.dp,
                    )
                }
            }

        }
    }
}

/**
 * Serves as either the start or the end picker, chosen by isFromStart. A confirmed day is reported
 * through onClick as a yyyy-MM-dd string plus its millis, and only the start variant also reports
 * a default on first composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyDatePickerDialogFuture(
    showDatePicker: MutableState<Boolean>,
    viewModel: UpdateQuantityVM,
    screenType: String,
    isFromStart: Boolean,
    onClick: (String, Long) -> Unit
) {
    logDataToFirebaseCrash("MyDatePickerDialogFuture")
    // A new Calendar is built on every composition, so the default follows the clock.
    // rememberDatePickerState only takes it as the initial selection the first time.
    val currentDate = Calendar.getInstance()
    // The "instant" screen starts today and any other screenType starts tomorrow. The Calendar
    // keeps the current time of day, so the default start is not a midnight value.
    currentDate.add(Calendar.DATE, if (screenType == "instant") 0 else 1)
    // The end picker gets no default selection, so this value only matters for the start picker.
    val startDateInMillis =
        if (isFromStart) currentDate.timeInMillis else 0
    val dialogTriggered = remember { mutableStateOf(false) }

    // Report the default start date once
    if (isFromStart && !dialogTriggered.value) {
        // Formats in the device's default time zone, because startDateInMillis is a local current
        // time. The OK path below formats in UTC because the picker's millis are UTC midnights,
        // and a local zone behind UTC would shift those to the previous day.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formattedStateDateStr = dateFormatter.format(Date(startDateInMillis))
        // The flag is remembered, so while this dialog stays in the composition the default start
        // is pushed to the view model only once and does not overwrite a date picked later.
        dialogTriggered.value = true
        onClick(formattedStateDateStr, startDateInMillis)
    }

    // The lambdas below are evaluated on every check, so the end picker's lower bound follows
    // whatever start date the view model holds, including later picks.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = if (isFromStart) startDateInMillis else null,
        selectableDates = object : SelectableDates {
            // Days arrive as UTC-midnight millis. The end check is inclusive, so after a start is
            // picked in the dialog (also a UTC-midnight value), that same day stays selectable as
            // the end date.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // For example, the current UTC day's midnight has already passed, so the start
                // picker disables that day, while the next day's midnight still lies ahead and is
                // enabled.
                return if (isFromStart) {
                    // Only dates after the current time can be picked
                    utcTimeMillis > System.currentTimeMillis()
                } else {
                    // Dates earlier than the selected start date are disabled
                    utcTimeMillis >= viewModel.startDate.longValue
                }
            }
        }
    )


    var selectedDate: String? = null

    // OK reports a date only when one is selected, and with nothing selected it just closes.
    // Cancel and outside taps close without reporting.
    if (showDatePicker.value) {
        // The dialog is composed only while the flag is true. The picker state is remembered
        // outside this block, so reopening shows the last selection made in it.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showDatePicker.value = false
                    datePickerState.selectedDateMillis?.let { millis ->
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
                        selectedDate = date
                        // Passes the UTC-midnight millis along with the string. The start variant
                        // stores these millis, and they become the end picker's lower bound.
                        onClick(date, millis)
                    }
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showDatePicker.value = false
                }) {
                    Text("Cancel")
                }
            }
        ) {
            DatePicker(
                state = datePickerState,
            )
        }
    }
}

/**
 * Lays out one product row: the image loaded with Coil from imageURi, the measurement above the
 * brand, and either the editable counter or a read-only count box on the right. products is only
 * handed on to UpdateItemCount.
 */
@Composable
private fun ProductItemView(
    products: Products,
    measurement: String,
    brand: String,
    imageURi: String,
    quantity: Int,
    isCanEdit: Boolean = true,
    onCountChange: (Int) -> Unit,
    onDoneClicked: (Boolean) -> Unit,
) {
    logDataToFirebaseCrash("ProductItemView")
    val count = quantity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = rememberAsyncImagePainter(imageURi),
            contentDescription = "image",
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.Crop,
        )


        // The weighted column takes all the width left over between the image and the counter,
        // which keeps the counter at the right edge.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
        ) {
            Text_Poppins_Medium_12dp_BlackText(measurement)

            Text_Poppins_Medium_10dp_lightGray(brand)
        }

        // DetailsCard always passes true, so the read-only count box below is not reached from
        // this screen.
        if (isCanEdit) {

            // Both callbacks pass straight through. count seeds the counter only on its first
            // composition.
            UpdateItemCount(
                products,
                count,
                onCountChange,
                onDoneClicked,
            )
        } else {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .background(
                        color = getSkyColor(),
                        shape = RoundedCornerShape(12.dp)
                    ),
            ) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 7.dp, end = 16.dp, bottom = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = count.toString(),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = Poppins_semiBold,
                    )
                }
            }
        }
    }
}

/**
 * Shows a fixed 80dp-wide counter with minus and plus buttons around the current value. It keeps
 * the value in its own state, reports each change through onCountChange, and reports through
 * onDoneClicked whether the value differs from count.
 */
@Composable
private fun UpdateItemCount(
    products: Products,
    count: Int,
    onCountChange: (Int) -> Unit,
    onDoneClicked: (Boolean) -> Unit,
) {
    logDataToFirebaseCrash("UpdateItemCount")
    // Remembered once, so a later change to the count argument does not reset what this row shows.
    val countState = remember { mutableStateOf(count) }

    Card(
        modifier = Modifier
            .width(80.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getLightBlueColor(),
        border = BorderStroke(
            1.dp,
            getPrimaryColor()
        ),
        elevation = 0.dp,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is changed before the callback, so onCountChange always receives the
                // new value; it goes no lower than 0.
                IconButton(
                    onClick = {
                        if (countState.value > 0) {
                            countState.value--
                            onCountChange(countState.value)
                        }
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    DecrementIcon()
                }
                Box(
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                ) {
                    Text(
                        text = countState.value.toString(),
                        color = getPrimaryColor(),
                        fontSize = 10.sp,
                        fontFamily = Poppins_semiBold,
                    )
                }
                // There is no upper limit on this side. Each tap adds one and then reports the new
                // value, so a count of 5 becomes 6 and onCountChange receives 6.
                IconButton(
                    onClick = {
                        countState.value++
                        onCountChange(countState.value)
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    IncrementIcon()
                }
            }
        }

    }
    // Keyed on the count, so this runs once on entry, reporting false, and again after each tap.
    // It reports whether the count differs from the quantity the row started with. For example, 2
    // → 3 reports true, and going back to 2 reports false.
    LaunchedEffect(countState.value) {
        // Every row reports into the same hasEdits flag, so the row that changed last decides its
        // value.
        onDoneClicked(countState.value != count)
    }

}
