package com.cd.utility.localstorage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Keys are typed Preferences.Key<T>, so stored and read types must match; getPreference streams
 * changes as a Flow, while getFirstPreference returns one value.
 */
interface IPreferenceDataStoreAPI {

    /** Stores value under key **/
    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T)

    /** getPreference with type **/
    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T?>

    /** getPreference with type for first value **/
    suspend fun <T> getFirstPreference(key: Preferences.Key<T>, defaultValue: T): T?

    /** Removes all stored preferences **/
    suspend fun <T> clearAllPreference()

    /** removePreference with type **/
    suspend fun <T> removePreference(key: Preferences.Key<T>)

}
