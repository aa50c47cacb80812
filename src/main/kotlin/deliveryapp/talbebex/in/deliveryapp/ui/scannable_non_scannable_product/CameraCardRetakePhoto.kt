/*
 * Turns a String callback into a no-argument action that always passes "RetakePhoto".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

class CameraCardRetakePhoto(private val onClick: (String) -> Unit) : () -> Unit {
    override fun invoke() { onClick("RetakePhoto") }
}
