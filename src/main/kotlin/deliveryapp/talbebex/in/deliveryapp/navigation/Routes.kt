package deliveryapp.talbebex.`in`.deliveryapp.navigation

/** The route names a screen hands back to its fragment. */
object Routes {
    const val HOME = "home"
}
