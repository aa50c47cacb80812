/*
 * Runs a background sync pass from WorkManager that pushes locally stored delivery updates, cash
 * collections, photo uploads and product scans, then posts the distance travelled between delivery
 * stops. doWork takes the full pass only when there are pending deliveries and
 * DataStoreHelper.isRootPushed is false; otherwise it sends only cash collections and distance.
 * The repositories and preferences come from Koin. The update-sync flag and IS_LIST_CHANGES_PREF
 * in PreferenceDataStore are the state this pass shares with the rest of the app. sendDistanceTask
 * turns the ordered stops into source-to-destination legs, each with a path and a straight-line
 * length, and hands the server response to DistanceTaskCollector.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.compose.ui.text.intl.Locale
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.ProductScanRequest
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DstLocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LastSrcData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocData
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Location
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.Ls
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.ObjectType
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SrcLocData
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.workManager.UploadPhotoTask

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.Location as CashLocation

/**
 * Koin's inject() delegates resolve each dependency lazily, on first access, so nothing is looked
 * up until doWork first uses it.
 */
class DailyWorker(private val context: Context,params:WorkerParameters) :CoroutineWorker(context,params),KoinComponent{
    val client: RemoteRepository by inject()
    val localRepository: LocalRepository by inject()
    val preferenceDataStore: PreferenceDataStore by inject()
    val locationTravelViewModel: LocationTravelViewModel by inject()
  /**
   * Posts a high-priority notification with the sync_in_progress text. Tapping it opens
   * MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing
   * MainActivity in the task.
   */
  private fun showNotification(){
      val intent = Intent(context, MainActivity::class.java)
      intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, hence
      // FLAG_IMMUTABLE there. FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 0 and
      // refreshes its contents.
      val pendingIntent = PendingIntent.getActivity( context,  0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)

      val channelId = context.getString(R.string.default_notification_channel_id)
      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(context, channelId)
          .setColor(ContextCompat.getColor(context,R.color.colorPrimary))
          .setSmallIcon(R.mipmap.logo_country_delight)
          .setContentTitle(context.getString(R.string.app_name))
          .setColor(0x78A0)
          .setContentText(context.getString(R.string.sync_in_progress))
          .setAutoCancel(true)
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setSound(defaultSoundUri)
          .setContentIntent(pendingIntent)

      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Notification channels exist only from Android 8 (O). Creating a channel whose id already
      // exists does not change its importance, so each run leaves an existing channel as it is.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val channel = NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_HIGH)
          notificationManager.createNotificationChannel(channel)
      }

