/*
 * Holds the state of one document check and upload for GalleryScreen. The screen writes the
 * entered details into the Compose states. verifyDocument and submitAadhaarOtp send them to
 * RemoteRepository through the shared check helper, which turns a name match into isDocVerified,
 * matchStatus and a JSON copy of the answer. uploadDocument posts the photo with the details and
 * publishes the outcome on documentUploadState; updateDocVerificationStatus publishes on
 * docVerificationState. For Aadhaar the OTP request must run first, because it stores the
 * transaction id the OTP submit needs.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The gallery screen's document: its photo ([filePath]) and type ([docType]), the details the partner enters, their
 * check with the verification service (Aadhaar by OTP), the upload and the verification status sent after it.
 */
class GalleryVM(private val client: RemoteRepository, val preferenceDataStore: PreferenceDataStore) : BaseViewModel() {
    /**
     * Both are set by GalleryFragment from its arguments before the screen is composed. An unknown
     * docType makes verifyDocument do nothing.
     */
    var docType = ""
    var filePath = ""
    /**
     * These are the entry fields. The screen's fieldsOf decides which of them a type uses, and
     * number, name and ifsc are also sent with the upload.
     */
    val number: MutableState<String> = mutableStateOf("")
    val name: MutableState<String> = mutableStateOf("")
    val dateOfBirth: MutableState<String> = mutableStateOf("")
    val ifsc: MutableState<String> = mutableStateOf("")
    val otp: MutableState<String> = mutableStateOf("")
    /** The details passed the check (or the service could not be reached): the photo can be uploaded. */
    val isDocVerified: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set when check starts loading and cleared on each of its outcomes. Uploads report progress
     * through documentUploadState instead.
     */
    val isShowLoader: MutableState<Boolean> = mutableStateOf(false)
    val isShowOtpSheet: MutableState<Boolean> = mutableStateOf(false)
    val snackBarMessage: MutableState<String> = mutableStateOf("")
    /** The verification service could not answer; the photo is uploaded unverified. */
    val isGridLineError: MutableState<Boolean> = mutableStateOf(false)
    /**
     * matchStatus is "MATCH" or "NO_MATCH" from nameMatch, or for PAN the service's own
     * name_match_status. docVerificationJSON is the whole answer as JSON. Both are written only
     * when matched returns a status.
     */
    val matchStatus: MutableState<String> = mutableStateOf("")
    val docVerificationJSON: MutableState<String> = mutableStateOf("")
    /**
     * Kept from the Aadhaar OTP request for the submit, and null until that request succeeds.
     */
    private var transactionId: String? = null

    private val _documentUploadState = MutableLiveData<BaseState<UploadFileResponse>>()
    val documentUploadState: LiveData<BaseState<UploadFileResponse>> get() = _documentUploadState
    private val _docVerificationState = MutableLiveData<BaseState<DocVerificationResponse>>()
    val docVerificationState: LiveData<BaseState<DocVerificationResponse>> get() = _docVerificationState

    /** Checks the entered details with the verification service; for Aadhaar this sends the OTP. */
    fun verifyDocument() {
        // Any other type, including an empty one, sends nothing.
        when (docType) {
            "pn" -> check({ client.verifyPANDetails(PANRequest(number.value, name.value, dateOfBirth.value, "Y")) }) { it.data.pan_data.name_match_status }
            "dl" -> check({ client.verifyDrivingLicenseDetails(DrivingLicenseRequest(number.value, dateOfBirth.value, "Y")) }) { nameMatch(it.data.driving_license_data.name) }
            "cq" -> check({ client.verifyChequeDetails(BankAccountRequest(number.value, ifsc.value, "Y")) }) { nameMatch(it.data.bank_account_data.name) }
            "ad" -> check({ client.generateAadhaarOTP(AadhaarOTPRequest(number.value, "Y")) }) {
                transactionId = it.data.transaction_id
                isShowOtpSheet.value = true
                // Returning null leaves the document unverified, because the check is not done
                // until the OTP is submitted.
                null
            }
        }
    }

