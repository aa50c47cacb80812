/*
 * Uploads pending delivery photos in one batch and marks them as synced. It reads the unsynced
 * photo records from the local repository and drops any record whose file no longer exists. From
 * the remaining photos it builds three parallel multipart lists: delivery ids, category ids and
 * JPEG file parts. It sends all three in a single call authorised with the stored bearer token.
 * Only a success result marks the sent records as synced. A failure is only logged, so those
 * records are picked up again on the next call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.workManager

import android.util.Log
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Uploads the delivery photos stored while offline, in one request, and marks them synced. */
object UploadPhotoTask : KoinComponent {
    // Looked up on each use: the object outlives the Koin graph it was first used with.
    private val localRepository: LocalRepository get() = get()
    private val preferenceDataStore: PreferenceDataStore get() = get()

    suspend fun autoSync() {
        // An empty list ends the call before the token is read or any request is built.
        val pending = localRepository.getNonSyncUploadPhotoList()
        if (pending.isEmpty()) return
        // Photos whose file is gone cannot be sent and stay pending.
        val photos = pending.filter { File(it.filePath).exists() }
        if (photos.isEmpty()) return
        val token = DataStoreHelper.getToken(preferenceDataStore)
        val formData = "multipart/form-data".toMediaTypeOrNull()
        // The three lists are built from the same filtered list in the same order, so index n of
        // each refers to the same photo.
        val deliveryIds = photos.map { it.deliveryId.toRequestBody(formData) }
        val categoryIds = photos.map { it.categoryId.toRequestBody(formData) }
        val files = photos.map {
            val file = File(it.filePath)
            // Every file goes under the same part name "files" with its own file name. Each is
            // sent as image/jpeg whatever its real format.
            MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        safeApi {
            // The token is sent with a "Bearer " prefix.
            PartnerApiRetrofit.retrofitServiceL.uploadDeliveryPhoto("Bearer $token", deliveryIds, categoryIds, files)
        }.collect { result ->
            if (result is Result.Success) {
                // Records are marked by the delivery ids of the photos actually sent.
                localRepository.updateAllUploadPhoto(photos.map { it.deliveryId }.toMutableList())
            } else if (result !is Result.Loading) {
                // A Loading emission is ignored. Any other non-success result leaves the records
                // unsynced for a later run.
                Log.d("ApiCall", "UploadPhotoTask::autoSync failed")
            }
        }
    }
}
