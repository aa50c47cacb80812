/*
 * Declares one suspend call that takes no arguments and returns no status.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories

interface IInstantRepository {
    suspend fun markOrdersAsPicked()
}
