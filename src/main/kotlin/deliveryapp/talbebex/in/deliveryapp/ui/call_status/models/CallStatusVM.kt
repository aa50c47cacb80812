package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launch
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Call-customer screen: places the masked call, checks its status and force-marks the call. */
class CallStatusVM(private val client: RemoteRepository, private val preference: PreferenceDataStore) :
    BaseViewModel() {

    // Set by the fragment from its navigation arguments.
    var callType = 0
    var screenType = 0
    var objectId = ""
    var receiverId = ""
    var receiverName = ""
    var receiverAddress = ""
    var receiverArea = ""
    var isFromNd = false

    /** The partner's own id, sent as the caller of every request. */
    var callerId = 0

    /** Text the screen reads out after a call request that asks for a shout-out. */
    var speakOutText = ""

    var isShowLoader = mutableStateOf(false)

    private val _callMeLiveData = MutableLiveData<BaseState<ClickToCallResponse?>>(BaseState())
    val callMeLiveData: LiveData<BaseState<ClickToCallResponse?>> get() = _callMeLiveData

    private val _forceMarkLiveData = MutableLiveData<BaseState<String>>(BaseState())
    val forceMarkLiveData: LiveData<BaseState<String>> get() = _forceMarkLiveData

    private val _markCallCompletedLiveData = MutableLiveData<BaseState<ClickToCallResponse>>(BaseState())
    val markCallCompletedLiveData: LiveData<BaseState<ClickToCallResponse>> get() = _markCallCompletedLiveData

    init {
        launch { callerId = preference.getFirstPreference(DELIVERY_BOY_ID, 0) }
    }

    /** Asks the server to connect the partner to the receiver. */
    fun callMeNow() = launchIO(
        request = {
            client.callNow(
                ClickToCallRequest(
                    callType = callType,
                    screen = screenType,
                    callerId = callerId,
                    objectId = objectId,
                    receiverId = receiverId
                )
            )
        },
        response = { result -> _callMeLiveData.postValue(result.toState<ClickToCallResponse?>()) }
    )

    /** Asks whether the call to the receiver took place. */
    fun markCallCompleted() = launchIO(
        request = { client.retrieveCallStatus(CallStatusRequest(callType, screenType, callerId, objectId, receiverId)) },
        response = { result -> _markCallCompletedLiveData.postValue(result.toState()) }
    )

    /** Marks the call as done even though the status check did not confirm it. */
    fun forceMarkCallComplete() = launchIO(
        request = {
            client.forceMarkComplete(
                MarkForceRequest(
                    screenType, callerId, objectId, receiverId,
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                )
            )
        },
        response = { result -> _forceMarkLiveData.postValue(result.toState()) }
    )

    private fun <T> Result<out T>.toState(): BaseState<T> = when (this) {
        is Result.Loading -> BaseState(LoadingState.LOADING)
        is Result.NetworkError -> BaseState(LoadingState.ERROR, "Something went wrong")
        is Result.Error -> BaseState(LoadingState.ERROR, detail)
        is Result.Success -> BaseState(LoadingState.SUCCESS, data = data)
    }
}
