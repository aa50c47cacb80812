/*
 * Renders a screen of three tappable cards for a cash order, each reporting the chosen outcome
 * through one string callback. CashActionScreen parses the amount text and builds the three item
 * composables. It turns each item's tap into a fixed tag ("CashDone", "CashDoneWithRemark" or
 * "CashNotCollected"), and its back icon sends "back_click". The done and not-collected items pass
 * a tap on only when the amount is above zero and otherwise show a toast; the remark item always
 * passes it on. Every composable here logs its own name through logDataToFirebaseCrash each time
 * it composes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Bg
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.Orange
import com.cd.utility.color.TextWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

/**
 * The caller's onClick receives one of four tags from this screen. The amount is parsed inside the
 * content lambda, so it is worked out again on each composition of the column.
 */
@Composable
fun CashActionScreen(
    preferenceDataStoreAPI: PreferenceDataStore,
    cashId: String,
    cashAmount: String,
    viewModel: HomeVM, onClick: (String) -> Unit
) {
    // Runs on every composition, recompositions included, so one visit to the screen can log more
    // than once.
    logDataToFirebaseCrash("CashActionScreen")
    val scope = rememberCoroutineScope()

    // The title slot is empty, and the back icon is tinted Unspecified so the drawable keeps its
    // own colours.
    Scaffold(topBar = {
        TopAppBar(
            title = { }, navigationIcon = {
                IconButton(
                    onClick = {
                        onClick("back_click")
                    }, content = {
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    })
            }, backgroundColor = Color.White // Set your desired background color
        )
    }, content = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Bg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blank or whitespace-only text becomes 0.0, which the done and not-collected items
            // then refuse with a toast. For example, "250.5" parses to 250.5 and lets both of
            // those items through.
            val amount: Double = if (cashAmount.isNotBlank()) {
                cashAmount.toDouble()
            } else {
                0.0
            }
            // The item hands its own tag to this lambda, but the lambda ignores it and sends a
            // fixed tag. The caller therefore gets exactly "CashDone" whatever the item passes.
            CashActionDoneItem(
                amount, Green, padding = Modifier.padding(
                    start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp
                )
            ) {
                onClick("CashDone")
            }

            // No amount is passed here, so this option is offered whatever the amount is,
            // including 0.0.
            CashActionDoneWithRemarkItem(
                LightGreen, padding = Modifier.padding(
                    start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp
                )
            ) {
                onClick("CashDoneWithRemark")
            }
            // Guarded by the same positive-amount rule as the done item. On success the caller
            // receives "CashNotCollected".
            CashActionNotCollectedItem(
                amount,
                Orange,
                padding = Modifier.padding(
                    start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp
                )
            ) {
                onClick("CashNotCollected")
            }
        }
    })
}

/**
 * A separate bar whose only action is the back icon, which sends "back_click". The empty Column
 * takes up the rest of the inner row, which keeps the icon pinned at the start.
 */
@Composable
fun CustomTopAppBar(onClick: (String) -> Unit) {

    logDataToFirebaseCrash("CustomTopAppBar")
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.Transparent,
        elevation = 1.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The 16dp top padding pushes the content down inside the bar, and the bar itself has no
        // content padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the icon is clickable, not the whole bar, so a tap elsewhere on the bar
                // does nothing.
                Icon(
                    painter = painterResource(id = R.drawable.baseline_arrow_back_24),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onClick("back_click")
                    }
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {


                }
            }


        }
    }
}


/**
 * The card sends "CashDone" only when the amount is positive. The padding parameter is applied to
 * the inner white card, not to the outer box.
 */
