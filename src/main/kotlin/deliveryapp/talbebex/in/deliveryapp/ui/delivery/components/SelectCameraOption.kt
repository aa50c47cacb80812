/*
 * Gives onItemClick the fixed option "Camera", with no suspending work of its own.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal suspend fun selectCameraOption(onItemClick: (String) -> Unit) {
    onItemClick("Camera") }
