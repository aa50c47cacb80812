/*
 * Builds a screen for adjusting item quantities, with an Update button in the bottom bar that
 * shows only while the screen believes something was edited. Hard-coded item lists are laid out in
 * cards: DetailsCard rows get a plus/minus stepper or a read-only count, and FruitAndVegetable
 * rows get a checkbox. Every row receives a callback that writes the single hasEdits flag held by
 * InstantUpdateQuantity. Each stepper and checkbox also reports from a LaunchedEffect whether its
 * value differs from its starting value. All rows write the same flag, so it holds whatever the
 * latest report set, and the bottom bar follows it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.text.Text_Poppins_Medium_10dp_lightGray
import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.Box_Count
import deliveryapp.talbebex.`in`.deliveryapp.common.HorizontalLineWithCenteredTextAndDropDown
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightBlueColor
import com.cd.utility.color.lightGray
import com.cd.utility.color.lightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.skyColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

/**
 * Hosts the whole screen and owns hasEdits. onItemClick is handed to the navigation icon and to
 * UpdateClickAction; the code shown here never invokes it itself.
 */
@Composable
fun InstantUpdateQuantity(
    onItemClick : (String) -> Unit
) {

    // Shared edit flag. Child callbacks assign it directly instead of combining their values, and
    // on first composition each stepper and checkbox effect writes false, so the value is
    // whichever write came last.
    var hasEdits by remember { mutableStateOf(false) }

    Scaffold(
        topBar =
        {
            // Top Bar
            TopAppBar(
                title = {
                    Text(text = "Instant Update Quantity", fontFamily = poppins_semiBold, fontSize = 14.sp)
                },
                navigationIcon = {
                    InstantUpdateQuantityIconButton(onItemClick)
                },
                backgroundColor = lightWhite,
                contentColor = textColor,
            )
        },
        bottomBar = {

            if(hasEdits)
            {
                // UpdateClickAction(onItemClick) is called while the bottom bar composes, and
                // whatever it returns becomes the click handler. The button exists only while
                // hasEdits is true, so hiding it also removes that handler.
                Button(
                    onClick = UpdateClickAction(onItemClick),

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),

                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = primaryColor,
                    ),

                    shape = RoundedCornerShape(20.dp),

                    border = BorderStroke(1.dp, primaryColor),
                    content = {

                        Text(
                            text = "Update",
                            fontFamily = MaterialTheme.typography.h6.fontFamily,
                            fontWeight = MaterialTheme.typography.h6.fontWeight,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            modifier = Modifier.padding(PaddingValues(vertical = 6.dp))
                        )
                    }
                )
            }

        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {

                // Header for the ordered items; both colour arguments receive the same value.
                HorizontalLineWithCenteredTextAndDropDown(stringResource(R.string.ordered_items),
                    lightGray
                    , lightGray
                )
                SpacerHeight_15dp()

                Text_Poppins_SemiBold_12dp_Black(stringResource(id = R.string.daily_essentials_x_4))

                // Ordered daily essentials. Steppers start at the counts from getProductItemLists,
                // and any tap that changes a count sets hasEdits to true at once.
                DetailsCard(
                    items = getProductItemLists(),
                    hasEdits = { hasEdits = it }
                )

                SpacerHeight_5dp()

                Text_Poppins_SemiBold_12dp_Black(stringResource(id = R.string.fruits_and_vegetables_x_2))

                // This section and the frozen one below both call getSecondProductItemLists, so
                // each gets its own fresh copy of the same single entry with an independent
                // checkbox.
                FruitAndVegetable(
                    items = getSecondProductItemLists(),
                    hasEdits = { hasEdits = it }
                )

                SpacerHeight_5dp()

                Text_Poppins_SemiBold_12dp_Black(stringResource(id = R.string.frozen))

                // Same data as the section above; ticking a box here does not affect the box
                // there, since each CheckBox remembers its own state.
                FruitAndVegetable(
                    items = getSecondProductItemLists(),
                    hasEdits = { hasEdits = it }
                )

                SpacerHeight_5dp()
                SpacerHeight_5dp()

                // Second header, separating the rows whose counts all start at 0.
                HorizontalLineWithCenteredTextAndDropDown(stringResource(R.string.non_ordered_items),
                    lightGray
                    , lightGray
                )
                SpacerHeight_15dp()

                Text_Poppins_SemiBold_12dp_Black(stringResource(id = R.string.daily_essentials))

                // Non-ordered items reuse the same rows with every count at 0, so each stepper
                // starts at 0 and its Minus does nothing until Plus has been pressed.
                DetailsCard(
                    items = nonOrderedGetProductItemLists(),
                    hasEdits = { hasEdits = it }
                )

                SpacerHeight_5dp()
                SpacerHeight_5dp()
            }
        }
    )
}

