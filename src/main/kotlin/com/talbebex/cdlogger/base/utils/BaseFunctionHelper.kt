/*
 * Copies a nullable map's entries into a mutable map, overwriting duplicate keys.
 */
package com.talbebex.cdlogger.base.utils

object BaseFunctionHelper {
    fun MutableMap<String, Any>.appendMap(map: Map<String, Any>?) {
        map?.let {
            for ((key, value) in it) {
                this[key] = value
            }
        }
    }

}
