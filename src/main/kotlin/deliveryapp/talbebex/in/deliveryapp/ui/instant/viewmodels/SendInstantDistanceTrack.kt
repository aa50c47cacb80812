/*
 * Builds and posts one distance-track record for the return trip of the last instant order. It
 * reads the order id and distribution-centre data from preferences, loads the order from the
 * repository and takes the recorded travel points from the location view model. These become a
 * single LocData that runs from the customer to the centre, carrying a line of points and a
 * straight-line distance. The request goes out through vm.client, and its response is returned
 * unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DstLocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Location
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Ls
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.ObjectType
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SrcLocData
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LATITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LONGITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_ORDER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import java.util.Date

/**
 * Any exception thrown while reading, building or sending is not caught here and reaches the
 * caller.
 */
suspend fun sendInstantDistanceTrack(vm: InstantVM, savedDate: String): DistanceTrackResponse {

    // The "0" default keeps the later orderID.toInt() for run parseable.
    val orderID = vm.preference.getFirstPreference(LAST_ORDER_ID, "0")
    val instantOrder = vm.repository.getInstantLastDelivery(orderID)
    val locationTravelList =
        vm.locationTravelViewModel.getLocationUpdateList()

    // The empty default makes distributionId.toInt() throw NumberFormatException when no centre id
    // is stored.
    val distributionId = vm.preference.getFirstPreference(INSTANT_CENTER_ID, "")
    val delBoyId = vm.preference.getFirstPreference(DELIVERY_BOY_ID, 0)
    val distrubutionLat = vm.preference.getFirstPreference(INSTANT_CENTER_LATITUDE, 0.0)
    val distrubutionLong = vm.preference.getFirstPreference(INSTANT_CENTER_LONGITUDE, 0.0)
    // Mock-location state is sampled once, at send time.
    val isMockLocation = Utils.isMockLocationOn(DeliveryApplication.appInstance)

    // Each point is a [longitude, latitude] pair in GeoJSON order; the customer position is always
    // first, and 0.0 is used when the order lacks it.
    val list = ArrayList<List<Double>>()
    list.add(listOf(instantOrder.instant?.customerLocationLon ?: 0.0, instantOrder.instant?.customerLocationLat ?: 0.0))
    // Travelled points follow in the order getLocationUpdateList returns them.
    locationTravelList.forEach { list.add(listOf(it.longitude, it.latitude)) }

    // no travelled points recorded: end the line at the distribution centre
    if (list.size == 1) list.add(listOf(distrubutionLong, distrubutionLat))

    // Only one entry is sent, with the customer as source and the distribution centre as
    // destination.
    val locData = ArrayList<LocData>()
    // deviceTime is the current timestamp formatted with vm.sdf; distance is the
    // customer-to-centre value truncated by toLong (1234.9 becomes 1234), and it ignores the
    // travelled line.
    locData.add(
        LocData(
            srcLocData = SrcLocData(
                objectId = instantOrder.customer?.customerId?.toIntOrNull() ?: 0,
                objectType = ObjectType.CUSTOMER.value,
                location = Location(
                    type = "Point",
                    coordinates = listOf(
                        instantOrder.instant?.customerLocationLon ?: 0.0,
                        instantOrder.instant?.customerLocationLat ?: 0.0
                    )
                )
            ),
            dstLocData = DstLocData(
                objectId = distributionId.toInt(),
                objectType = ObjectType.DISTRIBUTION_CENTRE.value,
                location = Location(
                    type = "Point",
                    coordinates = listOf(distrubutionLong, distrubutionLat)
                )
            ),
            ls = Ls(
                "LineString",
                coordinates = list
            ),
            deviceTime = vm.sdf.format(Date(Utils.getTimeStampMillis().toLong())),
            distance = Utils.getDistance(
                instantOrder.instant?.customerLocationLat ?: 0.0, instantOrder.instant?.customerLocationLon
                    ?: 0.0, distrubutionLat, distrubutionLong
            ).toLong(),
            isPathStart = false,
            run = orderID.toInt()
        )
    )

    // Positional arguments follow the DistanceTrackRequest constructor; only delBoyId,
    // isMockLocation, locData and savedDate vary per call.
    val distanceTrackRequest = (DistanceTrackRequest(
        true,
        0,
        delBoyId.toLong(),
        null,
        0,
        isMockLocation,
        locData,
        savedDate
    ))
    return vm.client.sendDistanceTask(distanceTrackRequest)
}
