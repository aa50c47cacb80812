/*
 * Lambda that passes a city name through toTitleCase and returns the result.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import deliveryapp.talbebex.`in`.deliveryapp.utils.toTitleCase

internal val CityNameTitleCase = { city: String ->
    city.toTitleCase()
}
