/*
 * Declares suspending operations on a typed preference store: put, get with a default, remove by
 * key and clear everything.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper

import androidx.datastore.preferences.core.Preferences

interface IPreferenceOperations {

    suspend fun <T> put(key: Preferences.Key<T>, value: T): Boolean

    suspend operator fun <T> get(key: Preferences.Key<T>, defaultValue: T): T

    suspend fun <T> remove(key: Preferences.Key<T>): Boolean

    suspend fun clearAll(): Boolean
}
