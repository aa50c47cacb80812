/*
 * Builds and sends the route-tracking report for a delivery boy. Each delivery not yet synced
 * becomes a leg from the previous stop to that delivery, carrying the recorded travel points
 * between them as a line string. sendDistanceTask loads the unsynced deliveries and their
 * customers, then through launchIO calls sendDistanceTaskRequest and hands the response to
 * SendDistanceTaskResultHandler. Both receive the same LastSrcData reference, and the request
 * builder leaves in it the destination of the last leg it built. Start points come from stored
 * preferences, falling back to the distribution centre's coordinates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context
import androidx.compose.ui.text.intl.Locale
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DstLocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LastSrcData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Location
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Ls
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.ObjectType
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SrcLocData
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_LAT
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_LNG
import deliveryapp.talbebex.`in`.deliveryapp.utils.INVENTORY_VERIFIED_AT_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_DIST_SYNC_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_DIST_SYNC_TIMESLOT
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_POINTER_LOC_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_SRC_ID
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.ROUTE_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Walks the deliveries in update-time order and turns each one whose run is not after currentRun
 * into a LocData leg. Legs are chained by making each destination the next source. The refs are
 * outputs: lastUpdateDelivery gets the delivery named by lastDeliveryId (or null), lastSrcData
 * ends on the last leg's destination, and isPathStart holds the last leg's start flag.
 */
