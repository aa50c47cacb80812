package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass

/**
 * Body of `PUT cd_partner/db_checkout/`: the day being checked out of.
 */
data class CheckoutDate(val date: String)