/**
 * Builds a new list on every call. Ids 1 to 4 are distinct, which DetailsCard relies on to draw a
 * divider after every row except the last.
 */
fun getProductItemLists(): List<ProductItems> {
    val list = mutableListOf<ProductItems>()
    list.add(ProductItems(1, "Buffalo Milk", "500 ml", R.drawable.app_logo, 1, ""))
    list.add(ProductItems(2, "Low Fat Cow mILK", "500 ml", R.drawable.app_logo, 4, ""))
    list.add(ProductItems(3, "Ghar Jaisa Dahi", "400 gm",R.drawable.app_logo, 1, ""))
    list.add(ProductItems(4, "Multigrain Bread", "1 pkt",R.drawable.app_logo, 2, ""))
    return list
}

/**
 * Same four rows as getProductItemLists with every count set to 0. The ids repeat those of the
 * other list, but each list goes into its own DetailsCard, so they are never compared with each
 * other.
 */
fun nonOrderedGetProductItemLists(): List<ProductItems> {
    val list = mutableListOf<ProductItems>()
    list.add(ProductItems(1, "Buffalo Milk", "500 ml", R.drawable.app_logo, 0, ""))
    list.add(ProductItems(2, "Low Fat Cow mILK", "500 ml", R.drawable.app_logo, 0, ""))
    list.add(ProductItems(3, "Ghar Jaisa Dahi", "400 gm",R.drawable.app_logo, 0, ""))
    list.add(ProductItems(4, "Multigrain Bread", "1 pkt",R.drawable.app_logo, 0, ""))
    return list
}

/**
 * Returns one entry and leaves the last constructor argument to its default. FruitAndVegetable
 * reads only headText, subText and icon from each entry.
 */
fun getSecondProductItemLists(): List<ProductItems> {
    val list = mutableListOf<ProductItems>()
    list.add(ProductItems(1, "Box ID-1200", "1 pkt",R.drawable.box_id, 1))
    return list
}

/**
 * Draws a rounded card with one FruitAndVegetableItemView per entry, in list order and without
 * dividers; an empty list gives an empty card. Every row gets the same hasEdits callback.
 */
@Composable
fun FruitAndVegetable(
    items : List<ProductItems>,
    hasEdits: (Boolean) -> Unit
)
{
    // Runs each time this function composes, including every recomposition, not only once per
    // screen.
    logDataToFirebaseCrash("FruitAndVegetable")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        elevation = 0.dp,
        shape = RoundedCornerShape(24.dp),
        backgroundColor = textWhite,
        border = BorderStroke(1.dp, skyColor),
        content =  {

            Column(
                modifier = Modifier.fillMaxWidth()
                , verticalArrangement = Arrangement.Top
                , horizontalAlignment = Alignment.Start
                , content = {

                    for(item in items) {
                        // SubText is passed along, but the row view displays only HeadText.
                        FruitAndVegetableItemView(
                            HeadText = item.headText,
                            SubText = item.subText,
                            icon = item.icon,
                            hasEdits = hasEdits
                        )
                    }
                }
            )
        }
    )
}

/**
 * Row with image, title, two labelled counts and a checkbox. The count arguments are literals
 * rather than item data, so every row shows the same values, and the checkbox always starts
 * unchecked.
 */
