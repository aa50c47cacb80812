/*
 * Renders one instant-delivery order as a Compose card and routes taps on it to the caller as
 * string actions. InstantDeliveryItem draws the card with customer, box, WhatsApp cash, action
 * buttons and an expandable product list, all driven by the InstantModel passed in. Taps on the
 * card body go through handleInstantItemClick, which runs a fixed chain of gates. The chain is:
 * done or non-done status, cancelled or reassigned dialogs, attendance, check-in, packaging,
 * club-order sequence, then WhatsApp cash confirmation, and finally onClick("listCard"). Buttons
 * send "Undo", "delete", "call" or "OpenMap" through onClick, and only the attendance dialogs use
 * onAction. The only shared state read is viewModel.pickedStateList, while the product-list toggle
 * is local to each item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.composables

import android.content.Context
import android.content.DialogInterface
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.OrderType
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantPackedProducts
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.AppButton
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerHeight12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerHeight16
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerHeight4
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth6
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextBlackMedium12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextBlackSemiBold12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextGrayMedium10
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextGrayMedium12
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_REASSIGNED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.DONE_NON_DONE_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.NON_DONE_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.PACKAGING_NOT_DONE_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_CANCELLED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.PICKED_REASSIGNED_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.REASSIGNED_ORDERS

/**
 * Stateless apart from the product-list toggle. Every user intent leaves through onClick as a
 * string ("Undo", "delete", "call", "OpenMap", "listCard"), while onAction receives only
 * "AttendanceClick". The two attendance flags are read only when the card body is tapped.
 */
