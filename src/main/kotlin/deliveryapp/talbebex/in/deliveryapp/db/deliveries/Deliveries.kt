package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import kotlinx.parcelize.Parcelize

/**
 * One delivery of the boy's route as the delivery sync stores it, plus the local state the
 * screens change. DeliveryModel joins the customer (customerID) and child rows (id) to it.
 */
@Parcelize
@Entity(tableName = "Deliveries")
data class Deliveries(
    @PrimaryKey
    val id: Int,
    val customerID: Int? = null,
    val date: String?,
    @ColumnInfo(name = "timeslotID")
    val timeSlotId: Int?,
    val routeId: Int?,
    val change: String?,
    val earlyTime: String,
    val lateTime: String,
    val run: Int?,
    val changeType: String,
    val whatsappCodAmount: Double?,
    val priority: Int?,
    val cash_pickup_hp: String?,
    val packageCode: String?,
    val franchise_id: Int?,
    val doorBell: String?,
    val bottleToCollect: Int,
    val isFnv: Boolean?,
    val isComplaintAttached: Int,
    val insulatedBagUid: String?,
    val timeSlot: String?,
    val stdTime: String?,
    val preferredTime: String?,
    val updatedAt: Long,
    val orderType: String,
    val containers: String,
    val frozenContainers: String,
    val category: String,
    val reassignedOrder: Boolean,
    val earlyCustomer: Boolean,
    val forceCashCollection: Boolean?,
    val breachOrderValue: Boolean?,
    val otp: String?,
    val sequence: Int?,
    val usualTime: String?,
    val isLiveComplaint: Boolean = false,
    var delivered: Int = 0,
    var flagPending: Int = 0,
    val sync: String = "t",
    val imageSync: Boolean = false,
    val productScanRequired: Boolean = false,
    val complaintId: Int = 0,
    var actionTaken: String = "",
    var dbImgUrl: String? = null,
    var firstClickTime: Long = 0L,
    var productList: List<Products>? = null,
    var forceSale: Boolean? = null,
    var firstAttemptTime: Long? = null,
    var firstAttemptLocation: LocationData? = null
) : Parcelable {

    // The getters below have no backing field, so Room and Parcelize leave them out.

    // orderType is "Dairy", "Fnv" and "Frozen" joined by ", ", e.g. "Dairy, Frozen".
    val isOrderFnv: Boolean
        get() = orderType.contains("Fnv")

    val isFrozen: Boolean
        get() = orderType.contains("Frozen")

    // An Fnv or Frozen order has no box code until it has been packed.
    val isPackagingPending: Boolean
        get() = (isOrderFnv || isFrozen) && packageCode.isNullOrEmpty()

    // 0 once the row was changed on the phone (sync = 'f'), otherwise 1.
    val isSync: Int
        get() = if (sync == "f") 0 else 1

    // containers holds the server's container list as JSON, or "" when there was none.
    val containerList: List<ContainerDetails>
        get() = if (containers.isBlank()) emptyList()
        else gson.fromJson<List<ContainerDetails>>(
            containers,
            object : TypeToken<List<ContainerDetails>>() {}.type
        ) ?: emptyList()

    // frozenContainers is JSON, and the text "null" when the order had no frozen container.
    val frozenContainer: ContainerDetails?
        get() = if (frozenContainers.isBlank()) null
        else gson.fromJson(frozenContainers, ContainerDetails::class.java)

    private companion object {
        val gson = Gson()
    }
}
