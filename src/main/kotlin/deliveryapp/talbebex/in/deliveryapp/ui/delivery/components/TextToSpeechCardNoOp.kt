/*
 * Stateless callback whose invocation does nothing and changes no state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal object TextToSpeechCardNoOp : () -> Unit {
    override fun invoke() {}
}
