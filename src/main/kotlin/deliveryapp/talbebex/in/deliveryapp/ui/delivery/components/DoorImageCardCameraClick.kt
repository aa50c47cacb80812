/*
 * Click handler calling reDirect with "Camera" and a null second argument.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

private class DoorImageCardCameraClick(
 private val reDirect: (String, String?) -> Unit
) : () -> Unit {
 override operator fun invoke() {
  reDirect("Camera", null)
 }
}
