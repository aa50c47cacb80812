/*
 * Suspend block that stores a door image record for one delivery through vm's repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.db.UploadDoorImage
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class InsertUploadDoorPhotoOnError(val vm: ScannableNonScannableProductVM, val deliveryModel: DeliveryModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // Each field is interpolated to text, so a null customer yields "null" in both preference
        // fields; the final flag is always false.
        vm.repository.insertUploadDoorPhoto(
            UploadDoorImage(
                "${deliveryModel.delivery.id}",
                "${deliveryModel.delivery.dbImgUrl}",
                "${deliveryModel.customer?.preferenceId}",
                "${deliveryModel.customer?.preferenceId}",
                false
            )
        )
    }
}
