/*
 * Pairs a snackbar message with an action label that defaults to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans

data class SnackBarMessageBean(val message: String, val actionLabel: String? = null)
