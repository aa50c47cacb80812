package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.location_details

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.location_details.LocationDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.location_details.LocationDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Turns a location content into the entity sent to the server; fields are named, so the
 * longitude/latitude order cannot swap.
 */
class LocationDetailsContentToEntityMapperImpl : IBaseMapper<LocationDetailsContent, LocationDetailsEntity> {
    override fun mapData(data: LocationDetailsContent): LocationDetailsEntity {
        return LocationDetailsEntity(
            longitude = data.longitude,
            latitude = data.latitude,
            gpsAccuracy = data.gpsAccuracy
        )
    }
}
