/*
 * Holds four observable Compose flags for callers to read and set: isDisable starts true, while
 * the SMS, call and WhatsApp flags start false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import androidx.compose.runtime.mutableStateOf
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel

class MarkNotDeliveredVM : BaseViewModel() {
    var isDisable = mutableStateOf(true)
    var isSMS = mutableStateOf(false)
    var isCall = mutableStateOf(false)
    var isWhatsapp = mutableStateOf(false)
}
