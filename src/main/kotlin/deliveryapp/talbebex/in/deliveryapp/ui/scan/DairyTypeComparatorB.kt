/*
 * Orders dairy products ascending by type, with the same logic as DairyTypeComparatorA.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct

import java.util.Comparator

import kotlin.comparisons.compareValues

class DairyTypeComparatorB : Comparator<DairyProduct>{

    override fun compare(o1: DairyProduct, o2: DairyProduct): Int {
        // No tie-breaker is used, so equal types keep whatever order the sort gives them.
        return compareValues(o1.type, o2.type)
    }

}
