/*
 * Fetches attendance history for the range in fromDate and toDate and republishes each network
 * result as a BaseState on monthAttendanceData. getMonthHistoryData collects the flow from safeApi
 * around the repository call and maps each Result case to LOADING, ERROR or SUCCESS. Both dates
 * must be assigned before that call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceHistoryModel
import kotlinx.coroutines.launch

class MarkAttendanceHistoryVM (private val client: RemoteRepository) : BaseViewModel() {
    /**
     * Must be assigned before getMonthHistoryData runs, or reading its value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromDate : MutableState<String>
    lateinit var toDate : MutableState<String>
    private val _monthAttendanceData = MutableLiveData<BaseState<List<AttendanceHistoryModel>>>()
    val monthAttendanceData : LiveData<BaseState<List<AttendanceHistoryModel>>> get() = _monthAttendanceData
    var isShowLoader : MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so overlapping calls
     * post to the same LiveData.
     */
    fun getMonthHistoryData() = viewModelScope.launch {
        safeApi { client.getAttendanceHistory(fromDate.value, toDate.value) }.collect {
            when (it) {
                is Result.Loading -> {
                    // postValue lets emissions from any thread reach observers on the main thread;
                    // only the latest pending value is delivered.
                    _monthAttendanceData.postValue(BaseState(loadingState = LoadingState.LOADING))
                }
                is Result.NetworkError -> {
                    // Network failures get a fixed message, while server errors below carry the
                    // Result's detail.
                    _monthAttendanceData.postValue(BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    ))
                }
                is Result.Error -> {
                    _monthAttendanceData.postValue(BaseState(
                        loadingState = LoadingState.ERROR,
                        message = it.detail))
                }
                is Result.Success -> {
                    _monthAttendanceData.postValue(
                        BaseState(
                            loadingState = LoadingState.SUCCESS,
                            data = it.data
                        )
                    )
                }
            }
        }
    }

}
