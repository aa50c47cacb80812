/*
 * Describes the referral rules: reward amount, the list of valid centres, and minimum attendance
 * days and orders.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans

/**
 * Any rule may be null when absent.
 */
data class ReferralConfigBean (
    val referralAmount       : Int?           = null,
    val validForCentresList  : List<String>?  = null,
    val minAttendanceDays    : Int?           = null,
    val minOrders            : Int?           = null
)
