/*
 * Converts one packed product from the server's LOS order reply into domain content, one entity
 * per call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosProductRemoteEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosProductDetailsRemoteContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Copies a packed product of the reply into content.
 */
class LosOrdersRemoteProductEntityToContentMapperImpl : IBaseMapper<LosProductRemoteEntity, LosProductDetailsRemoteContent> {
    override fun mapData(data: LosProductRemoteEntity): LosProductDetailsRemoteContent {
        // All seven fields pass straight through, so a key missing from the reply stays null.
        // Quantity keeps its fraction, so 1.5 stays 1.5, unlike the local product mapper, which
        // truncates it and reads null as 0.
        return LosProductDetailsRemoteContent(
            id = data.id,
            name = data.name,
            quantity = data.quantity,
            scanRequired = data.scanRequired,
            isFnv = data.isFnv,
            barcode = data.barcode,
            imageUrl = data.imageUrl
        )
    }
}
