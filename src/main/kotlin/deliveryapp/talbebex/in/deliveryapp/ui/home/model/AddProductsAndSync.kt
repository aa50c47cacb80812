/*
 * In order, saves the products through the repository, hands them and their bundle items to sync,
 * then tells homeVM whether any product was given.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts

internal suspend fun addProductsAndSync(
    homeVM: HomeVM,
    allProducts: List<AllProducts>,
    bundledProducts: List<BundledProducts>
) {
    homeVM.repository.addAllProducts(allProducts)
    homeVM.sync.syncData(allProducts, bundledProducts)
    homeVM.hasAllProducts(allProducts.isNotEmpty())
}
