package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import android.util.Log

import deliveryapp.countrydelight.`8`.InstantModel
import deliveryapp.countrydelight.`8`.LocationData
import deliveryapp.countrydelight.`in`.deliveryapp.ui.instant_scan.model.ValidateOrderModel

internal suspend fun InstantVM.markValidateOrderRequest(instantModel : InstantModel, lastCapturedPickUpLocation: LocationData): String {
    val packageIds = arrayListOf<Long>()
    // Throws if instant is null. Exactly one package id is sent per request.
    packageIds.add(instantModel.instant!!.orderId)
    val validateModel = ValidateOrderModel(packageIds,lastCapturedPickUpLocation)
    Log.e("params", packageIds.toString())
    // Cleared before the validate call is made.
    isMarkValidateDataHandled.value = false
    return client.validateOrder(validateModel)
}
