/*
 * Handles a failed product list flow by posting an error state with a fixed message to the
 * delivery data LiveData; postValue allows calls from a background thread.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import kotlinx.coroutines.flow.FlowCollector

class ProductListError(private val vm: HomeVM) {
  suspend operator fun invoke(collector: FlowCollector<Result<ProductResponse>>, e: Throwable) {
    vm._getDeliveryData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
  }
}
