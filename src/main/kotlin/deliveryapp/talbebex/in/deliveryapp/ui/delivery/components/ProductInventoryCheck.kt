/*
 * Wraps the delivery inventory pre-check as a () -> Unit object, so an instance can serve as a
 * plain handler. Each call rejects a delivery with an empty order type or with placeholder
 * products by showing a toast and reloading products through HomeVM. Otherwise it starts
 * checkDeliveryInventory.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ProductInventoryCheck(private val context: Context,
    private val homeVM:HomeVM,
    private val coroutineScope: CoroutineScope,
    private val deliveryModel: MutableState<DeliveryModel>,
    private val sharedViewModel: DeliveryDetailsVM,
    private val sheetState: ModalBottomSheetState) : () -> Unit {

    override fun invoke() {
        if(deliveryModelOf(deliveryModel).delivery.orderType.isEmpty()){
            showToast(context,"Product not found in your inventory")
            homeVM.getAllProducts()
            return
        }
        // Placeholder products that are not yet known to the local inventory
        if(deliveryModelOf(deliveryModel).deliveryProduct?.any { it.products.name.startsWith("New Item [") } == true){
            showToast(context,"Product not found in your inventory")
            homeVM.getAllProducts()
            return
        }

        // invoke cannot suspend, so it launches the suspending check and returns at once.
        coroutineScope.launch{
            checkDeliveryInventory(sharedViewModel, context, coroutineScope, deliveryModel, sheetState)
        }
    }
}
