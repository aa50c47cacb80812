/*
 * Invoking it calls reDirect with "Camera" and null, exactly like DoorImageCardCameraClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

private class DoorImageCardCameraFromUpload(
 private val reDirect: (String, String?) -> Unit
) : () -> Unit {
 override operator fun invoke() {
  reDirect("Camera", null)
 }
}
