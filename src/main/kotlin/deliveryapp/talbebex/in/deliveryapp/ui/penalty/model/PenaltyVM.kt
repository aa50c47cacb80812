/*
 * Loads a rider's penalty, incentive and complaint lists and exposes each as LiveData wrapped in
 * BaseState, which moves from LOADING to SUCCESS or ERROR. Penalty and incentive reads try the
 * local repository first and fall back to the remote API. A successful API response goes through
 * the converter and then the local repository is queried again. The month and year fields are
 * shared state: they form the "month-year" key for both local queries, so the month-switching
 * methods set them before loading. Compose state fields hold the bottom-sheet contents, the
 * delivery count and the time slot.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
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
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintData
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyWithCategory
import deliveryapp.talbebex.`in`.deliveryapp.extension.launch
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components.ScoreItem
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DB_INCENTIVE_VISIBLE
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOTAL_DELIVERIES

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Takes a remote client, a local repository, a preference store and a converter; remote results
 * reach the UI only by way of sync calls followed by repository reads.
 */
class PenaltyVM(private val client: RemoteRepository, val preference: PreferenceDataStore, private val repository: LocalRepository,
    private val sync: PenaltyResponseModelConverter
) : BaseViewModel() {
    /**
     * Held only in memory through the getter and setter below; none of the loading methods read
     * it.
     */
    private var currentSelectedItem: PenaltyCategory? = null
    private val _penaltyData: MutableLiveData<BaseState<List<PenaltyWithCategory>>> = MutableLiveData(BaseState())
    val penaltyData: LiveData<BaseState<List<PenaltyWithCategory>>> get() = _penaltyData

    private val _complaintData: MutableLiveData<BaseState<List<ComplaintData>>> = MutableLiveData(BaseState())
    val complainData: LiveData<BaseState<List<ComplaintData>>> get() = _complaintData

    private val _incentiveData: MutableLiveData<BaseState<List<Incentive>>> = MutableLiveData(BaseState())
    val incentiveData: LiveData<BaseState<List<Incentive>>> get() = _incentiveData
    private val _title: MutableLiveData<String> = MutableLiveData("")
    val title: LiveData<String> get() = _title
    /**
     * variable to check whether payment request is made for last month or current month
     *
     */
    var currentMonthType = "CURRENT_MONTH"

    /**
     * variable to save selected month for maintaining request to server
     */
    var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * variable to save selected year for maintaining request to server
     */
    var year: Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Read only by getSelectedMonth to choose between the current month and the previous month.
     */
    var isCurrentSelected = true

    var totalDeliveries = mutableIntStateOf(0)
    var incentiveBottomSheetText = mutableStateOf("")
    /**
     * Holds 13 until initTimeSlot's coroutine loads the stored value, so a complaint request made
     * before that finishes sends 13.
     */
    var timeSlot = mutableIntStateOf(13)

    var currentSheetType = mutableStateOf<BottomSheetType?>(null)
    var clickedScoreItem = mutableStateOf<ScoreItem?>(null)
    var bottomSheetTitle = mutableStateOf("")
    var isDBIncentiveVisible: Boolean = false

    /**
     * The time-slot read is launched asynchronously. The incentive-visibility flag is read with
     * runBlocking, so it is set before construction returns.
     */
    init {
        initTimeSlot()
        isDBIncentiveVisible = runBlocking {
            preference.getFirstPreference(IS_DB_INCENTIVE_VISIBLE, false)
        }
        // The first load goes straight to the network rather than through getPenalty, so cached
        // rows are not shown first.
        callApiPenalty()
        _title.value = SimpleDateFormat("MMMM", Locale.getDefault()).format(Date())
    }

    fun getCurrentSelectedItem(): PenaltyCategory? {
        return currentSelectedItem
    }

    fun setCurrentSelectedItem(currentSelectedItem: PenaltyCategory?) {
        this.currentSelectedItem = currentSelectedItem
    }

    private fun initTimeSlot() {
        launch {
            timeSlot.intValue = preference.getFirstPreference(TIME_SLOT_ID, 13)
        }
    }

    /**
     * function to get current month payment data
     *
     */
    fun getCurrentMonthPayment(): Job = viewModelScope.launch {
        // Resets the shared key to today's month and year before getPenalty reads it.
        currentMonthType = "CURRENT_MONTH"
        month = Calendar.getInstance().get(Calendar.MONTH) + 1
        year = Calendar.getInstance().get(Calendar.YEAR)
        _title.postValue(SimpleDateFormat("MMMM", Locale.getDefault()).format(Date()))
        getPenalty()
    }

    /**
     * function to get last month payment data
     *
     */
    fun getLastMonthPayment(): Job = viewModelScope.launch {
        currentMonthType = "LAST_MONTH"
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so its raw value already equals the previous month in
        // one-based form. For example, May gives 4, which is April. January gives 0, which becomes
        // 12 with the year reduced by one.
        val selectedMonth = if (currentMonth + 1 == 1) 12 else currentMonth
        val selectedYear = if (currentMonth + 1 == 1) currentYear - 1 else currentYear
        month = selectedMonth
        year = selectedYear
        val d = Calendar.getInstance()
        // avoid rolling over into the next month on days the selected month doesn't have
        d[Calendar.DAY_OF_MONTH] = 1
        // Converts back to zero-based for Calendar. The year is left unchanged because only the
        // month name is formatted.
        d[Calendar.MONTH] = selectedMonth - 1
        val dfMonth = SimpleDateFormat("MMMM", Locale.getDefault()).format(d.time)
        _title.postValue(dfMonth)

        getPenalty()
    }

    /**
     * Stores the title, type and item first so the sheet content is ready, then toggles the sheet:
     * it hides it if visible and shows it otherwise. With a null sheet state, only the Compose
     * state changes. It suspends because hide and show suspend.
     */
    suspend fun updateBottomSheet(
        title: String,
        type: BottomSheetType,
        scoreItem: ScoreItem?,
        sheetState: ModalBottomSheetState?,
    ) {
        bottomSheetTitle.value = title
        currentSheetType.value = type
        clickedScoreItem.value = scoreItem
        if (sheetState?.isVisible == true)
            sheetState.hide()
        else
            sheetState?.show()
    }

    /**
     * function to get the selected month in string for ui
     */
    fun getSelectedMonth(): String {
        // Returns the current month name directly; otherwise it derives the previous month and
        // also writes the month field, but not the year.
        if (isCurrentSelected)
            return SimpleDateFormat("MMMM", Locale.getDefault()).format(Date()).toString()
        var m = Calendar.getInstance()[Calendar.MONTH]
        month = m + 1
        month = if (m == 0) 12 else m
        // In January, m becomes -1. Calendar's lenient handling rolls that back to December, so
        // the name is still correct.
        m -= 1
        val d = Calendar.getInstance()
        // avoid rolling over into the next month on days the selected month doesn't have
        d[Calendar.DAY_OF_MONTH] = 1
        d[Calendar.MONTH] = m
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(d.time)
    }

    /**
     * function to get penalty data for current /last selected month
     *
     */
    private fun getPenalty() {
        // Both lists must be cached for the key to skip the network. If penalties exist but
        // incentives are empty, both are fetched again through callApiPenalty.
        launchIO {
            _penaltyData.postValue(BaseState(LoadingState.LOADING))
            val penaltyList = repository.getAllPenaltyByDates("$month-$year")
            val incentiveList = repository.getAllIncentiveByDates("$month-$year")
            if (penaltyList.isNotEmpty() && incentiveList.isNotEmpty()) {
                _penaltyData.postValue(BaseState(LoadingState.SUCCESS, data = penaltyList))
                _incentiveData.postValue(BaseState(LoadingState.SUCCESS, data = incentiveList))
            } else callApiPenalty()
        }
    }

    /**
     * Complaints are cached without a month key. The stored delivery total is restored first, so
     * it is shown even when the list comes from the cache.
     */
    fun getComplaints() {
        launchIO {
            _complaintData.postValue(BaseState(LoadingState.LOADING))
            val list = repository.getAllComplaints()
            totalDeliveries.intValue = preference.getFirstPreference(TOTAL_DELIVERIES, 0)
            if (list.isNotEmpty()) {
                _complaintData.postValue(BaseState(LoadingState.SUCCESS, data = list))
            } else {
                getDeliveryComplaints()
            }
        }
    }

    /**
     * function to call penalty api to get penalty data
     *
     */
    private fun callApiPenalty() {
        // Maps each Result state onto both the penalty and incentive LiveData so the two screens
        // stay in the same state.
        launchIO({ client.getPenalty() },
            response = { response ->
                when (response) {
                    is Result.Loading -> {
                        _penaltyData.postValue(BaseState(LoadingState.LOADING))
                        _incentiveData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _penaltyData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                        _incentiveData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                    }
                    is Result.Error -> {
                        _penaltyData.postValue(BaseState(LoadingState.ERROR, response.detail))
                        _incentiveData.postValue(BaseState(LoadingState.ERROR, response.detail))
                    }
                    is Result.Success -> {
                        // month and year are read when this request runs, so a month switch made
                        // during the network call decides which rows are returned. The incentive
                        // read is launched only inside the penalty response, so incentives always
                        // post after penalties.
                        launchShared(
                            request = {
                                sync.syncData(response.data)
                                repository.getAllPenaltyByDates("$month-$year")
                            },
                            response = {
                                _penaltyData.postValue(BaseState(LoadingState.SUCCESS, data = it))
                        launchShared(request = { repository.getAllIncentiveByDates("$month-$year") },
                            response = { _incentiveData.postValue(BaseState(LoadingState.SUCCESS, data = it)) })
                            })
                    }
                }
            })
    }

    /**
     * Sends the current time slot. On success, it saves the delivery total to preferences so
     * getComplaints can restore it later, syncs the complaints, and then posts the freshly read
     * local list.
     */
    fun getDeliveryComplaints() {
        launchIO({
            client.getComplaintData(timeSlot.intValue)
        },
            response = { response ->
                when (response) {
                    is Result.Loading -> {
                        _complaintData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _complaintData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                    }
                    is Result.Error -> {
                        _complaintData.postValue(BaseState(LoadingState.ERROR, response.detail))
                    }
                    is Result.Success -> {
                        launchShared(request = {
                            totalDeliveries.intValue = response.data.totalDeliveries
                            preference.putPreference(TOTAL_DELIVERIES, totalDeliveries.intValue)
                            sync.syncDeliveryComplaints(response.data)
                            repository.getAllComplaints()
                        },
                            response = {
                                _complaintData.postValue(BaseState(LoadingState.SUCCESS, data = it))
                            })
                    }
                }
            })
    }
}
