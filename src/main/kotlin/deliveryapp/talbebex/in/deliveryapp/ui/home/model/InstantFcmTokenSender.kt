/*
 * Fetches the current messaging token and sends it with the stored delivery boy name, the fixed
 * type Delivery and the device MAC address. It then records the token locally.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal class InstantFcmTokenSender(
    private val vm: HomeVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null token ends the task before anything is sent or saved.
            val token = Firebase.messaging.token.await() ?: return

            val detail = FcmTokenDetail(
                with(DataStoreHelper) { vm.preference.getDeliveryBoyName() },
                "Delivery",
                token,
                FunctionHelper.getMacAddress()
            )

            vm.client.sendFcmToken(detail)

            // Reached only after the send returns, so a send that throws leaves this save undone.
            DataStoreHelper.setInstantFcmToken(vm.preference, token)
        } catch (exception: Exception) {
            // Any exception from fetch, send or save is printed and swallowed.
            exception.printStackTrace()
        }
    }

}
