package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

import java.util.Comparator

import kotlin.comparisons.compareValues

class ProductScanComparatorA : Comparator<Products> {
    // Descending by "not scannable": products without a required scan or without a barcode come first
    override fun compare(o1: Products, o2: Products): Int {
        // A null scan_required counts as required, so only an explicit false, or a null or empty
        // barcode, marks a product as not scannable.
        val b=!(o1.scan_required!=false && !o1.barcode.isNullOrEmpty())
        val a=!(o2.scan_required!=false && !o2.barcode.isNullOrEmpty())
        val compareValue = compareValues(a, b)
        return compareValue
    }
}
