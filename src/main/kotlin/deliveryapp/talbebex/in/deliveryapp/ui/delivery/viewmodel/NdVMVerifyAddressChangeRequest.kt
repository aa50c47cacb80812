/*
 * Asks the client to verify an address change, passing the current delivery's id and its
 * customer's id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.model.VerifyAddressResponse

suspend fun NdVM.verifyAddressChangeRequest(): VerifyAddressResponse? {
    return client.verifyAddressChange(
        deliveryModel.delivery.id.toString(),
        deliveryModel.customer?.id.toString()
    )
}
