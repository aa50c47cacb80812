/*
 * Holds one communication message both as a server payload read by Gson and as a Room row in the
 * communication_message table. SerializedName maps the snake_case JSON keys to fields, and
 * ColumnInfo renames three of the columns.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing JSON keys stay null, and a null id lets
 * Room generate the key on insert. The JSON key notification_message_type is stored in the column
 * message_type. Room can store the two List<String> fields only through a registered type
 * converter.
 */
@Entity(tableName = "communication_message")
data class CommunicationMessageModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val title: String? = null,
    val label: String? = null,
    val body: String? = null,
    val icon: String? = null,
    val lottie: String? = null,
    @SerializedName("call_to_action")
    val callToAction: String? = null,
    @SerializedName("screen_position")
    @ColumnInfo(name = "screen_position")
    val screenPosition: List<String>? = null,
    @SerializedName("notification_message_type")
    @ColumnInfo(name = "message_type")
    val notificationMessageType: Int? = null,
    @SerializedName("communication_mode")
    val communicationMode: List<String>? = null,
    @SerializedName("end_at")
    val endAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    val sequence: Int?= null,
    @SerializedName("business_type")
    @ColumnInfo(name = "business_type")
    val businessType: Int?= null,
    @SerializedName("button_title")
    val buttonTitle: String?= null,
    val messageId: Int? = null,
    val fullDescription: String? = null,

    )
