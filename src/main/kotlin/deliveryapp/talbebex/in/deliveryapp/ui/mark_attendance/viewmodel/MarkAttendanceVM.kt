/*
 * Drives an attendance screen by calling RemoteRepository for the month's attendance, a profile
 * list, creating attendance, check-in and check-out. Each call goes through launchIO, whose
 * callback maps the repository Result (Loading, NetworkError, Error, Success) onto a BaseState.
 * That state is posted to a private MutableLiveData, which is exposed only as read-only LiveData.
 * Creating the object starts the profile and month-attendance requests right away. Flags derived
 * from those two responses are written to PreferenceDataStore before the matching success state is
 * posted. Compose MutableState fields hold screen selections that callers read and set.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.AttendanceData
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CheckoutDate
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CreateAttendanceRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.ShiftWiseDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_ATTENDANCE_MARKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CHECKOUT_MARKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/**
 * client serves every network call in this class, and preference receives the flags derived from
 * the responses; preference is public, so other code can reach the same store.
 */
class MarkAttendanceVM constructor(
    private val client: RemoteRepository, val preference: PreferenceDataStore
) : BaseViewModel() {
    /**
     * Holds the last month list kept on success. It is reset to null whenever a month request
     * reports Loading, so null means nothing is loaded or a load is in progress. Callers can also
     * replace it through the setter.
     */
    private var attendanceData: ArrayList<AttendanceData>? = null
    fun getAttendanceData() = attendanceData
    fun setAttendanceData(attendanceData: ArrayList<AttendanceData>?) {
        this.attendanceData = attendanceData
    }

    /**
     * Compose state: writing any of these fields makes the composables that read them recompose,
     * and their values are set by callers.
     */
    var isShowLoader = mutableStateOf(false)


    /**
     * Each request pairs a private MutableLiveData with a read-only getter. Writes use postValue,
     * so the repository callback may run off the main thread. postValue keeps only the latest
     * value if several arrive before the main thread applies them.
     */
    private val _monthAttendanceData = MutableLiveData<BaseState<ShiftWiseDataResponse>>()
    val monthAttendanceData: LiveData<BaseState<ShiftWiseDataResponse>> get() = _monthAttendanceData

    private val _createAttendanceData = MutableLiveData<BaseState<Any?>>()
    val createAttendanceData: LiveData<BaseState<Any?>> get() = _createAttendanceData

    private val _markCheckoutData = MutableLiveData<BaseState<Any?>>()
    val markCheckoutData: LiveData<BaseState<Any?>> get() = _markCheckoutData

    private val _markCheckInData = MutableLiveData<BaseState<Any?>>()
    val markCheckInData: LiveData<BaseState<Any?>> get() = _markCheckInData
    val isMarkAttendanceButtonEnabled = mutableStateOf(false)
    var isPresent = mutableStateOf(false)
    var shift_Id = mutableStateOf("")
    var shift_name = mutableStateOf("")
    /**
     * Starts at -1, below any valid list index.
     */
    val currentSelectedShiftIndex = mutableStateOf(-1)
    var isForceMark = mutableStateOf(false)
    var isCheckoutMarked = mutableStateOf(false)
    /**
     * This is suspend so it can run inside the month request's nested launchIO. That call finishes
     * writing before the callback stores the list and posts success.
     */
    suspend fun setInstantAttendanceMarked(isMarked: Boolean) {
        preference.putPreference(INSTANT_ATTENDANCE_MARKED, (isMarked))
    }

    /**
     * Unlike the attendance setter, this one is not suspend: it starts its own launchShared
     * coroutine and returns at once, so the write may finish after the call returns.
     */
    fun setInstantCheckoutMarked(isMarked: Boolean) {
        launchShared {
            preference.putPreference(
                INSTANT_CHECKOUT_MARKED, (isMarked)
            )
        }
    }

    /**
     * Private and run once from init. A Success whose error is true becomes an ERROR state; a null
     * error counts as no error.
     */
    private fun getMonthAttendanceData() {
        launchIO({ client.getMonthAttendance() }) { response ->
            when (response) {
                is Result.Loading -> {
                    // Cleared at Loading so a stale list is not read while the new one is pending.
                    attendanceData = null
                    _monthAttendanceData.postValue(BaseState(LoadingState.LOADING))
                }

                is Result.NetworkError -> _monthAttendanceData.postValue(
                    BaseState(LoadingState.ERROR, message = "Something went wrong")
                )

                is Result.Error -> _monthAttendanceData.postValue(
                    BaseState(LoadingState.ERROR, message = response.detail)
                )

                is Result.Success -> {

                    response.data.let {
                        if (it.error == true) {
                            _monthAttendanceData.postValue(
                                BaseState(
                                    loadingState = LoadingState.ERROR,
                                    message = "Some error occurred"
                                )
                            )
                        } else {
                            // Marked for today if any attendance entry has the current date
                            launchIO({
                                // For example, if the list holds entries for an earlier day and
                                // for the current day, any finds the second and stores true. An
                                // empty or null list stores false.
                                setInstantAttendanceMarked(
                                    response.data.data?.attendanceData?.any {
                                        // Inside any, it is each AttendanceData and shadows the
                                        // outer response data. Dates compare as yyyy-MM-dd
                                        // strings, so an entry date must use exactly that format
                                        // to match.
                                        it.date == Utils.getCurrentDate("yyyy-MM-dd")
                                    } ?: false
                                )
                            }) { _ ->
                                setAttendanceData(response.data.data?.attendanceData)
                                // Posts the whole response body, not only the list, and only after
                                // the flag is stored and the list is kept.
                                _monthAttendanceData.postValue(
                                    BaseState(LoadingState.SUCCESS, data = it)
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * On Result.Error the message is cut from the raw error body. For {"data":{"error":"Not
     * allowed"}}, substringAfter gives "Not allowed"}}, dropLast(3) gives "Not allowed and
     * drop(1) gives Not allowed. If the body has no error": key, the whole body is used as the
     * message. Success always posts null data.
     */
    fun createAttendanceData(requestBody: CreateAttendanceRequestModel) {
        launchIO({
            client.createAttendance(requestBody)
        }, { response ->
            when (response) {
                is Result.Loading -> {
                    // Loading is posted as soon as it arrives, so observers can show progress
                    // before Error or Success.
                    _createAttendanceData.postValue(
                        BaseState(
                            LoadingState.LOADING
                        )
                    )
                }

                is Result.NetworkError -> _createAttendanceData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )

                // Pulls the message text out of the "error" field of the error body
                is Result.Error -> _createAttendanceData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = response.detail?.let { d ->
                            if (d.contains("error\":")) d.substringAfter("error\":").trim().dropLast(3).drop(1) else d
                        }
                    )
                )

                is Result.Success -> _createAttendanceData.postValue(
                    BaseState(
                        loadingState = LoadingState.SUCCESS,
                        data = null
                    )
                )
            }
        })

    }

    /**
     * Uses the same state mapping and error-text cut as createAttendanceData, but its results go
     * to markCheckoutData. The date object is passed straight to the repository.
     */
    fun markCheckout(date: CheckoutDate) {
        launchIO({
            client.markDBCheckout(date)
        }, { response ->
            when (response) {
                is Result.Loading -> _markCheckoutData.postValue(
                    BaseState(
                        LoadingState.LOADING
                    )
                )

                is Result.NetworkError -> _markCheckoutData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )

                // Pulls the message text out of the "error" field of the error body
                is Result.Error -> _markCheckoutData.postValue(
                    BaseState(
                        LoadingState.ERROR,
                        response.detail?.let { d ->
                            if (d.contains("error\":")) d.substringAfter("error\":").trim().dropLast(3).drop(1) else d
                        }
                    )
                )


                is Result.Success -> {
                    // Success carries no data, so observers only learn that the call finished.
                    _markCheckoutData.postValue(
                        BaseState(
                            loadingState = LoadingState.SUCCESS,
                            data = null
                        )
                    )

                }
            }
        })

    }

    /**
     * Sends no request body of its own. Its results go to markCheckInData, with the same
     * error-text cut as the other attendance calls.
     */
    fun markCheckIn() {
        launchIO({ client.markDBCheckIn() }) { response ->
            when (response) {
                is Result.Loading -> _markCheckInData.postValue(
                    BaseState(
                        LoadingState.LOADING
                    )
                )

                is Result.NetworkError -> _markCheckInData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )

                // Pulls the message text out of the "error" field of the error body
                is Result.Error -> _markCheckInData.postValue(
                    BaseState(
                        LoadingState.ERROR,
                        response.detail?.let { d ->
                            if (d.contains("error\":")) d.substringAfter("error\":").trim().dropLast(3).drop(1) else d
                        }
                    )
                )


                is Result.Success -> _markCheckInData.postValue(
                    BaseState(
                        loadingState = LoadingState.SUCCESS,
                        data = null
                    )
                )
            }
        }

    }

    /**
     * Declared after the functions but before init. Kotlin runs property initializers and init
     * blocks in text order, so this field is already set when init calls profileApi.
     */
    private val _profileData = MutableLiveData<BaseState<List<RapidProfileResponseModel>>>()
    val profileData: LiveData<BaseState<List<RapidProfileResponseModel>>> get() = _profileData

    /**
     * Starts the profile request, then the month request; both begin when the view model is
     * created.
     */
    init {
        profileApi()
        getMonthAttendanceData()
    }

    /**
     * Public, so the screen can request the profile again. Error detail is passed through as is,
     * without the cut used for the attendance calls.
     */
    fun profileApi() {
        launchIO({ client.getProfileRapid() }) { response ->
            when (response) {
                is Result.Loading -> _profileData.postValue(
                    BaseState(
                        LoadingState.LOADING
                    )
                )

                is Result.NetworkError -> _profileData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )

                is Result.Error -> _profileData.postValue(
                    BaseState(
                        LoadingState.ERROR,
                        response.detail
                    )
                )

                is Result.Success -> {
                    // Only the first list element is read, so a success needs at least one
                    // profile. Both flags are stored before SUCCESS is posted.
                    launchShared({
                        // Stores true only when acl exists and contains 3001; a null acl stores
                        // false.
                        DataStoreHelper.setApplyGeofencing(
                            preference,
                            response.data[0].acl?.contains(3001) == true
                        )
                        // The with block puts DataStoreHelper in scope as the receiver for this
                        // call on preference. It stores true only when acl contains 3003.
                        with(DataStoreHelper) { preference.setApplyPickupGeofencingForDB(
                            response.data[0].acl?.contains(3003) == true
                        ) }
                    }) {
                        _profileData.postValue(
                            BaseState(
                                LoadingState.SUCCESS,
                                data = response.data
                            )
                        )
                    }
                }
            }
        }
    }
}
