/*
 * Handles a mark-done submission result: it shows server errors, or else stores status 7 locally,
 * sets a preference flag and reports success.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

internal suspend fun doneMarkOrderResult(
    vm: NdVM,
    result: Result<SubmitOrderResponseModel>,
    onSuccess: (Boolean) -> Unit,
) {
    // Callers must pass a Success, because any other Result makes this cast throw
    // ClassCastException.
    result as Result.Success
    val response = result.data
    // When error is true, the message is shown and the status update, flag and callback are all
    // skipped.
    if (response.error == true) {
        vm.errorMsg.value = response.message.toString()
        return
    }
    vm.repository.updateOrderStatus(vm.deliveryModel.delivery.id.toLong(), 7)
    with(DataStoreHelper) { vm.preference.setIsAnyInstantOrderDoneBeforeSendingLocationData(true) }
    onSuccess(true)
}
