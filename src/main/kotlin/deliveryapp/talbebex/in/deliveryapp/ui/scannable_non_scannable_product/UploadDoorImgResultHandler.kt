/*
 * Maps the result of a door photo upload to follow-up work: each failure kind launches its own
 * insert task through the view model's IO launcher. The when covers Loading, NetworkError, Error
 * and Success, and the last two outcomes end without further calls.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO

import kotlinx.coroutines.CoroutineScope

internal class UploadDoorImgResultHandler(private val vm: ScannableNonScannableProductVM, val deliveryModel: DeliveryModel) : (CoroutineScope, Result<Any?>) -> Unit {
    /**
     * The scope argument is not used; follow-up tasks run through vm.launchIO instead.
     */
    override fun invoke(scope: CoroutineScope, result: Result<Any?>) {
        // NetworkError and Error both store the photo record locally. Loading and Success need no
        // action here.
        when (result) {
            is Result.Loading -> {
            }
            is Result.NetworkError -> {
                vm.launchIO(InsertUploadDoorPhotoOnNetworkError(vm, deliveryModel))
            }
            is Result.Error -> {
                // Error gets a separate task class from NetworkError, though both receive the same
                // view model and delivery.
                vm.launchIO(InsertUploadDoorPhotoOnError(vm, deliveryModel))
            }
            is Result.Success<*> -> {
            }
        }
    }
}
