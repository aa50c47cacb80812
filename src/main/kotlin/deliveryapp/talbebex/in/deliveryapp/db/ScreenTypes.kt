package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the server's screen_types list, sent with the login and profile data.
 */
@Entity(tableName = "screen_types")
data class ScreenTypes(
    @PrimaryKey val id: Int,
    val name: String?
)
