/*
 * Room entity for one concern type, with its type and sub-type ids and names and its flags,
 * parcelable for passing between components.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Because autoGenerate is false, callers must supply concern_type_id, and inserting an existing
 * concern_type_id replaces that row. The separate id field is not the key.
 */
@Entity(tableName = DatabaseDeliveryConcernConstants.CONCERN_TYPE_TABLE_NAME)
@Parcelize
data class DeliveryConcern(
    @PrimaryKey(autoGenerate = false)
    val concern_type_id: Long,
    val id : Int,
    val active: Boolean,
    val text_input: Boolean,
    val photo: Boolean,
    val confedential: Boolean,
    val business_line: Boolean,
    val created_at: String,
    val type_id: Int,
    val type_name: String,
    val sub_type_id: Int,
    val sub_type_name: String
) : Parcelable
