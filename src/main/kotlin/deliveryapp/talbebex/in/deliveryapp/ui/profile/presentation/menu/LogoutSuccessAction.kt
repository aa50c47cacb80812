/*
 * Wraps a caller's success callback so it can be handed on as a Function0.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class LogoutSuccessAction(private final val onSuccess: Function0<Unit>) : Function0<Unit> {
    public override operator fun invoke() {
        onSuccess.invoke()
    }
}
