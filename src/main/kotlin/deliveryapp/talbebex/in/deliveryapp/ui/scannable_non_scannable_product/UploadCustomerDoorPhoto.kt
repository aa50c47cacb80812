/*
 * Suspend block that uploads a customer's door photo through the shared retrofit service and
 * returns the result untyped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadCustomerDoorPhoto(val token: String, val preferenceId: RequestBody, val imagePart: MultipartBody.Part) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The Bearer prefix is added here, so callers pass the bare token.
        return PartnerApiRetrofit.retrofitServiceL.uploadCustomerDoorPhoto("Bearer $token", preferenceId, imagePart)
    }
}
