package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel

/** Orders deliveries by their update timestamp, parsed as a number. */
class UpdateTimeStampComparator : Comparator<UpdateDeliveryModel> {

    override fun compare(o1: UpdateDeliveryModel, o2: UpdateDeliveryModel): Int {
        // Numeric compare puts 9 before 10. A non-numeric timestamp makes toLong throw.
        return compareValues(o1.updateTimeStamp.toLong(), o2.updateTimeStamp.toLong())
    }

}
