package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

/**
 * Hides the loading indicator by setting the view model's loader state to false.
 */
internal final class HideLoaderAction(private final val viewModel: ProfileViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.whetherShowLoaderState.value = false
    }
}
