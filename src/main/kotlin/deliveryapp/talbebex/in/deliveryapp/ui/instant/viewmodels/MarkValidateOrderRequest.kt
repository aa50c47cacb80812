/*
 * Sends a validation request for one order's id together with the last pick-up location, and
 * returns the client's string response.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.ValidateOrderModel

internal suspend fun InstantVM.markValidateOrderRequest(instantModel : InstantModel, lastCapturedPickUpLocation: LocationData?): String {
    val packageIds = arrayListOf<Long>()
    // The model's instant must be non-null, or this throws.
    packageIds.add(instantModel.instant!!.orderId)
    val validateModel = ValidateOrderModel(packageIds,lastCapturedPickUpLocation)
    Log.e("params", packageIds.toString())
    // The handled flag is cleared before the request is sent.
    isMarkValidateDataHandled.value = false
    return client.validateOrder(validateModel)
}
