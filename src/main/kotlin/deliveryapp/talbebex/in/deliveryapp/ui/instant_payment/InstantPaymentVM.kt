/*
 * Backs an instant-payment calendar screen. It fetches payments from the remote repository, passes
 * a successful response through the converter, and publishes the locally stored month payments as
 * a BaseState in paymentData. getCurrentMonthPayment and getLastMonthPayment set the shared month
 * (1-based), currentYear and the title before fetching. getCalendarDays reads that month and year
 * to build a seven-column grid of days marked present, absent or leave. isCurrentSelected decides
 * which loaded payment shownPayment and calenderFullData read from, and loading for the current
 * month starts as soon as the view model is created.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.AttendanceItem
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentsResponse
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.CalendarDateWithAttendance
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PresentState
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InstantPaymentVM(
    private val client: RemoteRepository,
    internal val repository: LocalRepository,
    internal val sync: InstantPaymentResponseModelConverter,
    val localStorage: PreferenceDataStore
) : BaseViewModel() {

    /**
     * Starts as an empty BaseState(); each fetch posts LOADING, ERROR or SUCCESS states here as
     * its Result arrives.
     */
    internal val _paymentData = MutableLiveData<BaseState<List<InstantPayment>?>>(BaseState())
    val paymentData: LiveData<BaseState<List<InstantPayment>?>> = _paymentData


    var profile_in_time = mutableStateOf("")
    var profile_time_slot = mutableStateOf(0)

    /**
     * Unlike currentMonth, month is 1-based (1 to 12), and getMonth() maps it back to a
     * Calendar constant.
     */
    var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    private val _title = MutableLiveData("")
    /**
     * Exposed read-only by upcasting, and _title is posted by both month loaders.
     */
    val title = _title as LiveData<String>
    private val _inTime = MutableLiveData("")
    val inTime = _inTime as LiveData<String>
    private val _outTime = MutableLiveData("")
    val outTime = _outTime as LiveData<String>
    /**
     * Chooses which payment type shownPayment picks: CURRENT_MONTH when true, LAST_MONTH when
     * false.
     */
    var isCurrentSelected = true
    /**
     * Zero-based (January is 0) and read from the clock on every access, unlike the stored month.
     */
    val currentMonth get() = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * Fetching on construction means paymentData starts loading the current month without a call
     * from the screen.
     */
    init {
        getCurrentMonthPayment()
    }


    /**
     * Builds a Sunday-first grid for month and currentYear: -1 cells before the 1st, one cell per
     * day, then 0 cells to fill the last week. Example: a 31-day month starting on a Wednesday
     * (DAY_OF_WEEK 4) gives 3 leading cells, 31 days and (7 - 34 % 7) % 7 = 1 trailing cell, 35 in
     * all.
     */
    fun getCalendarDays(attendanceItem: List<AttendanceItem>?): List<CalendarDateWithAttendance> {
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, currentYear)
        c.set(Calendar.MONTH, getMonth(month))
        // Day 1 is set before getActualMaximum so the date can't roll over; on the 31st, a 30-day
        // target month would otherwise resolve into the next month.
        c[Calendar.DATE] = 1
        val len = c.getActualMaximum(Calendar.DATE)
        c[Calendar.DATE] = 1
        val list = mutableListOf<CalendarDateWithAttendance>()
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the 1st needs fromFirst - 1 blank
        // cells before it, and dc counts them for the end padding.
        var fromFirst = c[Calendar.DAY_OF_WEEK]
        var dc = 0
        for (i in 1 until fromFirst) {
            list.add(
                CalendarDateWithAttendance(
                    -1,
                    PresentState.NON,
                    getMonth(month),
                    currentYear
                )
            )
            dc++
        }
        for (k in 1..len) {
            // Takes the first attendance item whose date string parses to this day; a null list or
            // no match leaves present null.
            val present = attendanceItem?.firstOrNull {
                val dateString = Utils.getDateString(it.date)
                dateString.toIntOrNull() == k
            }
            list.add(
                CalendarDateWithAttendance(
                    (k),
                    getPresentState(present),
                    getMonth(month),
                    currentYear
                )
            )
            fromFirst++
        }
        // Pad the last week with empty cells
        for (l in 1..((7 - (dc + len) % 7) % 7)) {
            list.add(
                CalendarDateWithAttendance(
                    0,
                    PresentState.NON,
                    getMonth(month),
                    currentYear
                )
            )
        }
        return list
    }

    /**
     * A missing item and an item whose present is null both fall to else and show as LEAVE.
     */
    private fun getPresentState(isPresent: AttendanceItem?): PresentState {
        return when (isPresent?.present) {
            false -> {
                PresentState.ABSENT
            }

            true -> PresentState.PRESENT
            else -> PresentState.LEAVE
        }
    }

    /**
     * Resets month and year to today's before fetching, so getCalendarDays builds the current
     * month, and the title is today's full month name and year.
     */
    fun getCurrentMonthPayment() = viewModelScope.launch {
        month = Calendar.getInstance().get(Calendar.MONTH) + 1
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        _title.postValue(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()))
        getPayment("CURRENT_MONTH")
    }

    fun getPayment(currentMonthType: String) {
        launchIO {
            callApiPayment()
        }
    }

    /**
     * Derives last month from the zero-based Calendar.MONTH. In March (2), month becomes 2, which
     * is February in the 1-based scheme. In January (0), it becomes 12, December. The year comes
     * from a Calendar moved back one month, so in January currentYear also steps back.
     */
    fun getLastMonthPayment() = viewModelScope.launch {
        var m = Calendar.getInstance().get(Calendar.MONTH)
        month = m + 1
        m = if (m == Calendar.JANUARY) 12 else m
        month = m
        val cal = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        currentYear = cal.get(Calendar.YEAR)
        val lastDateOfPreviousMonth = SimpleDateFormat(
            "MMMM yyyy",
            Locale.getDefault()
        ).format(cal.time)
        _title.postValue(lastDateOfPreviousMonth)
        getPayment("LAST_MONTH")
    }

    /**
     * Maps each Result from client.getInstantPayment() onto paymentData: Loading to LOADING,
     * NetworkError to a fixed message, and Error to its own detail.
     */
    private fun callApiPayment() {
        launchIO(
            request = {
                client.getInstantPayment()
            },
            response = { it ->
                when (it) {
                    is Result.Loading -> {
                        _paymentData.postValue(BaseState(loadingState = LoadingState.LOADING))
                    }

                    is Result.NetworkError -> {
                        _paymentData.postValue(
                            BaseState(
                                loadingState = LoadingState.ERROR, message = "Something went wrong"
                            )
                        )
                    }

                    is Result.Error -> {
                        _paymentData.postValue(
                            BaseState(
                                loadingState = LoadingState.ERROR,
                                message = it.detail
                            )
                        )
                    }

                    is Result.Success -> {
                        // On success the response goes through sync.syncData, and the posted data
                        // is then read back from repository.getMonthInstantPayment(), so the list
                        // comes from local storage and not from the response object.
                        launchShared(
                            request = {
                                sync.syncData(it.data as PaymentsResponse)
                                repository.getMonthInstantPayment()
                            },
                            response = { payment ->
                                _paymentData.postValue(
                                    BaseState(
                                        loadingState = LoadingState.SUCCESS, data = payment
                                    )
                                )
                            }
                        )
                    }
                }

            }
        )
    }

    // Maps a 1-based month number to the Calendar month constant
    private fun getMonth(monthName: Int): Int = when (monthName) {
        // Example: month 3 maps to Calendar.MARCH, which is 2; 1 and any value outside 2..12 fall
        // to JANUARY.
        2 -> Calendar.FEBRUARY
        3 -> Calendar.MARCH
        4 -> Calendar.APRIL
        5 -> Calendar.MAY
        6 -> Calendar.JUNE
        7 -> Calendar.JULY
        8 -> Calendar.AUGUST
        9 -> Calendar.SEPTEMBER
        10 -> Calendar.OCTOBER
        11 -> Calendar.NOVEMBER
        12 -> Calendar.DECEMBER
        else -> Calendar.JANUARY
    }

    /** The day last tapped on the calendar. */
    var selectedDay: CalendarDateWithAttendance? = null

    /**
     * Only stores the day; nothing in this class reacts to the change.
     */
    fun updateProjectById(day: CalendarDateWithAttendance) {
        selectedDay = day
    }

    /** The shown month's payment: this month's, or the last month's when that one is chosen. */
    fun shownPayment(): InstantPayment? = paymentData.value?.data?.firstOrNull {
        // Matches the payment's type string against the enum name, giving null when nothing is
        // loaded or no payment has the chosen type.
        it.type == (if (isCurrentSelected) AttendanceType.CURRENT_MONTH else AttendanceType.LAST_MONTH).name
    }

    /** The shown month's attendance by day of the month, with the day's in and out times. */
    val calenderFullData: List<CalendarFullData>
        get() = shownPayment()?.attendance.orEmpty().map {
            // A date string that doesn't parse becomes day 0, and missing times become empty
            // strings.
            CalendarFullData(Utils.getDateString(it.date).toIntOrNull() ?: 0, it.inTime.orEmpty(), it.outTime.orEmpty())
        }

    /** The tapped day as yyyy-MM-dd, or null for an empty cell or a day after [today] in this month. */
    fun checkAttendanceCloseDate(day: CalendarDateWithAttendance, today: Double): String? =
        if (day.date <= 0 || (day.month == currentMonth && day.date > today)) null
        else "%d-%02d-%02d".format(day.year, day.month + 1, day.date)
}

/** One calendar day's attendance times. */
data class CalendarFullData(val date: Int, val from_time: String, val to_time: String)
