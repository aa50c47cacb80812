package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`4`.InstantUpdateDelivery

/**
 * Sorts ascending by timeStamp, with both values compared as Long.
 */
class SendDistanceTaskTimeStampComparator<T> : Comparator<InstantUpdateDelivery> {
    override fun compare(first: InstantUpdateDelivery, second: InstantUpdateDelivery) =
        compareValues(first.timeStamp.toLong(), second.timeStamp.toLong())
}
