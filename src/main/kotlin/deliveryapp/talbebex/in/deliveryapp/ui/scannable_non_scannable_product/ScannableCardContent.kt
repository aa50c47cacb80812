/*
 * Draws a white full-width column holding a card with rounded top corners and a sky-colored
 * border, and CardInnerContent builds the card's body. The class only gathers screen state and
 * dependencies and forwards them to CardInnerContent. It adds three pieces of state that it
 * creates itself. The MutableState arguments are the caller's own objects, so any writes made
 * inside the card are visible to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.skyColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import kotlinx.coroutines.CoroutineScope

class ScannableCardContent(
    private val viewModel: ScannableNonScannableProductVM,
    private val imgPath: MutableState<Boolean>,
    private val isOtpRequired: MutableState<Boolean>,
    private val deliveryModel: DeliveryModel,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val imagePath: String,
    private val sharedViewModel: DeliveryDetailsVM,
    private val mainHandler: Handler,
    private val incorrectDeliverySheetState: ModalBottomSheetState,
    private val isHandlingDeliveryMarking: MutableState<Boolean>,
    private val isCashHP: MutableState<Boolean>,
    private val onClick: (String) -> Unit
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // remember seeds these two values from the view model only on first composition. Later
            // changes to isRightDelivery() or showIncorrectBottomSheet in the view model are not
            // read again unless this column leaves composition and comes back.
            val isRightDelivery = remember { mutableStateOf(viewModel.isRightDelivery()) }
            val showIncorrectBottomSheet = remember { mutableStateOf(viewModel.showIncorrectBottomSheet.value) }
            // Starts as false each time the column enters composition and keeps its value across
            // recompositions. The only code here that receives it is CardInnerContent.
            val handleSlideToDeliverClick = remember { mutableStateOf(false) }

            Card(
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
                backgroundColor = textWhite,
                border = BorderStroke(1.dp, skyColor),
                elevation = 0.dp,
                content = {
                    CardInnerContent(
                        viewModel,
                        imgPath,
                        isOtpRequired,
                        deliveryModel,
                        coroutineScope,
                        context,
                        imagePath,
                        sharedViewModel,
                        mainHandler,
                        showIncorrectBottomSheet,
                        handleSlideToDeliverClick,
                        incorrectDeliverySheetState,
                        isHandlingDeliveryMarking,
                        isCashHP,
                        onClick,
                        isRightDelivery
                    )()
                }
            )
        }
    }
}
