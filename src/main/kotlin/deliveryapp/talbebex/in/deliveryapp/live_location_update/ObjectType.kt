package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

/**
 * Each object kind carries a fixed integer code, numbered from 1.
 */
enum class ObjectType(val value: Int) {
    DISTRIBUTION_CENTRE(1),
    CUSTOMER(2),
    RUN_LOCATION(3)
}
