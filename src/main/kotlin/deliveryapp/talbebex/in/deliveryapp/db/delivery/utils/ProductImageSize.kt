/*
 * Image size values for FNV and dairy products.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object ProductImageSize {
    const val FNV_IMG_SIZE = 68
    const val DAIRY_IMG_SIZE = 74
}
