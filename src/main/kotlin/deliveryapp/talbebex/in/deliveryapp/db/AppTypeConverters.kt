/*
 * Room type converters that turn list-valued entity fields into JSON text columns and back, all
 * through one shared Gson instance. Each to-string method has a from-string partner for the same
 * element type. Room chooses among them by parameter and return types, so two converters for the
 * same list type would clash. A null list is stored as the JSON text null, and reading that text
 * gives back null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.AttendanceItem
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.Earning
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.EarningItem

class AppTypeConverters {
    /**
     * Created once per converter instance and reused by every method, instead of building a new
     * Gson on each call.
     */
    private val gson = Gson()

    @TypeConverter
    fun listOfEarningsToString(listOfEarnings: List<EarningItem>?): String {
        return gson.toJson(listOfEarnings)
    }

    @TypeConverter
    fun stringToListOfEarnings(string: String): List<EarningItem>? {
        // The anonymous TypeToken subclass keeps the generic element type at runtime; without it
        // Gson would not know to build EarningItem objects for the list elements.
        return gson.fromJson(string, object : TypeToken<List<EarningItem>>() {}.type)
    }

    @TypeConverter
    fun listOfStringsToString(listOfString: List<String>): String {
        return gson.toJson(listOfString)
    }

    @TypeConverter
    fun stringToListOfString(string: String): List<String> {
        return gson.fromJson(string, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun fromEarningList(value: List<Earning>?): String = gson.toJson(value)

    /**
     * The input may be null, in which case Gson's fromJson returns null instead of throwing.
     */
    @TypeConverter
    fun toEarningList(value: String?) =
        gson.fromJson<List<Earning>>(value, object : TypeToken<List<Earning>>() {}.type)

    @TypeConverter
    fun fromBundledProductList(value: List<BundledProducts>?): String = gson.toJson(value)

    /**
     * The nullable type argument matches the nullable bundle field of AllProducts, which Room maps
     * through this pair.
     */
    @TypeConverter
    fun toBundledProductList(value: String?) =
        gson.fromJson<List<BundledProducts>?>(value, object : TypeToken<List<BundledProducts>?>() {}.type)

    @TypeConverter
    fun instantListOfAttendanceToString(listOfAttendance: List<AttendanceItem>?): String {
        return gson.toJson(listOfAttendance)
    }

    /**
     * Reverses instantListOfAttendanceToString: the TypeToken makes each JSON element deserialize
     * as an AttendanceItem.
     */
    @TypeConverter
    fun instantStringToListOfAttendance(string: String): List<AttendanceItem>? {
        return gson.fromJson(string, object : TypeToken<List<AttendanceItem>>() {}.type)
    }

    /**
     * Gson writes a list such as [1, 2, 3] as the text [1,2,3].
     */
    @TypeConverter
    fun fromIntList(value: List<Int>?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toIntList(value: String): List<Int>? {
        // The Int TypeToken makes Gson return Integers rather than the Doubles it would produce
        // for untyped JSON numbers.
        return gson.fromJson<List<Int>>(value, object : TypeToken<List<Int>>() {}.type)
    }
}
