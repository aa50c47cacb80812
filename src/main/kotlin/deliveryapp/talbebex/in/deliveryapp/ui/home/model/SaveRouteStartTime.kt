/*
 * Takes the route start time from a successful result and, when it is neither null nor blank,
 * saves the time extracted from it under ROUTE_START_TIME.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.model.RouteStartTime
import deliveryapp.talbebex.`in`.deliveryapp.utils.ROUTE_START_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

internal suspend fun saveRouteStartTime(
    result: Result<RouteStartTime>,
    homeVM: HomeVM
) {
    // Only a Result.Success may be passed; any other Result makes this cast throw.
    val routeTime = (result as Result.Success).data.routeStartTime
    if (!routeTime.isNullOrBlank()) homeVM.preference.putPreference(
        ROUTE_START_TIME,
        Utils.extractTime(routeTime.toString())
    )
}
