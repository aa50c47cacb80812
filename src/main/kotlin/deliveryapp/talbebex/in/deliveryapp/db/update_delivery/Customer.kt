package deliveryapp.talbebex.`in`.deliveryapp.db.update_delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

@Parcelize
class Customer(
    val delivery_id:Long, val id:String,
    val uid: String,
    val name: String,
    val phone: String,
    val address: String,
    val area: String,
    val wallet_balance: Double?,
    val remarks: String,
    val voice_note: String,
    val location:String?, var onBoardingDate:String, var distance: Float = 0.0f) : Parcelable {

    // location holds two comma-separated coordinates; the part before the comma is returned here
    fun getLongitude(): String {
        // A null location gives "0" for both coordinates; a non-null location is expected to
        // contain a comma.
        return if (location == null){
            "0"
        } else{
            val lngDivider = location?.indexOf(",",0)
            location?.substring(0,lngDivider!!)?:"0"
        }
    }

    // the part of location after the comma
    fun getLatitude(): String {
        return if (location == null){
            "0"
        } else{
            val lngDivider = location?.indexOf(",",0)
            location?.substring(lngDivider!!+1)?:"0"
        }
    }

    // distance is in metres; empty when unknown or farther than 100 km
    fun getDistanceFromCurrentLocation() : String {
        return if(distance == 0F || distance > 100000F){
            ""
        }else {
            // Under 1000 m the value is truncated to whole metres (999.9 → "999 mtr away"). From
            // 1000 m up it shows km with at most two decimals (1534 → "1.53 Km away", 2000 → "2 Km
            // away").
            if (distance < 1000) {
                "${distance.toInt()} mtr away"
            } else {
                "${DecimalFormat("#.##").format(distance/1000)} Km away"
            }
        }

    }
    }