@Composable
fun CashActionDoneItem(
    amount: Double?, color: Color, padding: Modifier, onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("CashActionDoneItem")
    val context = LocalContext.current
    // Order matters in this chain. The background covers the whole box, padding included. The two
    // paddings add up to 16dp on each side, 12dp at the top and 5dp at the bottom. Because
    // clickable comes last, taps on that padding do nothing.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Bg)
        .padding(bottom = 5.dp)
        .padding(
            start = 16.dp, end = 16.dp, top = 12.dp, bottom = 0.dp
        ) // Add padding around the outer box
        .clickable {
            // The test is strict, so zero and negative amounts are refused. For example, 0.0 shows
            // the invalid-amount text followed by " 0.0", while 120.0 calls onClick.
            if (amount!! > 0.0) {
                onClick("CashDone")
            } else {
                // The message is the localized string from Utility, then a space, then the amount
                // written as a Double.
                Toast.makeText(
                    context,
                    Utility.getString(R.string.invalid_amount) + " " + amount,
                    Toast.LENGTH_SHORT
                ).show()
            }
        },

        contentAlignment = Alignment.TopStart // Align content to the top start

    ) {
        // This coloured outer card shows only as a border around the inner card. With 8dp side
        // padding from CashActionScreen, the border is an 8dp strip on the left and right and
        // nothing at the top or bottom.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp), // Set the desired rounded corner shape
            backgroundColor = color, // Set your desired background color
            elevation = 0.dp // Set your desired elevation
        ) {
            // The white inner card holds the label. Its size and inset come from the caller's
            // padding modifier.
            Card(
                modifier = padding, // Add padding around the inner card
                shape = RoundedCornerShape(16.dp), // Set the same rounded corner shape
                backgroundColor = TextWhite, // Set your desired background color for the inner card
                elevation = 0.dp // Set your desired elevation for the inner card
            ) {
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "Collect and mark as paid",
                        fontFamily = FontFamily(Font(R.font.montserrat)),
                        fontWeight = FontWeight.Normal,
                        color = Color.Black,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            start = 8.dp, top = 8.dp
                        )
                    )
                }
            }
        }

    }
}

/**
 * Has no amount check, so every tap sends "CashDoneWithRemark".
 */
@Composable
fun CashActionDoneWithRemarkItem(
    color: Color, padding: Modifier, onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("CashActionDoneWithRemarkItem")
    // Same layout as the done item: 16dp sides, 12dp top and 5dp bottom, with the tap area inside
    // the padding.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Bg)
        .padding(bottom = 5.dp)
        .padding(
            start = 16.dp, end = 16.dp, top = 12.dp, bottom = 0.dp
        ) // Add padding around the outer box
        .clickable {
            onClick("CashDoneWithRemark")
        }, contentAlignment = Alignment.TopStart // Align content to the top start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp), // Set the desired rounded corner shape
            backgroundColor = color, // Set your desired background color
            elevation = 0.dp // Set your desired elevation
        ) {
            Card(
                modifier = padding, // Add padding around the inner card
                shape = RoundedCornerShape(16.dp), // Set the same rounded corner shape
                backgroundColor = TextWhite, // Set your desired background color for the inner card
                elevation = 0.dp // Set your desired elevation for the inner card
            ) {
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "Collect and mark as paid with remark",
                        fontFamily = FontFamily(Font(R.font.montserrat)),
                        fontWeight = FontWeight.Normal,
                        color = Color.Black,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            start = 8.dp, top = 8.dp
                        )
                    )

                }
            }
        }

    }
}

/**
 * Mirrors CashActionDoneItem with a different label and tag. It sends "CashNotCollected" only for
 * a positive amount.
 */
@Composable
fun CashActionNotCollectedItem(
    amount: Double?, color: Color, padding: Modifier, onClick: (String) -> Unit
) {
    logDataToFirebaseCrash("CashActionNotCollectedItem")
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Bg)
        .padding(bottom = 5.dp)
        .padding(
            start = 16.dp, end = 16.dp, top = 12.dp, bottom = 0.dp
        ) // Add padding around the outer box

        .clickable {
            // The same strict greater-than-zero rule as the done item, so 0.0 from a blank amount
            // string ends in the toast.
            if (amount!! > 0.0) {
                onClick("CashNotCollected")
            }else{
                // The toast text has the same format as the done item's, e.g. the invalid-amount
                // string followed by " -5.0" for a negative amount.
                Toast.makeText(
                    context,
                    Utility.getString(R.string.invalid_amount) + " "+ amount,
                    Toast.LENGTH_SHORT
                ).show()
            }
        },

        contentAlignment = Alignment.TopStart // Align content to the top start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp), // Set the desired rounded corner shape
            backgroundColor = color, // Set your desired background color
            elevation = 0.dp // Set your desired elevation
        ) {
            Card(
                modifier = padding, // Add padding around the inner card
                shape = RoundedCornerShape(16.dp), // Set the same rounded corner shape
                backgroundColor = TextWhite, // Set your desired background color for the inner card
                elevation = 0.dp // Set your desired elevation for the inner card
            ) {
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "Cash not collected",
                        fontFamily = FontFamily(Font(R.font.montserrat)),
                        fontWeight = FontWeight.Normal,
                        color = Color.Black,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            start = 8.dp, top = 8.dp
                        )
                    )
                }
            }
        }

    }
}
