/*
 * Turns one locally stored delivery update into an update request, sends it to the server and
 * writes the outcome back to the local store. sendOrder copies the stored model's fields into a
 * request object, encrypting the location on the way. It then collects the events of the remote
 * call and reacts only to successful ones. A response without error marks the stored row as
 * synced. An error response records the server's detail message unless the stored route-pushed
 * flag says otherwise. setFBContext must be called first for the analytics logging to happen at
 * all.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UpdateDeliveryRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.CryptoUtilAesGcm
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import org.json.JSONObject

/**
 * Holds the delivery row being sent; sendOrder mutates its flags and message before saving it back
 * through the local repository.
 */
class UpdateDeliveryUsingVolley(
    private val updateDeliveryModel: UpdateDeliveryModel,
    private val repository: LocalRepository,
    private val preferenceDataStore: PreferenceDataStore,
    private val client: RemoteRepository
) {

    var undo = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * A null context leaves analytics unset, so both logToFB overloads then do nothing.
     */
    fun setFBContext(context: Context?) {
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    /**
     * Records the delivery id with the full request JSON so a rejected update can be inspected
     * alongside the exact payload sent.
     */
    internal fun logToFB(id: Long,jsonObject: JSONObject) {
        mFirebaseAnalytics?.let { fbAnalytics ->  run {
            val bundle = Bundle()
            bundle.putString("DeliveryId", id.toString())
            bundle.putString("jsonparam", jsonObject.toString())
            fbAnalytics.logEvent("JsonParamsForUpdateError", bundle)
        }
        }
    }

    private fun logToFB(exception: String) {
        mFirebaseAnalytics?.let { fbAnalytics ->  run {
            val bundle = Bundle()
            bundle.putString("Excptn_updtng_dlvry", exception)
            fbAnalytics.logEvent("JsonParamsForUpdateError", bundle)
        }
        }
    }

    suspend fun sendOrder() {
        var remotemsg = ""

        Log.d("ApiCall", "UpdateDeliveryUsingVolley::sendOrder")
        try {
            val sendOrderRequest = UpdateDeliveryRequestModel()
            // The stored model keeps these flags as integers, and only the value 1 maps to true.
            // For example, delivered 2 becomes false here.
            sendOrderRequest.delivered = updateDeliveryModel.delivered == 1

            // Only an explicit 0 carries a non-delivery source. With delivered 1, or with
            // delivered 2, reason_from stays null.
            sendOrderRequest.reason_from =
                if (updateDeliveryModel.delivered == 0)
                    updateDeliveryModel.notDeliveryBy
                else
                    null
            sendOrderRequest.quantityChanged = updateDeliveryModel.qtyChanged == 1
            sendOrderRequest.nonDeliveryReason = updateDeliveryModel.notDeliveredReason
            sendOrderRequest.issueId = updateDeliveryModel.issueId
            sendOrderRequest.titleId = updateDeliveryModel.titleId
            sendOrderRequest.ndReasonId = updateDeliveryModel.ndReasonId
            sendOrderRequest.hold = updateDeliveryModel.hold == 1
            sendOrderRequest.holdStartDate = updateDeliveryModel.holdStartDate
            sendOrderRequest.holdEndDate = updateDeliveryModel.holdEndDate
            sendOrderRequest.stop = updateDeliveryModel.stop == 1
            sendOrderRequest.stopStartDate = updateDeliveryModel.stopStartDate


            sendOrderRequest.remarks = updateDeliveryModel.remarks
            sendOrderRequest.otpVerified = updateDeliveryModel.otpVerified
            sendOrderRequest.analysisParameters = updateDeliveryModel.analysisParameters
            sendOrderRequest.isGeofencedDelivery = updateDeliveryModel.ifGeofencedDelivery
            // The location is sent encrypted; the server is told to decrypt it
            val jsonObject = JSONObject()
            // Latitude and longitude are converted to Double so the JSON holds numbers, not the
            // model's own type.
            jsonObject.put("lat", updateDeliveryModel.latitude.toDouble())
            jsonObject.put("lon", updateDeliveryModel.longitude.toDouble())
            jsonObject.put("accuracy", updateDeliveryModel.accuracy)
            // The ciphertext produced here becomes the request's location field, paired with
            // is_decrypt below.
            val enc_location = CryptoUtilAesGcm.encrypt("ENCRYPTION_KEY_PLACEHOLDER", jsonObject.toString())


            sendOrderRequest.deliveryOTPVerified =
                updateDeliveryModel.deliveryOtpVerified
            sendOrderRequest.location = enc_location
            sendOrderRequest.is_decrypt = true
            sendOrderRequest.products = updateDeliveryModel.productList
            sendOrderRequest.deliveryTime = updateDeliveryModel.updateTimeStamp
            sendOrderRequest.undo = updateDeliveryModel.undo == 1

            sendOrderRequest.isFnv = updateDeliveryModel.isFnvOrFrozen

            // True only when the stored row already had both flags at 1. For example, flagStatus 1
            // with flagLocationStatus 0 gives false.
            sendOrderRequest.forceMark =
                updateDeliveryModel.flagLocationStatus == 1 && updateDeliveryModel.flagStatus == 1

            Log.d("sendOrderRequest", Gson().toJson(sendOrderRequest))

            // The update goes to a per-delivery path built from the model id. Events other than
            // Result.Success are not handled, so they leave the local row unchanged.
            safeApi {
                client.sendOrder(
                    "https://delivery.example/api/cd_partner/update_delivery_status/" + updateDeliveryModel.id + "/",
                    sendOrderRequest
                )
            }.collect { event ->
                if (event is Result.Success) {
                    val response = event.data
                    if (!response.error) {

                        // The location status is re-read from the repository instead of trusting
                        // the copy held in memory, which may be stale by now.
                        val status = repository.getDeliveryLocationStatusById(updateDeliveryModel.id)
                        updateDeliveryModel.flagLocationStatus = status
                        updateDeliveryModel.flagStatus = 1
                        updateDeliveryModel.msg = ""
                        repository.updateUpdateDelivery(updateDeliveryModel)

                        // flagStatus was just set to 1, so this reduces to whether the re-read
                        // location status is 1.
                        if (updateDeliveryModel.flagStatus == 1 && updateDeliveryModel.flagLocationStatus == 1) {
                            repository.updateDeliveryLocationFlag(updateDeliveryModel.id)
                        }

                    } else {
                        // With an empty detail, nothing is logged and remotemsg stays empty, so an
                        // empty message is saved below.
                        if (response.detail.isNotEmpty()) {
                            logToFB(updateDeliveryModel.id,JSONObject(Gson().toJson(sendOrderRequest)))
                            remotemsg = response.detail
                            Log.d("detail", remotemsg)
                        }

                        // A non-null routePushed value from the server is persisted first, so the
                        // check just after it reads the server's latest answer.
                        response.routePushed?.let {
                            DataStoreHelper.setRootPushed(
                                preferenceDataStore,
                                it
                            )
                        }
                        // When the route is marked as pushed, the local row is not touched, so its
                        // previous flags and message remain.
                        if (!DataStoreHelper.isRootPushed(preferenceDataStore)) {

                            val status = repository.getDeliveryLocationStatusById(updateDeliveryModel.id)
                            updateDeliveryModel.flagLocationStatus = status
                            updateDeliveryModel.flagStatus = 0
                            updateDeliveryModel.msg = remotemsg
                            repository.updateUpdateDelivery(updateDeliveryModel)

                        }

                    }
                }
            }

        } catch (exception: Exception) {
            // Any exception thrown while building, sending or collecting ends here and is only
            // logged, so the stored model keeps whatever state it had reached.
            exception.printStackTrace()
            val errorMessage = exception.localizedMessage.orEmpty()
            Log.d("sendOrderResponse", errorMessage)
        }

    }
}
