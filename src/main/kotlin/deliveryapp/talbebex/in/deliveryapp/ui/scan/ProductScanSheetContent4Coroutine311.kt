/*
 * Closes the bottom sheet, then reports the selected viewModel.productToScan as a manual scan. A
 * type 4 product goes through showScanStatus with its barcode. A type 5 product goes through
 * showBoxStatus once per container. Any other type, or a null selection, only closes the sheet.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlin.jvm.internal.Ref

internal suspend fun productScanSheetContent4Coroutine311(
    sheetState: ModalBottomSheetState,
    viewModel: ScanProductVM,
    deliveryModel: DeliveryModel,
    containerToScanWithItsIndex: Ref.ObjectRef<Pair<Int, ContainerNameStatus>?>
) {
    // hide() suspends until the sheet is hidden, so the scan reporting below starts after the
    // sheet has closed.
    if (sheetState.isVisible) {
        sheetState.hide()
    }

    // A null barcode is sent as an empty string.
    if (
        viewModel.productToScan.value?.type == 4
    ) viewModel.showScanStatus(
        intentData = viewModel.productToScan.value?.barCode ?: "",
        isManualScan = true
    )
    else {

        if (
            viewModel.productToScan.value?.type == 5
        ) {
            // Report every container of the product as scanned
            viewModel.productToScan.value?.containerList?.forEach { container ->
                viewModel.showBoxStatus(
                    dairyProduct = viewModel.productToScan.value!!,
                    allProductList = deliveryModel.deliveryProduct?.map { it.products }
                        ?: emptyList(),
                    boxId = container.boxId,
                    qrCode = containerToScanWithItsIndex.element?.second?.qrCode
                        ?: "",
                    isManualScan = true,
                    containerType = container.containerType
                )
            }
        }
    }
}
