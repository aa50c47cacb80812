/*
 * Publishes a loaded list of inventory products to the home view model as a successful state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductWithProduct

/**
 * Because it is a function type, an instance can be handed straight to any code that takes a list
 * callback.
 */
class BoyInventoryProductStateSetter(private val vm:HomeVM):(List<BoyInventoryProductWithProduct>)->Unit {
    override fun invoke(product: List<BoyInventoryProductWithProduct>) {
        vm._getBoyInventoryProductData.postValue(
            BaseState(
                status = LoadingState.SUCCESS,
                data = product
            )
        )
    }
}
