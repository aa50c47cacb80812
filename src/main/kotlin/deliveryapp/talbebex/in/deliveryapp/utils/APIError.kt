/*
 * Holds an API error's detail text, which is empty when none is given.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

class APIError(val detail: String = "")