private suspend fun HomeVM.sendDistanceTaskRequest(
    currentRun: Int,
    lastUpdateDelivery: Ref.ObjectRef<UpdateDeliveryModel?>,
    lastDeliveryId: Int,
    currentTimeSlot: Int,
    customerList: List<Customer>,
    lastSrcData: Ref.ObjectRef<LastSrcData>,
    context: Context,
    updateDelivery: List<UpdateDeliveryModel?>,
    isPathStart: Ref.BooleanRef
): DistanceTrackResponse {
    // Defaults used when a preference is missing: ids 0, time slot 13, run 1, centre id "0".
    val deliveryBoyId = preference.getFirstPreference(DELIVERY_BOY_ID, 0)
    val routeId = preference.getFirstPreference(ROUTE_ID, 0)
    val timeSlotId = preference.getFirstPreference(TIME_SLOT_ID, 13)
    val loginDate = DataStoreHelper.getLoginDate(WebSocketService.preference)
    val lastRun = preference.getFirstPreference(LAST_DIST_SYNC_RUN, 1)
    val lastTimeSlot = preference.getFirstPreference(LAST_DIST_SYNC_TIMESLOT, 13)
    val centreId = preference.getFirstPreference(CENTER_ID, "0")
    val centrelatitude = DataStoreHelper.getCentreLatitude(preference)
    val centrelongitude = DataStoreHelper.getCentreLongitude(preference)
    var lastPointerLocationId: Int? = preference.getFirstPreference(LAST_POINTER_LOC_ID, 0)
    // The inventory-verified position is used as the run location, which is the destination of the
    // leading null leg.
    var lat = preference.getFirstPreference(INVENTORY_VERIFIED_AT_LAT, 0.0)
    var lng = preference.getFirstPreference(INVENTORY_VERIFIED_AT_LNG, 0.0)
    // Falls back to the current time when no verification time is stored; it is used as the leg
    // time only for the run-location leg.
    val timeStamp = preference.getFirstPreference(INVENTORY_VERIFIED_AT_TIME, Utils.getTimeStamp())
    val distance = Utils.getDistance(
        centrelatitude.toDoubleOrNull() ?: 0.0,
        centrelongitude.toDoubleOrNull() ?: 0.0,
        lat, lng
    )
    // Each coordinate is swapped for the centre's separately, either when it is 0 or, on run 1,
    // when the verified point is farther than 4000 from the centre as Utils.getDistance measures.
    // For example, lat 0.0 with a valid lng replaces only the latitude.
    if (lat == 0.0 || (distance > 4000F && currentRun == 1)) {
        lat = centrelatitude.toDoubleOrNull() ?: 0.0
    }
    if (lng == 0.0 || (distance > 4000F && currentRun == 1)) {
        lng = centrelongitude.toDoubleOrNull() ?: 0.0
    }

    // An id of 0 means no delivery was reported before, so nothing is looked up and the first leg
    // starts at the centre.
    val lastDelivery = if (lastDeliveryId == 0) null else repository.getUpdateDelivery(lastDeliveryId.toLong())
    lastUpdateDelivery.element = lastDelivery
    val locationTravelList = locationTravelViewModel.getLocationTravelList().toMutableList()

    // On a new run or time slot, if the run location is within 200 of the centre, the chain
    // restarts. The previous delivery and pointer are dropped, so the first leg starts at the
    // centre again and a run-location leg is added.
    if (currentRun != lastRun || currentTimeSlot != lastTimeSlot) {
        if (Utils.getDistance(lat, lng,
                centrelatitude.toDoubleOrNull() ?: 0.0,
                centrelongitude.toDoubleOrNull() ?: 0.0) <= 200F
        ) {
            lastUpdateDelivery.element = null
            lastPointerLocationId = 0
        }
    }

    // Matched on the customer id as text; used only to fill in the last delivery's coordinates
    // when it stored 0.
    val lastUpdateCustomerId: Customer? = lastUpdateDelivery.element?.let {
        customerList.firstOrNull { cust -> cust.id.toString() == it.custId }
    }
    // With no previous delivery, the source is the centre built with 0 as its first field. The
    // loop reads that 0 through updateId to pick DISTRIBUTION_CENTRE and to mark a path start.
    val lastSourceData = if (lastUpdateDelivery.element == null) {
        LastSrcData(
            0, centreId.toIntOrNull() ?: 0,
            centrelatitude.toDoubleOrNull() ?: 0.0,
            centrelongitude.toDoubleOrNull() ?: 0.0
        )
    } else {
        // Otherwise the source is the last sent delivery: its id, its customer id (0 if not
        // numeric) and its stored position, with each coordinate falling back to the customer's
        // when it is 0.
        val srcOrder = lastUpdateDelivery.element?.id?.toInt() ?: 0
        val srcObjectId =
            lastUpdateDelivery.element?.custId?.toIntOrNull() ?: 0
        var srcObjectLatitude =
            lastUpdateDelivery.element?.latitude?.toDoubleOrNull() ?: 0.0
        var srcObjectLongitude =
            lastUpdateDelivery.element?.longitude?.toDoubleOrNull() ?: 0.0
        if (srcObjectLatitude == 0.0) {
            srcObjectLatitude = lastUpdateCustomerId?.customerLatitude ?: 0.0
        }
        if (srcObjectLongitude == 0.0) {
            srcObjectLongitude = lastUpdateCustomerId?.customerLongitude ?: 0.0
        }
        LastSrcData(
            srcOrder, srcObjectId, srcObjectLatitude, srcObjectLongitude
        )
    }
    // Seeds the chain; the loop overwrites it after every leg it builds.
    lastSrcData.element = lastSourceData
    val isMockEnabled = Utils.isMockLocationOn(context)
    // A stored pointer of 0 is sent as null.
    if (lastPointerLocationId == 0)
        lastPointerLocationId = null

    val mainDeliveryList = mutableListOf<UpdateDeliveryModel?>()
    // A null entry stands for the leg starting at the run location
    if (lastUpdateDelivery.element == null) mainDeliveryList.add(0, null)
    // sortedBy places entries with a null update time, including the leading null entry, first.
    mainDeliveryList.addAll(updateDelivery.sortedBy { it?.updateTimeStamp })
    val locDataList = arrayListOf<LocData>()
    // Device time with milliseconds and no zone, formatted in the JVM default time zone.
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        java.util.Locale(Locale.current.toString())
    )
    // A leg is built only when the delivery's run (1 for the null entry) is not after currentRun.
    // Skipped deliveries neither consume travel points nor move the source.
    for (item: UpdateDeliveryModel? in mainDeliveryList) {
        val customerIdList = customerList.firstOrNull { cust -> cust.id.toString() == item?.custId }
        val deliveryRun = item?.run ?: 1
        if (deliveryRun <= currentRun) {
            // True only for a leg whose source is the centre.
            isPathStart.element = lastSrcData.element?.updateId == 0
            val filteredLocationTravelList = mutableListOf<LocationTravel?>()
            if (item != null) {
                // Travel points recorded before the delivery's update time belong to this leg and
                // are removed from the working list, so each point lands in at most one leg. Times
                // are compared as strings. The null leg takes no points, which leaves them to the
                // next delivery.
                filteredLocationTravelList.addAll(locationTravelList.filter { it.timeStamp < "${item.updateTimeStamp}" })
                locationTravelList.removeIf { travelItem: LocationTravel ->
                    travelItem.timeStamp < "${item.updateTimeStamp}"
                }
            }
            // Points are [longitude, latitude] pairs in the order source, travel points,
            // destination; any point at (0, 0) is left out.
            val pathPointLists = mutableListOf<List<Double>>()
            //Last object Source Data
            lastSrcData.element?.let { lastSrcItem: LastSrcData ->
                if (lastSrcItem.longitude != 0.0 || lastSrcItem.latitude != 0.0) {
                    pathPointLists.add(listOf(lastSrcItem.longitude, lastSrcItem.latitude))
                }
            }
            filteredLocationTravelList.forEach { item: LocationTravel? ->
                val travelLng = item?.longitude?.toDoubleOrNull() ?: 0.0
                val travelLat = item?.latitude?.toDoubleOrNull() ?: 0.0
                if (!(travelLng == 0.0 && travelLat == 0.0)) {
                    pathPointLists.add(listOf(travelLng, travelLat))
                }
            }
            if (item == null) {
                if (!(lng == 0.0 && lat == 0.0)) {
                    pathPointLists.add(listOf(lng, lat))
                }

            } else {
                // The destination falls back, per axis, to the customer's coordinates when the
                // delivery stored 0.
                var longitude =
                    item.longitude.toDoubleOrNull() ?: 0.0
                var latitude =
                    item.latitude.toDoubleOrNull() ?: 0.0
                if (longitude == 0.0) {
                    longitude = customerIdList?.customerLongitude ?: 0.0
                }
                if (latitude == 0.0) {
                    latitude = customerIdList?.customerLatitude ?: 0.0
                }
                if (!(longitude == 0.0 && latitude == 0.0)) {
                    pathPointLists.add(listOf(longitude, latitude))
                }

            }

            // Source type: update id 0 is the centre, update id equal to RUN_LOCATION's value (set
            // after a null leg) is the run location, and anything else is a customer.
            val updateTime = item?.updateTimeStamp ?: timeStamp
            // Update time is seconds as text, turned into milliseconds for Date. For example,
            // "1000" becomes 1,000,000 ms, and non-numeric text gives 0.
            val timeStampData = (updateTime.toLongOrNull() ?: 0L) * 1000
            // Source Location Data
            val srcLocData = SrcLocData(
                objectId = lastSrcData.element?.id ?: 0,
                objectType = if (lastSrcData.element?.updateId == 0) ObjectType.DISTRIBUTION_CENTRE.value
                else if (lastSrcData.element?.updateId == ObjectType.RUN_LOCATION.value) ObjectType.RUN_LOCATION.value
                else ObjectType.CUSTOMER.value,
                Location(
                    "Point",
                    listOf(
                        lastSrcData.element?.longitude ?: 0.0,
                        lastSrcData.element?.latitude ?: 0.0
                    )
                )
            )
            // Destination Location Data
            val dstLocData = if (item == null) {
                // The run-location destination uses currentRun as its object id and sits at the
                // verified or centre position.
                DstLocData(
                    objectId = currentRun,
                    objectType = ObjectType.RUN_LOCATION.value,
                    Location(
                        "Point",
                        listOf(lng, lat)
                    )
                )
            } else {
                // Parsed through Double so that text like "12.0" still yields 12; anything else
                // gives 0.
                val customerId = item.custId?.toDoubleOrNull()?.toInt() ?: 0
                var longitude =
                    item.longitude.toDoubleOrNull() ?: 0.0
                var latitude =
                    item.latitude.toDoubleOrNull() ?: 0.0
                if (longitude == 0.0) {
                    longitude = customerIdList?.customerLongitude ?: 0.0
                }
                if (latitude == 0.0) {
                    latitude = customerIdList?.customerLatitude ?: 0.0
                }
                DstLocData(
                    objectId = customerId,
                    objectType = ObjectType.CUSTOMER.value,
                    Location(
                        "Point",
                        listOf(longitude, latitude)
                    )
                )
            }
            // May hold fewer than two points when source or destination coordinates were 0.
            val ls = Ls("LineString", pathPointLists)

            val dateFormat = sdf.format(Date(timeStampData))

            // Distance is a straight line from source to destination, not along the path,
            // truncated to Long. The destination uses the same per-axis customer fallback, and
            // lat/lng are used only for the null leg.
            val locationData = LocData(
                srcLocData = srcLocData, dstLocData = dstLocData, ls = ls, deviceTime = dateFormat,
                distance = Utils.getDistance(
                    lastSrcData.element?.latitude ?: 0.0,
                    lastSrcData.element?.longitude ?: 0.0,
                    item?.latitude?.let { it.toDoubleOrNull()?.takeIf { v -> v != 0.0 } ?: customerIdList?.customerLatitude ?: 0.0 }
                        ?: lat, item?.longitude?.let { it.toDoubleOrNull()?.takeIf { v -> v != 0.0 } ?: customerIdList?.customerLongitude ?: 0.0 }
                        ?: lng
                ).toLong(),
                isPathStart = isPathStart.element,
                run = (item?.run ?: currentRun)
            )
            // The destination becomes the next leg's source. After the null leg that is the run
            // location (RUN_LOCATION's value, id currentRun); otherwise it is this delivery.
            lastSrcData.element = if (item == null) LastSrcData(
                ObjectType.RUN_LOCATION.value,
                currentRun, lat, lng
            ) else LastSrcData(
                item.id.toInt(),
                item.custId.toIntOrNull() ?: 0,
                item.latitude.toDoubleOrNull()?.takeIf { it != 0.0 } ?: customerIdList?.customerLatitude ?: 0.0,
                item.longitude.toDoubleOrNull()?.takeIf { it != 0.0 } ?: customerIdList?.customerLongitude ?: 0.0
            )
            locDataList.add(locationData)
        }

    }
    // The pointer is null when none was stored; legs are sent in the order they were built.
    val distanceTrackReq = DistanceTrackRequest(
        isInstant = false, routeId, deliveryBoyId.toLong(), lastPointerLocationId, timeSlotId,
        isMockEnabled, locDataList, loginDate
    )
    // The response is returned as is; this function neither stores it nor updates preferences.
    return client.sendDistanceTask(distanceTrackReq)
}

