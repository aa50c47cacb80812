package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

import java.util.Comparator

import kotlin.comparisons.compareValues

class ProductScanComparatorB : Comparator<Products> {

    // Descending by "not scannable": products without a required scan or without a barcode come first
    override fun compare(o1: Products, o2: Products): Int {
        val b=!(o1.scan_required!=false && !o1.barcode.isNullOrEmpty())
        val a=!(o2.scan_required!=false && !o2.barcode.isNullOrEmpty())
        // The arguments are swapped (o2's flag first), so true outranks false and the order is
        // descending; equal flags return 0.
        val compareValue = compareValues(a, b)
        return compareValue
    }

}
