/*
 * Suspending call that sends the given token details through the view model's client and returns
 * the server's response unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenResponse

internal class FcmTokenRequest(
    private val vm: HomeVM,
    private val detail: FcmTokenDetail
) : suspend () -> FcmTokenResponse {
    override suspend fun invoke(): FcmTokenResponse =
        vm.client.sendFcmToken(detail)
}
