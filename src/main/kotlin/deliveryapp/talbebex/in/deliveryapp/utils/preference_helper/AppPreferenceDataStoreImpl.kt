/*
 * Reads, writes, removes and clears typed preference keys in the DataStore that the injected
 * PreferenceDataStore exposes. Each operation runs through preferenceCall, which turns any
 * exception into null: a failed read then returns the default, and a failed write returns false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.cd.utility.localstorage.PreferenceDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppPreferenceDataStoreImpl(private val oldPreference: PreferenceDataStore) :
    IPreferenceOperations {

    /**
     * The getter reads oldPreference.dataSource again on each access instead of keeping a
     * reference.
     */
    private val dataStore: DataStore<Preferences>
        get() = oldPreference.dataSource

    override suspend fun <T> get(key: Preferences.Key<T>, defaultValue: T): T {
        val responseData = preferenceCall {
            // first() waits for one snapshot only; a missing key yields defaultValue.
            dataStore.data.map { preference -> preference[key] ?: defaultValue }.first()
        }
        return responseData ?: defaultValue
    }

    override suspend fun <T> put(key: Preferences.Key<T>, value: T): Boolean {
        // A successful edit returns the updated Preferences, so a non-null result means the write
        // finished.
        return preferenceCall { dataStore.edit { it[key] = value } } != null
    }

    override suspend fun <T> remove(key: Preferences.Key<T>): Boolean {
        return preferenceCall { dataStore.edit { it.remove(key) } } != null
    }

    override suspend fun clearAll(): Boolean {
        return preferenceCall { dataStore.edit { it.clear() } } != null
    }

    // Runs the call and yields null instead of propagating any exception.
    private suspend fun <T> preferenceCall(call: suspend () -> T): T? {
        return try {
            call()
        } catch (exception: Exception) {
            null
        }
    }
}
