package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.Location

/**
 * Sends one stored cash record to the server. Only a response with no error sets sync to 1 and
 * saves the record locally. Failed results and exceptions leave sync unchanged.
 */
suspend fun updateCashItemPaytmTask(
    cashModel: CashDelivery,
    client: RemoteRepository,
    localRepository: LocalRepository
) {
    Log.d("ApiCall", "DailyWorker::updateCashItemPaytmTask")
    try {
        // Null or unparseable coordinates become 0.0. Collected and undo are true only when the
        // stored flag equals 1.
        val mCashUpdatePaytmRequest = CashStatusRequestModel(
            cashModel.otp,
            cashModel.collected == 1,
            cashModel.amountPaid,
            cashModel.paymentType,
            "",
            cashModel.actionTaken,
            cashModel.confirmedBy,
            cashModel.notCollectedReason,
            Location(
                cashModel.latitude?.toDoubleOrNull() ?: 0.0,
                cashModel.longitude?.toDoubleOrNull() ?: 0.0,
                cashModel.accuracy
            ),
            cashModel.timeStamp,
            cashModel.undo == 1
        )

        safeApi {
            client.updateCashStatus(
                mCashUpdatePaytmRequest,
                cashModel.id,
                cashModel.phone
            )
        }.collect { result ->
            when (result) {
                is Result.Success -> {
                    if (!result.data.error) {
                        cashModel.sync = 1
                        localRepository.updateCashCollectionItem(cashModel)
                    } else {
                        // The server's detail text is only written onto this object. It is not
                        // saved locally in this branch.
                        cashModel.actionTaken = result.data.detail
                    }
                }

                else -> {}
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
