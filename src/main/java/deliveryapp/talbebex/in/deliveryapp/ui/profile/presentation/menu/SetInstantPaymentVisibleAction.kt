/*
 * Forwards the instant payment visibility flag to the view model when invoked, so the update can
 * be handed off as a callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class SetInstantPaymentVisibleAction(private final val viewModel: ProfileViewModel, private final val isInstantPaymentVisible: Boolean) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.setInstantPaymentVisible(isInstantPaymentVisible)
    }
}
