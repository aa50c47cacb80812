/*
 * Orders delivery updates by their update timestamp, read as a Long, so that sorting puts the
 * oldest first.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel

class HomeVMCalculateTravelledDistanceComparator : Comparator<UpdateDeliveryModel> {

    override fun compare(updateDeliveryModel1: UpdateDeliveryModel, updateDeliveryModel2: UpdateDeliveryModel): Int {

        // Missing or non-numeric timestamps sort as 0
        val time1 = updateDeliveryModel1.updateTimeStamp?.toLongOrNull() ?: 0
        val time2 = updateDeliveryModel2.updateTimeStamp?.toLongOrNull() ?: 0
        // Example: a stamp of "1700" against a null stamp compares 1700 with 0, so the
        // null-stamped update sorts first, and equal stamps return 0.
        return compareValues(time1, time2)

    }
}
