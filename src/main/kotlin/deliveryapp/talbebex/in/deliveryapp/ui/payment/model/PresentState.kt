package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

/**
 * How a calendar day shows in the attendance grid: present, absent, on leave, or NON for the
 * blank cells before the first and after the last day of the month.
 */
enum class PresentState { PRESENT, ABSENT, LEAVE, NON }
