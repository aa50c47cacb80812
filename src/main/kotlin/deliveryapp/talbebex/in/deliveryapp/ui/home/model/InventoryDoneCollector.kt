/*
 * Reacts to each emitted result of an inventory check: loading and failure results are only
 * logged, while a success is matched to the selected delivery run and turned into stored flags and
 * view-model state. For the matched entry it derives dairy and fruit-and-vegetable verification
 * and writes both, plus any message, to the view model's preferences. It records the location and
 * time once when either category is verified, then updates the not-verified dialog flag, the
 * message and the time slots. If no entry matches the run, nothing is stored or updated.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class InventoryDoneCollector(private val vm: HomeVM) : FlowCollector<Result<List<InventoryModel>>> {
    override suspend fun emit(value: Result<List<InventoryModel>>) {
        when (value) {
            is Result.Loading -> Log.d("checkInventoryDone", "loading")
            is Result.NetworkError -> Log.d("checkInventoryDone", "network error")
            is Result.Error -> Log.d("checkInventoryDone", "error ${value.detail}")
            is Result.Success -> {
                // Preference reads and writes and the location lookup below run on the IO
                // dispatcher.
                withContext(Dispatchers.IO) {
                    Log.d("checkInventoryDone", "success")
                    // Inventory entry for the currently selected delivery run
                    value.data.find { it.deliveryRun == vm.preference.getFirstPreference(
                        SELECTED_RUN,
                        1
                    ) }?.let { verifiedInfo ->
                        val isDairyVerified =
                            (verifiedInfo.nonPackagingProductsVerified ?: 0) > 0
                        // Dairy counts as verified for any positive count, but fruit and
                        // vegetables only for a count of exactly 1, so a null count or a count of
                        // 2 gives false.
                        val isFruitsVegVerified =
                            (verifiedInfo.packagingProductsVerified ?: 0) == 1
                        vm.preference.putPreference(
                            IS_DAIRY_INVENTORY_VERIFIED,
                            isDairyVerified
                        )
                        // Both fruit-and-vegetable keys receive the same value.
                        vm.preference.putPreference(
                            IS_FNV_INVENTORY_VERIFIED,
                            isFruitsVegVerified
                        )
                        vm.preference.putPreference(
                            IS_FNV_INVENTORY_VERIFIED_ON_APP,
                            isFruitsVegVerified
                        )
                        // An empty or null message leaves any previously stored message untouched.
                        if (!verifiedInfo.message.isNullOrEmpty()) {
                            vm.preference.putPreference(
                                CHECK_INVENTORY_MESSAGE,
                                verifiedInfo.message!!
                            )
                        }
                        // Defaults to false when no location was saved yet.
                        val isSaved =
                            (vm.preference.getFirstPreference(
                                INVENTORY_VERIFIED_LOC_SAVED,
                                false
                            ) as Boolean)
                        // Record where and when the inventory was first verified
                        if (!(isDairyVerified.not() && isFruitsVegVerified.not()) && isSaved.not()
                        ) {
                            // Reached only when at least one category is verified and no location
                            // was saved yet; for example, a dairy count of 3 with a packaging
                            // count of 0 qualifies.
                            val locationTracker =
                                DeliveryApplication.appInstance.locationTracker
                            val lat = locationTracker.getCurrentLocation().getLatitude()
                            // The current location is fetched separately for latitude and for
                            // longitude.
                            val long = locationTracker.getCurrentLocation().getLongitude()
                            vm.preference.putPreference(INVENTORY_VERIFIED_AT_LAT, lat)
                            vm.preference.putPreference(INVENTORY_VERIFIED_AT_LNG, long)
                            vm.preference.putPreference(
                                INVENTORY_VERIFIED_AT_TIME,
                                Utils.getTimeStamp()
                            )
                            // Set last so later emissions skip this block; nothing here resets it.
                            vm.preference.putPreference(
                                INVENTORY_VERIFIED_LOC_SAVED,
                                true
                            )
                        }

                        // The dialog flag is true only when neither category is verified.
                        vm.showDialogInventoryNotVerified.value = isDairyVerified.not() && isFruitsVegVerified.not()
                        vm.checkInventoryMessage.value = verifiedInfo.message?:""
                        // Passes true only when both categories are verified; with a dairy count
                        // of 3 and a packaging count of 0 it passes false while the dialog stays
                        // hidden.
                        vm.updateTimeSlotsOnInventoryCheck(
                            !(isDairyVerified.not() || isFruitsVegVerified.not()),
                            verifiedInfo.message ?: ""
                        )
                        return@withContext
                    }
                }
            }
        }
    }
}
