/*
 * Receives address-verification results from a flow and copies the reported address-changed flag
 * into the NdVM, so later view-model code reads the outcome of the latest successful verification.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.model.VerifyAddressResponse

import kotlinx.coroutines.flow.FlowCollector

internal class NdVMVerifyAddressChangeCollector(
    private val vm: NdVM
) : FlowCollector<Result<VerifyAddressResponse>> {

    /**
     * Only Success changes vm.addressChanged. Loading, Error and NetworkError leave the earlier
     * value in place.
     */
    override suspend fun emit(value: Result<VerifyAddressResponse>) {

        when (value) {
            is Result.Success -> {
                Log.d("verifyAddressChange", value.data.isAddressChanged.toString())
                // The flag is overwritten on each Success, so the newest verification wins over
                // any earlier one.
                vm.addressChanged = value.data.isAddressChanged
            }
            is Result.Loading -> {

            }
            is Result.Error -> {
                // Errors are only logged and nothing is retried here.
                Log.d("address_change", value.detail.toString())
            }
            is Result.NetworkError -> {

            }
        }

    }
}
