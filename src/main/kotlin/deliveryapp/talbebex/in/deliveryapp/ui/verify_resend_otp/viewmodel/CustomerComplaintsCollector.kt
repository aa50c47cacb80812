/*
 * Handles each state of a customer-complaints fetch by toggling the view model's loader flag and
 * recording failures in preferences. Successful responses that hold complaints are passed, with
 * the local repository, to the view model's converter. The collector keeps no state of its own and
 * reads everything through the view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.CustomerComplaintResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.ERROR_FETCHING_CUSTOMER_COMPLAINTS

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerComplaintsCollector(
    private val vm: OtpVM
) : FlowCollector<Result<CustomerComplaintResponse>> {

    override suspend fun emit(value: Result<CustomerComplaintResponse>) {
        when (value) {

            is Result.Loading -> vm.isShowLoader.value = true

            is Result.NetworkError -> vm.isShowLoader.value = false

            is Result.Error -> {
                vm.preference.putPreference(ERROR_FETCHING_CUSTOMER_COMPLAINTS, true)
                vm.isShowLoader.value = false
            }

            is Result.Success -> {
                // A response with its error flag set counts as a failure: the flag is stored and
                // the sync is skipped.
                if (value.data.error) {
                    vm.preference.putPreference(ERROR_FETCHING_CUSTOMER_COMPLAINTS, true)
                    return
                }

                // An empty complaint list returns early, so the local store is left as it was.
                if (value.data.complaints.isEmpty()) return

                vm.loginResponseModelConverter.syncDeliveryComplaints(
                    vm.localRepository,
                    value.data
                )
            }
        }
    }
}
