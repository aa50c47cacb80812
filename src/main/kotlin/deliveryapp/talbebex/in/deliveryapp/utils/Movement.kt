package deliveryapp.talbebex.`in`.deliveryapp.utils

/**
 * Movement enum used for getting the mode of
 * transport traveled by the person.
 */
enum class Movement {
    /**
     * Ordinals run 0 to 3 in this order.
     */
    STATIONARY,
    WALKING,
    BIKING,
    DRIVING,
}
