/*
 * Collects per-run detail results and passes only successful maps on to the view model. Loading,
 * network-error and error emissions are ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import kotlinx.coroutines.flow.FlowCollector

class RunWiseDetailsCollector(private val vm:HomeVM):FlowCollector<Result<Map<Int, Int>>> {
    override suspend fun emit(value: Result<Map<Int, Int>>) {
       when(value){
            is Result.Loading -> {

            }
            is Result.NetworkError -> {

            }
            is Result.Error -> {

            }
            is Result.Success -> {
              // The map is passed unchanged to the view model's round update.
              vm.updateRoundDetails(value.data)
           }
        }
    }
}
