/*
 * Room calls each pair of methods below to store a list or LocationData as JSON text in one column
 * and rebuild it on read. All of them share the single Gson instance. A null value is written as
 * the text "null" and read back as null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

/**
 * The database-wide converters: lists of plain values are stored as JSON text.
 */
class LoginConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = gson.toJson(value)

    /**
     * The anonymous TypeToken subclass keeps List<String> at runtime despite erasure, so Gson
     * builds a list of strings and not untyped values.
     */
    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        gson.fromJson(value, object : TypeToken<List<String>?>() {}.type)

    @TypeConverter
    fun fromProductsList(value: List<Products>?): String? = gson.toJson(value)

    @TypeConverter
    fun toProductsList(value: String?): List<Products>? =
        gson.fromJson(value, object : TypeToken<List<Products>?>() {}.type)

    @TypeConverter
    fun fromLocationData(value: LocationData?): String? = gson.toJson(value)

    /**
     * LocationData is not generic, so its class literal is enough for Gson.
     */
    @TypeConverter
    fun toLocationData(value: String?): LocationData? = gson.fromJson(value, LocationData::class.java)
}
