/*
 * Holds one calendar day as separate date, month and year numbers, plus its PresentState.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

data class CalendarDateWithAttendance(
    val date:Int,
    val isPresent:PresentState,
    val month:Int,
    val year:Int
)
