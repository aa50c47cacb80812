/*
 * Groups four lists of DbEnumModel entries, each filled by Gson from the snake_case JSON key named
 * in its SerializedName annotation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so a key absent from the JSON leaves null rather than an empty
 * list.
 */
data class DbEnumResponse(
    @SerializedName("communication_mode")
    val communicationMode: List<DbEnumModel>?= null,
    @SerializedName("screen_position")
    val screenPosition: List<DbEnumModel>?= null,
    @SerializedName("action_activity")
    val actionActivity: List<DbEnumModel>?= null,
    @SerializedName("notification_message_type")
    val notificationMessageType: List<DbEnumModel>?= null
)
