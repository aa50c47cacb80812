/*
 * Defines the Room database for event records and hands out a single lazily built instance, from
 * which callers get the event DAO.
 */
package com.talbebex.cdlogger.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talbebex.cdlogger.data.local.event.EventDao
import com.talbebex.cdlogger.data.local.event.EventEntity


@Database(entities = [EventEntity::class], version = 1, exportSchema = true)
abstract class CDLoggerDatabase : RoomDatabase() {

    abstract fun getEventDao(): EventDao

    companion object {
        private const val DATABASE_NAME = "com.talbebex.cdlogger.database"

        @Volatile
        private var INSTANCE: CDLoggerDatabase? = null

        /**
         * Returns the shared database instance, building it on first use.
         */
        fun get(context: Context): CDLoggerDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-checks under the lock so threads racing past the first null check build only
                // one database.
                INSTANCE?.let { return it }
                // Builds from the application context so the shared instance holds no
                // shorter-lived context.
                val database = Room.databaseBuilder(
                    context.applicationContext, CDLoggerDatabase::class.java,
                    DATABASE_NAME
                ).addMigrations(MIGRATION_1_2).build()
                INSTANCE = database
                database
            }
        }
    }
}
