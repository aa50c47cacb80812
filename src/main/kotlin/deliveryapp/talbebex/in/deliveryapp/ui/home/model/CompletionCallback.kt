/*
 * Adapts a no-argument callback to the one-argument Unit form, discarding the argument.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

internal class CompletionCallback(
    private val onComplete: () -> Unit
) : (Unit) -> Unit {

    override fun invoke(ignored: Unit) {
        onComplete()
    }

}
