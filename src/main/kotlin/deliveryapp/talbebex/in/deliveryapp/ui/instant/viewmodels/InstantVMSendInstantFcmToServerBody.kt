/*
 * Registers this device's Firebase messaging token with the server. Only when the server answers
 * "Success" is the token saved through DataStoreHelper. Any exception is printed and swallowed, so
 * callers never see a failure.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper

import kotlinx.coroutines.tasks.await

internal suspend fun InstantVM.sendInstantFcmToServerBody() {
    try {
        val fToken = Firebase.messaging.token.await()
        // A null token ends the call without contacting the server.
        if (fToken == null) {
            return
        }

        val fcmTokenDetail =
            FcmTokenDetail(
                deliveryBoyName = with(DataStoreHelper) { preference.getDeliveryBoyName() },
                type = "Delivery",
                fcmToken = fToken,
                macAddress = FunctionHelper.getMacAddress(),
            )

        val response = client.sendInstantFcmToken(fcmTokenDetail)

        // The comparison includes the quote marks and ignores case, so the raw response must be
        // the JSON string "Success", for example "\"success\"".
        if (response.equals("\"Success\"", true)) {
            DataStoreHelper.setInstantFcmToken(preference, fToken)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
