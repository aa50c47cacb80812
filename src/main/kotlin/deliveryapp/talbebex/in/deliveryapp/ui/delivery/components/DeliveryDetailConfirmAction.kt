/*
 * Handles a confirm tap on a delivery's detail screen by running a fixed chain of checks that ends
 * by showing a message, setting view-model flags, calling onClick with a route name, or, on an
 * inventory breach, doing nothing. The class is itself a no-argument function, so an instance can
 * be passed wherever a () -> Unit click handler is expected. The order-type and unknown-product
 * checks run at once; everything after them runs in a coroutine on the supplied scope and reads
 * the current DeliveryModel from deliveryModelState at each step. Within each order-type branch
 * the same priority holds: product scan first, then photo, then cash collection, then OTP, then
 * plain confirmation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * context supplies strings, toasts and the dialog; homeVM is used only to reload products;
 * sharedViewModel is both read for flags and written to for outcomes; onClick receives one of the
 * route strings "WhatsappCod", "ScanProduct" or "ScannableNonScannable".
 */
internal class DeliveryDetailConfirmAction(
    private val context: Context,
    private val homeVM: HomeVM,
    private val coroutineScope: CoroutineScope,
    private val deliveryModelState: MutableState<DeliveryModel>,
    private val sharedViewModel: DeliveryDetailsVM,
    private val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null or empty orderType is handled the same way as an unknown product: the driver sees
        // the toast, the product list is reloaded through homeVM, and no further check runs.
        if (deliveryModelState.value.delivery.orderType.isNullOrEmpty()) {
            context.showToast("Product not found in your inventory")
            homeVM.getAllProducts()
        } else {
            // A null deliveryProduct skips this loop. Because forEach is inline, the return below
            // leaves invoke itself, not just the lambda, so the first product whose name starts
            // with "New Item [" stops the action before the coroutine is launched.
            deliveryModelState.value.deliveryProduct?.forEach {
                if (it.products.name.startsWith("New Item [")) {
                    context.showToast("Product not found in your inventory")
                    homeVM.getAllProducts()
                    return
                }
            }
            // From here on the checks run asynchronously, so invoke returns before they finish,
            // and results reach the user only through the dialog, toasts, view-model state and
            // onClick.
            coroutineScope.launch {
                // This check comes before every other one, so a pushed route blocks confirmation
                // even when packaging and inventory are done; dialogOk receives the ok label and
                // the two string resources in that order.
                if (DataStoreHelper.isRootPushed(sharedViewModel.preference)) {
                    Utils.dialogOk(
                        context,
                        context.getString(R.string.ok),
                        context.getString(R.string.no_changes_allowed),
                        context.getString(R.string.root_has_already_been_pushed)
                    )
                } else {
                    // Pending packaging stops the flow before any inventory is checked.
                    if (deliveryModelState.value.delivery.isPackagingPending) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.packaging_not_done_yet),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Membership is an exact string match on these three values, so "Frozen,
                        // Fnv" or different spacing is not caught here and falls through to the
                        // last branch. Unlike the Dairy and mixed branches, this one never
                        // consults applyInvRestriction or isInventoryBreach.
                        if (deliveryModelState.value.delivery.orderType in listOf(
                                "Fnv, Frozen", "Fnv", "Frozen"
                            )
                        ) {
                            // Despite the variable name, this holds the result of the Fnv/Frozen
                            // inventory check.
                            val dairyInventoryTaken =
                                sharedViewModel.isFnvOrFrozenInventoryTaken(
                                    deliveryModelState.value
                                )
                            if (dairyInventoryTaken) {
                                // dairyScanRequired also gates scanning for Fnv/Frozen orders; the
                                // scan route is taken only if the order actually has such items,
                                // otherwise the photo and OTP steps below decide.
                                if (sharedViewModel.dairyScanRequired.value && sharedViewModel.hasFnvOrFrozenItems(
                                        deliveryModelState.value
                                    )
                                ) {
                                    // forceCashCollection is compared with true, so null counts as
                                    // false. On the cash path the scan step is first recorded with
                                    // setDeliveryAction and onClick receives WhatsappCod instead
                                    // of ScanProduct.
                                    if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                            .delivery.forceCashCollection == true
                                    ) {
                                        sharedViewModel.setDeliveryAction("ScanProduct")
                                        onClick("WhatsappCod")
                                    } else {
                                        onClick("ScanProduct")
                                    }
                                } else {
                                    // With no scan needed, a required photo leads to
                                    // ScannableNonScannable, again routed through WhatsappCod when
                                    // cash is collected.
                                    if (sharedViewModel.photoRequired.value) {
                                        if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                .delivery.forceCashCollection == true
                                        ) {
                                            sharedViewModel.setDeliveryAction("ScannableNonScannable")
                                            onClick("WhatsappCod")
                                        } else {
                                            onClick("ScannableNonScannable")
                                        }
                                    } else {
                                        // When neither scan nor photo is required, cash collection
                                        // still goes to ScannableNonScannable, but here no
                                        // delivery action is recorded first.
                                        if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                .delivery.forceCashCollection == true
                                        ) {
                                            onClick("ScannableNonScannable")
                                        } else {
                                            // Only without any scan, photo or cash step is the OTP
                                            // decided: an OTP-enabled delivery raises
                                            // showEnterOtp, any other raises isDoneConfirmation.
                                            if (sharedViewModel.checkIfOTPEnabledDelivery(
                                                    deliveryModelState.value
                                                )
                                            ) {
                                                sharedViewModel.showEnterOtp.value = true
                                            } else {
                                                sharedViewModel.isDoneConfirmation.value =
                                                    true
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Both flags are set together; this is the outcome whenever the
                                // required inventory has not been taken.
                                sharedViewModel.isInventoryNotDone.value = true
                                sharedViewModel.showInventoryNotDone.value = true
                            }
                        } else if (deliveryModelState.value.delivery.orderType == "Dairy") {
                            if (sharedViewModel.isDairyInventoryTaken(
                                    deliveryModelState.value
                                )
                            ) {
                                // Only the pair blocks: with applyInvRestriction false, a breach
                                // is ignored and the flow continues; when it blocks, no flag,
                                // message or callback is touched.
                                if (sharedViewModel.applyInvRestriction.value && sharedViewModel.isInventoryBreach) {
                                    // inventory breach blocks the delivery action
                                } else {
                                    // Same scan, photo, cash and OTP ladder as the Fnv/Frozen
                                    // branch, but scanning is gated on scannable valid dairy items
                                    // instead.
                                    if (sharedViewModel.dairyScanRequired.value && sharedViewModel.hasScannableValidDairyItems(
                                            deliveryModelState.value
                                        )
                                    ) {
                                        if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                .delivery.forceCashCollection == true
                                        ) {
                                            sharedViewModel.setDeliveryAction("ScanProduct")
                                            onClick("WhatsappCod")
                                        } else {
                                            onClick("ScanProduct")
                                        }
                                    } else {
                                        if (sharedViewModel.photoRequired.value) {
                                            if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                    .delivery.forceCashCollection == true
                                            ) {
                                                sharedViewModel.setDeliveryAction("ScannableNonScannable")
                                                onClick("WhatsappCod")
                                            } else {
                                                onClick("ScannableNonScannable")
                                            }
                                        } else {
                                            if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                    .delivery.forceCashCollection == true
                                            ) {
                                                onClick("ScannableNonScannable")
                                            } else {
                                                if (sharedViewModel.checkIfOTPEnabledDelivery(
                                                        deliveryModelState.value
                                                    )
                                                ) {
                                                    sharedViewModel.showEnterOtp.value = true
                                                } else {
                                                    sharedViewModel.isDoneConfirmation.value =
                                                        true
                                                }
                                            }
                                        }

                                    }
                                }
                            } else {
                                sharedViewModel.isInventoryNotDone.value = true
                                sharedViewModel.showInventoryNotDone.value = true
                            }
                        } else {
                            // mixed orders need both dairy and fnv/frozen inventory taken
                            val isDairyInventoryTaken =
                                sharedViewModel.isDairyInventoryTaken(
                                    deliveryModelState.value
                                )
                            // Reached by any orderType other than the three Fnv/Frozen strings and
                            // Dairy, for example "Dairy, Fnv". The Fnv/Frozen check runs only
                            // after the dairy check passes, and failing either one sets the same
                            // pair of not-done flags.
                            if (isDairyInventoryTaken) {
                                val isFnvOrFrozenInventoryTaken =
                                    sharedViewModel.isFnvOrFrozenInventoryTaken(
                                        deliveryModelState.value
                                    )
                                if (isFnvOrFrozenInventoryTaken) {
                                    // The breach rule matches the Dairy branch and is checked only
                                    // after both inventories are confirmed.
                                    if (sharedViewModel.applyInvRestriction.value && sharedViewModel.isInventoryBreach) {
                                        // inventory breach blocks the delivery action
                                    } else {
                                        // Scanning is chosen if either kind of item is present, so
                                        // a mixed order holding only Fnv items still goes to
                                        // ScanProduct when dairyScanRequired is on.
                                        if (sharedViewModel.dairyScanRequired.value && (sharedViewModel.hasScannableValidDairyItems(
                                                deliveryModelState.value
                                            ) || sharedViewModel.hasFnvOrFrozenItems(
                                                deliveryModelState.value
                                            ))
                                        ) {
                                            if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                    .delivery.forceCashCollection == true
                                            ) {
                                                sharedViewModel.setDeliveryAction("ScanProduct")
                                                onClick("WhatsappCod")
                                            } else {
                                                onClick("ScanProduct")
                                            }
                                        } else {
                                            if (sharedViewModel.photoRequired.value) {
                                                if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                        .delivery.forceCashCollection == true
                                                ) {
                                                    sharedViewModel.setDeliveryAction("ScannableNonScannable")
                                                    onClick("WhatsappCod")
                                                } else {
                                                    onClick("ScannableNonScannable")
                                                }
                                            } else {
                                                if (sharedViewModel.isWhatsappCod.value || deliveryModelState.value
                                                        .delivery.forceCashCollection == true
                                                ) {
                                                    // As in the other branches, this cash path skips
                                                    // setDeliveryAction and the OTP check.
                                                    onClick("ScannableNonScannable")
                                                } else {
                                                    if (sharedViewModel.checkIfOTPEnabledDelivery(
                                                            deliveryModelState.value
                                                        )
                                                    ) {
                                                        sharedViewModel.showEnterOtp.value = true
                                                    } else {
                                                        sharedViewModel.isDoneConfirmation.value =
                                                            true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Dairy inventory is done but the Fnv/Frozen inventory is not.
                                    sharedViewModel.isInventoryNotDone.value = true
                                    sharedViewModel.showInventoryNotDone.value = true
                                }
                            } else {
                                // Dairy inventory is missing; the Fnv/Frozen check was never run.
                                sharedViewModel.isInventoryNotDone.value = true
                                sharedViewModel.showInventoryNotDone.value = true
                            }
                        }
                    }
                }

            }
        }
    }
}
