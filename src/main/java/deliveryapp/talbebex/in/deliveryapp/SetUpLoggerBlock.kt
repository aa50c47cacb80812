/*
 * Sets up the CD logger for the application and attaches the user's name and phone number. This
 * happens only when execute runs with a non-blank token and setUpLogger set to true.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

class SetUpLoggerBlock(
    private val token: String,
    private val setUpLogger: Boolean,
    private val application: DeliveryApplication,
    private val userName: String,
    private val userPhoneNumber: String
) {
    fun execute() {
        // A blank or whitespace-only token skips setup even when setUpLogger is true.
        if (token.isNotBlank() && setUpLogger) {
            Utils.setUpCdLogger(
                application = application
            )
            Utils.addUserDetailsToLogger(userName, userPhoneNumber)
        }
    }
}
