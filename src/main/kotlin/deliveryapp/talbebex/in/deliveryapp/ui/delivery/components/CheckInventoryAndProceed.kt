/*
 * Decides the next delivery action once inventory is confirmed. It repeats the guards of the
 * inventory-sheet flow, pushed root and then pending packaging, and then picks the required
 * inventory checks by orderType. When they pass, it calls onClick with "WhatsappCod" or "AddIcon"
 * and clears showInventoryNotDone. When they fail, it sets that flag and does not call onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/**
 * onClick is called at most once per run, and never after an early return.
 */
suspend fun checkInventoryAndProceed(
    sharedViewModel: DeliveryDetailsVM,
    context: Context,
    onClick: (String) -> Unit,
    deliveryModel: MutableState<DeliveryModel>
){
    val isCntPused = DataStoreHelper.isRootPushed(sharedViewModel.preference)
    if (isCntPused) {
        Utils.dialogOk(
            context,
            context.getString(R.string.ok),
            context.getString(R.string.no_changes_allowed),
            context.getString(R.string.root_has_already_been_pushed)
        )
        return
    }
    if (deliveryModelOf(deliveryModel).delivery.isPackagingPending) {
        Toast.makeText(context, context.getString(R.string.packaging_not_done_yet), Toast.LENGTH_SHORT).show()
        return
    }
    when (deliveryModelOf(deliveryModel).delivery.orderType) {
        "Fnv, Frozen","Fnv","Frozen" -> {
            if (sharedViewModel.isFnvOrFrozenInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                // The cash path is taken when isWhatsappCod is true or the delivery forces cash
                // collection. forceCashCollection is compared with true, so null counts as not
                // forced. For example, isWhatsappCod false and forceCashCollection null gives
                // onClick("AddIcon").
                if(sharedViewModel.isWhatsappCod.value || deliveryModelOf(deliveryModel).delivery.forceCashCollection == true){
                    // On the cash path the delivery action is still stored as "AddIcon", and it is
                    // set before onClick("WhatsappCod") runs.
                    sharedViewModel.setDeliveryAction("AddIcon")
                    onClick("WhatsappCod")
                }else{
                    onClick("AddIcon")
                }

                // The flag is cleared after onClick, so a warning from an earlier failed attempt
                // does not stay raised.
                sharedViewModel.showInventoryNotDone.value=false

            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }

        "Dairy" -> {
            if (sharedViewModel.isDairyInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                if(sharedViewModel.isWhatsappCod.value  || deliveryModelOf(deliveryModel).delivery.forceCashCollection == true){
                    sharedViewModel.setDeliveryAction("AddIcon")
                    onClick("WhatsappCod")
                }else{
                    onClick("AddIcon")
                }
                sharedViewModel.showInventoryNotDone.value=false
            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }

        else -> {
            // As in the sheet flow, the default case needs both checks to pass, and any unmatched
            // orderType string lands here.
            if (sharedViewModel.isDairyInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                if (sharedViewModel.isFnvOrFrozenInventoryTaken(
                        deliveryModel = deliveryModelOf(
                            deliveryModel
                        )
                    )
                ) {
                    if(sharedViewModel.isWhatsappCod.value  || deliveryModelOf(deliveryModel).delivery.forceCashCollection == true){
                        sharedViewModel.setDeliveryAction("AddIcon")
                        onClick("WhatsappCod")
                    }else{
                        onClick("AddIcon")
                    }
                    sharedViewModel.showInventoryNotDone.value=false
                } else {
                    sharedViewModel.showInventoryNotDone.value = true

                }
            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }
    }
}
