/*
 * Stores a batch of upload photo records through the view model's repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto

internal class InsertUploadPhotos(
    private val vm: NdVM,
    private val uploadPhotoList: List<UploadPhoto>
) {
    suspend fun run() {
        // toMutableList makes a fresh copy, so the repository never gets the caller's list.
        vm.repository.insertAllUploadPhoto(uploadPhotoList.toMutableList())
    }
}
