/*
 * Builds a hold-milk remark from the start and end date strings held in Compose states, then
 * passes it with the click callback to showBottomSheetRemarkIf. Afterwards it clears the view
 * model's showHoldFurther flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class HoldMilkRemarkAction(
    private val viewModel: NdVM,
    private val context: Context,
    private val onItemClick: (String) -> Unit,
    private val endDateState: MutableState<String>,
    private val startDateState: MutableState<String>,
) : Function0<Unit> {

    override fun invoke() {
        // "(Optional)" means no end date was picked: hold until further notice.
        if (endDateState.value == "(Optional)") {
            // Only a space is inserted between the first resource text and the start date, and
            // nothing before the second resource text, so any other spacing must come from the
            // string resources.
            showBottomSheetRemarkIf(
                viewModel,
                context.getString(R.string.hold_milk_from_date) + " " + startDateState.value + context.getString(R.string.to_till_further_any_notice),
                onItemClick
            )
        } else {
            showBottomSheetRemarkIf(
                viewModel,
                context.getString(R.string.hold_milk_from_date) + " " + startDateState.value + context.getString(R.string.to_date) + endDateState.value,
                onItemClick
            )
        }
        // This runs after either branch, so the flag clears whichever remark was built.
        viewModel.showHoldFurther.value = false
    }
}
