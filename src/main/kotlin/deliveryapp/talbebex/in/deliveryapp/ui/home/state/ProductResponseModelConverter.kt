/*
 * Replaces the locally stored product catalogue with a freshly fetched one. syncData clears the
 * product table, converts each fetched product into a stored row and then inserts the bundled
 * products. Unlike the cash converter, nothing is caught here, so any DAO failure reaches the
 * caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.product.ProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

class ProductResponseModelConverter(private val db: ProductDao) {


    suspend fun syncData(products: List<AllProducts>, bundledProducts: List<BundledProducts>) {

            // Clearing first means products absent from the new list do not remain after the sync.
            db.deleteTable()
            db.insertProduct(getProductList(products))
            db.insertBundledProducts(bundledProducts)

    }

    /**
     * A fifoDayDiff of -1 marks FIFO as optional. A null isMandatoryScan counts as false, and the
     * quantity always starts at 0.
     */
    private fun getProductList(allProducts: List<AllProducts>): List<Products> = allProducts.map {
        // The bundle list is copied into a mutable list, and a null bundle stays null. A
        // fifoDayDiff of 0, for example, still enables FIFO.
        Products(
            it.id,
            it.name,
            it.sku,
            it.isFnv,
            file = it.file,
            fifoDayDiff = it.fifoDayDiff,
            bundledProducts = it.bundledProducts,
            quantity = 0F,
            is_frozen = it.isFrozen,
            is_packaging_required = it.isPackagingRequired,
            barcode = it.barcode,
            isFifoEnabled = it.fifoDayDiff != -1,
            scan_required = it.scanRequired,
            packable = it.packable,
            bundle = it.bundle?.toMutableList(),
            isMandatoryScan = it.isMandatoryScan == true
        )
    }

}
