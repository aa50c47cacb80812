/*
 * Cancels the dialog it is given; a stateless singleton used as a one-argument dialog callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import android.content.DialogInterface

internal object WrongLocationDialogCancelOne : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.cancel()
    }
}
