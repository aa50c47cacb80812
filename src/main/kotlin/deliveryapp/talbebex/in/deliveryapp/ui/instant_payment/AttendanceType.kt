/*
 * Tags each stored payment with whether it belongs to the current or previous month.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

enum class AttendanceType { CURRENT_MONTH, LAST_MONTH }
