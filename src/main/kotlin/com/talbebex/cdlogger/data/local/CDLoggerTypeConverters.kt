/*
 * Converts string-keyed maps to Gson JSON text and back for Room column storage.
 */
package com.talbebex.cdlogger.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CDLoggerTypeConverters {
    @TypeConverter
    fun fromMapOfStringAnyToString(mapOfStringAny: Map<String, @JvmSuppressWildcards Any>): String {
        return Gson().toJson(mapOfStringAny)
    }

    @TypeConverter
    fun toMapToStringAnyFromString(stringOfMap: String): Map<String, Any> {
        // Values come back as Gson's default types; a stored 1 reads back as 1.0.
        return Gson().fromJson(
            stringOfMap,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }
}
