/*
 * Builds a KML document from stored location updates and a delivery list, and writes it to a fixed
 * file in the app's private files directory, which getKMLDataFile also points to. createKMLFile
 * runs on the IO dispatcher. It orders the location updates by time into one LineString track,
 * then adds a centre marker, one Point marker per delivery, and gps, internet and mock-location
 * status elements. getDateStringFormat turns each delivery's seconds timestamp into that marker's
 * description. Each successful write replaces the whole file.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import android.text.TextUtils

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantUpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createKMLFile(
    instantUpdateDeliveryList: MutableList<InstantUpdateDelivery>,
    locationTravelViewModel: LocationTravelViewModel,
    preferenceDataStore: PreferenceDataStore,
    context: Context
) = withContext(Dispatchers.IO) {
    val kmlFolder = context.filesDir
    val kmlFileName = "InstantDeliveryBoy.kml"
    var kmlContent = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Folder>\n"

    // KML LineString (Track) Body for the `LOCATION_UPDATE` data model
    var KMLCoordinateData = ""
    val dataModelsLu = locationTravelViewModel.getLocationUpdateList().toMutableList()
    // Timestamps are parsed to Long so that "9" sorts before "10". A timestamp that is not a
    // number throws NumberFormatException here and ends the call.
    dataModelsLu.sortWith { update1, update2 -> update1.timeStamp.toLong().compareTo(update2.timeStamp.toLong()) }

    val isMockLocationOn = Utils.isMockLocationOn(context)

    if (dataModelsLu.isNotEmpty()) {
        KMLCoordinateData = "\t<Placemark id=\"track1\">\n\t\t<name>Delivery boy path</name>\n\t\t<LineString>\n\t\t\t<coordinates>"
        // The stored centre values are read by blocking this IO thread until both reads are done.
        kotlinx.coroutines.runBlocking {
            val centerLatitude = with(DataStoreHelper) { preferenceDataStore.getInstantCentreLatitude() }
            val centerLongitude = with(DataStoreHelper) { preferenceDataStore.getInstantCentreLongitude() }
            // A centre latitude of exactly 0.0 is taken as unset. The track then starts at the
            // earliest update instead of at the centre.
            if (centerLatitude != 0.0) {
                KMLCoordinateData += "$centerLongitude,$centerLatitude,0\t"
            }
        }
        // Loop through the location updates to build KML Coordinate Body
        for (model in dataModelsLu) {

            KMLCoordinateData += "${model.longitude},${model.latitude},0\t"
        }
        KMLCoordinateData += "\n\t\t\t</coordinates>\n\t\t</LineString>\n\t</Placemark>\n"
    }
    var KMLPlacemarkData = ""
    // This sorts the caller's list in place, so the caller also sees the new order.
    instantUpdateDeliveryList.sortWith { model1, model2 -> model1.timeStamp.compareTo(model2.timeStamp) }
    // KML Marker (Placemark) Body for the delivery list
    if (dataModelsLu.isNotEmpty()) {
        kotlinx.coroutines.runBlocking {
            val centerLatitude = with(DataStoreHelper) { preferenceDataStore.getInstantCentreLatitude() }
            val centerLongitude = with(DataStoreHelper) { preferenceDataStore.getInstantCentreLongitude() }
            if (centerLatitude != 0.0) {
                KMLPlacemarkData += "\t<Placemark>\n\t\t<name>Center Location</name>\n\t\t<description>Starting Point</description>\n\t\t<Point>\n\t\t\t<coordinates>" +
                        "${centerLongitude},${centerLatitude}" +
                        ",0</coordinates>\n\t\t</Point>\n\t</Placemark>\n"

            }
        }
    }


    for (model in instantUpdateDeliveryList) {
        val s =
            TextUtils.htmlEncode(context.getString(R.string.cust_name, model.custName, model.custId))

        KMLPlacemarkData += "\t<Placemark>\n\t\t<name>${s}</name>\n\t\t<description>" +
                "${getDateStringFormat(model.timeStamp.toLong())}</description>\n\t\t<Point>\n\t\t\t<coordinates>" +
                "${model.longitude},${model.latitude},0</coordinates>\n\t\t</Point>\n\t</Placemark>\n"
    }
    // These status values are written after all placemarks, still inside Folder.
    KMLPlacemarkData += "\t<gps>${DeliveryApplication.appInstance.locationTracker.isGpsEnabled()}\t</gps>\n"
    KMLPlacemarkData += "\t<internet>${DeliveryApplication.appInstance.locationTracker.isInternetEnabled()}\t</internet>\n"
    KMLPlacemarkData += "\t<MockLocation>$isMockLocationOn</MockLocation>\n"

    // KML file finish tag
    val KMLFolderFinish = "</Folder>\n</kml>"

    // Build the final KML by appending KML body and KML footer
    kmlContent += KMLCoordinateData + KMLPlacemarkData + KMLFolderFinish
    val kmlFile = File("$kmlFolder/$kmlFileName")
    // Both branches write the same content. Neither FileWriter appends, so an existing file is
    // truncated and replaced. An IOException is only printed, and the function returns normally.
    if (!kmlFile.exists()) {
        try {
            FileWriter("$kmlFolder/$kmlFileName").use { it.write(kmlContent) }
            return@withContext
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext
        }
    } else {
        try {
            FileWriter("$kmlFolder/$kmlFileName", false).use { it.write(kmlContent) }
            return@withContext
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext
        }
    }
}

fun getKMLDataFile(context: Context): File {
    return File(context.filesDir, "InstantDeliveryBoy.kml")
}

// Timestamp is in seconds
fun getDateStringFormat(timestamp: Long): String {

    return try {
        // The input is in seconds and Date expects milliseconds, so 60 becomes 60000. The result
        // is formatted in the device's default time zone and locale.
        val netDate = Date(timestamp * 1000)
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        sdf.format(netDate)
    } catch (e: Exception) {
        "xx"
    }
}
