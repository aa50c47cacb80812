/*
 * Takes a successful inventory response and picks the entry whose delivery run matches the one
 * stored under SELECTED_RUN. Its verification counts become dairy and FNV flags, which are kept
 * both in view-model fields and in preferences. The first time either flag is true, the current
 * location and a timestamp are saved, and INVENTORY_VERIFIED_LOC_SAVED stops later calls from
 * saving them again. The delivery's order type then decides which stored flag, or both, counts as
 * verified. That result goes to launchInventoryNotVerifiedAPI after a SUCCESS state is posted and
 * the loader is hidden.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchMain
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan.InventoryModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.CHECK_INVENTORY_MESSAGE
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_LAT
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_LNG
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_LOC_SAVED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DAIRY_INVENTORY_VERIFIED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FNV_INVENTORY_VERIFIED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FNV_INVENTORY_VERIFIED_ON_APP
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLatitude
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLongitude

internal suspend fun DeliveryDetailsVM.verifyInventoryDone(
    result: Result<List<InventoryModel>>,
    onSuccess: (Boolean) -> Unit
) {
    Log.d("checkInventoryDone", "successs")
    var inventoryModel: InventoryModel? = null
    // Pick the first inventory entry that belongs to the currently selected run
    for (item in (result as Result.Success<List<InventoryModel>>).data) {
        val deliveryRun = item.deliveryRun
        val intValue =
            preference.getFirstPreference(SELECTED_RUN, 1) as Int
        if (deliveryRun == null || deliveryRun != intValue) {
            continue
        }
        inventoryModel = item
        break
    }
    val selectedModel = inventoryModel
    // When no entry matches the selected run, nothing is stored or posted and the loader is left
    // as it is, but the callback still gets true.
    if (selectedModel == null) {
        onSuccess.invoke(true)
        return
    }
    val packagingProductsVerified = selectedModel.packagingProductsVerified
    // Any nonzero count counts as verified here. For example, 2 makes isFnvVerified true, while
    // fnvVerified below stays false because it needs exactly 1.
    isFnvVerified.value =
        packagingProductsVerified != null && packagingProductsVerified != 0

    isFnvVerifiedOnApp.value = selectedModel.isFnvVerifiedOnApp
    val nonPackagingProductsVerified = selectedModel.nonPackagingProductsVerified
    // Dairy counts as verified only for a positive count, so null, 0 or a negative value leaves it
    // unverified.
    val dairyNotVerified = (nonPackagingProductsVerified == null
            || nonPackagingProductsVerified.toInt() <= 0)
    val fnvVerified = selectedModel.packagingProductsVerified == 1
    preference.putPreference(
        IS_DAIRY_INVENTORY_VERIFIED,
        !dairyNotVerified
    )
    preference.putPreference(
        IS_FNV_INVENTORY_VERIFIED, fnvVerified
    )
    // This key gets isFnvVerified.value, which comes from the nonzero packagingProductsVerified
    // rule and not from the model's isFnvVerifiedOnApp.
    preference.putPreference(
        IS_FNV_INVENTORY_VERIFIED_ON_APP,
        isFnvVerified.value
    )
    val message = selectedModel.message
    // A null or empty message leaves any earlier stored message in place.
    if (message != null && message.length != 0) {
        preference.putPreference(CHECK_INVENTORY_MESSAGE, message)
    }
    val locationSaved =
        preference.getFirstPreference(
            INVENTORY_VERIFIED_LOC_SAVED,
            java.lang.Boolean.FALSE
        ) as Boolean
    // Record where and when the inventory was verified, only once
    if ((!dairyNotVerified || fnvVerified) && !locationSaved) {
        val locationTracker =
            DeliveryApplication.appInstance.locationTracker
        val latitude =
            locationTracker.getCurrentLocation().getLatitude()
        val longitude =
            locationTracker.getCurrentLocation().getLongitude()
        preference.putPreference(INVENTORY_VERIFIED_AT_LAT, latitude)
        preference.putPreference(INVENTORY_VERIFIED_AT_LNG, longitude)
        preference.putPreference(
            INVENTORY_VERIFIED_AT_TIME,
            Utils.getTimeStamp()
        )
        // Once this flag is set, later calls skip this block, so the first recorded location and
        // time are kept.
        preference.putPreference(
            INVENTORY_VERIFIED_LOC_SAVED,
            java.lang.Boolean.TRUE
        )
    }
    // The order types match only as exact strings. For example, "Dairy" checks only the dairy
    // flag, while a type that is not listed, such as "Mixed", needs both flags to be true.
    val inventoryVerified = when (deliveryModel.delivery.orderType) {
        "Fnv, Frozen", "Fnv", "Frozen" -> {
            preference.getFirstPreference(
                IS_FNV_INVENTORY_VERIFIED,
                java.lang.Boolean.FALSE
            ) as Boolean
        }
        "Dairy" -> {
            preference.getFirstPreference(
                IS_DAIRY_INVENTORY_VERIFIED,
                java.lang.Boolean.FALSE
            ) as Boolean
        }
        else -> {
            if ((preference.getFirstPreference(
                    IS_DAIRY_INVENTORY_VERIFIED,
                    java.lang.Boolean.FALSE
                ) as Boolean
                        && preference.getFirstPreference(
                    IS_FNV_INVENTORY_VERIFIED,
                    java.lang.Boolean.FALSE
                ) as Boolean)
            ) {
                true
            } else {
                false
            }
        }
    }
    // The SUCCESS state is posted and the loader hidden before the not-verified call is launched.
    _getInventoryData.postValue(BaseState(LoadingState.SUCCESS))
    isShowLoader.value = (false)
    launchMain {
        launchInventoryNotVerifiedAPI(selectedModel, inventoryVerified)
    }
    // The callback gets true without waiting for the launched call to finish.
    onSuccess.invoke(true)
}
