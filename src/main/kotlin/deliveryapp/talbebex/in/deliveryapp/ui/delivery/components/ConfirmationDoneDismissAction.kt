/*
 * Closes the done-confirmation dialog as a no-argument callback by setting the view model's
 * isDoneConfirmation flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import kotlin.jvm.internal.Lambda

internal class ConfirmationDoneDismissAction(
    private val viewModel: NdVM
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.isDoneConfirmation.value = false
    }
}
