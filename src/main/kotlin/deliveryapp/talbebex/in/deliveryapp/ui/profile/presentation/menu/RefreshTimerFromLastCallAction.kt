/*
 * Restarts the refresh timer from the time of the last profile call, using elapsed milliseconds as
 * the timer argument.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class RefreshTimerFromLastCallAction(private final val lastProfileApiCalledTime: Long, private final val viewModel: ProfileViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        // Time elapsed since the last profile call, reset to 0 once more than a minute has passed
        var nextRefresh: Long = System.currentTimeMillis() - lastProfileApiCalledTime
        // If the call was 20000 ms ago and oneMinute is larger, 20000 is used. A timestamp later
        // than the current clock gives a negative value, which is passed on unchanged.
        if (nextRefresh > viewModel.oneMinute) nextRefresh = 0
        this.viewModel.startRefreshTimer(nextRefresh)
    }
}
