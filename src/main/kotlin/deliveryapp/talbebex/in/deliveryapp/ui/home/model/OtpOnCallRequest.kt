/*
 * Carries a platform name plus nullable object id, receiver and timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

class OtpOnCallRequest(
    val platform: String,
    val obj_id: String?,
    val receiver: String?,
    val timestamp: Long?)
