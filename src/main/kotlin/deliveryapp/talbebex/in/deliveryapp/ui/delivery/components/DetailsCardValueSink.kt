/*
 * Accepts a String and ignores it; this singleton callback does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

object DetailsCardValueSink : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
