package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the server's call_types list, sent with the login and profile data.
 */
@Entity(tableName = "call_types")
data class CallTypes(
    @PrimaryKey val id: Int,
    val name: String?
)
