/*
 * Collects reusable Compose building blocks for the delivery screens, plus two non-UI helpers: a
 * fixed list of BoxWithProductItem entries and a local timestamp string. Box_Count draws a
 * labelled count badge, and BoxItemView places two of them beside an image and a title.
 * CardBoxProduct shows an image loaded through Coil, trimmed texts and a single count pill.
 * TextWithBorderProgress is the most involved piece: it turns currentValue over targetValue into
 * an animated fraction and draws that share of a rounded outline around a numbered tile. State
 * lives only in that composable's remembered paths and animation, and clicks leave through
 * caller-supplied callbacks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.cd.utility.color.primaryColor
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.ProductItem
import com.cd.utility.color.gray
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.color.lightestPrimaryColor
import com.cd.utility.color.lightyellow
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.skyColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import com.cd.utility.color.primaryColor as themePrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.Horizontal_1dp_PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_5dp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Stacks the label over the count inside a primaryColor pill; the inner box rounds only its bottom
 * corners, so the count area forms the lower part of the pill.
 */
@Composable
fun Box_Count(text: String, count: String) {

    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .background(
                primaryColor,
                shape = RoundedCornerShape(12.dp)
            )
    )
    {
        Column(
            modifier = Modifier
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            Text(
                text = text,
                color = textWhite,
                fontSize = 10.sp,
                fontFamily = poppins_semiBold,
                textAlign = TextAlign.Center,
            )
            // The 20dp horizontal padding comes after the background in the chain, so the lighter
            // background also covers that padding and widens the area under the count.
            Box(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .background(
                        lightestPrimaryColor,
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp)
                    )
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.BottomCenter
            )
            {
                Text(
                    text = count,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = poppins_semiBold,
                )
            }
        }
    }
}

/**
 * Draws a thin line on each side of a caption. Both lines take weight 1f, so the caption stays
 * centred between them; when showDropdown is true, the icon's width is taken from the space the
 * lines share.
 */
@Composable
fun HorizontalLineWithCenteredTextAndDropDown(
    text: String,
    lineColor: Color = Color.Gray,
    textColor: Color = Color.Black,
    showDropdown: Boolean = false,
    isExpanded: Boolean = true,
    onDropDownClick: () -> Unit = {}
) {
    // The whole row and the icon button both call onDropDownClick, so a tap on the caption or the
    // lines acts the same as a tap on the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onDropDownClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Line before text
        Box(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(lineColor)
        )

        // Text in the center
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(Color.Transparent, shape = CircleShape)
                .padding(8.dp)
        )

        // Line after text
        Box(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(lineColor)
        )

        if (showDropdown) {
            IconButton(
                onClick = onDropDownClick
            ) {
                // isExpanded true shows ArrowDropDown and false shows ArrowDropUp. Nothing here
                // stores the flag, so the caller must flip it in onDropDownClick for the icon to
                // change.
                Icon(
                    if (!isExpanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                    contentDescription = "Dropdown"
                )
            }
        }
    }
}

/**
 * Builds a new list of three hard-coded entries on each call, with ids 1 to 3 and the same box_id
 * drawable; it reads no input or state.
 */
fun getBoxWithProductItemLists(): List<BoxWithProductItem> {
    return arrayListOf(
        BoxWithProductItem(id = 1, "Cow milk", "500 ml", R.drawable.box_id, 1),
        BoxWithProductItem(id = 2,"Buffalo Milk", "250 ml", R.drawable.box_id, 3),
        BoxWithProductItem(id = 3,"Ghar Jaisa Dahi", "450 gm", R.drawable.box_id, 4)
    )
}

/**
 * Wraps its content in a flat card with 24dp corners and a 1dp skyColor border on a textWhite
 * background.
 */
@Composable
fun BoxDetailsCard(items: List<ProductItem>) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        elevation = 0.dp,
        shape = RoundedCornerShape(24.dp),
        backgroundColor = textWhite,
        border = BorderStroke(1.dp, skyColor),
    ) {
        // Content of the card will be laid out vertically
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val lastItemId = items.last().id
            items.forEachIndexed { index, boxWithProductItem ->
            }
        }
    }
}

/**
 * Shows a 28dp image from a drawable resource id, then the title, then two Box_Count badges
 * labelled BOX and BAG. The title column takes weight 1f, so the badges keep their natural width
 * and the title gets what is left. A tap anywhere on the row calls onClick with an empty string.
 */
@Composable
fun BoxItemView(HeadText: String, SubText: String,icon: Int,count: Int, onClick: (String) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick("") }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "image",
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.Crop
        )

        Column(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp)) {
            Text_Poppins_Medium_14dp_Black(text = HeadText)
        }

        Row {
            Box_Count("BOX", count.toString())
            SpacerWidth_5dp()
            Box_Count("BAG", count.toString())
        }
    }
}


/**
 * Product row with an image, a one-line title, an optional subtitle and a count pill on skyColor;
 * count defaults to 0 when the caller omits it.
 */
@Composable
fun CardBoxProduct(mainText: String, subText: String,icon: String, count: Int = 0, onClick: (String) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick("") }
            .padding(start = 4.dp, top = 2.dp, end = 16.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil takes either a string model or a drawable id, so an empty icon string loads the
        // app_logo resource instead.
        val painter = rememberAsyncImagePainter(icon.ifEmpty { R.drawable.app_logo })
        Image(
            painter = painter,
            contentDescription = "image",
            modifier = Modifier.size(74.dp),
            contentScale = ContentScale.Crop
            )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically),verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The title is trimmed and held to one unwrapped line that ends in an ellipsis when it
            // is too wide.
            androidx.compose.material3.Text(
                text = mainText.trim(),
                color = Color.Black,
                fontFamily = poppins_medium,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,softWrap = false, maxLines = 1
            )
            // The subtitle Text is left out entirely when subText is empty, so the title alone is
            // centred vertically in the row.
            if (subText.isNotEmpty()) {
                androidx.compose.material3.Text(
                    text = subText.trim(),
                    color = gray,
                    fontFamily = poppins_medium,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false, maxLines = 2
                )
            }
        }
        Box(modifier = Modifier
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
            .background(
                color = skyColor, shape = RoundedCornerShape(12.dp)
            ), contentAlignment = Alignment.TopStart)
        {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 7.dp, end = 16.dp, bottom =4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center) {
                Text(
                    text = count.toString(), color = Color.Black, fontSize = 20.sp, fontFamily = poppins_semiBold
                )
            }
        }
    }
}