@Composable
fun FruitAndVegetableItemView(
    HeadText : String,
    SubText : String,
    icon : Int,
    hasEdits: (Boolean) -> Unit
)
{
    logDataToFirebaseCrash("FruitAndVegetableItemView")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
        , verticalAlignment = Alignment.CenterVertically
        , horizontalArrangement = Arrangement.SpaceBetween
        , content = {

            Image(painter = painterResource(id = icon),
                contentDescription = "image",
                modifier = Modifier.size(28.dp),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                , verticalArrangement = Arrangement.Top
                , horizontalAlignment = Alignment.Start
                , content = {
                    Text_Poppins_Medium_12dp_BlackText(HeadText)
                }
            )

            Row(
                modifier = Modifier
                , verticalAlignment = Alignment.CenterVertically
                , horizontalArrangement = Arrangement.Start
                , content = {

                    Box_Count("BOX", "3")
                    SpacerWidth_5dp()
                    Box_Count("BAG", "5")

                    SpacerWidth_5dp()

                    CheckBox(
                        isChecked = false,
                        onCheckedChange = hasEdits,
                        hasEdits = { isChanged -> hasEdits(isChanged) }
                    )
                }
            )
        }
    )
}

/**
 * Square toggle that keeps its own checked state. A click flips the state, passes the new value to
 * onCheckedChange, then calls hasEdits(true); the effect then reports whether the state differs
 * from isChecked. In FruitAndVegetableItemView onCheckedChange is hasEdits itself, so ticking and
 * then unticking from false ends with writes of false, then true, then false from the effect,
 * leaving the flag false.
 */
@Composable
fun  CheckBox(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    hasEdits: (Boolean) -> Unit
) {

    logDataToFirebaseCrash("CheckBox")
    // Seeded once, so a later isChecked does not reset the box while it stays in composition; the
    // effect below still compares against the latest isChecked.
    var checkedState by remember { mutableStateOf(isChecked) }

    Box(
        modifier = Modifier
            .padding(2.dp)
            .size(18.dp)
            .border(width = 2.dp, color = primaryColor)
            .clickable {
                // The flip comes first so that both callbacks below receive the new state.
                checkedState = !checkedState
                onCheckedChange(checkedState)
                hasEdits(true)
            }
            .background(if (checkedState) primaryColor else Color.White)
        , contentAlignment = Alignment.TopStart
        , content = {

            if (checkedState) {
                // The check icon is composed only while checked; unchecked shows just the white
                // square with its border.
                Icon(
                    Icons.Default.Check, contentDescription = null,
                    modifier = Modifier.padding(1.2.dp),
                    tint = Color.White
                )
            }
        }
    )

    // Keyed on checkedState, so it runs on first composition, writing false, and again after every
    // toggle, replacing the unconditional true written by the click.
    LaunchedEffect(checkedState) {
        hasEdits(checkedState != isChecked)
    }
}

/**
 * Card with one ProductItemView per entry and dividers between rows. A row gets the stepper unless
 * its type is exactly "FNB", in which case the count is shown read-only. A count change calls
 * hasEdits(true) without looking at the new count; the stepper's own effect then writes whether
 * its count differs from where it started.
 */
