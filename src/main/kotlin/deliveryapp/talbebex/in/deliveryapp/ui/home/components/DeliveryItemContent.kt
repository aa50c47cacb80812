/*
 * Draws one delivery card in a home-screen list as a Compose layout built from a nullable
 * DeliveryModel. DeliveryItemContent takes its display flags, a tooltip state, a coroutine scope
 * and a click callback in its constructor, and its invoke() composes the card. From top to bottom
 * the card has an optional sequence/time row, the customer name with a sync icon and a status tag,
 * the address, a divider, and then either the action-taken pill or order-type icons, followed by
 * call and direction controls. The champion flag changes the background drawing, the text colours
 * and the divider style. Nothing is stored across calls except two remembered flags for the map
 * and direction buttons.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.text.Text_Poppins_Medium_10dp_lightGray
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.actionColor
import com.cd.utility.color.black
import com.cd.utility.color.blackText
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.cardGreyBg
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.champion_yellow
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.dark_grey
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.lightGray
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.color.lightShadePrimaryColor
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.softCream
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_10dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds everything one card needs, and is called like a function from composition through
 * invoke(). Every DeliveryModel field is read through safe calls, so a null item or a null nested
 * field falls back to empty text, zero ids or 0.0 coordinates. The caller owns toolTipState and
 * coroutineScope and supplies them. onClick receives a phone-number string and the item when the
 * call icon is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DeliveryItemContent(
    private val isChampion: Boolean,
    private val modifier: Modifier,
    private val isSequenceMode: Boolean,
    private val seqIndex: String,
    private val item: DeliveryModel?,
    private val toolTipState: TooltipState,
    private val coroutineScope: CoroutineScope,
    private val isCallAllowed: Boolean,
    private val onClick: (number: String, item: DeliveryModel) -> Unit
) {
    /**
     * Builds the card column. The champion flag picks between two modifiers: a custom yellow
     * drawing behind the content, or the caller's modifier with a white background.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = if (isChampion) Modifier
                .drawWithCache {
                    // onDrawBehind paints before the child content, so the yellow circles sit
                    // underneath the text.
                    onDrawBehind {
                        // The radius is half of the shorter side. For a 200x100 card this gives
                        // 100 * 0.5 = 50, and the smaller circle below gets 50 * 0.2 = 10.
                        val circleSize = size.minDimension * 0.5f
                        val baseCircleColor = Color.Yellow.copy(alpha = 0.4f)
                        val secondaryCircleColor = Color.Yellow.copy(alpha = 0.4f)
                        // Centred at the top-left corner, so only a quarter of this circle falls
                        // inside the card.
                        drawCircle(
                            color = baseCircleColor,
                            radius = circleSize,
                            center = Offset(0f, 0f)
                        )
                        val secondaryCircleRadius = circleSize * 0.2f
                        val secondaryCircleCenter = Offset(0f, 0f)
                        // The second, smaller circle shares the same origin and colour, which
                        // deepens the yellow tint near the corner.
                        drawCircle(
                            color = secondaryCircleColor,
                            radius = secondaryCircleRadius,
                            center = secondaryCircleCenter
                        )
                    }
                }
            else modifier.background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // These local copies shadow the constructor properties, so the null checks below
            // narrow a stable local value and the lambdas capture the locals.
            val item = item
            val coroutineScope = coroutineScope
            val toolTipState = toolTipState
            // The header row appears only in sequence mode, and only when it has something to
            // show: an explicit seqIndex or a usual time.
            if (isSequenceMode && (seqIndex.isNotEmpty() || item?.delivery?.usualTime != null)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 16.dp,
                            bottom = 0.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The time label and pill are drawn only when usualTime is present, so a row
                    // that has only a sequence number shows just the number on the right.
                    if (item?.delivery?.usualTime !== null) {
                        // A flagPending value of 0 means "usually at" with an orange pill. Any
                        // other value, null included, means "delivered at" with a green pill.
                        Text_Poppins_Medium_10dp_lightGray(
                            if (item?.delivery?.flagPending == 0) stringResource(id = R.string.usually_at) else stringResource(
                                id = R.string.delivered_at
                            )
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = item?.delivery?.usualTime ?: "",
                            modifier = Modifier
                                .clip(RoundedCornerShape(11.dp))
                                .background(if (item?.delivery?.flagPending == 0) colorResource(R.color.orange) else colorResource(
                                    R.color.green
                                ))
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            style = TextStyle(fontFamily = poppins_semiBold)
                        )
                    }
                    // This weighted spacer pushes the sequence number to the far right whether or
                    // not the time block is present.
                    Spacer(modifier = Modifier.weight(1.0f))
                    Text(
                        text = seqIndex.ifEmpty { if (item?.delivery?.sequence != null) item.delivery.sequence.toString() else "" }.toString(),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Missing values still give a readable line: a null customer renders as " (0)".
                val customerName = item?.customer?.name ?: ""
                val customerId = item?.customer?.id ?: 0
                // Weight 1 lets the name take the leftover width and end with an ellipsis, so the
                // icons and tag on the right are never pushed off the card.
                Text(
                    text = "$customerName ($customerId)",
                    modifier = Modifier.weight(1.0f),
                    color = if (isChampion) champion_yellow else com.cd.utility.color.lightGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = poppins_regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val doorbell = item?.delivery?.doorBell
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The red sync icon appears only when isSync is exactly 0. A null isSync shows
                    // nothing. Its click handler is empty.
                    if (item?.delivery?.isSync == 0) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_sync_red),
                            contentDescription = "Notification",
                            modifier = Modifier
                                .size(28.dp)
                                .padding(0.dp)
                                .clickable { }
                                .padding(4.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Customer tag shown next to the name, with an explanation in the tooltip
                    var tagText = "REGULAR"
                    // These defaults apply when item or delivery is null or no branch below
                    // matches: a "REGULAR" tag on actionColor with an empty tooltip. That differs
                    // from the grey style of the explicit "Regular" changeType branch.
                    var tooltipText = ""
                    var tagBgColor = actionColor
                    var tagTextColor = Color.White
                    item?.delivery?.let { delivery ->
                        val priority = delivery.priority
                        // The branches are checked in order and the first match wins. For example,
                        // priority 4 combined with earlyCustomer true yields "High Priority",
                        // while priority 3 with changeType "New" falls through to "NEW".
                        if (priority != null && priority >= 4) {
                            tagText = "High Priority"
                            tagBgColor = red
                            tagTextColor = Color.White
                            tooltipText = "Ensure that the priority customer does not experience delivery issues"
                        } else if (delivery.earlyCustomer == true) {
                            tagText = "EARLY"
                            tooltipText = "Customer's 1st delivery"
                        } else if (delivery.reassignedOrder) {
                            tagText = "REASSIGNED"
                            tagBgColor = primaryColor
                            tooltipText = "Order reassigned to partner"
                        } else if (delivery.changeType == "Regular") {
                            tagText = "REGULAR"
                            tagBgColor = cardGreyBg
                            tagTextColor = dark_grey
                            tooltipText = "Customer had 10+ deliveries"
                        } else if (delivery.changeType == "New") {
                            tagText = "NEW"
                            tagBgColor = dark_grey
                            tooltipText = "Customer had 1-10 deliveries"
                        }
                    }
                    // The tooltip content is whatever tooltipText was chosen above, so it can be
                    // an empty bubble when no branch matched.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(8.dp),
                        tooltip = {
                            PlainTooltip {
                                Text(text = tooltipText)
                            }
                        },
                        state = toolTipState
                    ) {
                        // The tag doubles as the tooltip trigger. show() is a suspend function, so
                        // the click handler launches it in the supplied coroutineScope instead of
                        // calling it directly.
                        Text(
                            text = tagText,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(tagBgColor)
                                .clickable { coroutineScope.launch { toolTipState.show() } }
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = tagTextColor,
                            fontSize = 10.sp
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 14.dp,
                        end = 12.dp,
                        bottom = 14.dp
                    )
            ) {
                // A null customer or address falls back to an empty string, which keeps the Text
                // call non-null.
                val fullAddress: String = if (item?.customer?.address != null) {
                    item.customer.address
                } else ""
                // Champion cards use white text to contrast with the champion styling. Other cards
                // use black on the white background.
                Text(
                    text = fullAddress,
                    color = if (isChampion) Color.White else black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = poppins_medium
                )
            }
            // Regular cards get a thin inset divider line.
            if (!isChampion) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)) {
                    Divider(
                        color = lightShadePrimaryColor,
                        thickness = 1.dp
                    )
                }
            } else {
                // Champion cards instead get a full-width, 2dp vertical gradient from translucent
                // black to transparent, which reads as a soft shadow under the address.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color(0x33000000),
                                    Color.Transparent,
                                )
                            )
                        )
                )
            }
            // This bottom row puts status or order type on the left and the call and direction
            // controls on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp,
                        bottom = 6.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-empty actionTaken replaces the order-type icons with a coloured pill. Both
                // null and empty strings fall through to the else branch.
                if (item?.delivery?.actionTaken?.isNotEmpty() == true) {
                    item.let {
                        Card(
                            modifier = Modifier.padding(
                                start = 4.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                            shape = RoundedCornerShape(20.dp),
                            backgroundColor = when (item?.delivery?.actionTaken) {
                                "Delivered with remark" -> homeYellow
                                "Delivered" -> actionColor
                                "Not Delivered" -> red
                                else -> lightPrimaryColor
                            },
                            contentColor = Color.White,
                            elevation = 0.dp
                        ) {
                            Text(
                                text = item?.delivery?.actionTaken ?: "",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                fontSize = 12.sp
                            )
                        }
                    }
                } else {
                    // orderType is lower-cased with Locale.ROOT so the substring checks behave the
                    // same regardless of the device language.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val orderType =
                            item?.delivery?.orderType?.lowercase(java.util.Locale.ROOT) ?: ""
                        // A substring match allows combined types. "Dairy,FNV", for instance,
                        // contains both "dairy" and "fnv" and shows both icons.
                        if (orderType.contains("dairy")) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_dairy_4x),
                                contentDescription = "Notification",
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable { },
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = stringResource(id = R.string.dairy),
                                color = if (isChampion) Color.White else black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = poppins_medium
                            )
                        }
                        // Both "fnv" and "frozen" map to the same F&V icon and label.
                        if (orderType.contains("fnv") || orderType.contains("frozen")) {
                            // The extra 12dp gap is added only when the dairy block was drawn
                            // before this one, so it separates the two groups instead of indenting
                            // a lone F&V icon.
                            if (orderType.contains("dairy")) {
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            Image(
                                painter = painterResource(id = R.drawable.ic_fnv_new),
                                contentDescription = "Notification",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { },
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = stringResource(id = R.string.f_v),
                                color = if (isChampion) Color.White else black,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = poppins_medium
                            )
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Missing coordinates become 0.0, and that value then goes to both the
                    // distance helper and the map call.
                    val longitude = item?.customer?.customerLongitude ?: 0.0
                    val latitude = item?.customer?.customerLatitude ?: 0.0
                    // Remembered per card, so the flag survives recomposition. Tapping the
                    // direction icon or the distance sets it.
                    val isCopyButtonPressed = remember { mutableStateOf(false) }
                    val (isDirectionButtonPressed, setDirectionButtonPressed) = remember{ mutableStateOf(false) }
                    // The flag is reset in the same composition pass in which OpenMap is composed
                    // with the coordinates as strings. Each tap therefore triggers one pass
                    // through this branch.
                    if (isCopyButtonPressed.value) {
                        isCopyButtonPressed.value = false
                        OpenMap(latitude.toString(), longitude.toString())
                    }
                    // This flag is cleared whenever it is found set, so it is always false after
                    // this check.
                    if (isDirectionButtonPressed) {
                        setDirectionButtonPressed(false)
                    }
                    // The helper returns a display string. It is computed on every recomposition
                    // and compared as text below.
                    val distToCustomer = Utils.getDistToCustomer(latitude, longitude)
                    // The call icon is present only when calls are allowed. The tap passes an
                    // empty number string together with the item, and the callback decides what to
                    // dial.
                    if (isCallAllowed) {
                        Image(
                            painter = painterResource(id = R.drawable.call_icon),
                            contentDescription = "Notification",
                            modifier = Modifier
                                .size(36.dp)
                                .clickable {
                                    onClick("", item!!)
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                    // This spacer is added even when the call icon is hidden, so the direction
                    // controls keep a fixed 10dp lead-in.
                    SpacerWidth_10dp()
                    // The direction icon and distance are hidden only when the helper returns
                    // exactly "0.0". Any other text, including other zero formats, still shows
                    // them.
                    if (distToCustomer!="0.0") {
                        Image(
                            painter = painterResource(id = R.drawable.direction),
                            contentDescription = "Notification",
                            modifier = Modifier
                                .size(36.dp)
                                .clickable { isCopyButtonPressed.value = true },
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(if (isChampion) softCream else lightGray)
                        )
                        SpacerWidth_10dp()
                        // The distance text is tappable as well and sets the same flag as the
                        // icon, so either one opens the map.
                        Text(
                            text = distToCustomer,
                            modifier = Modifier.clickable { isCopyButtonPressed.value = true },
                            color = if (isChampion) Color.White else blackText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = poppins_regular
                        )
                    }
                }
            }
        }
    }
}
