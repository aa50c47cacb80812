package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import java.util.Date

/**
 * Undoes a delivered instant order: markSale is sent again with undo_time set and delivered
 * false. The reply goes to instantMarkData, and an accepted undo reloads the order lists.
 */
internal suspend fun undoSaleOrderBlock(instant: InstantModel, vm: InstantVM) {
    val undoModel = SubmitOrderModel(
        date = instant.instant?.date,
        orderId = instant.instant?.orderId,
        undoTime = vm.sdf.format(Date()),
        delivered = false,
        deliveryBoy = vm.preference.getFirstPreference(DELIVERY_BOY_ID, 0)
    )
    vm.launchIO({ vm.client.postMarkSaleOrder(undoModel) }, response = { result ->
        when (result) {
            is Result.Loading -> vm._instantMarkData.postValue(BaseState(LoadingState.LOADING))
            is Result.NetworkError -> vm._instantMarkData.postValue(
                BaseState(LoadingState.ERROR, vm.context?.getString(R.string.something_went_wrong))
            )
            is Result.Error -> vm._instantMarkData.postValue(BaseState(LoadingState.ERROR, result.detail))
            is Result.Success -> {
                // The server can refuse the undo in a 200 reply through its error flag.
                val isRefused = result.data.error == true
                vm._instantMarkData.postValue(
                    BaseState(if (isRefused) LoadingState.ERROR else LoadingState.SUCCESS, result.data.message, result.data)
                )
                if (!isRefused) vm.context?.let { vm.getInstant(it) }
            }
        }
    })
}
