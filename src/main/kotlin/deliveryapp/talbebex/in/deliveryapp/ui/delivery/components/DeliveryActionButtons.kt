/*
 * Renders three full-width, rounded, outlined buttons for the current delivery, stacked in one
 * column: cancel, reason pending and all delivered. The first two get their click handlers from
 * cancelDeliveryAction and reasonSelectionAction. Both receive the view models and the shared
 * delivery state, and cancel also gets the sheet state. The third button reads deliveryModelState
 * only when tapped. It refuses to proceed when the order type is empty or a product name carries
 * the placeholder prefix. Otherwise it hands off to handleDeliveryProduct inside a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.orange
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onClick is never called here directly; it is forwarded to reasonSelectionAction and
 * handleDeliveryProduct, so whatever string tags they emit reach the caller through it.
 */
@Composable
fun DeliveryActionButtons(
    context: Context,
    homeVM: HomeVM,
    coroutineScope: CoroutineScope,
    deliveryModelState: MutableState<DeliveryModel>,
    sharedViewModel: DeliveryDetailsVM,
    sheetState: ModalBottomSheetState,
    onClick: (String) -> Unit
) {
    // The Row holds a single Column, so its 16dp padding is the only outer spacing; the second and
    // third buttons each add 14dp above themselves.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // cancelDeliveryAction is called while composing, not on tap; the function it returns
            // becomes the click handler, and it is called again on each recomposition.
            Button(
                onClick = cancelDeliveryAction(
                    context = context,
                    homeVM = homeVM,
                    coroutineScope = coroutineScope,
                    deliveryModelState = deliveryModelState,
                    sharedViewModel = sharedViewModel,
                    sheetState = sheetState
                ),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(width = 1.dp, color = red),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White // Set background color here
                ),
                content = { Text(text = "Cancel Delivery") }
            )
            // Second Button
            Button(
                onClick = reasonSelectionAction(
                    context = context,
                    homeVM = homeVM,
                    coroutineScope = coroutineScope,
                    deliveryModelState = deliveryModelState,
                    sharedViewModel = sharedViewModel,
                    onClick = onClick,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(width = 1.dp, color = orange),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                ),
                content = { Text(text = "Reason Pending") }
            )

            // Third Button
            Button(
                onClick = {
                    val productsAssigned =
                        deliveryModelState.value.delivery.orderType.isNotEmpty()


                    if (!productsAssigned) {
                        // An empty orderType counts as no products assigned: the user is warned,
                        // the product list is reloaded through homeVM, and the click ends without
                        // launching anything.
                        context.showToast("Product not found in your inventory")
                        homeVM.getAllProducts()
                        return@Button
                    } else {
                        // Becomes null when deliveryProduct is null, for example when no products
                        // are attached; the == true test below then lets the click continue as if
                        // no placeholder were found.
                        val containsNewItem =
                            deliveryModelState.value.deliveryProduct?.any { productWithID ->
                                productWithID.products.name.startsWith("New Item [")
                            }

                        // One match is enough: with products named "Milk" and "New Item [2]" the
                        // second name hits the prefix, so the user is warned, products are
                        // reloaded and the handler stops.
                        if (containsNewItem == true) {
                            // If any product name starts with "New Item [", show a Toast and return
                            context.showToast("Product not found in your inventory")
                            homeVM.getAllProducts()
                            return@Button
                        }


                        // Launched in the view model's scope rather than the passed
                        // coroutineScope, so the work is cancelled only when sharedViewModel is
                        // cleared, not when this composable leaves composition.
                        sharedViewModel.viewModelScope.launch {
                            handleDeliveryProduct(
                                sharedViewModel,
                                context,
                                onClick,
                                deliveryModelState
                            )
                        }

                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),

                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = primaryColor
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = primaryColor
                ),
                content = { Text(text = "All Delivered") }
            )
        }
    }
}
