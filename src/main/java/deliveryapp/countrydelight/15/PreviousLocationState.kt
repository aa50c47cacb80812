package deliveryapp.countrydelight.`15`

/**
 * Has only two outcomes, with no state for a lookup still pending.
 */
enum class PreviousLocationState {
    Found,
    NotFound
}
