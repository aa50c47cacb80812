/*
 * Merges the locally stored resolution remarks for a delivery's complaints, keyed by level-1
 * concern id, into the view model's remarks state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

import kotlinx.coroutines.flow.update

suspend fun HomeVM.loadComplaintResolutionRemarks(deliveryModel: DeliveryModel) {
    // Null complaints give an empty map and leave the state unchanged. With duplicate ids, the
    // last one wins.
    val currentResolutionMap = deliveryModel.complaints?.associate { complaints ->
        complaints.concernLevel1Id to getResolutionRemarksFromLocal(complaints.concernLevel1Id)
    } ?: emptyMap()

    // Combine with existing resolution remarks
    _complaintResolutionRemarks.update {
        // Map addition lets new remarks overwrite existing entries that have the same id.
        it + currentResolutionMap
    }
}