@Composable
fun InstantDeliveryItem(
    instantData: InstantModel,
    isAttendanceMarked: Boolean,
    isCheckoutMarked: Boolean,
    viewModel: InstantVM,
    onAction: (String) -> Unit,
    onClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Toggled by the product-count chip. Because it is held with remember, it survives
    // recomposition but starts collapsed again whenever this item re-enters composition.
    var isProductListShowing by remember {
        mutableStateOf(false)
    }
    // Has no key, so it keeps the result computed on the first composition of this item even if a
    // later instantData carries another orderType.
    val isReplacementOrder = remember {
        OrderType.CRM_RAPID_REPLACEMENT_RELOCATED.contains(instantData.instant?.orderType)
    }
    // Null when instant is null; a null status still leaves the card clickable.
    val orderStatus = instantData.instant?.status

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // End alignment pushes the narrower replacement tag to the right edge, directly above the
        // card.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End,
        ) {

            // For replacement orders the top-end corner stays square so the card joins the tag
            // drawn above it, whose top corners are rounded.
            val shape = if (isReplacementOrder) {
                RoundedCornerShape(
                    topStart = 16.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp,
                )
            } else {
                RoundedCornerShape(16.dp)
            }

            if (isReplacementOrder) {
                ReplacementOrderTag()
            }

            // Clip comes before background and clickable so the fill and the ripple follow the
            // shape. Padding comes after clickable so the padded area is tappable too.
            // animateContentSize animates the product list opening. Clicks are disabled for
            // statuses in DONE_NON_DONE_ORDERS, and handleInstantItemClick repeats that check.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(color = Color.White)
                    .clickable(enabled = orderStatus == null || !DONE_NON_DONE_ORDERS.contains(orderStatus)) {
                        handleInstantItemClick(
                            viewModel = viewModel,
                            context = context,
                            instantData = instantData,
                            isAttendanceMarked = isAttendanceMarked,
                            isCheckoutMarked = isCheckoutMarked,
                            onAction = onAction,
                            onClick = onClick
                        )
                    }
                    .padding(16.dp)
                    .animateContentSize(),
                horizontalAlignment = Alignment.Start
            ) {
                // Shared placeholder for missing customer fields, e.g. a null name with id 42
                // shows "N/A (42)".
                val fallbackDetails = "N/A"
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Takes the remaining width and ellipsizes to one line, so the reassigned tag
                    // next to it is never pushed off.
                    TextGrayMedium12(
                        text = "${instantData.customer?.name ?: fallbackDetails} (${instantData.customer?.customerId ?: fallbackDetails})",
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (instantData.instant?.status in REASSIGNED_ORDERS) {
                        ReassignedOrderTag()
                    }
                }

                SpacerHeight12()
                // Both null and blank addresses show the placeholder; orEmpty only satisfies the
                // nullable type in the other branch.
                TextBlackMedium12(
                    text = if (instantData.customer?.address.isNullOrBlank())
                        fallbackDetails else instantData.customer?.address.orEmpty()
                )

                BoxDetailsSection(instantData)

                val whatsAppCodAmount = instantData.instant?.whatsAppCodAmount
                val orderType = instantData.instant?.orderType

                // The cash section needs both a WHATSAPP order type and a non-null amount; a
                // WhatsApp order without an amount shows none.
                if (orderType == OrderType.WHATSAPP && whatsAppCodAmount != null) {
                    SpacerHeight16()
                    WhatsAppOrderSection(whatsAppCodAmount)
                }

                SpacerHeight16()
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f),
                )
                SpacerHeight12()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weight gives the action buttons all width not taken by the product chip,
                    // which keeps its natural size.
                    CTASection(
                        modifier = Modifier.weight(1f),
                        instantData = instantData,
                        onClick = onClick
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {
                        // A null product list counts as zero products.
                        val productsCount = instantData.instantPackedProducts?.size ?: 0
                        val cardShape = RoundedCornerShape(24.dp)
                        val cardColors =
                            CardDefaults.cardColors(containerColor = LightPrimaryColor)
                        val cardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

                        Card(
                            modifier = Modifier
                                .clip(cardShape)
                                .clickable(enabled = productsCount > 0) {
                                    isProductListShowing = !isProductListShowing
                                },
                            shape = cardShape,
                            colors = cardColors,
                            elevation = cardElevation,
                        ) {
                            // The end padding is smaller when the 22dp arrow icon follows the
                            // text.
                            val rowModifier = if (productsCount > 0) {
                                Modifier.padding(
                                    start = 8.dp, end = 4.dp, top = 2.dp, bottom = 2.dp
                                )
                            } else {
                                Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                            }

                            Row(
                                modifier = rowModifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // E.g. 1 gives the singular string, 0 gives "0 " plus the plural
                                // string, and 3 gives "3 " plus the plural string.
                                if (productsCount == 1) {
                                    TextBlackMedium12(stringResource(R.string._1_product))
                                } else {
                                    TextBlackMedium12("$productsCount ${stringResource(R.string.products)}")
                                }

                                if (productsCount > 0) {
                                    Icon(
                                        imageVector = if (isProductListShowing) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                                        contentDescription = "",
                                        modifier = Modifier.size(22.dp)
                                    )
                                }
                            }
                        }
                    }
                }

                // orEmpty only matters for typing; with a null list the count is zero and the
                // toggle cannot be turned on.
                if (isProductListShowing) {
                    ProductListSection(
                        instantContainerList = instantData.instantPackedProducts.orEmpty()
                    )
                }

                // Undo Button
                instantData.instant?.let {
                    // Undo asks for confirmation first. onClick("Undo") is sent only from the
                    // dialog's right button.
                    if (it.status == NON_DONE_ORDER) {
                        // The Undo button appears only for NON_DONE_ORDER status, independent of
                        // whether the card itself is clickable.
                        SpacerHeight16()
                        AppButton(
                            text = stringResource(R.string.undo),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                FunctionHelper.showAlertDialog(
                                    context = context,
                                    title = context.getString(R.string.undo),
                                    desc = context.getString(R.string.do_you_want_to_undo_this_delivery),
                                    isButtonVisible = true,
                                    rightBtnText = context.getString(R.string.ok),
                                    leftBtnText = context.getString(R.string.cancel),
                                    rightButtonAction = { dialog ->
                                        onClick("Undo")
                                        dialog.cancel()
                                    },
                                    leftButtonAction = { dialog ->
                                        dialog.cancel()
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }

        // Cancelled orders get the cancel image as an overlay on top of the item
        if (instantData.instant?.status == PICKED_CANCELLED_ORDERS ||
            instantData.instant?.status?.let { it in ASSIGNED_CANCELLED_ORDERS } == true
        ) {
            // Declared after the Column in the same Box, so the cancelled stamp is drawn over the
            // card, centered.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_cancelled),
                    contentDescription = "cancel",
                    modifier = Modifier.size(100.dp)
                )
            }
        }
    }
}

