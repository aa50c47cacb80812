/*
 * Turns a delivery's stored door photo path and its customer's preference id into multipart
 * request parts, then hands them with the token to the view model's IO launcher, along with a
 * failure handler tied to the same delivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Sends the locally stored door photo and the customer's preference id with the given auth token.
internal class UploadCustomerDoorImgAction(
    private val deliveryModel: DeliveryModel,
    private val vm: DeliveryDetailsVM
) : (String) -> Unit {

    override fun invoke(token: String) {
        val file = File(deliveryModel.delivery.dbImgUrl.toString())

        // The part is always labelled image/png, whatever format the stored file really has.
        val imgBody = file.asRequestBody("image/png".toMediaTypeOrNull())

        val img: MultipartBody.Part = MultipartBody.Part.createFormData(
            "preferred_place_pic_db",
            "${deliveryModel.customer?.id} _ ${file.name}",
            imgBody
        )

        val preferenceId: RequestBody =
            deliveryModel.customer?.preferenceId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        vm.launchIO(
            UploadCustomerDoorImgRequest(
                token,
                preferenceId,
                img
            ),
            UploadCustomerDoorImgFailure(vm, deliveryModel)
        )
    }
}
