/*
 * Dismiss handler that, like EnlargeImageClose, sets the shared enlarged-image value to an empty
 * string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

class EnlargeImageDismiss(private val enlargeImage: MutableState<String>) : () -> Unit {
    override fun invoke(): Unit  {
        enlargeImage.value = ""
    }

}
