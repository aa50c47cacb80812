package deliveryapp.talbebex.`72`

/**
 * detail defaults to an empty string when no message is given.
 */
class APIError(val detail: String = "")