/**
 * Formats the current time in the device's default time zone as year-month-day, a literal T, then
 * 24-hour time to the second, with no zone offset or milliseconds. The formatter is created per
 * call, so no SimpleDateFormat instance is shared between threads.
 */
fun getCurrentDateTime(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return dateFormat.format(Calendar.getInstance().time)
}

/**
 * Shows targetValue in a rounded tile and draws a border that grows around it as currentValue
 * approaches targetValue. The tile uses the primary colour when isScanned is true; otherwise it
 * uses lightPrimaryColor if isScanRequired is true and lightyellow if not.
 */
@Composable
fun TextWithBorderProgress(
    currentValue : Int,
    targetValue: Int,
    isScanned : Boolean,
    isScanRequired : Boolean,
    boxSize:Dp = 50.dp
) {
    Column(
        modifier = Modifier.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All three path objects are remembered. The outline p is built on the first draw and then
        // reused, while completePath and pathMeasure are reset or re-pointed on every draw instead
        // of being reallocated.
        var completePath = remember {
            mutableStateOf(Path())
        }

        val pathMeasure = remember {
            mutableStateOf(PathMeasure())
        }
        val p = remember {
            Path()
        }
        // 0.5dp times 8 gives a 4dp stroke width for the progress border.
        val stroke = 0.5.dp * 8
        // The number is drawn 2sp larger once currentValue equals targetValue.
        val numberFontSize = if ((currentValue == targetValue)) 22.sp else 20.sp
        val bgColor = if (isScanRequired) lightPrimaryColor else lightyellow
        // Widens by 6dp for targets of three or more digits. For example, targetValue 100 turns
        // the default 50dp into 56dp, giving a 53x51dp tile and a 56x54dp canvas.
        val boxSize = if(targetValue.toString().length >= 3) boxSize + 6.dp else boxSize
        Box(contentAlignment = Alignment.Center)
        {
            Card(
                shape = RoundedCornerShape(11.dp)
            ) {
                Column(
                    modifier = Modifier
                        .background(
                            color = if(isScanned) themePrimaryColor else bgColor,
                        )
                        .size(width = boxSize - 3.dp, height = boxSize - 5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = targetValue.toString(),
                        color = if(isScanned) Color.White else Color.Black ,
                        fontSize = numberFontSize,
                        fontFamily = poppins_semiBold
                    )
                }
            }

            // Fraction of the outline to draw; for example, currentValue 3 and targetValue 4 give
            // 0.75.
            val progress = currentValue.toFloat() / targetValue

            // Moves linearly over 500ms from the previous fraction to the new one, so a change to
            // currentValue slides the border instead of jumping. The first composition starts
            // directly at the initial fraction.
            val borderValue by animateFloatAsState(
                targetValue = progress, label = "", animationSpec =
                    tween(500, easing = LinearEasing)
            )

            // Each draw measures the full outline, multiplies its length by borderValue and copies
            // that final stretch into completePath, so the visible arc ends at the outline's end
            // point and grows backwards. With a 200px outline and 0.75, the segment runs from 50px
            // to 200px. The arc is drawn in the primary colour with round caps.
            Canvas(
                modifier = Modifier
                    .size(
                        width = boxSize,
                        height = boxSize - 2.dp
                    )
                ,
                onDraw = {
                    if (p.isEmpty) {
                        // The rounded outline matches the canvas size at the first draw. Because p
                        // is only filled while it is empty, later size changes do not rebuild it.
                        val radius = CornerRadius(12.dp.toPx(), 12.dp.toPx())
                        val roundedRect = RoundRect(Rect(Offset.Zero, this.size), radius)
                        p.addRoundRect(roundedRect)
                    }
                    completePath.value.reset()
                    pathMeasure.value.setPath(p, true)
                    val length = pathMeasure.value.length * borderValue
                    // Take the progress segment from the end of the outline
                    pathMeasure.value.getSegment(
                        pathMeasure.value.length - length,
                        pathMeasure.value.length,
                        completePath.value,
                        true
                    )
                    drawPath(
                        p,
                        color = Color.Transparent, style = Stroke(
                            stroke.toPx()
                        )
                    )

                    drawPath(
                        completePath.value, themePrimaryColor, style = Stroke(
                            stroke.toPx(),
                            cap = StrokeCap.Round
                        )
                    )
                }
            )
        }
    }
}

/**
 * Places the 1dp primary-coloured line across the full width, inset 16dp on both sides.
 */
@Composable
private fun HorizontalDivider() {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Horizontal_1dp_PrimaryColor()
    }
}

// Lays out the content with its width and height swapped
fun Modifier.layout90Rotated(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size swaps width and height; for example, content measured at 100x40 reports
    // 40x100 to its parent.
    layout(placeable.height, placeable.width) {
        // The offsets put the content's centre on the centre of the swapped box. For 100x40, x =
        // -(50 - 20) = -30 and y = -(20 - 50) = 30. This modifier only moves the content and does
        // not rotate how it is drawn.
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}
