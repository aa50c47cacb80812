/*
 * Room uses these pairs for LOS order columns that hold product and container lists. Each list is
 * written to JSON text through one shared Gson instance and parsed back.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an LOS order's product and container lists as JSON text.
 */
class DBTypeConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromProductList(value: List<LosOrderProductLocalEntity>?): String? = gson.toJson(value)

    /**
     * The TypeToken keeps the element type, so each item is built as a LosOrderProductLocalEntity
     * and not as a generic map.
     */
    @TypeConverter
    fun toProductList(value: String?): List<LosOrderProductLocalEntity>? =
        gson.fromJson(value, object : TypeToken<List<LosOrderProductLocalEntity>?>() {}.type)

    @TypeConverter
    fun fromContainerList(value: List<LosOrdersContainerLocalEntity>?): String? = gson.toJson(value)

    @TypeConverter
    fun toContainerList(value: String?): List<LosOrdersContainerLocalEntity>? =
        gson.fromJson(value, object : TypeToken<List<LosOrdersContainerLocalEntity>?>() {}.type)
}
