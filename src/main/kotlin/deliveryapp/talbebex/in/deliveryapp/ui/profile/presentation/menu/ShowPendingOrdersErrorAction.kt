/*
 * Sets the view model's dialog error message to the localized text asking the user to finish
 * pending orders.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.R

internal final class ShowPendingOrdersErrorAction(private final val viewModel: ProfileViewModel, private final val context: Context) : Function0<Unit> {
    public override operator fun invoke() {
        // The text comes from the context passed in, so it follows that context's locale.
        viewModel.dialogErrorMessage.value = this.context.getString(R.string.please_complete_all_your_pending_orders)
    }
}
