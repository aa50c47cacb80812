/*
 * Converts a nullable LocationDetailsBean into a nullable LocationDetailsContent by copying its
 * coordinates and GPS accuracy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.location_details

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LocationDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.location_details.LocationDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LocationDetailsBeanToContentMapperImpl : IBaseMapper<LocationDetailsBean?, LocationDetailsContent?> {

    override fun mapData(data: LocationDetailsBean?): LocationDetailsContent? {
        // A null bean yields null rather than an empty content object, so callers must handle the
        // absent case.
        return if (data == null)
            null
        else {
            // The arguments are positional, so this order must match the LocationDetailsContent
            // constructor.
            LocationDetailsContent(
                data.longitude, data.latitude, data.gpsAccuracy,
            )
        }
    }
}
