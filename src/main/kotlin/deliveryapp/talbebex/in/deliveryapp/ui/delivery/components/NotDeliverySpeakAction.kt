/*
 * Wraps speech as a no-argument callback: each call passes the stored textToSpeak to the
 * application instance's speakOut.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import kotlin.jvm.internal.Lambda

private class NotDeliverySpeakAction(
    private val textToSpeak: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        DeliveryApplication.appInstance.speakOut(textToSpeak)
    }
}
