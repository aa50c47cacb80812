/*
 * Pairs a QR code string with a message and an error flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

data class QrCodeTextToShow(
    val message: String,
    val qrCode: String,
    val isError: Boolean,
)