@Composable
fun DetailsCard(
    items : List<ProductItems>,
    hasEdits: (Boolean) -> Unit
)
{
    logDataToFirebaseCrash("DetailsCard")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        elevation = 0.dp,
        shape = RoundedCornerShape(24.dp),
        backgroundColor = textWhite,
        border = BorderStroke(1.dp, skyColor),
        content =  {

            Column(
                modifier = Modifier.fillMaxWidth()
                , verticalArrangement = Arrangement.Top
                , horizontalAlignment = Alignment.Start
                , content = {

                    val lastItem = items.last().id
                    for(item in items) {

                        // items.last() just above throws NoSuchElementException when the list is
                        // empty, so callers must pass at least one entry.
                        item.apply {

                            ProductItemView(
                                HeadText = headText,
                                SubText = subText,
                                icon = icon,
                                count = count,
                                isEditMode = type != "FNB",
                                onCountChange = { hasEdits(true) },
                                hasEdits = hasEdits
                            )

                            // Compares ids, not positions, so any row that shares the last row's
                            // id also gets no divider after it.
                            if(id != lastItem) {
                                Divider(thickness = 1.dp, color = lightPrimaryColor)
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Shows image, title and subtitle, then either the stepper or a read-only count pill, chosen by
 * isEditMode, which defaults to true. The read-only branch never calls onCountChange or hasEdits.
 */
@Composable
fun ProductItemView(
    HeadText : String,
    SubText : String,
    icon : Int,
    count: Int,
    isEditMode: Boolean = true,
    onCountChange: (Int) -> Unit,
    hasEdits: (Boolean) -> Unit
)
{
    logDataToFirebaseCrash("ProductItemView")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
            , verticalAlignment = Alignment.CenterVertically
            , horizontalArrangement = Arrangement.SpaceBetween
            , content = {

                Image(painter = painterResource(id = icon),
                    contentDescription = "image",
                    modifier = Modifier.size(28.dp),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                    , verticalArrangement = Arrangement.Top
                    , horizontalAlignment = Alignment.Start
                    , content = {
                       Text_Poppins_Medium_12dp_BlackText(HeadText)

                        Text_Poppins_Medium_10dp_lightGray(SubText)
                    }
                )

                if(isEditMode) {
                    // The stepper keeps its own copy of count, so a new count passed here later
                    // does not change the number it shows.
                    UpdateItemCount(
                        count = count,
                        onCountChange = onCountChange,
                        hasEdits = hasEdits
                    )
                } else {
                    // Read-only pill drawn straight from count, so it shows whatever value the
                    // caller passes on each composition.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                end = 4.dp,
                                top = 8.dp,
                                bottom = 8.dp
                            )
                            .background(
                                color = skyColor,
                                shape = RoundedCornerShape(12.dp)
                            )
                        , contentAlignment = Alignment.TopStart
                        , content = {

                            Column(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 7.dp, bottom = 4.dp)
                            , verticalArrangement = Arrangement.Center
                            , horizontalAlignment = Alignment.CenterHorizontally
                            , content = {
                                Text(
                                    text = count.toString(),
                                    color = Color.Black,
                                    fontSize = 16.sp,
                                    fontFamily = poppins_semiBold
                                )
                            })
                        }
                    )
                }
            }
    )
}

/**
 * Plus/minus stepper that owns its current count and reports each change through onCountChange.
 * With count 4: Plus shows 5, calls onCountChange(5), and the effect writes hasEdits(true). Minus
 * goes back to 4 and calls onCountChange(4), which in DetailsCard writes true, then the effect
 * writes false because 4 equals count. Plus has no upper limit.
 */
@Composable
fun UpdateItemCount(
    count: Int,
    onCountChange: (Int) -> Unit,
    hasEdits: (Boolean) -> Unit
)
{
    logDataToFirebaseCrash("UpdateItemCount")
    // Seeded once from count. A later count from the parent is not picked up while this item stays
    // in composition. Minus stops at 0.
    val currentCount = remember { mutableStateOf(count) }

    Card(
        modifier = Modifier
            .width(80.dp)
       ,
        elevation = 0.dp,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = lightBlueColor,
        border = BorderStroke(1.dp, primaryColor),
        content =  {

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            , verticalArrangement = Arrangement.Center
            , modifier = Modifier
            , content = {
                Row(
                    modifier = Modifier
                    , verticalAlignment = Alignment.CenterVertically
                    , horizontalArrangement = Arrangement.SpaceBetween
                    , content = {
                        IconButton(
                            modifier = Modifier
                                .size(32.dp),
                            onClick = {
                                if (currentCount.value > 0) {
                                    // Decrement before the callback so it receives the new value;
                                    // at 0 the whole branch is skipped and no callback fires.
                                    currentCount.value -= 1
                                    onCountChange(currentCount.value)
                                }
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.minus_icon),
                                    contentDescription = "Minus",
                                )
                            }
                        )

                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                            , contentAlignment = Alignment.TopStart
                            , content = {
                               Text(
                                   text = currentCount.value.toString(),
                                   fontSize = 10.sp,
                                   fontFamily = poppins_semiBold,
                                   color = primaryColor
                               )
                            }
                        )

                        IconButton(
                            modifier = Modifier
                                .size(32.dp),
                            onClick = {
                                currentCount.value += 1
                                onCountChange(currentCount.value)
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.plus_icon),
                                    contentDescription = "ADD",
                                )
                            }
                        )
                    }
                )
            }
            )
        }
    )

    // Reading the value into the effect key restarts the effect on each count change, and also
    // runs it on first composition, when it writes false.
    val itemCount = currentCount.value
    LaunchedEffect(itemCount) {
        // Compares against the latest count parameter, while the displayed count was seeded only
        // from the first one.
        hasEdits(currentCount.value != count)
    }
}
