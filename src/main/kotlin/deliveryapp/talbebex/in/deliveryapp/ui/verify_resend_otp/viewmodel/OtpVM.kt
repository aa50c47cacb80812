/*
 * Holds the OTP screen's Compose and LiveData state and runs its network calls. verify sends the
 * entered code with the otpId that the screen set and turns the loader on while the request loads.
 * It posts failures to otpState and, on success, keeps the access token and launches the follow-up
 * helpers. When the screen sees a success with terms accepted, it calls storeLoginData. That
 * method reads the same otpState value, saves the token and profile, and records device and login
 * times. It then fetches complaint data, enqueues background work and finally requests the toggle
 * status that the screen navigates on. resend picks the call endpoint or the SMS/WhatsApp one and
 * reports errors through otpState too.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.workManager.CommunicationWorker
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.JsonObject
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.NdResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.OtpOnCallRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.ToggleModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.UserDeviceDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.LoginResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.OtpResendRequestDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.ReferralConfigs
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FIRST_LOGIN_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Verifies the login OTP, asks for it again by SMS, WhatsApp or call, and after a verified login
 * stores the session and fetches what the next screens need; the toggle state tells the screen to
 * move on.
 */
class OtpVM(
    private val client: RemoteRepository,
    val preference: PreferenceDataStore,
    val localRepository: LocalRepository,
    val loginResponseModelConverter: LoginResponseModelConverter,
    val sync: NdResponseModelConverter,
) : BaseViewModel() {
    /**
     * Compose state that OtpView reads directly: the loader, the back dialog and whether Submit is
     * enabled.
     */
    val isShowLoader = mutableStateOf(false)
    val showCustomDialog = mutableStateOf(false)
    val isDisable = mutableStateOf(false)
    /**
     * The channel helper assigns all three together, so at most one is true after it runs.
     */
    val isCall = mutableStateOf(false)
    val isWhatsapp = mutableStateOf(false)
    val isSMS = mutableStateOf(false)
    val accessToken = mutableStateOf("")
    /**
     * Holds 0 until OtpView writes the id it was given. verify and the call resend read it.
     */
    val otpId = mutableIntStateOf(0)
    /**
     * When non-null, it sends the screen to ReferAndEarn ahead of every other destination.
     */
    var referralConfigData: ReferralConfigs? = null

    /**
     * Internal so that OtpView can reset it to NON after routing to the terms screen. That reset
     * keeps data, which storeLoginData later reads.
     */
    internal val _otpState = MutableLiveData<BaseState<VerifyResponseModel>?>()
    val otpState: LiveData<BaseState<VerifyResponseModel>?> = _otpState
    internal val _toggleState = MutableLiveData<BaseState<JsonObject>?>()
    val toggleState: LiveData<BaseState<JsonObject>?> = _toggleState

    private val _otpValue = MutableLiveData<String>()
    /**
     * Returns the mutable object itself, so callers can post SMS text into it. OtpView observes
     * it.
     */
    fun get_otpValue() = _otpValue

    internal val isFirstTimeUser = MutableLiveData(false)
    fun isFirstTimeUser(): LiveData<Boolean> = isFirstTimeUser
    /**
     * Both start false. storeLoginData sets them from the profile, and OtpView reads them to
     * choose the next screen.
     */
    private val isInstantUser = MutableLiveData(false)
    fun isInstantUser(): LiveData<Boolean> = isInstantUser
    private val isEmrContactAvl = MutableLiveData(false)
    fun isEmrContactAvl(): LiveData<Boolean> = isEmrContactAvl

    /**
     * launchIO runs the request and passes each Result to response. Loading turns the loader on.
     * Both failure kinds turn it off and post ERROR, the network failure with a fixed message.
     */
    fun verify(otp: String) = launchIO(
        request = { client.verify(VerifyRequestModel(otpId.intValue, otp)) },
        response = { result ->
            when (result) {
                is Result.Loading -> isShowLoader.value = true
                is Result.NetworkError -> {
                    isShowLoader.value = false
                    _otpState.postValue(BaseState(LoadingState.ERROR, "Something went wrong"))
                }
                is Result.Error -> {
                    isShowLoader.value = false
                    _otpState.postValue(BaseState(LoadingState.ERROR, result.detail))
                }
                is Result.Success -> {
                    // accessToken is set before the helpers for this success are launched.
                    accessToken.value = result.data.access_token
                    launchShared({ OtpVMVerifySaver(result, this@OtpVM)() }, { OtpVMVerifyPost(result, this@OtpVM)(it) })
                }
            }
        }
    )

    /** Keeps the verified session and fetches the partner's complaints, remarks and toggle state. */
    fun storeLoginData() {
        // Does nothing when no verify result is held, so a successful verify must come first.
        val response = _otpState.value?.data ?: return
        viewModelScope.launch {
            // The token is stored before the profile sync and the later requests in this
            // coroutine.
            preference.putPreference(TOKEN, response.access_token)
            response.data?.let { loginResponseModelConverter.syncProfileData(it, localRepository) }
            isInstantUser.value = response.data?.instant_partner ?: false
            isEmrContactAvl.value = response.data?.emr_contact ?: false
            applyLoginState(this@OtpVM, response.data?.isFirstTimeLogin ?: false)
            // An empty stored UUID is replaced by a random one, which is saved and used. Later
            // logins reuse the saved value.
            val uuid = with(DataStoreHelper) { preference.getUUID() }.ifEmpty {
                UUID.randomUUID().toString().also { with(DataStoreHelper) { preference.setUUID(it) } }
            }
            val now = Utils.getTimeStamp()
            // FIRST_LOGIN_AT is written only while it is empty, so it keeps the first login time,
            // while last_login_at is always the current time.
            val firstLoginAt = preference.getFirstPreference(FIRST_LOGIN_AT, "").ifEmpty {
                now.also { preference.putPreference(FIRST_LOGIN_AT, it) }
            }
            val mobile = DataStoreHelper.getDeliveryBoyNumber(preference)
            // Launched separately with its own callback, so this coroutine does not wait for it.
            launchIO({ client.userDeviceDetail(UserDeviceDetail(uuid, mobile, first_login_at = firstLoginAt, last_login_at = now)) }, UserDeviceDetailCallback)
            // collect suspends, so the complaints are fetched, then the remarks, then the toggle
            // status, one after another. Remarks are synced only on Success.
            safeApi { client.getCustomerComplaints() }.collect(CustomerComplaintsCollector(this@OtpVM))
            safeApi { client.getComplaintResolutionRemarks() }.collect { if (it is Result.Success) runResolutionRemarksSync(this@OtpVM, it) }
            // The in-app communications (banners, the notification centre) and their enums, fetched in the background.
            WorkManager.getInstance(DeliveryApplication.appInstance).enqueueUniqueWork("CommunicationWorker", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(CommunicationWorker::class.java))
            // Fetched last, so the result that moves the screen on arrives only after every
            // earlier step in this coroutine has finished.
            safeApi { client.getStatus(ToggleModel()) }.collect(ToggleDataCollector(this@OtpVM))
        }
    }

    /** Asks for the OTP again: "call" by a voice call, "whatsapp" on WhatsApp, anything else by SMS. */
    fun resend(channel: String, phone: String) = launchIO(
        request = {
            when (channel) {
                "call" -> client.getOtpOnCall(OtpOnCallRequest("android", otpId.intValue.toString(), phone, System.currentTimeMillis())).detail
                else -> client.resend(OtpResendRequestDetail(phone, if (channel == "whatsapp") 2 else 1)).details
            }
        },
        response = { result ->
            isShowLoader.value = result is Result.Loading
            if (result is Result.Error) _otpState.postValue(BaseState(LoadingState.ERROR, result.detail))
        }
    )
}
