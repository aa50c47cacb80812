/*
 * Empties the app database but keeps a fixed set of tables. It lists every table from
 * sqlite_master, opens one write transaction, and deletes all rows from each table that is not on
 * the keep list. The work runs inside DataFunctionHelper.databaseCall, and that call's finally
 * callback ends the transaction, so the rows are removed together or not at all.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories

import androidx.sqlite.db.SupportSQLiteDatabase

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils.DataFunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IAppHelperRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class IAppHelperRepositoryImpl(private val appDataBase: CDPartnerDatabase): IAppHelperRepository {
    override suspend fun clearAppDatabase(): DataResponseStatus<Unit> {
        // Declared outside the block so the finally callback can reach it. If the failure happens
        // before the writable database is opened, it stays null and no transaction is ended.
        var writeDb: SupportSQLiteDatabase? = null

        return DataFunctionHelper.databaseCall(onFinallyInvoked = {
            writeDb?.endTransaction()
        }) {
            val cursor = appDataBase.openHelper.readableDatabase
                .query("SELECT name FROM sqlite_master WHERE type = 'table'")
            writeDb = appDataBase.openHelper.writableDatabase
            writeDb?.beginTransaction()

            // When the table list is empty, moveToFirst returns false, so nothing is deleted, yet
            // the transaction is still marked successful below.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val tableName = cursor.getString(0)

                    // Room bookkeeping, chat and location tables are kept
                    if (
                        tableName != "android_metadata" &&
                        tableName != "room_master_table" &&
                        tableName != "MessageDetail" &&
                        tableName != "LocationUpdate"
                    ) {
                        // A null where clause and null arguments remove every row from the table
                        // but leave the table and its schema in place.
                        writeDb?.delete(tableName!!, null, null)
                    }

                    cursor.moveToNext()
                }
            }

            cursor.close()
            // Deletes are kept only once the transaction is marked successful. If any earlier step
            // throws, onFinallyInvoked ends the transaction without this mark, and every delete
            // rolls back.
            writeDb?.let {
                it.setTransactionSuccessful()
            }
        }
    }

}