/**
 * Reports the distance of the deliveries whose legs were not sent yet (`POST
 * legacy_data/boy_route_tracker/`), from the last delivery sent; with none, or a report in flight,
 * nothing is sent.
 */
suspend fun HomeVM.sendDistanceTask(context: Context, currentRun: Int, currentTimeSlot: Int) {
    // Deliveries whose distance has not been synced yet.
    val updateDelivery = repository.getDistNonSyncDeliveries()
    // sendLocationApiHitting is only read here, never set.
    if (updateDelivery.isEmpty() || sendLocationApiHitting) return
    // Customers are fetched only for these deliveries, and missing ones are dropped; their
    // deliveries then rely on stored coordinates or 0.
    val customerList = repository.getCustomerList(updateDelivery.map { it.custId }).filterNotNull()
    // Id of the last delivery already reported, 0 when none; it becomes the first leg's source.
    val lastDeliveryId = preference.getFirstPreference(LAST_SRC_ID, 0)
    // The same ref goes to the request and to the result handler, so the handler can read the last
    // leg's destination after the request has built its legs.
    val lastSrcData = Ref.ObjectRef<LastSrcData>()
    // The response is passed to the handler's invoke, together with the run, the time slot and the
    // same delivery list.
    launchIO({
        sendDistanceTaskRequest(
            currentRun, Ref.ObjectRef(), lastDeliveryId, currentTimeSlot, customerList,
            lastSrcData, context, updateDelivery, Ref.BooleanRef()
        )
    }, SendDistanceTaskResultHandler(this, currentRun, currentTimeSlot, lastSrcData, updateDelivery, context)::invoke)
}