/**
 * A header row followed by one row per packed product. A missing name becomes "N/A" and a missing
 * quantity becomes 0.0.
 */
@Composable
private fun ProductListSection(instantContainerList: List<InstantPackedProducts>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerHeight16()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextBlackSemiBold12(
                text = stringResource(R.string.product_name),
                modifier = Modifier.weight(1f),
            )
            TextBlackSemiBold12(
                text = stringResource(R.string.quantity),
            )
        }

        SpacerHeight4()
        // Uses forEach rather than a lazy list, which suits the short lists shown inline inside a
        // card.
        instantContainerList.forEach {
            ProductDetailsItem(
                productName = it.name ?: "N/A",
                quantity = it.quantity ?: 0.0
            )
        }
    }
}

/**
 * Public row used for one product. The name takes all free width on a single ellipsized line so
 * the quantity, formatted by FunctionHelper.formatDouble, stays right-aligned.
 */
@Composable
fun ProductDetailsItem(
    productName: String,
    quantity: Double
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = productName,
            modifier = Modifier.weight(1f),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        TextBlackMedium12(text = FunctionHelper.formatDouble(quantity))
    }
}

/**
 * Renders nothing when the status is null or in DONE_NON_DONE_ORDERS. Otherwise it shows either a
 * Delete button alone or the Call and map buttons, with the choice made by the remembered flag
 * below.
 */
@Composable
private fun CTASection(
    instantData: InstantModel,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (instantData.instant?.status != null && instantData.instant.status !in DONE_NON_DONE_ORDERS) {
            // Remembered with the status as key, so it is recomputed when the status changes.
            // Cancelled or reassigned orders
            // show only Delete. All other orders get Call (unless packaging is not done) and the
            // map button.
            val isOrCancelOrReassignTag = remember(instantData.instant.status) {
                instantData.instant.status!! in CANCELLED_ORDERS ||
                        instantData.instant.status in REASSIGNED_ORDERS
            }

            if (isOrCancelOrReassignTag) {
                // Keyed on onClick, so the same callback instance is reused across recompositions
                // until the caller passes a new onClick.
                val onDelete = remember(onClick) { { onClick("delete") } }
                IconButton(
                    onClick = onDelete,
                    modifier = Modifier.size(36.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete"
                    )
                }

                SpacerWidth6()
            }

            if (!isOrCancelOrReassignTag) {
                // Call is hidden while packaging is not done, but the map button is still shown.
                if (instantData.instant.status !in PACKAGING_NOT_DONE_ORDERS) {
                    val onCall = remember(onClick) { { onClick("call") } }
                    IconButton(
                        onClick = onCall,
                        modifier = Modifier.size(36.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Call,
                            contentDescription = "Call"
                        )
                    }

                    SpacerWidth6()
                }

                // Read once and used both for the padding and for the distance label.
                val customerLocationLat = instantData.instant.customerLocationLat
                val customerLocationLon = instantData.instant.customerLocationLon

                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // handleMapButtonClick returns true after showing the missing-location
                            // dialog. OpenMap is sent only when both coordinates are non-null, so
                            // 0.0 coordinates still send OpenMap even though isLocationValid
                            // rejects them for the label.
                            if (!handleMapButtonClick(context, instantData)) {
                                onClick("OpenMap")
                            }
                        }
                        .padding(end = if (isLocationValid(customerLocationLat, customerLocationLon)) 6.dp else 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.direction),
                        contentDescription = "Customer Distance",
                        modifier = Modifier.size(36.dp),
                        tint = Color.Unspecified
                    )

                    // The distance label needs PICKED_ORDER status and a valid location; the !!
                    // below relies on isLocationValid having already ruled out nulls.
                    if (instantData.instant.status == PICKED_ORDER &&
                        isLocationValid(customerLocationLat, customerLocationLon)
                    ) {
                        TextGrayMedium12(
                            text = FunctionHelper.getFormattedDistanceToCustomer(
                                instantData.instant.let { Pair(it.customerLocationLat!!, it.customerLocationLon!!) }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both coordinates must be non-null and non-zero, e.g. (12.9, 0.0) gives false and (null, 77.5)
 * gives false.
 */
private fun isLocationValid(latitude: Double?, longitude: Double?): Boolean {
    return latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0
}

/**
 * Box id on the left and container counts on the right.
 */
@Composable
private fun BoxDetailsSection(instantData: InstantModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null package_id is rendered by the string template as the text null.
        TextBlackSemiBold12("${stringResource(R.string.box_id)} - ${instantData.instant?.package_id}")

        // The container column is omitted when the list is null or empty, so the box id alone
        // fills the row.
        instantData.instantContainer?.takeIf { it.isNotEmpty() }?.let { containerList ->
            Column(horizontalAlignment = Alignment.Start) {
                containerList.forEach { container ->
                    TextGrayMedium10("${container.type_name} - ${container.count}")
                }
            }
        }
    }
}

/**
 * Amount with a wallet icon on the left and the WhatsApp label on the right.
 */
@Composable
private fun WhatsAppOrderSection(
    orderAmount: Double
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_balance_wallet_black_24dp),
                contentDescription = stringResource(R.string.whatsapp_order),
                modifier = Modifier.size(16.dp),
                tint = Color.DarkGray
            )

            SpacerWidth6()
            // The amount is formatted by FunctionHelper.formatDouble and prefixed with the rupee
            // sign.
            TextBlackSemiBold12("₹ ${FunctionHelper.formatDouble(orderAmount)}")
        }

        TextBlackSemiBold12(stringResource(R.string.whatsapp_order))
    }
}

