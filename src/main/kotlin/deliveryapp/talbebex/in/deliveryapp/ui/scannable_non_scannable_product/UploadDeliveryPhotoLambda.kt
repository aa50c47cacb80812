/*
 * Uploads one delivery photo as a multipart request once a bearer token is supplied, and can queue
 * the photo locally if the upload fails. The class acts as a function of the token. `invoke`
 * writes the image bytes to a file and wraps the delivery id, the category and that file into form
 * parts. It then passes the API call and a result callback to the view model's `launchIO`. The
 * callback logs each state. On a network error or error it stores `UploadPhoto` records through
 * `vm.repository` when `addRecordOnFailure` is set. On success it calls `updateAllUploadPhoto`
 * with the delivery id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementing `Function1<String, Unit>` lets an instance be passed wherever a token callback is
 * expected; every other input is fixed at construction.
 */
class UploadDeliveryPhotoLambda(
    private val deliveryModel: DeliveryModel,
    private val imagePath: String,
    private val context: Context,
    private val category: String,
    private val vm: ScannableNonScannableProductVM,
    private val addRecordOnFailure: Boolean
) : Function1<String, Unit> {
    override fun invoke(token: String) {
        // Holds exactly one delivery id. The failure branches index `files` by the same position,
        // so `list` and `files` must stay the same length.
        val list = listOf<String>(
            deliveryModel.delivery.id.toString()
        )
        val files = mutableListOf<File>()

        // A missing image still produces an (empty) file
        val imageData = Utils.setImageData(imagePath)
        // The name passed ends in "_compressed.jpeg". If the created file keeps that suffix, the
        // check below picks image/jpeg for it.
        files.add(
            Utils.convertByteArrayToFile(
                "/" + deliveryModel.delivery.id + "_compressed.jpeg", context,
                imageData ?: ByteArray(0)
            )
        )
        Log.d("ApiCall", files.size.toString())
        val idRequestBody = list.map { id ->
            id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }


        val photoParts = files.map { file ->
            val mediaType = when {
                file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") -> "image/jpeg".toMediaTypeOrNull()
                file.name.endsWith(".png") -> "image/png".toMediaTypeOrNull()
                else -> "image/*".toMediaTypeOrNull()
            }
            // Every photo is sent under the same form field "files", using the file's own name.
            return@map MultipartBody.Part.createFormData(
                "files",
                file.name,
                file.asRequestBody(mediaType)
            )
        }

        // The category is wrapped in a one-item list and sent as its own form part alongside the
        // id parts.
        val categoryPart = listOf(category)
        val categoryTypeList = categoryPart.map { id ->
            id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }



        vm.launchIO(
            {
                // The raw token is prefixed with "Bearer " before it reaches the service call.
                PartnerApiRetrofit.retrofitServiceL.uploadDeliveryPhoto(
                    "Bearer $token", idRequestBody, categoryTypeList, photoParts
                )
            },
            { data ->
                when (data) {
                    is Result.Loading -> {
                        Log.d("ApiCall", "load")
                    }

                    is Result.NetworkError -> {
                        Log.d("ApiCall", "network error $data")
                        // Store the photo locally when the upload fails
                        if (addRecordOnFailure) {
                            val pendingUploads: MutableList<UploadPhoto> = mutableListOf()
                            // Pairs `list[i]` with `files[i]`. With one id and one file, this
                            // yields one record pointing at the written file's path.
                            for (i in list.indices) {
                                pendingUploads.add(
                                    UploadPhoto(
                                        deliveryId = list[i],
                                        categoryId = category,
                                        filePath = files[i].path
                                    )
                                )
                            }
                            // The database insert is started as a separate `launchIO` call from
                            // inside the result callback.
                            vm.launchIO({
                                vm.repository.insertAllUploadPhoto(
                                    pendingUploads
                                )
                            })
                        }
                    }

                    is Result.Error -> {
                        Log.d("ApiCall", " error ${data.detail}")
                        // Store the photo locally when the upload fails
                        if (addRecordOnFailure) {
                            // Builds the same records as the network-error branch, so both failure
                            // kinds are queued identically.
                            val pendingUploads: MutableList<UploadPhoto> = mutableListOf()
                            for (i in list.indices) {
                                pendingUploads.add(
                                    UploadPhoto(
                                        deliveryId = list[i],
                                        categoryId = category,
                                        filePath = files[i].path
                                    )
                                )
                            }
                            vm.launchIO({
                                vm.repository.insertAllUploadPhoto(
                                    pendingUploads
                                )
                            })
                        }
                    }

                    is Result.Success -> {
                        Log.d("ApiCall", "success")
                        // Passes the delivery id list to the repository on success. The local file
                        // written above is not deleted here.
                        vm.launchIO({ vm.repository.updateAllUploadPhoto(list.toMutableList()) })
                    }
                }
            })


    }
}
