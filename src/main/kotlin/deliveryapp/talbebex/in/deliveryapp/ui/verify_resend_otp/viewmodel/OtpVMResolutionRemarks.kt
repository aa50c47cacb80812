/*
 * Passes the data of a result already known to be Success, with the view model's local repository,
 * to the converter's resolution-remarks sync.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolutionRemarksResponse

internal suspend fun runResolutionRemarksSync(
    vm: OtpVM,
    result: Result.Success<List<ResolutionRemarksResponse>>
) {
    vm.loginResponseModelConverter.syncResolutionRemarks(
        vm.localRepository,
        result.data
    )
}
