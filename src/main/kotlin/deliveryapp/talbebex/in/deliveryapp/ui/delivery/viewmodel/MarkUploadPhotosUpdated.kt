/*
 * Marks upload photo records as updated for the given delivery ids, passed as a fresh mutable
 * copy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

internal class MarkUploadPhotosUpdated(
    private val vm: NdVM,
    private val deliveryIdList: List<String>
) {
    suspend fun run() {
        vm.repository.updateAllUploadPhoto(deliveryIdList.toMutableList())
    }
}
