/*
 * Wraps one cash delivery together with the remote and local repositories, so that invoking the
 * object passes all three to updateCashItemPaytmTask.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [updateCashItemPaytmTask] for a single cash delivery.
 */
internal class CashCollectionRequestCall(
    private val delivery: CashDelivery,
    private val client: RemoteRepository,
    private val localRepository: LocalRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until updateCashItemPaytmTask finishes; its outcome is not returned to the
        // caller.
        updateCashItemPaytmTask(delivery, client, localRepository)
    }
}
