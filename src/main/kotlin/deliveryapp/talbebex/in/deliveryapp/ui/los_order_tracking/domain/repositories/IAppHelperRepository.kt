/*
 * Declares one suspend call that clears the app database and reports a DataResponseStatus.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories

import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

interface IAppHelperRepository {
    suspend fun clearAppDatabase(): DataResponseStatus<Unit>
}
