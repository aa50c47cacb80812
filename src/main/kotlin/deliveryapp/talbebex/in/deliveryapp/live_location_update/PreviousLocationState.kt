package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

/**
 * Two-state result telling whether a previous location was found.
 */
enum class PreviousLocationState {
    Found,
    NotFound
}
