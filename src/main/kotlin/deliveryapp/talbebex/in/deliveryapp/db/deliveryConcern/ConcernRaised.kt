/*
 * Room entity for one raised concern, stored in the table named by
 * DatabaseRaisedConcernConstants.TABLE_NAME and parcelable so a row can be passed between Android
 * components.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * id is the primary key, so inserting a row whose id already exists overwrites the stored row.
 */
@Parcelize
@Entity(tableName = DatabaseRaisedConcernConstants.TABLE_NAME)
data class ConcernRaised(
    @PrimaryKey
    val id: Int,
    val delivery_boy : Long,
    val db_remarks: String,
    val created_at: String,
    val closing_notes: String,
    val created_by: Long,
    val updated_at: String,
    val resolved_by: Long,
    val uid: String,
    val status: Int,
    val photo: String
) : Parcelable
