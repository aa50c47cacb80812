/*
 * Saves the delivery person's image URL to preferences under DELIVERY_BOY_IMG.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_IMG

suspend fun HomeVM.saveDeliveryBoyPhoto(dbImgUrl: String) {
    val preference = getPreference()
    preference.putPreference(DELIVERY_BOY_IMG, dbImgUrl)
}
