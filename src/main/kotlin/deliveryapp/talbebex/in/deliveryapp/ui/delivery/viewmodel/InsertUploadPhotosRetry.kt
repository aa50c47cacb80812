/*
 * Stores a batch of upload photo records through the repository, like InsertUploadPhotos.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto

internal class InsertUploadPhotosRetry(
    private val vm: NdVM,
    private val uploadPhotoList: List<UploadPhoto>
) {
    suspend fun run() {
        // toMutableList makes a fresh copy before the list reaches the repository.
        vm.repository.insertAllUploadPhoto(uploadPhotoList.toMutableList())
    }
}
