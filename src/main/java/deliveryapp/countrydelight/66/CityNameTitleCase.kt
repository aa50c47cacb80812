package deliveryapp.countrydelight.`66`

import deliveryapp.countrydelight.`72`.toTitleCase

/**
 * Kept as a lambda so it can be passed directly as a String transformer.
 */
internal val CityNameTitleCase = { city: String ->
    city.toTitleCase()
}
