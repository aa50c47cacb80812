/*
 * Flattens a deliver/undo request content into the entity that is sent, field by field. The main
 * location is always mapped. The first wrong attempt location is mapped only when present. Every
 * sale line becomes one product entity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosDeliverOrderRequestEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.location_details.LocationDetailsContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderRequestContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Builds the deliver/undo request body from content; the locations and the sale lines go
 * through their own mappers.
 */
class LosDeliverOrderRequestContentToEntityMapperImpl(
    private val locationDetailsContentToEntityMapper: LocationDetailsContentToEntityMapperImpl,
    private val losLocalProductDetailsToRequestDeliverOrderMapper: LosLocalProductDetailsToRequestDeliverOrderMapperImpl
) : IBaseMapper<LosDeliverOrderRequestContent, LosDeliverOrderRequestEntity> {
    override fun mapData(data: LosDeliverOrderRequestContent): LosDeliverOrderRequestEntity {
        // All scalar fields, including the undo time, the remarks and the issue id, are copied
        // unchanged with no defaults.
        return LosDeliverOrderRequestEntity(
            orderId = data.orderId,
            deliveryTime = data.deliveryTime,
            delivered = data.delivered,
            deliveryBoyId = data.deliveryBoyId,
            isManualScanned = data.isManualScanned,
            forceSale = data.forceSale,
            date = data.date,
            locationDetails = locationDetailsContentToEntityMapper.mapData(data.locationDetails),
            saleDetailsList = data.saleDetailsList.map {
                // Builds one product entity per local product, in list order, each holding the id
                // and the quantity as a Float; an empty list sends no sale lines.
                losLocalProductDetailsToRequestDeliverOrderMapper.mapData(it)
            },
            undoTime = data.undoTime,
            hasRemarks = data.hasRemarks,
            remarks = data.remarks,
            remarkBy = data.remarkBy,
            issueId = data.issueId,
            firstWrongAttemptTime = data.firstWrongAttemptTime,
            firstWrongAttemptLocation = data.firstWrongAttemptLocation?.let {
                // Mapped only when a first wrong attempt was recorded; otherwise the entity gets
                // null in place of a location.
                locationDetailsContentToEntityMapper.mapData(it)
            }
        )
    }
}
