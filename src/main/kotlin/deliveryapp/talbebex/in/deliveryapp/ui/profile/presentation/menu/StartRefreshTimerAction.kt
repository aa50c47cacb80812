/*
 * Starts the profile refresh timer with the view model's full oneMinute delay.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class StartRefreshTimerAction(private final val viewModel: ProfileViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        this.viewModel.startRefreshTimer(viewModel.oneMinute)
    }
}
