/*
 * Turns a String callback into a no-argument action that always passes "Camera".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

class CameraCardOpenCameraAgain(private val onClick: (String) -> Unit) : () -> Unit {
    override fun invoke() { onClick("Camera") }
}
