/*
 * Builds the distance-tracking request for a run of instant deliveries and sends it through
 * client.sendDistanceTask. The deliveries are sorted by timestamp and walked in order, and each
 * one becomes one LocData. Its source is the previous stop, or the distribution centre for the
 * first delivery, and its path is the location points logged before that delivery. lastSrcData
 * carries the previous stop from one iteration to the next. instantUpdateLocation is consumed as
 * the loop runs.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DstLocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LastSrcData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Location
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Ls
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.ObjectType
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SrcLocData
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LOCATION_MOCKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_ORDER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * instantUpdateDeliveryList must be non-empty, because last() on the sorted list throws otherwise;
 * instantUpdateLocation is changed in place.
 */
internal suspend fun InstantVM.sendDistanceTaskBlock(
    instantUpdateDeliveryList: List<InstantUpdateDelivery>,
    centerId: String,
    context: Context,
    savedDate: String,
    instantUpdateLocation: MutableList<LocationUpdate>,
): DistanceTrackResponse {
    // create DistanceTrackRequest body
    val deliveryBoyID = runBlocking { SendDistanceTaskDeliveryBoyId(this@sendDistanceTaskBlock)() ?: 0 }
    val centerLatitude = runBlocking { SendDistanceTaskCenterLatitude(this@sendDistanceTaskBlock)() }
    val centerLongitude = runBlocking { SendDistanceTaskCenterLongitude(this@sendDistanceTaskBlock)() }
    val locData: MutableList<LocData> = ArrayList()

    // sort the instantUpdateDeliveryList on the basis of timestamp
    val instantUpdateDeliverySortedList = instantUpdateDeliveryList.sortedBy { it.timeStamp }
    preference.putPreference(LAST_ORDER_ID, instantUpdateDeliverySortedList.last().orderId.toString())

    // Starts the chain at the centre, so the first segment's path and distance begin there.
    var lastSrcData: LastSrcData? = LastSrcData(
        0, centerId.toIntOrNull() ?: 0, centerLatitude, centerLongitude
    )
    val isLocationMockedSettingsOpenedOnce = preference.getFirstPreference(IS_LOCATION_MOCKED, false)

    // The request is flagged as mocked if the stored flag was set earlier or the current check
    // reports a mock location; the success handler resets the stored flag.
    val isCurrentLocationMocked =isLocationMockedSettingsOpenedOnce.or(Utils.isMockLocationOn(context))

    instantUpdateDeliverySortedList.forEachIndexed { index, instantUpdateDelivery ->

        val subList = instantUpdateLocation.filter {
            // Only strictly earlier points are taken, so a point with the same timestamp as this
            // delivery is left for the next delivery's path.
            it.timeStamp < instantUpdateDelivery.timeStamp
        }
        // drop the location updates that belong to this delivery
        instantUpdateLocation.removeIf {
            it.timeStamp < instantUpdateDelivery.timeStamp
        }

        // made line coordinated--example :[[126.361705,3.0139380],[76.4469147777,31.008319],[16.361706,4.0139478]]
        val lineCoordinats: MutableList<List<Double>> = ArrayList()
        lineCoordinats.add(
            listOf(
                lastSrcData?.longitude ?: 0.0, lastSrcData?.latitude ?: 0.0
            )
        )
        subList.forEach { locationUpdate ->
            lineCoordinats.add(
                listOf(locationUpdate.longitude, locationUpdate.latitude),
            )
        }
        // With no recorded points the line would have one position, so the delivery point is
        // added; e.g. no points before the first delivery gives [[centerLng, centerLat], [custLng,
        // custLat]].
        if (lineCoordinats.size == 1) {
            lineCoordinats.add(
                listOf(instantUpdateDelivery.longitude, instantUpdateDelivery.latitude)

            )
        }

        // The first item uses the centre id; later items take the id from lastSrcData.
        val srcId = if (index == 0) centerId.toIntOrNull() ?: 0
        else lastSrcData?.id ?: 0
        val srcLocData = SrcLocData(
            objectId = srcId, objectType = if (index == 0) ObjectType.DISTRIBUTION_CENTRE.value
            else ObjectType.CUSTOMER.value, location = Location(
                "Point", coordinates = if (index == 0) listOf(centerLongitude, centerLatitude) else listOf(
                    lastSrcData?.longitude ?: 0.0, lastSrcData?.latitude ?: 0.0
                )
            )
        )

        //make destination loc data
        val desLocData = DstLocData(
            objectId = instantUpdateDelivery.custId.toInt(),
            objectType = ObjectType.CUSTOMER.value,
            location = Location(
                "Point",
                listOf(instantUpdateDelivery.longitude, instantUpdateDelivery.latitude)
            )
        )

        val lineString = Ls(
            "LineString", lineCoordinats
        )
        // The distance runs from the previous stop straight to this delivery's point, not along
        // lineCoordinats, and toLong drops the fraction; every item gets the last order's id as
        // run.
        val locDataItem = LocData(
            srcLocData = srcLocData,
            dstLocData = desLocData,
            ls = lineString,
            // timestamps shorter than 13 digits are in seconds, not milliseconds
            deviceTime = if (instantUpdateDelivery.timeStamp.length>=13){
                // e.g. "1700000000123" has 13 digits and is used as milliseconds, while
                // "1700000000" has 10 digits and is multiplied by 1000 first.
                sdf.format(Date(instantUpdateDelivery.timeStamp.toLong()))
            }else{
                sdf.format(Date(instantUpdateDelivery.timeStamp.toLong() * 1000))
            },
            distance = Utils.getDistance(
                lastSrcData?.latitude ?: 0.0,
                lastSrcData?.longitude ?: 0.0,
                instantUpdateDelivery.latitude,
                instantUpdateDelivery.longitude
            )
                .toLong(),
            isPathStart = true,
            run = instantUpdateDeliverySortedList.last().orderId.toInt()
        )
        // This is updated only after the item is built, so the next delivery's source, path start
        // and distance all begin at this customer.
        lastSrcData = LastSrcData(
            0,
            instantUpdateDelivery.custId.toIntOrNull() ?: 0,
            instantUpdateDelivery.latitude,
            instantUpdateDelivery.longitude
        )
        locData.add(locDataItem)
    }
    val body = DistanceTrackRequest(
        true,
        0,
        deliveryBoyID.toLong(),
        null,
        0,
        isCurrentLocationMocked,
        locData,
        savedDate
    )
    // Any exception from the call propagates to the caller.
    return client.sendDistanceTask(body)
}
