/*
 * Sorts dairy products ascending by the natural order of their type field.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct

import java.util.Comparator

import kotlin.comparisons.compareValues

class DairyTypeComparatorA : Comparator<DairyProduct>{

    override fun compare(o1: DairyProduct, o2: DairyProduct): Int {
        // A null type sorts before any non-null type, and equal types return zero.
        return compareValues(o1.type, o2.type)
    }

}
