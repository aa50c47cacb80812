package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyWithCategory
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fetches the instant partner's penalties, stores them through the converter and shows them from
 * the instant penalty tables: entry 0 of penaltyData is the current period, entry 1 the previous.
 */
class InstantPenaltyVM(
    private val client: RemoteRepository,
    private val repository: LocalRepository,
    private val sync: InstantPenaltyResponseModelConverter
) : BaseViewModel() {

    private val _penaltyData = MutableLiveData<BaseState<List<InstantPenaltyWithCategory>>>(BaseState())
    val penaltyData: LiveData<BaseState<List<InstantPenaltyWithCategory>>>
        get() = _penaltyData

    private val _title = MutableLiveData(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()))
    val title: LiveData<String>
        get() = _title

    /** true shows the current period (entry 0 of penaltyData), false the previous one. */
    var isCurrentSelected = true

    /** The penalty a concern is being raised for. */
    var currentSelectedItem: InstantPenaltyCategory? = null
        private set

    init {
        getPenalty()
    }

    /** The month sheet's choice ("current_month" or "last_month"): its title, and the penalties again for the screen to pick. */
    fun selectMonth(month: String) {
        isCurrentSelected = month == "current_month"
        val shown = Calendar.getInstance().apply { if (!isCurrentSelected) add(Calendar.MONTH, -1) }
        _title.value = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shown.time)
        getPenalty()
    }

    fun setCurrentSelectedItem(penaltyCategory: InstantPenaltyCategory?) {
        currentSelectedItem = penaltyCategory
    }

    private fun getPenalty() {
        launchIO({ client.getInstantPenalty() }, response = { result ->
            when (result) {
                is Result.Loading -> _penaltyData.postValue(BaseState(LoadingState.LOADING))
                is Result.NetworkError -> _penaltyData.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                is Result.Error -> _penaltyData.postValue(BaseState(LoadingState.ERROR, result.detail))
                // The reply replaces the stored penalties; the list shown is read back from the
                // tables.
                is Result.Success -> launchShared({
                    sync.syncData(result.data.penalties.orEmpty())
                    repository.getAllInstantPenalty()
                }, { penalties ->
                    _penaltyData.value = BaseState(LoadingState.SUCCESS, data = penalties)
                })
            }
        })
    }
}
