package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sync is false unless given. Not a data class, so equality is by identity.
 */
@Entity
class UploadDoorImage(@PrimaryKey @ColumnInfo(name = "orderId") val deliveryId: String, val filePath: String, val preferenceId: String, val customerId:String, val sync: Boolean = false,
    // Set once the photo is uploaded; serverOrderId is the order id the server gave the upload.
    val hasUploaded: Boolean = false, val serverOrderId: String? = null, val deliveredOrderId: String? = null)