@Composable
private fun ReassignedOrderTag() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading 12dp spacer keeps the tag apart from the ellipsized customer text in the
        // same row.
        SpacerWidth12()

        Image(
            painter = painterResource(R.drawable.ic_reassigned),
            contentDescription = "Order Reassigned",
            modifier = Modifier.size(20.dp)
        )
        SpacerWidth6()
        Text(
            text = stringResource(R.string.order_reassigned),
            fontSize = 12.sp,
        )
    }
}

@Composable
private fun ReplacementOrderTag() {
    // The top-only rounded corners let the tag sit flush on the card's square top-end corner.
    Text(
        text = stringResource(R.string.replacement_order),
        modifier = Modifier
            .background(
                color = Color(0xCC4E4E4E),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
    )
}

/**
 * Top-level lambda, so every missing-location dialog shares one instance that only dismisses.
 */
private val mapLocationErrorAction = { dialog: DialogInterface ->
    dialog.cancel()
}

/**
 * Returns true when it has shown the error dialog, telling the caller not to send OpenMap. Only
 * null coordinates trigger it.
 */
private fun handleMapButtonClick(
    context: Context,
    instantData: InstantModel
): Boolean {
    // Check if customer location data is available
    if (instantData.instant?.customerLocationLat == null ||
        instantData.instant?.customerLocationLon == null
    ) {
        FunctionHelper.showAlertDialog(
            context = context,
            title = context.getString(R.string.error),
            desc = context.getString(R.string.customer_location_not_found),
            rightBtnText = context.getString(R.string.ok),
            rightButtonAction = mapLocationErrorAction
        )
        return true
    }
    return false
}

/**
 * Dismiss-only action reused by every cancelled-order dialog.
 */
private val orderCancelledAction = { dialog: DialogInterface ->
    dialog.cancel()
}

/**
 * Dismiss-only action reused by every reassigned-order dialog.
 */
private val orderReassignedAction = { dialog: DialogInterface ->
    dialog.cancel()
}

/**
 * The cancelled check runs first, so a status matching both the cancelled and reassigned sets gets
 * the cancelled dialog. A true return stops the click chain, and a null status falls to false.
 */
private fun handleCancelledAndReAssignedDialogs(
    context: Context, instantData: InstantModel
): Boolean {
    return when {
        // The let with == true keeps a null status out of the ASSIGNED_CANCELLED_ORDERS lookup.
        instantData.instant?.status?.let { it in ASSIGNED_CANCELLED_ORDERS } == true ||
                instantData.instant?.status == PICKED_CANCELLED_ORDERS -> {
            FunctionHelper.showAlertDialog(
                context = context,
                title = context.getString(R.string.order_cancelled),
                desc = context.getString(R.string.this_order_is_canceled_please_return_the_container_to_the_center),
                rightBtnText = context.getString(R.string.ok),
                rightButtonAction = orderCancelledAction,
            )
            true
        }

        instantData.instant?.status in ASSIGNED_REASSIGNED_ORDER ||
                instantData.instant?.status == PICKED_REASSIGNED_ORDER -> {
            FunctionHelper.showAlertDialog(
                context = context,
                title = context.getString(R.string.order_reassigned),
                desc = context.getString(R.string.this_order_has_been_reassigned_to_new_delivery_boy),
                rightBtnText = context.getString(R.string.ok),
                rightButtonAction = orderReassignedAction,
            )
            true
        }

        else -> false
    }
}

/**
 * Dismiss-only action for the packaging-not-done dialog.
 */
private val packagingNotDoneAction = { dialog: DialogInterface ->
    dialog.cancel()
}

// Collects the box ids of picked orders of the same club order with an earlier sequence number
private fun isAnyOtherOrderNeedsToBeDeliverBefore(
    clubOrderId: Long,
    currentOrderSequenceNumber: Int,
    viewModel: InstantVM
): ArrayList<Int> {
    // Holds box ids in pickedStateList order; nothing here sorts them.
    val orders = ArrayList<Int>()

    // A missing orderSequence counts as 0, so it ranks before any positive sequence. E.g. current
    // club 10 sequence 3, with picked entries (club 10, seq 1, box 501), (club 10, seq null, box
    // 502) and (club 11, seq 2) yields [501, 502].
    viewModel.pickedStateList.forEach { model ->
        val anotherOrderSequenceNumber = model.instant?.orderSequence ?: 0

        if (model.instant?.status == PICKED_ORDER) {
            val anotherClubOrderId = model.instant.clubOrderId
            if (anotherClubOrderId != null &&
                anotherClubOrderId == clubOrderId &&
                anotherOrderSequenceNumber < currentOrderSequenceNumber
            ) {
                // Earlier orders without a package_id are skipped, so they never block delivery.
                model.instant.package_id?.let(orders::add)
            }
        }
    }

    return orders
}

/**
 * For WhatsApp orders that are not done or non-done, it shows a cash-collection confirmation. Only
 * the OK button sends onClick("listCard"). It returns true whenever the dialog is shown, so
 * callers must not send listCard themselves in that case.
 */
private fun handleWhatsAppOrder(
    context: Context,
    instantData: InstantModel,
    onClick: (String) -> Unit
): Boolean {
    val status = instantData.instant?.status
    val orderType = instantData.instant?.orderType

    // Handle WhatsApp orders
    if (orderType == OrderType.WHATSAPP && (status == null || status !in DONE_NON_DONE_ORDERS)) {
        FunctionHelper.showAlertDialog(
            context = context,
            title = context.getString(R.string.whatsapp_order),
            desc = "${context.getString(R.string.confirm_cash_collection_of)}" +
                    " ₹ ${FunctionHelper.formatDouble(instantData.instant?.whatsAppCodAmount ?: 0.0)} ${context.getString(R.string.from_customer)}",
            rightBtnText = context.getString(R.string.ok),
            leftBtnText = context.getString(R.string.cancel),
            rightButtonAction = { dialog ->
                onClick("listCard")
                dialog.cancel()
            }
        )
        return true
    }
    return false
}

/**
 * Gates run in a fixed order, and the first one that shows a dialog or returns ends the tap. An
 * unhandled tap ends with onClick("listCard"), which the WhatsApp and club-order dialogs can also
 * send later from their buttons.
 */
private fun handleInstantItemClick(
    viewModel: InstantVM,
    context: Context,
    instantData: InstantModel,
    isAttendanceMarked: Boolean,
    isCheckoutMarked: Boolean,
    onAction: (String) -> Unit,
    onClick: (String) -> Unit
) {
    // Repeats the card's clickable guard, so a call from elsewhere also ignores done or non-done
    // orders.
    if (instantData.instant?.status != null &&
        instantData.instant.status in DONE_NON_DONE_ORDERS
    ) {
        return
    }

    // Cancelled and reassigned orders are handled before attendance, so they show their dialog
    // even when attendance is unmarked.
    if (handleCancelledAndReAssignedDialogs(context, instantData)) {
        return
    }

    // Unmarked attendance wins over the checkout flag, and when isCheckoutMarked is true the
    // check-in dialog is shown. Both dialogs send "AttendanceClick" and never reach listCard.
    if (!isAttendanceMarked) {
        FunctionHelper.showAlertDialog(
            context = context,
            title = context.getString(R.string.mark_attendance),
            desc = context.getString(R.string.you_haven_t_marked_the_attendance),
            rightBtnText = context.getString(R.string.mark_attendance),
            rightButtonAction = { dialog ->
                onAction("AttendanceClick")
                dialog.cancel()
            }
        )
    } else if (isCheckoutMarked) {
        FunctionHelper.showAlertDialog(
            context = context,
            title = "Mark Check In",
            desc = "You haven’t marked check in.",
            rightBtnText = "Mark Check-In",
            rightButtonAction = { dialog ->
                onAction("AttendanceClick")
                dialog.cancel()
            }
        )
    } else {
        // && binds tighter than ||, so this reads: status non-null and (a non-null empty product
        // list, or status in PACKAGING_NOT_DONE_ORDERS). A null product list alone therefore does
        // not block.
        if (instantData.instant?.status != null && (
                    instantData.instantPackedProducts != null &&
                            instantData.instantPackedProducts.isEmpty() ||
                            instantData.instant.status in PACKAGING_NOT_DONE_ORDERS)
        ) {
            FunctionHelper.showAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                desc = context.getString(R.string.packaging_not_done_yet),
                rightBtnText = context.getString(R.string.ok),
                rightButtonAction = packagingNotDoneAction
            )
            return
        }

        // Only picked orders that carry both a sequence and a club id are checked against earlier
        // picked orders of the same club.
        if (instantData.instant?.status == PICKED_ORDER) {
            val orderSequence = instantData.instant.orderSequence
            val clubOrderId = instantData.instant.clubOrderId

            if (orderSequence != null && clubOrderId != null) {
                val sortedListOfOrdersToBeDeliveredFirst =
                    isAnyOtherOrderNeedsToBeDeliverBefore(
                        clubOrderId, orderSequence, viewModel
                    )

                // The Force Deliver button runs the WhatsApp confirmation first and sends listCard
                // directly only for non-WhatsApp orders.
                if (sortedListOfOrdersToBeDeliveredFirst.isNotEmpty()) {
                    FunctionHelper.showAlertDialog(
                        context = context,
                        title = "Club Order",
                        desc = "Orders with Box Id: ${
                            sortedListOfOrdersToBeDeliveredFirst.joinToString(", ")
                        } needs to be delivered before this order.",
                        rightBtnText = "Force Deliver",
                        rightButtonAction = {
                            if (!handleWhatsAppOrder(context, instantData, onClick)) {
                                onClick("listCard")
                            }
                        }
                    )
                    return
                }
                // No earlier orders block it, so the WhatsApp confirmation is the last gate before
                // listCard.
                if (handleWhatsAppOrder(context, instantData, onClick)) {
                    return
                }
            } else {
                // Picked orders missing a sequence or club id skip the club check.
                if (handleWhatsAppOrder(context, instantData, onClick)) {
                    return
                }
            }
        } else {
            // Orders that are not picked go straight to the WhatsApp gate.
            if (handleWhatsAppOrder(context, instantData, onClick)) {
                return
            }
        }
        // Reached only when no gate above showed a dialog or returned.
        onClick("listCard")
    }
}
