/*
 * Orders delivery updates by timestamp, with the earliest first.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery

class SendDistanceTaskTimeStampComparator<T> : Comparator<InstantUpdateDelivery> {
    /**
     * Both timestamps are converted to Long, so the order is numeric: for example, 5 sorts before
     * 12.
     */
    override fun compare(first: InstantUpdateDelivery, second: InstantUpdateDelivery) =
        compareValues(first.timeStamp.toLong(), second.timeStamp.toLong())
}
