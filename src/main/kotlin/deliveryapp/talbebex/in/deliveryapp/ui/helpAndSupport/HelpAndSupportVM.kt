/*
 * Backs the help and support screen by loading concern types and the user's raised-concern
 * history, and by posting a new concern. Each load first posts LOADING, then any rows already in
 * the local store as SUCCESS, and then starts a network refresh. A successful refresh is synced
 * into the local store through a converter, and the list is re-read from there, so the UI always
 * gets stored rows, never the raw response. Posting sends a multipart request whose image part
 * depends on the photo flag set by setAPIData. Form input lives in Compose MutableState fields
 * that the reset methods clear.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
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
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetails
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeWithSubType
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_ACTIVE
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernTypeResponseModelConverter

class HelpAndSupportVM(private val client: RemoteRepository, val preference: PreferenceDataStore, private val sync: ConcernTypeResponseModelConverter, private val raisedConcernSync: ConcernRaisedTypeResponseModelConverter, private val repository: LocalRepository) : BaseViewModel() {

    /**
     * Concern-type list state: LOADING, SUCCESS with stored rows, or ERROR with a message; the
     * underscore field is written from coroutines through postValue.
     */
    val _concernConfigData = MutableLiveData<BaseState<List<ConcernTypeWithSubType>>>()
    val concernConfigData: LiveData<BaseState<List<ConcernTypeWithSubType>>> get() = _concernConfigData

    /**
     * History state, driven the same way by getConcern and getConcernApi.
     */
    val _concernHistoryData = MutableLiveData<BaseState<List<ConcernRaisedWithConcernDeliveries>>>()
    val concernHistoryData: LiveData<BaseState<List<ConcernRaisedWithConcernDeliveries>>> get() = _concernHistoryData

    /**
     * Result of the last postConcernApi call, carrying the server response on success.
     */
    val _concernData = MutableLiveData<BaseState<ConcernResponse>>()
    val concernData: LiveData<BaseState<ConcernResponse>> get() = _concernData

    var isShowLoader : MutableState<Boolean> = mutableStateOf(false)

    /**
     * Raw image bytes set through setImageData; postConcernApi writes them to a temp file before
     * upload.
     */
    var imageData: ByteArray? = null
    var check : MutableState<Boolean> = mutableStateOf(false)
    var remarks : MutableState<String> = mutableStateOf("")
    var concern_type_id : MutableState<String> = mutableStateOf("")
    var concern_type_name : MutableState<String> = mutableStateOf("")
    var image_uri : MutableState<String> = mutableStateOf("")
    var photo : MutableState<Boolean> = mutableStateOf(false)
    var bot_option : MutableState<Boolean> = mutableStateOf(false)
    var text_input : MutableState<Boolean> = mutableStateOf(false)
    var bot_id : MutableState<String> = mutableStateOf("")
    var bot_option_id : MutableState<String> = mutableStateOf("")

    /**
     * Both loads start at construction in separate coroutines, so config and history load
     * concurrently.
     */
    init {
        getConcernConfig()
        getConcern()
    }

    /**
     * Runs on IO because the local repository read happens directly in this coroutine.
     */
    private fun getConcernConfig() = viewModelScope.launch(Dispatchers.IO)
    {
        _concernConfigData.postValue(BaseState(LoadingState.LOADING))
        val list = repository.getConcernConfigType()
        // With an empty store only LOADING is posted here, and the screen waits for the network
        // result.
        if (list.isNotEmpty())
        {
            _concernConfigData.postValue(BaseState(
                LoadingState.SUCCESS,
                data = list))
        }
        // The refresh launches only after the cached read, so stored rows show first; a later
        // network error replaces that cached SUCCESS with ERROR.
        concernConfigApi()
    }

    private fun getConcern() = viewModelScope.launch(Dispatchers.IO)
    {
        _concernHistoryData.postValue(BaseState(LoadingState.LOADING))
        val list = repository.getConcernRaisedType()
        if (list.isNotEmpty())
        {
            _concernHistoryData.postValue(BaseState(
                LoadingState.SUCCESS,
                data = list))
        }
        // Launches the history refresh after the cached history has been posted, in the same order
        // as getConcernConfig.
        getConcernApi()
    }


    fun concernConfigApi() : Job
    {
        // viewModelScope launches on the main dispatcher, so the Success branch switches to IO for
        // database work; postValue is allowed from any thread.
        return viewModelScope.launch {
            safeApi {
                client.getConcernConfig()
            }.collect{
                when(it)
                {
                    is Result.Loading -> {
                        _concernConfigData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _concernConfigData.postValue(BaseState(LoadingState.ERROR,"Something went wrong"))
                    }
                    is Result.Error -> {
                        _concernConfigData.postValue(BaseState(LoadingState.ERROR,it.detail))
                    }
                    is Result.Success -> {
                        withContext(Dispatchers.IO)
                        {
                            val data = it.data
                            Log.e("checkk",data.toString())
                            // The store is written before it is re-read, so the list posted next
                            // includes the fresh server data.
                            sync.insertConcernData(data)
                            val list = repository.getConcernConfigType()
                            _concernConfigData.postValue(BaseState(
                                LoadingState.SUCCESS,
                                data = list))
                        }
                    }
                }
            }
        }
    }
    /**
     * Same pattern as concernConfigApi, with raisedConcernSync syncing the raised concerns before the history
     * list is re-read.
     */
    fun getConcernApi(): Job
    {
        return viewModelScope.launch {
            safeApi {
                client.getConcern()
            }.collect{
                when(it)
                {
                    is Result.Loading -> {
                        _concernHistoryData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _concernHistoryData.postValue(BaseState(LoadingState.ERROR,"Something went wrong"))
                    }
                    is Result.Error -> {
                        _concernHistoryData.postValue(BaseState(LoadingState.ERROR,it.detail))
                    }
                    is Result.Success -> {
                        withContext(Dispatchers.IO)
                        {
                            val data = it.data
                            Log.e("checkkk",data.toString())
                            // Syncs the raised concerns into the store before the history list is
                            // re-read below.
                            raisedConcernSync.syncData(data)
                            val list = repository.getConcernRaisedType()
                            _concernHistoryData.postValue(BaseState(LoadingState.SUCCESS,
                                data = list))
                        }
                    }
                }
            }
        }
    }

    /**
     * The concern_type_id parameter shadows the field of the same name; the request uses the
     * parameter, while the image choice reads the photo field.
     */
    fun postConcernApi(concern_type_id: String, db_remarks: String, context: Context) : Job
    {
        return viewModelScope.launch {
            safeApi {
                val requestBody = concern_type_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val requestBodyItems = db_remarks.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The file is built even when no photo is sent; with no image bytes it is written
                // from an empty array.
                val file = Utils.convertByteArrayToFile("/Temp.png", context, imageData ?: ByteArray(0))
                val requestFile =
                    file.asRequestBody("image/*".toMediaTypeOrNull())

                val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
                // The token defaults to an empty string, so a missing token still sends the header
                // as "Bearer ".
                val token = preference.getFirstPreference(TOKEN,"")
                // photo comes from the concern chosen in setAPIData, so setAPIData must run before
                // this call for the image part to be included.
                if (photo.value)
                {
                    PartnerApiRetrofit.retrofitServiceL.postConcern("Bearer $token", requestBody,requestBodyItems, body )
                }
                else
                {
                    PartnerApiRetrofit.retrofitServiceL.postConcernWithoutImage("Bearer $token", requestBody,requestBodyItems)
                }
            }.collect{
                when(it)
                {
                    is Result.Loading -> {
                        _concernData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _concernData.postValue(BaseState(LoadingState.ERROR,"Something went wrong"))
                    }
                    is Result.Error -> {
                        _concernData.postValue(BaseState(LoadingState.ERROR,it.detail))
                    }
                    is Result.Success -> {
                        // The response is passed through unchanged; nothing is written to the
                        // local store after posting.
                        _concernData.postValue(BaseState(LoadingState.SUCCESS, data =  it.data))
                    }
                }
            }

        }
    }

    /**
     * The exact inverse of isInstantPartner; with the flag unset, both read it as false, so the
     * regular screen is the default.
     */
    suspend fun isRegularScreen(): Boolean {
        return !preference.getFirstPreference(IS_INSTANT_ACTIVE, false)
    }

    suspend fun isInstantPartner(): Boolean {
        return preference.getFirstPreference(IS_INSTANT_ACTIVE, false)
    }

    /**
     * Null means no concern has been chosen; setAPIData fills it with the sub-type name, and
     * resetFormData sets it back to null.
     */
    var question: MutableState<String?> = mutableStateOf(null)

    /**
     * Without the JvmName, this method would clash on the JVM with the generated setter of the
     * imageData property.
     */
    @JvmName("takeImageData")
    fun setImageData(data: ByteArray?) {
        imageData = data
    }

    /** Takes the chosen concern (else the first active one of the config) and the inputs it asks for. */
    fun setAPIData(context: Context, photoText: Int, inputText: Int, detail: ConcernConfigDetails?, config: List<ConcernTypeWithSubType?>?, answered: Boolean) {
        // The passed detail wins. Otherwise the types are scanned in order for the first active
        // detail: with no detail and types A (all inactive) and B (inactive, then active X), X is
        // chosen. If no detail is given and no active detail exists, the method returns and leaves
        // all form state unchanged.
        val concern = detail ?: config?.firstNotNullOfOrNull { type -> type?.concernConfigDetailEntity?.firstOrNull { it.active } } ?: return
        concern_type_id.value = concern.id.toString()
        concern_type_name.value = concern.subTypeName
        photo.value = concern.photo
        text_input.value = concern.textInput
        // bot_option records whether the bot question was answered, not a property of the concern.
        bot_option.value = answered
        question.value = concern.subTypeName
    }

    /**
     * Only the remarks and image URI are stored; typeId is not written to concern_type_id.
     */
    fun setPostData(context: Context, imageUri: String, text: String, typeId: String) {
        remarks.value = text
        image_uri.value = imageUri
    }

    /**
     * Leaves concern_type_name, the bot ids and the post fields untouched; resetPostData clears
     * the post fields.
     */
    fun resetFormData() {
        listOf(photo, bot_option, text_input).forEach { it.value = false }
        concern_type_id.value = ""
        question.value = null
    }

    /**
     * Clearing imageData means a later post without new bytes uploads an empty file when photo is
     * set.
     */
    fun resetPostData() {
        remarks.value = ""
        image_uri.value = ""
        imageData = null
    }


}
