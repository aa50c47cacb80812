/*
 * Converts a stored LOS product row into local product content; its quantity later becomes the
 * deliver request's delivered quantity through the deliver-request mapper.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrderProductLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderProductLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps a stored product row to content; the quantity becomes a whole number and null reads as 0.
 */
class LosOrdersLocalProductsDetailsEntityToContentMapperImpl : IBaseMapper<LosOrderProductLocalEntity, LosOrderProductLocalContent> {
    override fun mapData(data: LosOrderProductLocalEntity): LosOrderProductLocalContent {
        // toLong cuts the fraction instead of rounding, so 2.9 gives 2, and that whole number is
        // what the deliver request later sends; the other fields pass through unchanged.
        return LosOrderProductLocalContent(
            id = data.id,
            name = data.name,
            quantity = data.quantity?.toLong() ?: 0L,
            scanRequired = data.scanRequired,
            isFnv = data.isFnv,
            barcode = data.barcode,
            imageUrl = data.imageUrl
        )
    }
}
