/*
 * Puts the localized message about un-synced, action-taken deliveries into the view model's dialog
 * error message, for display as a blocking dialog.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.R

internal final class ShowUnsyncedDeliveriesErrorAction(private final val viewModel: ProfileViewModel, private final val context: Context) : Function0<Unit> {
    public override operator fun invoke() {
        // Uses the stored context's resources, so the text follows that context's locale.
        viewModel.dialogErrorMessage.value = this.context.getString(R.string.you_have_un_synced_action_taken_deliveries_first_sync_them_to_logout)
    }
}
