/*
 * Click handler calling reDirect with "EnlargeImage" and the dbUploadImage string given at
 * construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

private class DoorImageCardEnlargeClick(
 private val reDirect: (String, String?) -> Unit,
 private val dbUploadImage: String
) : () -> Unit {
 override operator fun invoke() {
  reDirect("EnlargeImage", dbUploadImage)
 }
}