      // The fixed id 0 means a later call replaces this notification instead of adding a second
      // one.
      notificationManager.notify(0, notificationBuilder.build())
  }
    /**
     * cancelAll removes every notification this app has posted, not only the one shown by
     * showNotification.
     */
    private fun hideNotification() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
    }
    /**
     * Returns Result.success() on both paths; no branch here returns failure or retry.
     */
    override suspend fun doWork(): Result {
        Log.d(javaClass.simpleName, "Worker Started!")
        // The notification is opt-in through the showNotification input key, which defaults to
        // false.
        if (inputData.getBoolean("showNotification", false))
            showNotification()
       // Both sources are merged into one list. An empty combined list sends the worker straight
       // to the lighter path.
       val pendingList= localRepository.getAllUpdatedNonSyncDeliveries()
        val listUpdatedLocationBg=localRepository.getLocUpdateSyncDeliveries() ?: emptyList()
        var list =pendingList+listUpdatedLocationBg
        // rootPushed is true when there is nothing to push or when DataStoreHelper.isRootPushed
        // says so. Only when it is false does the full pass run.
        val rootPushed=list.isEmpty() || DataStoreHelper.isRootPushed(preferenceDataStore)
        if( !rootPushed)
        {
            // Marks an update sync as running for the whole full pass; the flag is cleared again
            // at the end of this branch.
            DataStoreHelper.setIsUpdateSyncOn(preferenceDataStore,true)
            list.forEach {
                delivery->
                if (((delivery.flagStatus==0 || (delivery.flagStatus==1  && delivery.flagLocationStatus==1)) && delivery.msg.isEmpty()) && !DataStoreHelper.isRootPushed(preferenceDataStore))
                    // withContext suspends until DoWorkVolleyCall finishes on the IO dispatcher,
                    // so deliveries go out one after another, in list order.
                    withContext(Dispatchers.IO){DoWorkVolleyCall(delivery,this@DailyWorker)(this)}
            }
            // Pauses 12 seconds after the delivery pushes, before the cash, photo, scan and
            // distance steps start.
            delay(12000)

            createCashCollectionRequest(client,localRepository)
            UploadPhotoTask.autoSync()
            autoSyncProductScan()
            sendDistanceTask(context)
            DataStoreHelper.setIsUpdateSyncOn(preferenceDataStore,false)
            // Clears the list-changed preference once the full pass has run.
            preferenceDataStore.putPreference(IS_LIST_CHANGES_PREF,false)
        }
        else
        {
            // Light path: only cash collections and the distance track are sent.
            Log.d("sendDistanceTask","worker")
            createCashCollectionRequest(client,localRepository)
            sendDistanceTask(context)
        }
        // Keeps the notification up for at least 3 more seconds before every app notification is
        // cancelled.
        delay(3000)
        hideNotification()
        return Result.success()
    }

    /**
     * Only entries with collected == 1 are sent, each in turn on the Default dispatcher.
     * updateCashItemPaytmTask catches its own exceptions, so one failing entry does not stop the
     * rest.
     */
    private suspend fun createCashCollectionRequest(client: RemoteRepository, localRepository: LocalRepository) {
        localRepository.getAllPendingCashCollectionList().filter { cashDelivery -> cashDelivery.collected == 1}.forEach {
            withContext(Dispatchers.Default)
            {
                updateCashItemPaytmTask(it,client,localRepository)
            }
        }

    }
    /**
     * Sends stored product scan requests in batches of three; for example, seven requests go out
     * as 3, 3 and 1. Each batch's delivery ids are passed with its response to
     * AutoSyncProductScanCollector. The try wraps the whole loop, so an exception in one batch
     * skips every batch after it.
     */
    private suspend fun autoSyncProductScan(){
        val requestList:List<ProductScanRequest> = localRepository.getProductScanRequestList()
        if (requestList.isEmpty())
            return
        Log.d("sync_scan","not empty "+requestList.size)
        try {
            for (it in requestList.chunked(3)) {
                val deliveryIds = it.map { item -> item.deliveryId }
                safeApi {
                    AutoSyncProductScanCall(this@DailyWorker, it)()
                }.collect { response ->
                    AutoSyncProductScanCollector(this@DailyWorker, deliveryIds).emit(response)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds one leg per stop, in stamp order. The legs run from the last point sent (or the
     * centre) to the verified run position, then from customer to customer. Each leg carries a
     * LineString path of [longitude, latitude] pairs and a straight-line length, and all legs are
     * posted in one DistanceTrackRequest. Nothing is sent when there are no unsynced distance
     * deliveries.
     */
    private suspend fun sendDistanceTask(context: Context) {
        // These are deliveries whose distance is not yet synced. Their customer ids drive the
        // customer lookup that supplies fallback coordinates.
        val list = localRepository.getDistNonSyncDeliveries()
        val customerIds: List<String> = list.map { it.updateDelivery.custId }
        // Copied into a mutable list because travel points are removed as the legs below claim
        // them.
        val pendingLocationList = locationTravelViewModel.getLocationTravelList().toMutableList()
        val timeSlotId = preferenceDataStore.getFirstPreference(TIME_SLOT_ID, 13)
        val pendingDeliveryCount = localRepository.getPendingDeliveriesCount(timeSlotId)
        if (list.isEmpty()) {
            return
        }
        val customersList = localRepository.getCustomerList(customerIds)
        var lastSync: UpdateDeliveryModel?
        var lastSrcData: LastSrcData?
        var firstDistanceTrack = false
        // LAST_SRC_ID 0 means no earlier source is stored, so tracking starts from the centre.
        val lastSrcId = preferenceDataStore.getFirstPreference(LAST_SRC_ID, 0)
        val deliveryBoyId = preferenceDataStore.getFirstPreference(DELIVERY_BOY_ID, 0)
        val loginDate = DataStoreHelper.getLoginDate(WebSocketService.preference)
        val routeId = preferenceDataStore.getFirstPreference(ROUTE_ID, 0)
        val timeSlot = preferenceDataStore.getFirstPreference(TIME_SLOT_ID, 13)
        val currentRun = preferenceDataStore.getFirstPreference(CURRENT_RUN, 1)
        val centerId = preferenceDataStore.getFirstPreference(CENTER_ID, "0")
        val centreLatitude = DataStoreHelper.getCentreLatitude(preferenceDataStore)
        val centreLongitude = DataStoreHelper.getCentreLongitude(preferenceDataStore)
        // 0 means no pointer; it is turned into null before the request is built.
        var lastPointerLocId: Int? = preferenceDataStore.getFirstPreference(LAST_POINTER_LOC_ID, 0)
        val lastDistSyncRun = preferenceDataStore.getFirstPreference(LAST_DIST_SYNC_RUN, 1)
        val lastDistSyncTimeslot = preferenceDataStore.getFirstPreference(LAST_DIST_SYNC_TIMESLOT, 13)
        var verifiedAtLat = preferenceDataStore.getFirstPreference(INVENTORY_VERIFIED_AT_LAT, 0.0)
        var verifiedAtLng = preferenceDataStore.getFirstPreference(INVENTORY_VERIFIED_AT_LNG, 0.0)
        // Defaults to the current time when no verification time is stored. It stamps the leg that
        // ends at the verified position.
        val verifiedAtTime = preferenceDataStore.getFirstPreference(INVENTORY_VERIFIED_AT_TIME, Utils.getTimeStamp())
        val distanceFromCenter = Utils.getDistance(centreLatitude.toDoubleOrNull() ?: 0.0, centreLongitude.toDoubleOrNull() ?: 0.0, verifiedAtLat, verifiedAtLng)
        // Fall back to the centre when no verified position is known or, on the first run, it is too far from the centre
        verifiedAtLat = if (verifiedAtLat == 0.0 || (distanceFromCenter > 4000f && currentRun == 1)) centreLatitude.toDoubleOrNull() ?: 0.0 else verifiedAtLat
        // Uses the same test as the latitude. For example, on run 1 a verified position 5 km from
        // the centre gives distanceFromCenter 5000, which is over 4000, so the centre replaces it;
        // on run 2 the same position is kept. distanceFromCenter is computed before either value
        // is replaced.
        verifiedAtLng = if (verifiedAtLng == 0.0 || (distanceFromCenter > 4000f && currentRun == 1)) centreLongitude.toDoubleOrNull() ?: 0.0 else verifiedAtLng
        val isMockLocation = Utils.isMockLocationOn(context)
        lastSync = if (lastSrcId == 0)
            null
        else
            localRepository.getUpdateDelivery(lastSrcId.toLong())
        // For example, moving from run 1 to run 2 with the verified position 150 m from the centre
        // drops lastSync and the pointer. The first leg then starts at the centre again.
        if (currentRun != lastDistSyncRun || timeSlot != lastDistSyncTimeslot) {
            val distToVerifiedAt = Utils.getDistance(verifiedAtLat, verifiedAtLng, centreLatitude.toDoubleOrNull() ?: 0.0, centreLongitude.toDoubleOrNull() ?: 0.0)
            // A new run or time slot that starts near the centre restarts tracking from the centre
            if (distToVerifiedAt <= 200f) {
                lastPointerLocId = 0
                lastSync = null
            }
        }
        // Finds the customer by comparing its id, as a string, with lastSync.custId. A blank
        // custId matches nobody and gives null.
        val lastSyncCustomer = if (lastSync != null) customersList.firstOrNull { !lastSync!!.custId.isNullOrEmpty() && it?.id.toString() == lastSync!!.custId } else null
        // With no last sync, the source is the centre: updateId 0 and an id from CENTER_ID, with
        // non-numeric ids becoming 0. Otherwise updateId is the delivery row id and id is its
        // customer id. The coordinates come from the delivery or, when those are missing or 0.0,
        // from the customer.
        lastSrcData = if (lastSync == null) {
            LastSrcData(0, centerId.toIntOrNull() ?: 0, centreLatitude.toDoubleOrNull() ?: 0.0, centreLongitude.toDoubleOrNull() ?: 0.0)
        } else {
            val lat = (lastSync.latitude?.toDoubleOrNull() ?: 0.0).takeIf { it != 0.0 } ?: lastSyncCustomer?.customerLatitude ?: 0.0
            val lng = (lastSync.longitude?.toDoubleOrNull() ?: 0.0).takeIf { it != 0.0 } ?: lastSyncCustomer?.customerLongitude ?: 0.0
            LastSrcData(lastSync.id.toInt(), lastSync.custId?.toIntOrNull() ?: 0, lat, lng)
        }
        lastPointerLocId = if (lastPointerLocId == 0) null else lastPointerLocId
        // The Compose locale becomes a java.util.Locale through its string form. The pattern has
        // no zone, so times are written in the formatter's default time zone.
        val locale = Locale.current
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
            java.util.Locale(locale.toString())
        )
        val distanceTrackList = arrayListOf<LocData>()
        val newList = mutableListOf<UpdateDeliveryModel?>()
        // A null entry stands for the leg from the centre to the verified position
        if (lastSync == null)
            newList.add(0, null)
        // In the order they were stamped; customer id, run and row id only order deliveries stamped
        // at the same time.
        newList.addAll(list.sortedWith(compareBy({ it.updateTimeStamp.toLong() }, { it.custId.toIntOrNull() ?: 0 }, { it.run }, { it.id })))
        // Each pass appends one LocData and then moves lastSrcData to this stop, so each leg
        // starts where the previous one ended.
        newList.forEach { updateDeliveryModel ->
            val currentCustomer = customersList.firstOrNull { !updateDeliveryModel?.custId.isNullOrEmpty() && it?.id.toString() == updateDeliveryModel?.custId }
            // Because forEach is inline, this return leaves sendDistanceTask itself, not just this
            // iteration. A delivery from a run later than CURRENT_RUN therefore ends the whole
            // call before anything is sent.
            if ((updateDeliveryModel?.run ?: 1) > currentRun) return
            // True only for a leg whose source is the centre, that is, updateId 0.
            firstDistanceTrack = lastSrcData?.updateId == 0
            val checkInOutTravel = arrayListOf<LocationTravel>()
            if (updateDeliveryModel != null) {
                // Travel points stamped before this delivery belong to this leg and are removed so
                // no later leg repeats them. The stamps are compared as strings, which matches
                // numeric order when both have the same number of digits. The centre leg (the null
                // entry) takes no travel points.
                checkInOutTravel.addAll(pendingLocationList.filter { it.timeStamp < updateDeliveryModel!!.updateTimeStamp.toString() })
                pendingLocationList.removeIf {
                    it.timeStamp < updateDeliveryModel.updateTimeStamp.toString()
                }
            }
            val locPoint = arrayListOf<List<Double>>()
            // The path runs source, then travel points, then destination. Any pair that is 0.0 on
            // both axes is skipped.
            lastSrcData?.let {
                if (it.longitude != 0.0 || it.latitude != 0.0)
                    locPoint.add(listOf(it.longitude,it.latitude))
            }
            checkInOutTravel.forEach {
                val lng = it.longitude.toDoubleOrNull() ?: 0.0
                val lat = it.latitude.toDoubleOrNull() ?: 0.0
                if (lng != 0.0 || lat != 0.0)
                    locPoint.add(listOf(lng, lat))
            }
            if (updateDeliveryModel == null)
            {
                if (verifiedAtLng != 0.0 || verifiedAtLat != 0.0)
                    locPoint.add(listOf(verifiedAtLng,verifiedAtLat))
            }
            else {
                val lng =
                    (updateDeliveryModel.longitude?.toDoubleOrNull() ?: 0.0).takeIf { it != 0.0 }
                        ?: currentCustomer?.customerLongitude ?: 0.0
                val lat =
                    (updateDeliveryModel.latitude?.toDoubleOrNull() ?: 0.0).takeIf { it != 0.0 }
                        ?: currentCustomer?.customerLatitude ?: 0.0
                if (lng != 0.0 || lat != 0.0)
                    locPoint.add(listOf(lng, lat))
            }
            // Stamps are in seconds and Date expects milliseconds, hence the factor 1000. The
            // centre leg uses verifiedAtTime.
            val locDate = (updateDeliveryModel?.updateTimeStamp ?: verifiedAtTime).toLong() * 1000L
            // The source type follows updateId: 0 is the distribution centre, RUN_LOCATION.value
            // is the run position, and anything else is a customer.
            val src = SrcLocData(
                lastSrcData?.id ?: 0,
                if (lastSrcData?.updateId == 0)
                    ObjectType.DISTRIBUTION_CENTRE.value
                else if (lastSrcData?.updateId == ObjectType.RUN_LOCATION.value)
                    ObjectType.RUN_LOCATION.value
                else
                    ObjectType.CUSTOMER.value,
                Location("Point", listOf(lastSrcData?.longitude ?: 0.0, lastSrcData?.latitude ?: 0.0))
            )

            // The centre leg ends at the run position, with id currentRun. Other legs end at the
            // customer, whose id is parsed through Double (for example "123" gives 123);
            // non-numeric ids become 0.
            val dst = if (updateDeliveryModel == null)
                DstLocData(
                    currentRun,
                    ObjectType.RUN_LOCATION.value,
                    Location("Point", listOf(verifiedAtLng, verifiedAtLat))
                )
            else
                DstLocData(
                    (updateDeliveryModel.custId?.toDoubleOrNull() ?: 0.0).toInt(),
                    ObjectType.CUSTOMER.value,
                    Location(
                        "Point",
                        listOf(
                            updateDeliveryModel.longitude?.toDoubleOrNull()?.takeIf { it != 0.0 }
                                ?: currentCustomer?.customerLongitude ?: 0.0,
                            updateDeliveryModel.latitude?.toDoubleOrNull()?.takeIf { it != 0.0 }
                                ?: currentCustomer?.customerLatitude ?: 0.0
                        )
                    )
                )
            // The straight-line distance uses the recorded coordinates, or the customer position
            // where none were recorded.
            distanceTrackList.add(
                LocData(
                    src,
                    dst,
                    Ls("LineString", locPoint),
                    df.format(Date(locDate)),
                    Utils.getDistance(
                        lastSrcData?.latitude ?: 0.0,
                        lastSrcData?.longitude ?: 0.0,
                        updateDeliveryModel?.latitude?.let { it.toDoubleOrNull()?.takeIf { v -> v != 0.0 } ?: currentCustomer?.customerLatitude ?: 0.0 } ?: verifiedAtLat,
                        updateDeliveryModel?.longitude?.let { it.toDoubleOrNull()?.takeIf { v -> v != 0.0 } ?: currentCustomer?.customerLongitude ?: 0.0 } ?: verifiedAtLng
                    ).toLong(),
                    firstDistanceTrack,
                    updateDeliveryModel?.run ?: currentRun
                )
            )
            // After the centre leg the next source is the verified run position, with updateId
            // RUN_LOCATION.value and id currentRun. Delivery sources keep the recorded
            // coordinates, or the customer position where none were recorded.
            lastSrcData = if (updateDeliveryModel == null) LastSrcData(ObjectType.RUN_LOCATION.value, currentRun, verifiedAtLat, verifiedAtLng)
            else
                LastSrcData(updateDeliveryModel.id.toInt(), updateDeliveryModel.custId?.toIntOrNull() ?: 0, updateDeliveryModel.latitude?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: currentCustomer?.customerLatitude ?: 0.0, updateDeliveryModel.longitude?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: currentCustomer?.customerLongitude ?: 0.0)
        }

        // Every leg goes out in a single request. lastPointerLocId is null when no pointer was
        // stored or when it was reset for a new run.
        val data = DistanceTrackRequest(
            isInstant = false,
            routeId = routeId,
            boyId = deliveryBoyId.toLong(),
            lastPointerLocId = lastPointerLocId,
            timeSlot = timeSlot,
            isMocked = isMockLocation,
            data = distanceTrackList,
            date = loginDate
        )
        // lastSrcData, run, time slot and the synced list go to DistanceTaskCollector, so the next run
        // can resume from the last point sent.
        safeApi {
            SendDistanceTaskCall(this@DailyWorker, data)()
        }.collect { response ->
            DistanceTaskCollector(
                this@DailyWorker,
                Ref.ObjectRef<LastSrcData?>().also { ref -> ref.element = lastSrcData },
                currentRun,
                timeSlot,
                list
            ).emit(response)
        }
    }

}

/**
 * Sends one cash collection's status to the server. On a Success result without error, the row is
 * marked isSync = 1 and written back. When error is set, only the in-memory actionTaken takes the
 * server's detail and nothing is saved, so the row stays pending. Other results are ignored, and
 * exceptions are printed, not rethrown.
 */
suspend fun updateCashItemPaytmTask(
    cashModel: CashDelivery,
    client: RemoteRepository,
    localRepository: LocalRepository
) {
    Log.d("ApiCall", "DailyWorker::updateCashItemPaytmTask")
    try {
        // Fields are passed by position. collected and undo are stored as 1 or 0 and turned into
        // booleans, and missing or unparsable coordinates become 0.0.
        val mCashUpdatePaytmRequest = CashStatusRequestModel(
            cashModel.otp,
            cashModel.collected == 1,
            cashModel.amountPaid,
            cashModel.paymentType,
            "",
            cashModel.actionTaken,
            cashModel.confirmedBy,
            cashModel.notCollectedReason,
            CashLocation(
                cashModel.latitude?.toDoubleOrNull() ?: 0.0,
                cashModel.longitude?.toDoubleOrNull() ?: 0.0,
                cashModel.accuracy
            ),
            cashModel.timeStamp,
            cashModel.undo == 1
        )

        safeApi {
            client.updateCashStatus(
                mCashUpdatePaytmRequest,
                cashModel.id,
                cashModel.phone
            )
        }.collect { result ->
            when (result) {
                is Result.Success -> {
                    if (!result.data.error) {
                        cashModel.isSync = 1
                        localRepository.updateCashCollectionItem(cashModel)
                    } else {
                        cashModel.actionTaken = result.data.detail
                    }
                }

                else -> {}
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
