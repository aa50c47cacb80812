package com.cd.utility.localstorage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's key-value store: one DataStore preferences file in the app's files. A key that was
 * never written reads back as the caller's default.
 */
class PreferenceDataStore(context: Context) : IPreferenceDataStoreAPI {

    val dataSource: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        context.applicationContext.preferencesDataStoreFile(FILE_NAME)
    }

    override suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        dataSource.edit { it[key] = value }
    }

    override suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T?> =
        dataSource.data.map { it[key] ?: defaultValue }

    override suspend fun <T> getFirstPreference(key: Preferences.Key<T>, defaultValue: T): T =
        dataSource.data.first()[key] ?: defaultValue

    override suspend fun <T> clearAllPreference() {
        dataSource.edit { it.clear() }
    }

    /** The same as the interface's call, for callers that name no type. */
    @JvmName("clearAll")
    suspend fun clearAllPreference() = clearAllPreference<Any>()

    override suspend fun <T> removePreference(key: Preferences.Key<T>) {
        dataSource.edit { it.remove(key) }
    }

    private companion object {
        const val FILE_NAME = "app_preferences"
    }
}
