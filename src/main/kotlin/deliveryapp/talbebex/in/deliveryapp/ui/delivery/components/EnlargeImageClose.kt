/*
 * Click handler that clears the shared enlarged-image value by setting it to an empty string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

class EnlargeImageClose(private val enlargeImage: MutableState<String>) : () -> Unit {
    override fun invoke() {
        enlargeImage.value = ""
    }

}
