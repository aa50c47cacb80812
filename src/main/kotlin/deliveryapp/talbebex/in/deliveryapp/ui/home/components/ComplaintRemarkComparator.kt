/*
 * Sorts deliveries so that those with a complaint lacking a remark come before fully remarked
 * ones, because false compares below true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class ComplaintRemarkComparator : Comparator<DeliveryModel> {

    private fun allRemarked(model: DeliveryModel): Boolean {
        // Null complaints count as an empty list, and all() on an empty list is true, so a
        // delivery without complaints counts as fully remarked.
        val complaints = model.complaints ?: emptyList()
        return complaints.all {
            !it.dbRemark.isNullOrEmpty()
        }
    }

    override fun compare(o1: DeliveryModel, o2: DeliveryModel): Int {
        val first = allRemarked(o1)
        val second = allRemarked(o2)
        return first.compareTo(second)
    }

}