    /** Sends the OTP the Aadhaar holder received; the answer carries the holder's details. */
    fun submitAadhaarOtp() {
        check({ client.submitAadhaarOTP(SubmitAadhaarOTPRequest(otp.value.toLongOrNull() ?: 0L, false, ""), transactionId) }) {
            isShowOtpSheet.value = false
            nameMatch(it.data.aadhaar_data.name)
        }
    }

    /**
     * Compares the service's name to the trimmed entered name, ignoring case. The service's name
     * is not trimmed, and a null holder never matches. For example, "ABC" against " abc " gives
     * MATCH, and "AB" against "abc" gives NO_MATCH.
     */
    private fun nameMatch(holder: String?) = if (holder.equals(name.value.trim(), ignoreCase = true)) "MATCH" else "NO_MATCH"

    /** [matched] gives the name match of a verified answer, or null while a step remains. */
    private fun <T> check(request: suspend () -> T, matched: (T) -> String?) {
        // Loading clears isGridLineError, so each attempt starts fresh. Any returned status marks
        // the document verified, "NO_MATCH" included, while a null only hides the loader. Errors
        // with code 500 or above, like network errors, go to gridLineError; lower codes only put
        // their message in the snackbar. For example, 503 enables Upload while 400 keeps Verify.
        launchIO(request,
            onSuccess = {
                isShowLoader.value = false
                matched(it)?.let { status ->
                    matchStatus.value = status
                    // Gson serializes the full service answer, not just the name field used for
                    // the match.
                    docVerificationJSON.value = Gson().toJson(it)
                    isDocVerified.value = true
                }
            },
            onLoading = { isShowLoader.value = true; isGridLineError.value = false },
            onNetworkError = { gridLineError() },
            onError = { code, message ->
                if (code >= 500) gridLineError() else { isShowLoader.value = false; snackBarMessage.value = message }
            })
    }

    /**
     * Marks the document verified so the screen offers Upload, with isGridLineError recording that
     * the service gave no answer.
     */
    private fun gridLineError() {
        isShowLoader.value = false
        isGridLineError.value = true
        isDocVerified.value = true
    }

    /** Uploads the photo with the entered details (multipart `POST cd_partner/upload_document/`). */
    fun uploadDocument() {
        // Each text part uses multipart/form-data as its media type. The photo goes as image/jpeg
        // under the part name "file", with the file's own name.
        val form = "multipart/form-data".toMediaTypeOrNull()
        val file = File(filePath)
        // A response whose error flag is set counts as ERROR with detail.msg, even though the
        // request itself succeeded.
        launchIO({
            // The token is read inside the IO block, so it is fetched on each upload.
            val token = DataStoreHelper.getToken(preferenceDataStore)
            PartnerApiRetrofit.retrofitServiceL.uploadFile("Bearer $token", docType.toRequestBody(form), name.value.toRequestBody(form),
                number.value.toRequestBody(form), "".toRequestBody(form), ifsc.value.toRequestBody(form), name.value.toRequestBody(form),
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())))
        }, onSuccess = {
            _documentUploadState.value = if (it.error) BaseState(LoadingState.ERROR, error = it.detail?.msg) else BaseState(LoadingState.SUCCESS, data = it)
        }, onLoading = { _documentUploadState.value = BaseState(LoadingState.LOADING) },
            onNetworkError = { _documentUploadState.value = BaseState(LoadingState.ERROR, error = "No Internet Connection") },
            onError = { _, message -> _documentUploadState.value = BaseState(LoadingState.ERROR, error = message) })
    }

    /**
     * Publishes LOADING, then either SUCCESS with the answer or ERROR with a message. A network
     * failure gives the fixed text "No Internet Connection".
     */
    fun updateDocVerificationStatus(request: DocVerificationRequest) {
        launchIO({ client.updateDocVerificationStatus(request) },
            onSuccess = { _docVerificationState.value = BaseState(LoadingState.SUCCESS, data = it) },
            onLoading = { _docVerificationState.value = BaseState(LoadingState.LOADING) },
            onNetworkError = { _docVerificationState.value = BaseState(LoadingState.ERROR, error = "No Internet Connection") },
            onError = { _, message -> _docVerificationState.value = BaseState(LoadingState.ERROR, error = message) })
    }
}
