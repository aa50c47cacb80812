/*
 * Sorts instant models by orderSequence in ascending order; compareValues puts a null instant or
 * null sequence before any non-null value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

class SortedPickedDataComparator : Comparator<InstantModel> {
    override fun compare(o: InstantModel, o2: InstantModel): Int {
        return compareValues(
            o.instant?.orderSequence,
            o2.instant?.orderSequence
        )
    }
}
