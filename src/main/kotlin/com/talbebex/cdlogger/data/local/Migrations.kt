package com.talbebex.cdlogger.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * From schema 1 to 2. The database is still at version 1, so Room never runs it; version 2 has
 * no schema change yet.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) = Unit
}
