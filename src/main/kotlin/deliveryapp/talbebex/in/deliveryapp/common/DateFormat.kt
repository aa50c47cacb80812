/*
 * Turns dates written as day-month-year with dashes into display text for Compose screens: a long
 * date, a month name or a short weekday. Each function parses its input with the same pattern and
 * the default locale, then formats the result with its own output pattern.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun  getFormattedDate(dateString: String): String {
    val context = LocalContext.current
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    // SimpleDateFormat is lenient by default, so out-of-range fields roll over: 32-01-2024 parses
    // as 1 February 2024. Text that does not fit the pattern makes parse throw ParseException,
    // which nothing here catches.
    val inputDate = sdf.parse(dateString)
    inputDate?.let {
        val calendar = Calendar.getInstance()
        calendar.time = inputDate

        // In an English locale, 05-01-2024 becomes 05 January 2024.
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(calendar.time)
    }
    return dateString
}

@Throws(ParseException::class)
@Composable
fun  getMonthName(dateString: String): String {
    val context = LocalContext.current
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val inputDate = sdf.parse(dateString)
    inputDate?.let {
        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        // For 05-01-2024 in an English locale this returns January.
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)
    }
    return dateString
}

@Composable
fun  getWeekdayName(dateString: String): String {
    val context = LocalContext.current
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val inputDate = sdf.parse(dateString)
    inputDate?.let {
        val calendar = Calendar.getInstance()
        calendar.time = inputDate
        val formattedDate = SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
        // Keeps at most the first three space-separated words, so a one-word name such as Friday
        // for 05-01-2024 passes through unchanged.
        val words = formattedDate.split(" ").take(3).joinToString(" ")
        // Shorten English weekday names to three letters; other names pass through unchanged
        var weekday = words
        when(words){
            "Saturday" -> weekday = "Sat"
            "Monday" -> weekday = "Mon"
            "Sunday" -> weekday = "Sun"
            "Wednesday" -> weekday = "Wed"
            "Tuesday" -> weekday = "Tue"
            "Thursday" -> weekday = "Thu"
            "Friday" -> weekday = "Fri"
        }
        return weekday
    }
    return dateString
}
