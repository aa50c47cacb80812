/*
 * Fetches the partner's payments and lays one month out as an attendance calendar. Construction
 * fetches the current month. getCurrentMonthPayment and getLastMonthPayment first move
 * currentMonth and currentYear to the chosen month and then fetch, so getCalendarDays, which reads
 * those two fields, draws the month last requested. Each fetch posts a loading, error or success
 * state to paymentData. On success the response is passed to the converter's syncData, and the
 * chosen month is then read back from the local repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.TimeSlotData
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.AttendanceType
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.PaymentResponseModelConverter
import java.util.Calendar

/** Regular payments and attendance of the current or the last month. */
class PaymentVM(
    private val client: RemoteRepository,
    private val repository: LocalRepository,
    private val sync: PaymentResponseModelConverter,
    val localStorage: PreferenceDataStore
) : BaseViewModel() {

    /**
     * Written only through postValue in the fetch callbacks; observers get the read-only view
     * below.
     */
    private val _paymentData = MutableLiveData<BaseState<List<PaymentWithTimeSlot>>>(BaseState())
    val paymentData: LiveData<BaseState<List<PaymentWithTimeSlot>>> = _paymentData

    /** Whether the current month's tab is selected. */
    var currentSelected = true

    /** The shown month, as a Calendar month constant (0 for January). */
    var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * Moves together with currentMonth, so the grid gets the right year when the previous month
     * lies in the previous year.
     */
    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)

    init {
        getCurrentMonthPayment()
    }

    fun getCurrentMonthPayment() {
        val calendar = Calendar.getInstance()
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)
        callApiPayment(AttendanceType.CURRENT_MONTH.name)
    }

    fun getLastMonthPayment() {
        // Calendar.add rolls the year over: in January this yields month 11 of the previous year.
        val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)
        callApiPayment(AttendanceType.LAST_MONTH.name)
    }

    /**
     * The shown month as calendar cells, a week to a row from Sunday: leading empty cells are -1,
     * trailing ones 0.
     */
    fun getCalendarDays(timeSlotData: List<TimeSlotData>?): List<CalendarDateWithAttendance> {
        val calendar = Calendar.getInstance()
        calendar.set(currentYear, currentMonth, 1)
        val length = calendar.getActualMaximum(Calendar.DATE)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a Wednesday (4) gets 3
        // blank leading cells.
        val leading = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val list = mutableListOf<CalendarDateWithAttendance>()
        repeat(leading) { list.add(CalendarDateWithAttendance(-1, PresentState.NON, currentMonth, currentYear)) }
        for (day in 1..length) {
            // Dates come as yyyy-MM-dd; the day of the month is the last part.
            val attendance = timeSlotData?.firstOrNull { it.date?.substringAfterLast("-")?.toIntOrNull() == day }
            // A day with no entry also gives null here, so it shows as LEAVE.
            val state = when (attendance?.present) {
                true -> PresentState.PRESENT
                false -> PresentState.ABSENT
                null -> PresentState.LEAVE
            }
            list.add(CalendarDateWithAttendance(day, state, currentMonth, currentYear))
        }
        // Fills out the last week: 3 leading cells plus 31 days make 34, so one trailing cell
        // brings the list to 35.
        while (list.size % 7 != 0) list.add(CalendarDateWithAttendance(0, PresentState.NON, currentMonth, currentYear))
        return list
    }

    /**
     * type only picks which stored month is read back; the request is the same for both. The sync
     * runs before the read, so the read sees the new rows.
     */
    private fun callApiPayment(type: String) = launchIO(
        request = { client.getPayment() },
        response = { result ->
            when (result) {
                is Result.Loading -> _paymentData.postValue(BaseState(LoadingState.LOADING))
                is Result.NetworkError -> _paymentData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                is Result.Error -> _paymentData.postValue(BaseState(LoadingState.ERROR, result.detail))
                is Result.Success -> launchShared(
                    request = {
                        sync.syncData(result.data)
                        repository.getMonthPayment(type, Int.MAX_VALUE)
                    },
                    response = { _paymentData.postValue(BaseState(LoadingState.SUCCESS, data = it)) }
                )
            }
        }
    )
}
