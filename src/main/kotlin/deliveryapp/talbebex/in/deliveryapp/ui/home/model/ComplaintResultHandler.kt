/*
 * Reacts to the result of a complaint request. Loading is ignored, and network and server errors
 * both call the failure callback. Success starts the remark updater for this delivery with a
 * callback that runs onComplete.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.JsonArray
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import kotlinx.coroutines.CoroutineScope

internal class ComplaintResultHandler(
    private val onFailure: () -> Unit,
    private val vm: HomeVM,
    private val deliveryId: Int,
    private val onComplete: () -> Unit
) : (CoroutineScope, Result<JsonArray>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: Result<JsonArray>) {
        when (result) {
            is Result.Loading -> Unit

            is Result.NetworkError -> onFailure()

            is Result.Error -> onFailure()

            is Result.Success -> {
                // The given scope is unused; the work is started through the view model instead.
                vm.launchShared(
                    ComplaintResolutionUpdater(vm, deliveryId),
                    CompletionCallback(onComplete)
                )
            }
        }
    }

}
