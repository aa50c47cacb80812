package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel

import java.util.Comparator

// Orders by update timestamp; missing or non-numeric timestamps count as 0
internal class DistanceUpdateComparator<T> : Comparator<UpdateDeliveryModel> {
    /**
     * Two missing or unparsable timestamps compare equal, so their relative order is left to the
     * sort.
     */
    override fun compare(o1: UpdateDeliveryModel, o2: UpdateDeliveryModel): Int =
        compareValues(o1.updateTimeStamp?.toLongOrNull() ?: 0L, o2.updateTimeStamp?.toLongOrNull() ?: 0L)
}
