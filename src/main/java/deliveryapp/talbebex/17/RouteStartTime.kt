package deliveryapp.talbebex.`17`.`in`.deliveryapp.model

data class RouteStartTime(
    val routeStartTime: String? = null
)
