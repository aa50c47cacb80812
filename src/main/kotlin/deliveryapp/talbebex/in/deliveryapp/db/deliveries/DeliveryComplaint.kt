/*
 * Defines a per-customer complaint row that Room stores in its own table and Gson fills from JSON.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * customerID is stored and serialized as customer_id, the column getDeliveryComplaintsForCustomer
 * filters on, and an id of 0 lets Room assign the key on insert.
 */
@Parcelize
@Entity
data class DeliveryComplaint (
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @SerializedName("customer_id") @ColumnInfo(name = "customer_id") val customerID: Long,
        @SerializedName("complaint_type") val complaintType: Int,
        @SerializedName("total_count") val totalCount: Int,
        @SerializedName("name") val name: String
): Parcelable
