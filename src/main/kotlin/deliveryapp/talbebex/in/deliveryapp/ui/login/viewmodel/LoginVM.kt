/*
 * Runs the login screen's data work: on construction it empties most local database tables on the
 * IO dispatcher and reads the WhatsApp OTP preference, which is only logged. login and
 * getServerUrl pass a repository call and a result callback to launchIO, and the callback turns
 * each Result case into a LiveData post or a shared-flow emission for the UI to observe.
 * storeMobileNumber writes into the preference store through launchShared. The Compose state
 * fields hold form input and loader visibility.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.viewmodel

import android.util.Log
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
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.model.ErrorClassType
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ServerURLResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.MOBILE_NUMBER
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginVM(private val client: RemoteRepository, val preference: PreferenceDataStore, private val appDatabase: CDPartnerDatabase) :
    BaseViewModel() {
    var mobileNumber = mutableStateOf("")
    var otpId = mutableIntStateOf(0)
    var isShowLoader = mutableStateOf(false)

    init {
        clearTables()
        viewModelScope.launch {
            // The flag is read through DataStoreHelper's extension, with preference as its
            // receiver; here it is only written to the log.
            val isWhatsAppOtpEnable = with(DataStoreHelper) { preference.getEnabledWhatsAppOtp() }
            Log.e("abc","storeLoginData: $isWhatsAppOtpEnable")
        }
    }


    /**
     * Holds the latest login state, and stays null until the first result is posted.
     */
    private val _loginData = MutableLiveData<BaseState<LoginResponseModel?>?>()
    val loginData: LiveData<BaseState<LoginResponseModel?>?>
        get() = _loginData




    /**
     * Maps each Result variant to a BaseState. postValue can be called from any thread, but if
     * several values are posted before the main thread runs, observers see only the last one.
     */
    fun login(body: LoginRequestModel) = launchIO(
        request = { client.login(body) },
        response = { result ->
            when (result) {
                is Result.Loading -> _loginData.postValue(BaseState(loadingState = LoadingState.LOADING))
                is Result.NetworkError -> _loginData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )

                is Result.Error -> {
                    _loginData.postValue(
                        BaseState(
                            loadingState = LoadingState.ERROR,
                            message = result.detail
                        )
                    )
                }
                is Result.Success -> {
                    _loginData.postValue(
                        BaseState(
                            loadingState = LoadingState.SUCCESS,
                            data = result.data
                        )
                    )
                }
            }
        }
    )

    /**
     * A MutableSharedFlow created with no arguments has no replay, so an event emitted while
     * nothing is collecting is lost.
     */
    private val _postActionUpdateEvent = MutableSharedFlow<String>()
    val postActionUpdateEvent = _postActionUpdateEvent.asSharedFlow()
    private val _postActionLoginEvent = MutableSharedFlow<Unit>()
    val postActionLoginEvent = _postActionLoginEvent.asSharedFlow()

    fun getServerUrl() = launchIO(
        request = {
            client.serverUrlChange()
        }, response = { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.NetworkError -> {
                    // emit is a suspend call, so it runs in a launched coroutine.
                    launch { errorEvent.emit("") }

                }
                is Result.Error -> {

                    // Server-side errors keep their code and detail inside
                    // ErrorClassType.SERVER_URL for the UI to show.
                    errorLoginEvent.postValue(
                        ErrorClassType.SERVER_URL(
                            result.code, result.detail
                        )
                    )
                }
                is Result.Success -> {
                    _serverEvent.postValue(result.data)
                }
            }
        })


    /**
     * Handle to the running table-clearing job, so that a later call can cancel it.
     */
    var clearTablesIOThread: Job? = null

    private val _postLoginEvent = MutableSharedFlow<Int>()
    val postLoginEvent = _postLoginEvent.asSharedFlow()
    private val _networkOTPEvent = MutableLiveData<LoginResponseModel>()
    val networkOTPEvent: LiveData<LoginResponseModel> = _networkOTPEvent
    private val _serverEvent = MutableLiveData<ServerURLResponseModel>()
    val serverEvent: LiveData<ServerURLResponseModel> = _serverEvent
    val errorEvent = MutableSharedFlow<String>()
    val errorLoginEvent = MutableLiveData<ErrorClassType>()

    // Empties every table except Room's metadata and the tables kept across logins
    private fun clearTables() {
        // Cancels any earlier clear so that two clearing jobs never run at the same time.
        clearTablesIOThread?.cancel()
        clearTablesIOThread = viewModelScope.launch(Dispatchers.IO) {
            // Wrapping every delete in one transaction commits them together, or rolls all of them
            // back if one fails.
            appDatabase.runInTransaction {
                val db = appDatabase.openHelper.writableDatabase
                val cursor =
                    db.query("SELECT name FROM sqlite_master WHERE type = 'table'")
                try {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast) {
                            val tableName = cursor.getString(0)
                            // android_metadata and room_master_table are kept for Android and
                            // Room's own use. MessageDetail and LocationUpdate keep their rows
                            // across logins.
                            if (tableName !in listOf(
                                    "android_metadata",
                                    "room_master_table",
                                    "MessageDetail",
                                    "LocationUpdate"
                                )
                            ) {
                                // A null where clause deletes every row but leaves the table and
                                // its schema in place.
                                db.delete(tableName, null, null)
                            }
                            cursor.moveToNext()
                        }
                    }
                } finally {
                    // Closing the cursor in finally releases it even when a delete throws.
                    cursor.close()
                }
            }
        }
    }


    /**
     * The parameter is saved under the MOBILE_NUMBER key, whatever its name says.
     */
    fun storeMobileNumber(name: String) {
        launchShared {
            preference.putPreference(MOBILE_NUMBER, name)
        }

    }

}
