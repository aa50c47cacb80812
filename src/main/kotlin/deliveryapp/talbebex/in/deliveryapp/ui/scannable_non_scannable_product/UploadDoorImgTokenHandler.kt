/*
 * Takes an auth token and starts one delivery's door photo upload: the stored image file and the
 * customer preference id become multipart bodies, then vm.launchIO gets the upload block and a
 * result handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class UploadDoorImgTokenHandler(private val deliveryModel: DeliveryModel, private val vm: ScannableNonScannableProductVM) : (String) -> Unit {
    override fun invoke(token: String) {
        val file = File("${deliveryModel.delivery.dbImgUrl}")
        val reqBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        // The part's file name joins customer id and file name, e.g. id 42 and door.png gives "42
        // _ door.png"; a null customer gives "null _ door.png".
        val imagePart = MultipartBody.Part.createFormData("preferred_place_pic_db", "${deliveryModel.customer?.id} _ ${file.name}", reqBody)
        val preference_id = "${deliveryModel.customer?.preferenceId}".toRequestBody("text/plain".toMediaTypeOrNull())

        vm.launchIO(
            UploadCustomerDoorPhoto(token, preference_id, imagePart),
            UploadDoorImgResultHandler(vm, deliveryModel)
        )

    }
}
