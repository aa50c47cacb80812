/*
 * A function object that passes its stored text to the application's speakOut each time it is
 * invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication

private class SpeakPreferredLateText(
    private val textToSpeech: String,
) : () -> Unit {
    override fun invoke() {
        DeliveryApplication.appInstance.speakOut(textToSpeech)
    }
}
