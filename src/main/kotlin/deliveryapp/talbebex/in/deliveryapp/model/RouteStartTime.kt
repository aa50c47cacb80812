/*
 * Carries one optional route start time as text, null when unset.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

data class RouteStartTime(
    val routeStartTime: String? = null
)
