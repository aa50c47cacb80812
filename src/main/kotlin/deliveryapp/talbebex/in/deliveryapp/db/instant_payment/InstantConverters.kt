/*
 * Gson-based Room converters that store a List<InstantEarning> as one JSON text column and rebuild
 * the list on read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InstantConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromEarningList(value: List<InstantEarning>?): String? {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toEarningList(value: String?): List<InstantEarning>? {
        // The TypeToken keeps the element type that erasure drops, so Gson builds InstantEarning
        // objects rather than generic maps.
        val listType = object : TypeToken<List<InstantEarning>>() {}.type
        return gson.fromJson(value, listType)
    }
}
