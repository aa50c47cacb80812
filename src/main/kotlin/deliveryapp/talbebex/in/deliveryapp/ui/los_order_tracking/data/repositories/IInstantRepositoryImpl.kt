/*
 * Implements IInstantRepository over an injected Ktor HttpClient, exposing markOrdersAsPicked as a
 * suspending call that returns Unit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IInstantRepository

import io.ktor.client.HttpClient

class IInstantRepositoryImpl(private val instantClient: HttpClient): IInstantRepository {
    override suspend fun markOrdersAsPicked() {
    }
}
