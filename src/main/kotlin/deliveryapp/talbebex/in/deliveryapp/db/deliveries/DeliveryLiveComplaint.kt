/*
 * Holds one live complaint linked to a delivery through deliveryId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * DeliveryModel.complaints collects these rows by deliveryId; dbRemark starts null until
 * updateDbResolutionRemark sets it.
 */
@Parcelize
@Entity
data class DeliveryLiveComplaint (
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val concernLevel1Id: Int,
        val concernLevel1Name: String,
        val complaintId: Int,
        val dbRemark: String? = null,
        val complaintNumber: String?,
        val deliveryId: Int
): Parcelable
