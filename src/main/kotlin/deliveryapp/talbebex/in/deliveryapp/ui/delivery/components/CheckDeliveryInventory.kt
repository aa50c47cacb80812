/*
 * Gates the opening of an inventory bottom sheet for a delivery. The checks run in a fixed order:
 * a pushed root stops everything with a dialog, then pending packaging stops it with a toast, and
 * only after that does the delivery's orderType choose which DeliveryDetailsVM inventory checks
 * must pass. On success the matching sheet is shown through the supplied coroutineScope, and on
 * failure the shared showInventoryNotDone flag is raised.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet is launched in coroutineScope rather than awaited, so this function can return before
 * the sheet is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun checkDeliveryInventory(
    sharedViewModel: DeliveryDetailsVM,
    context: Context,
    coroutineScope: CoroutineScope,
    deliveryModel: MutableState<DeliveryModel>,
    sheetState: ModalBottomSheetState,
) {

    // This check comes first, so once the root is pushed no toast or sheet follows, because the
    // return skips every later step.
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
    // Matching uses exact strings, so "Fnv, Frozen" needs that comma and space. Any other value,
    // such as an empty string or "Dairy, Fnv", goes to the else branch.
    when (deliveryModelOf(deliveryModel).delivery.orderType) {
        "Fnv, Frozen", "Fnv", "Frozen" -> {
            if (sharedViewModel.isFnvOrFrozenInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                coroutineScope.launch {
                    showInventorySheetForFnv(sheetState, sharedViewModel)
                }
            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }

        "Dairy" -> {
            if (sharedViewModel.isDairyInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                coroutineScope.launch {
                    showInventorySheetForDairy(sheetState, sharedViewModel)
                }
            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }

        else -> {
            // The default case needs both the dairy and the Fnv/Frozen checks to pass. The dairy
            // check runs first, and a failure in either one raises showInventoryNotDone.
            if (sharedViewModel.isDairyInventoryTaken(deliveryModel = deliveryModelOf(deliveryModel))) {
                if (sharedViewModel.isFnvOrFrozenInventoryTaken(
                        deliveryModel = deliveryModelOf(
                            deliveryModel
                        )
                    )
                ) {
                    coroutineScope.launch {
                        showInventorySheetForDefault(sheetState, sharedViewModel)
                    }
                } else {
                    sharedViewModel.showInventoryNotDone.value = true

                }
            } else {
                sharedViewModel.showInventoryNotDone.value = true
            }
        }
    }


}
