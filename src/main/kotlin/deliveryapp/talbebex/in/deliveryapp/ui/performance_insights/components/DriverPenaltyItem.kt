package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import java.time.LocalDate

/** A partner's penalty, with when it was made ("yyyy-MM-ddTHH:mm:ss"). */
data class DriverPenaltyItem(val createdAt: String?)

/** The date a "yyyy-MM-dd" text names, or null when it names none. */
fun String.convertToDate(): LocalDate? = runCatching { LocalDate.parse(this) }.getOrNull()

/** The date of a "yyyy-MM-ddTHH:mm:ss" text, or null when it has none. */
fun String.convertDateTimeToDate(): LocalDate? = take(10).convertToDate()
