/*
 * Wipes the signed-in partner's local state: preferences, Room table rows and the Koin view
 * models, while carrying a few preference values across the wipe. Those values are read first, all
 * preferences are cleared, and then the saved values and a false first-time flag are written back.
 * Only after that are tables emptied in one transaction and the view-model module reloaded.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.di.viewModelModule
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FIRST_LOGIN_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LANGUAGE
import deliveryapp.talbebex.`in`.deliveryapp.utils.ROOM_DB_VERSION
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClearAllDataFromLocalUseCase : KoinComponent {
    suspend operator fun invoke() {
        // Resolved lazily from Koin on first use, and again on each invocation.
        val datastore: PreferenceDataStore by inject()

        // Values that must survive clearing the preferences
        val isLanguageValue = datastore.getFirstPreference(IS_LANGUAGE, "")
        var enabledWhatsAppOtp = with(DataStoreHelper) { datastore.getEnabledWhatsAppOtp() }
        var uuid = with(DataStoreHelper) { datastore.getUUID() }
        var roomDbVersion = datastore.getFirstPreference(ROOM_DB_VERSION, 0)
        var loginAt= datastore.getFirstPreference(FIRST_LOGIN_AT,"")
        // Every read above must come before this call, or the values written back below would come
        // out as their defaults.
        datastore.clearAllPreference()
        // IS_FIRST_TIME is not read before clearing; it is always written as false here.
        datastore.putPreference(IS_FIRST_TIME, false)
        datastore.putPreference(ROOM_DB_VERSION, roomDbVersion)
        with(DataStoreHelper) { datastore.setEnabledWhatsAppOtp(enabledWhatsAppOtp) }
        with(DataStoreHelper) { datastore.setUUID(uuid) }
        datastore.putPreference(FIRST_LOGIN_AT,loginAt)
        datastore.putPreference(IS_LANGUAGE, isLanguageValue)
        clearAllTables()
        // Home's view model is one for every screen; the next partner's is a new one, with nothing of this partner's.
        getKoin().unloadModules(listOf(viewModelModule)); getKoin().loadModules(listOf(viewModelModule))
    }

    // Empties every table except Room/Android metadata and the kept message and location tables
    private fun clearAllTables() {
        val database: CDPartnerDatabase by inject()
        // sqlite_master also lists Room's and Android's own metadata tables, which the loop skips
        // by name.
        val cursor: Cursor = database.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'")
        database.openHelper.writableDatabase.apply {
            // All deletes share one transaction: if any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back.
            beginTransaction()
            try {
                // With no rows, moveToFirst returns false and nothing is deleted, but the empty
                // transaction still commits.
                if (cursor.moveToFirst())
                    while (!cursor.isAfterLast) {
                        val tableName: String = cursor.getString(0)
                        // A delete with a null where clause removes every row but keeps the table
                        // and its schema.
                        if (tableName != "android_metadata" &&
                            tableName != "room_master_table" &&
                            tableName != "notification_table" &&
                            tableName != "location_update"
                        ) delete(tableName, null, null)
                        cursor.moveToNext()
                    }
                cursor.close()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
