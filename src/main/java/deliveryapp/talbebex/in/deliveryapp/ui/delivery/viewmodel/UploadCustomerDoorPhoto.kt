/*
 * Sends one customer door photo and its preference id to the partner API as a multipart upload,
 * putting "Bearer " before the stored token.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.interfaces.PartnerApiRetrofit

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadCustomerDoorPhoto(
    private val token: String,
    private val preferenceId: RequestBody,
    private val imagePart: MultipartBody.Part
) {
    /**
     * The result is typed Any?, so callers must cast it.
     */
    suspend fun run(): Any? =
        PartnerApiRetrofit.getRetrofitServiceL()
            .uploadCustomerDoorPhoto("Bearer $token", preferenceId, imagePart)
}
