/*
 * Room row tying a delivery, stored in column "id" so there is one row per delivery, to a
 * category, a photo path and a sync flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

@Entity
class UploadPhoto(
    @PrimaryKey @ColumnInfo(name = "id")
    val deliveryId: String,
    val categoryId: String,
    val filePath: String,
    val sync: Boolean = false
)
