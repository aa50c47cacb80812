/*
 * Binds one delivery update to a DailyWorker; invoking it builds an UpdateDeliveryUsingVolley from
 * the model plus the worker's repository, preference store and client, then calls sendOrder.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.UpdateDeliveryUsingVolley
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a pending delivery update through [UpdateDeliveryUsingVolley].
 */
internal class DoWorkVolleyCall(
    private val model: UpdateDeliveryModel,
    private val worker: DailyWorker,
) {
    /** Equivalent to UpdateDeliveryUsingVolley(model, ...).sendOrder(). */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new sender is built on every invocation, and this class keeps no reference to it
        // afterwards.
        UpdateDeliveryUsingVolley(
            model,
            worker.localRepository,
            worker.preferenceDataStore,
            worker.client,
        ).sendOrder()
    }
}
