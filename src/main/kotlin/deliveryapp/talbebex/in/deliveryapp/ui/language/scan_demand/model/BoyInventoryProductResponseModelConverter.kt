/*
 * Replaces the stored inventory with one server response. syncData clears the table, then inserts
 * a BoyInventory row for the response's deliveryRun. The row id returned by that insert links
 * every product row written afterwards. The steps run as sequential suspend calls.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.language.scan_demand.model

import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventory
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.BoyInventoryProductResponse

class BoyInventoryProductResponseModelConverter(private val db: BoyInventoryProductDao) {

    suspend fun syncData(boyInventoryProduct: BoyInventoryProductResponse) {

        // Runs before any insert, so the new rows are written after the delete.
        db.deleteTable()
        // insert the inventory, then its products

        insertBoyInventory(boyInventoryProduct)


    }

    private suspend fun insertBoyInventory(item: BoyInventoryProductResponse) {

        val boyInventory = BoyInventory(
            deliveryRun = item.deliveryRun
        )
        val getResult = db.insertBoyInventory(boyInventory)

        // A non-positive id skips the products, leaving the inventory row with none.
        if (getResult > 0) {
            insertBoyInventoryProduct(getResult, item.products)
        }

    }

    private suspend fun insertBoyInventoryProduct(
        id: Long,
        boyInventoryProduct: List<BoyInventoryProduct>?
    ) {

        if (boyInventoryProduct == null) return
        for (item in boyInventoryProduct) {
            // Each copy gets the parent's id narrowed to Int, so id 7L becomes 7.
            val boyInventory = BoyInventoryProduct(
                boyInventoryProductId = id.toInt(),
                productId = item?.productId,
                orderQty = item?.orderQty,
                saleQty = item?.saleQty,
                taken = item?.taken
            )
            db.insertBoyInventoryProduct(boyInventory)
        }
    }
}
