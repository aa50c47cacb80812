/*
 * Suspending task that sets the view model's route id holder to the id fixed at construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import kotlinx.coroutines.CoroutineScope

internal class RouteIdUpdater(
    private val vm: HomeVM,
    private val routeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.routeId.value = routeId
    }

}
