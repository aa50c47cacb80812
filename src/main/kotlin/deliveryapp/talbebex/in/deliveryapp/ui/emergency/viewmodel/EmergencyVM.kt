/*
 * Backs the emergency-contact screen. It loads the saved contacts as soon as it is created,
 * submits edited contacts, and exposes each request's progress as a BaseState through LiveData.
 * The editable text lives in Compose state, and a successful load records the server's values as
 * the baseline that updateButtonEnabled compares against. After saving,
 * redirectToHomeInstantFragment reads a stored partner flag to choose between the instant and the
 * home screen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.viewmodel

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launch
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.EmergencyFragmentDirections
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.GetEmergencyContactResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PARTNER
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository performs both network calls, and the preference store supplies only the
 * instant-partner flag used when navigating away.
 */
class EmergencyVM(
    private val client: RemoteRepository,
    private val preference: PreferenceDataStore
) : BaseViewModel() {

    var isShowLoader: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Updates use postValue, so the result callbacks can publish from a background thread and
     * observers receive the value on the main thread.
     */
    private val _emergencyContactData = MutableLiveData<BaseState<EmergencyContactResponse>>()
    val emergencyContactData: LiveData<BaseState<EmergencyContactResponse>> =
        _emergencyContactData

    private val _getEmergencyContactDetailData = MutableLiveData<BaseState<GetEmergencyContactResponse>>()
    val getEmergencyContactDetailData: LiveData<BaseState<GetEmergencyContactResponse>> =
        _getEmergencyContactDetailData

    /**
     * The UI writes the two contact fields; they start empty and are never filled from the loaded
     * data here.
     */
    var emgContact1 = mutableStateOf("")
    var emgContact2 = mutableStateOf("")
    var isSuccessClick = mutableStateOf(false)
    var isColorCheck = mutableStateOf(false)
    var isButtonEnabled = mutableStateOf(false)

    // Numbers last loaded from the server, used to detect unsaved edits
    private var number1 = ""
    private var number2 = ""


    /**
     * Loading at construction sets number1 and number2 early, so later edits are compared with
     * real server values rather than the empty defaults.
     */
    init {
        getEmergencyContact()
    }

    /**
     * If the load returned "555" and nothing, typing "555" and "777" enables the button, and
     * clearing the second field disables it again. Before any load succeeds, both baselines are
     * empty, so any typed text enables it.
     */
    fun updateButtonEnabled() {
        isButtonEnabled.value = number1 != emgContact1.value || number2 != emgContact2.value
    }

    /**
     * Each Result variant becomes one BaseState. A NetworkError gets a generic localized message,
     * while an Error carries the server's detail text.
     */
    fun emergencyContact(body: EmergencyContactRequest) {

        launchIO({ client.emergencyContact(body) }) { result ->
            when (result) {
                is Result.Loading -> {
                    _emergencyContactData.postValue(
                        BaseState(
                            loadingState = LoadingState.LOADING,
                        )
                    )
                }

                is Result.NetworkError -> {
                    _emergencyContactData.postValue(
                        BaseState(
                            loadingState = LoadingState.ERROR,
                            message = Utility.getString(R.string.something_went_wrong)
                        )
                    )
                }
                is Result.Error -> {
                    _emergencyContactData.postValue(
                        BaseState(
                            loadingState = LoadingState.ERROR,
                            message = result.detail
                        )
                    )
                }

                is Result.Success -> {

                    _emergencyContactData.postValue(
                        BaseState(
                            loadingState = LoadingState.SUCCESS,
                            data = result.data
                        )
                    )
                }
            }

        }

    }


    /**
     * Mirrors emergencyContact's state mapping, but a success also refreshes the unsaved-edit
     * baseline before the data is published.
     */
    fun getEmergencyContact(){

        launchIO({ client.getEmergencyContactDetails() }) { result ->
            when (result) {
                is Result.Loading -> {
                    Log.e("loading","success")
                    _getEmergencyContactDetailData.postValue(
                        BaseState(
                            loadingState = LoadingState.LOADING,
                        )

                    )
                }

                is Result.NetworkError -> {
                    Log.e("network","success")
                    _getEmergencyContactDetailData.postValue(
                        BaseState(
                            loadingState = LoadingState.ERROR,
                            message = Utility.getString(R.string.something_went_wrong)
                        )
                    )

                }
                is Result.Error -> {
                    Log.e("error","success")
                    _getEmergencyContactDetailData.postValue(
                        BaseState(
                            loadingState = LoadingState.ERROR,
                            message = result.detail
                        )
                    )

                }

                is Result.Success -> {
                    Log.e("sucess","success,"+result.data)
                    // A null contact becomes an empty string, so an untouched empty field compares
                    // as unchanged instead of enabling the button.
                    number1=(result.data.emr_contact1?:"")
                    number2=(result.data.emr_contact2?:"")
                    _getEmergencyContactDetailData.postValue(
                        BaseState(
                            loadingState = LoadingState.SUCCESS,
                            data = result.data
                        )
                    )
                }
            }

        }
    }

    fun redirectToHomeInstantFragment(navController: NavController) {
        launch {
            // The flag is read on the Default dispatcher, and a missing key counts as false, which
            // sends the user home.
            val isInstantPartner = withContext(Dispatchers.Default){
                preference.getFirstPreference<Boolean>(key = IS_INSTANT_PARTNER,defaultValue = false)
            }
            if(isInstantPartner) {
                // Both actions start at emergencyFragment, so navigation is attempted only while
                // that is the current destination. A repeated call after the first navigation
                // therefore does nothing.
                if (navController.currentDestination == navController.graph.findNode(R.id.emergencyFragment)) {
                    navController.navigate(EmergencyFragmentDirections.actionEmergencyFragmentToInstantFragment())
                }
            }else{
                if (navController.currentDestination == navController.graph.findNode(R.id.emergencyFragment)) {
                    navController.navigate(EmergencyFragmentDirections.actionEmergencyFragmentToHomeFragment())
                }
            }
        }

    }

}
