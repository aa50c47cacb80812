/*
 * Describes one cash-collection record that Room stores in the cash_delivery table and that can
 * travel between Android components as a Parcelable. Its id is the primary key, so the DAO's
 * REPLACE inserts overwrite any existing row with the same id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The defaulted fields give a new record isSync 0, which puts it in the DAO's pending query. They
 * also give it isCollected false, which the open-count query counts along with null.
 */
@Parcelize
@Entity(tableName = "cash_delivery")
@Keep
data class CashDelivery (
    @PrimaryKey
    val id : Long,
    var amount: String,
    val priority: Int,
    var remarks: String,
    val colorCode : String,
    var highPriority: Boolean,
    val updatedAt: Long,

    var color: String,


    var notCollectedReason : String = "",
    var collected : Int = -1,
    var paymentType : String = "",
    var confirmedBy : String =  "",
    var chequeNumber : String = "",
    var amountPaid: Double = 0.0,
    var actionTaken: String = "",
    var isSync : Int = 0,
    var otp: String = "",
    var latitude: String ="0",
    var longitude: String ="0",
    var accuracy: Int = 0,
    var timeStamp : String = "",
    var undo: Int = 0,
    var phone: String = "",
    var walletBalance: Double = 0.0,
    var isCollected: Boolean? = false,

    ):   Parcelable
