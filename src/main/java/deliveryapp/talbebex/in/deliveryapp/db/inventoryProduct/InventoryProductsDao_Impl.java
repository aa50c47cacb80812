/*
 * Stores and reads inventory product rows in one SQLite table through Room, mapping each
 * InventoryProducts object to fifteen columns and back. The write paths run inside a database
 * transaction: a bulk upsert, a delete by delivery run, and an increment of saleQty. The read
 * paths bind their filter values on the calling thread, then run the query through CoroutinesRoom
 * and rebuild objects column by column from the cursor. The state they share is the RoomDatabase,
 * one insertion adapter, two reusable prepared statements, and one AppTypeConverters instance that
 * turns the qrCodes list into a single text column and back. Each suspend method passes a Callable
 * and the caller's Continuation to CoroutinesRoom.execute and returns whatever that call returns.
 */
package deliveryapp.talbebex.in.deliveryapp.db.inventoryProduct;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import deliveryapp.talbebex.in.deliveryapp.db.AppTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements InventoryProductsDao against a single RoomDatabase. The insert SQL, the bind indexes,
 * the column-name lookups and the fifteen-argument constructor calls all list the same columns, so
 * a column added to or removed from the entity must be changed in every one of those places
 * together.
 */
@SuppressWarnings("unchecked")
public final class InventoryProductsDao_Impl implements InventoryProductsDao {
  /**
   * Database that every statement, transaction and query here runs against; it is also handed to
   * the adapter and the shared statements so they compile against the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one entity per row; only
   * addAllInventoryProducts uses it.
   */
  private final EntityInsertionAdapter<InventoryProducts> __insertionAdapterOfInventoryProducts;

  /**
   * One converter instance serves both directions: listOfStringsToString on write and
   * stringToListOfString on read. The two must be inverses for qrCodes to come back as they went
   * in.
   */
  private final AppTypeConverters __appTypeConverters = new AppTypeConverters();

  /**
   * Reusable DELETE statement for one delivery run; it is acquired and released around each call
   * instead of being recompiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInventoryProducts;

  /**
   * Reusable UPDATE statement that adds to saleQty; acquired and released per call like the delete
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliveredQuantity;

  /**
   * Wires the three statement holders to the given database; each returns its SQL from createQuery
   * when the library asks for it.
   */
  public InventoryProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryProducts = new EntityInsertionAdapter<InventoryProducts>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key constraint is overwritten rather than
        // rejected. The column order here fixes the bind indexes 1 to 15 used below.
        return "INSERT OR REPLACE INTO `InventoryProducts` (`productId`,`name`,`description`,`file`,`onBoardingFrom`,`onBoardingTo`,`orderQty`,`takenQty`,`saleQty`,`deliveryRun`,`containerType`,`scannedBoxes`,`isScanned`,`timeSlotId`,`qrCodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InventoryProducts value) {
        // Bind indexes follow the column list above one for one; for example, index 7 is orderQty
        // and index 14 is timeSlotId, so reordering either side shifts values into the wrong
        // columns.
        stmt.bindLong(1, value.getProductId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getFile());
        stmt.bindString(5, value.getOnBoardingFrom());
        stmt.bindString(6, value.getOnBoardingTo());
        stmt.bindLong(7, value.getOrderQty());
        stmt.bindLong(8, value.getTakenQty());
        stmt.bindLong(9, value.getSaleQty());
        stmt.bindLong(10, value.getDeliveryRun());
        stmt.bindString(11, value.getContainerType());
        stmt.bindString(12, value.getScannedBoxes());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the read paths treat any nonzero value as
        // true.
        _tmp = value.isScanned() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getTimeSlotId());
        final String _tmp_1;
        // The qrCodes list is flattened into one string so it fits a single column;
        // stringToListOfString reverses it on read.
        _tmp_1 = __appTypeConverters.listOfStringsToString(value.getQrCodes());
        stmt.bindString(15, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteInventoryProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes a single placeholder, bound to deliveryRun, so one call removes every row of that
        // run.
        final String _query = "DELETE FROM InventoryProducts where deliveryRun =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeliveredQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds to the stored saleQty instead of overwriting it. With saleQty 3 and a delivered
        // quantity of 2 the row ends at 5, and repeating the same call adds 2 again. The
        // placeholder order is delivered quantity, timeSlotId, deliveryRun, productId, which
        // differs from the Java parameter order.
        final String _query = "Update InventoryProducts set saleQty = saleQty + ? where timeSlotId = ? and deliveryRun =? and productId = ? ";
        return _query;
      }
    };
  }

  /**
   * Upserts every product in one transaction and returns the row ids in list order; the true flag
   * tells CoroutinesRoom the callable is a write that runs inside a transaction.
   */
  @Override
  public Object addAllInventoryProducts(final List<InventoryProducts> products,
      Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written.
        __db.beginTransaction();
        try {
          // The returned array has one entry per input element, so an empty list gives an empty
          // array.
          final long[] _result = __insertionAdapterOfInventoryProducts.insertAndReturnIdsArray(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ends the transaction on both the success path and the exception path, so the
          // connection is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every row whose deliveryRun equals the argument and completes with Unit.
   */
  @Override
  public Object deleteInventoryProducts(final int deliveryRun,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts. The outer finally returns
        // it to the holder even when execution throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInventoryProducts.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deliveryRun);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; deleting a run that has no rows completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteInventoryProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Adds deliveredQty to saleQty on the rows matching all of timeSlotId, deliveryRun and
   * productId, inside a transaction.
   */
  @Override
  public Object updateDeliveredQuantity(final int productId, final int deliveredQty,
      final int timeSlotId, final int deliveryRun, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveredQuantity.acquire();
        int _argIndex = 1;
        // Binding follows the SQL placeholder order rather than the parameter list. For productId
        // 12, deliveredQty 2, timeSlotId 4 and run 1, indexes 1 to 4 receive 2, 4, 1 and 12.
        _stmt.bindLong(_argIndex, deliveredQty);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timeSlotId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, deliveryRun);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, productId);
        try {
          __db.beginTransaction();
          try {
            // If no row matches all three keys, nothing changes and no error is raised; the call
            // still completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeliveredQuantity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row of the given delivery run. The false flag marks this as a read not wrapped
   * in a transaction, and the cancellation signal lets a cancelled coroutine abort the running
   * query.
   */
  @Override
  public Object getAllInventoryProducts(final int currentRun,
      Continuation<? super List<InventoryProducts>> $completion) {
    final String _sql = "SELECT * FROM InventoryProducts where deliveryRun =?";
    // A pooled query object is acquired with room for one argument and bound here, before the
    // callable runs; it is released in the finally block below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentRun);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryProducts>>() {
      @Override
      public List<InventoryProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop instead of once per row;
          // getColumnIndexOrThrow throws if the table lacks any of these columns.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfOnBoardingFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingFrom");
          final int _cursorIndexOfOnBoardingTo = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingTo");
          final int _cursorIndexOfOrderQty = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQty");
          final int _cursorIndexOfTakenQty = CursorUtil.getColumnIndexOrThrow(_cursor, "takenQty");
          final int _cursorIndexOfSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleQty");
          final int _cursorIndexOfDeliveryRun = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRun");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfScannedBoxes = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedBoxes");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlotId");
          final int _cursorIndexOfQrCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodes");
          // The list is presized to the row count; a run with no rows yields an empty list, not
          // null.
          final List<InventoryProducts> _result = new ArrayList<InventoryProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryProducts _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpOnBoardingFrom;
            _tmpOnBoardingFrom = _cursor.getString(_cursorIndexOfOnBoardingFrom);
            final String _tmpOnBoardingTo;
            _tmpOnBoardingTo = _cursor.getString(_cursorIndexOfOnBoardingTo);
            final int _tmpOrderQty;
            _tmpOrderQty = _cursor.getInt(_cursorIndexOfOrderQty);
            final int _tmpTakenQty;
            _tmpTakenQty = _cursor.getInt(_cursorIndexOfTakenQty);
            final int _tmpSaleQty;
            _tmpSaleQty = _cursor.getInt(_cursorIndexOfSaleQty);
            final int _tmpDeliveryRun;
            _tmpDeliveryRun = _cursor.getInt(_cursorIndexOfDeliveryRun);
            final String _tmpContainerType;
            _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
            final String _tmpScannedBoxes;
            _tmpScannedBoxes = _cursor.getString(_cursorIndexOfScannedBoxes);
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            // Any nonzero stored value reads as true, matching the 1/0 written by the insertion
            // adapter.
            _tmpIsScanned = _tmp != 0;
            final int _tmpTimeSlotId;
            _tmpTimeSlotId = _cursor.getInt(_cursorIndexOfTimeSlotId);
            final List<String> _tmpQrCodes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfQrCodes);
            // Rebuilds the qrCodes list from its stored string with the converter shared with the
            // write path.
            _tmpQrCodes = __appTypeConverters.stringToListOfString(_tmp_1);
            // The argument order must match the InventoryProducts constructor; two swapped int or
            // String arguments would still compile but would swap values.
            _item = new InventoryProducts(_tmpProductId,_tmpName,_tmpDescription,_tmpFile,_tmpOnBoardingFrom,_tmpOnBoardingTo,_tmpOrderQty,_tmpTakenQty,_tmpSaleQty,_tmpDeliveryRun,_tmpContainerType,_tmpScannedBoxes,_tmpIsScanned,_tmpTimeSlotId,_tmpQrCodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both sit in finally, so an exception
          // while mapping a row does not leak either one.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns rows of one time slot and run whose productId is in the given list. The SQL is built
   * on each call because the number of IN placeholders depends on the list size.
   */
  @Override
  public Object getDeliveredQuantity(final List<Integer> productIdList, final int timeSlotId,
      final int deliveryRun, Continuation<? super List<InventoryProducts>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM InventoryProducts where timeSlotId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and deliveryRun =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and productId in (");
    final int _inputSize = productIdList.size();
    // Writes one comma-separated placeholder per id. For a list of 5, 8 and 9 the clause becomes
    // "productId in (?,?,?)" and the query takes five arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // two fixed arguments followed by one per product id
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Indexes 1 and 2 are the time slot and run, and the ids follow from index 3. In the example
    // above, indexes 3, 4 and 5 receive 5, 8 and 9.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeSlotId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, deliveryRun);
    _argIndex = 3;
    for (Integer _item : productIdList) {
      // Unboxing with intValue throws NullPointerException if the list holds a null element.
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryProducts>>() {
      @Override
      public List<InventoryProducts> call() throws Exception {
        // The cursor is mapped exactly as in getAllInventoryProducts; only the filter differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfOnBoardingFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingFrom");
          final int _cursorIndexOfOnBoardingTo = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingTo");
          final int _cursorIndexOfOrderQty = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQty");
          final int _cursorIndexOfTakenQty = CursorUtil.getColumnIndexOrThrow(_cursor, "takenQty");
          final int _cursorIndexOfSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleQty");
          final int _cursorIndexOfDeliveryRun = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRun");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfScannedBoxes = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedBoxes");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlotId");
          final int _cursorIndexOfQrCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodes");
          // Ids in the list that match no row simply add nothing, and duplicate ids in the list do
          // not duplicate rows, since IN tests membership.
          final List<InventoryProducts> _result = new ArrayList<InventoryProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryProducts _item_1;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpOnBoardingFrom;
            _tmpOnBoardingFrom = _cursor.getString(_cursorIndexOfOnBoardingFrom);
            final String _tmpOnBoardingTo;
            _tmpOnBoardingTo = _cursor.getString(_cursorIndexOfOnBoardingTo);
            final int _tmpOrderQty;
            _tmpOrderQty = _cursor.getInt(_cursorIndexOfOrderQty);
            final int _tmpTakenQty;
            _tmpTakenQty = _cursor.getInt(_cursorIndexOfTakenQty);
            final int _tmpSaleQty;
            _tmpSaleQty = _cursor.getInt(_cursorIndexOfSaleQty);
            final int _tmpDeliveryRun;
            _tmpDeliveryRun = _cursor.getInt(_cursorIndexOfDeliveryRun);
            final String _tmpContainerType;
            _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
            final String _tmpScannedBoxes;
            _tmpScannedBoxes = _cursor.getString(_cursorIndexOfScannedBoxes);
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            _tmpIsScanned = _tmp != 0;
            final int _tmpTimeSlotId;
            _tmpTimeSlotId = _cursor.getInt(_cursorIndexOfTimeSlotId);
            final List<String> _tmpQrCodes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfQrCodes);
            _tmpQrCodes = __appTypeConverters.stringToListOfString(_tmp_1);
            // Built with the same constructor argument order as the other read paths.
            _item_1 = new InventoryProducts(_tmpProductId,_tmpName,_tmpDescription,_tmpFile,_tmpOnBoardingFrom,_tmpOnBoardingTo,_tmpOrderQty,_tmpTakenQty,_tmpSaleQty,_tmpDeliveryRun,_tmpContainerType,_tmpScannedBoxes,_tmpIsScanned,_tmpTimeSlotId,_tmpQrCodes);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Releases the pooled query after the cursor is closed, as in the other read paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows of a delivery run whose containerType is the literal Dairy; the literal is
   * written into the SQL, so only the run number is bound.
   */
  @Override
  public Object getDairyInventoryProducts(final int deliveryRun,
      Continuation<? super List<InventoryProducts>> $completion) {
    // The container filter is an equality test on the stored string, so a value stored with
    // different spelling or spacing is not returned.
    final String _sql = "SELECT * FROM InventoryProducts where containerType = 'Dairy' and deliveryRun =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryRun);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryProducts>>() {
      @Override
      public List<InventoryProducts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfOnBoardingFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingFrom");
          final int _cursorIndexOfOnBoardingTo = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingTo");
          final int _cursorIndexOfOrderQty = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQty");
          final int _cursorIndexOfTakenQty = CursorUtil.getColumnIndexOrThrow(_cursor, "takenQty");
          final int _cursorIndexOfSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleQty");
          final int _cursorIndexOfDeliveryRun = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRun");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfScannedBoxes = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedBoxes");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlotId");
          final int _cursorIndexOfQrCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodes");
          // As in the other list queries, no matching row gives an empty list.
          final List<InventoryProducts> _result = new ArrayList<InventoryProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryProducts _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpOnBoardingFrom;
            _tmpOnBoardingFrom = _cursor.getString(_cursorIndexOfOnBoardingFrom);
            final String _tmpOnBoardingTo;
            _tmpOnBoardingTo = _cursor.getString(_cursorIndexOfOnBoardingTo);
            final int _tmpOrderQty;
            _tmpOrderQty = _cursor.getInt(_cursorIndexOfOrderQty);
            final int _tmpTakenQty;
            _tmpTakenQty = _cursor.getInt(_cursorIndexOfTakenQty);
            final int _tmpSaleQty;
            _tmpSaleQty = _cursor.getInt(_cursorIndexOfSaleQty);
            final int _tmpDeliveryRun;
            _tmpDeliveryRun = _cursor.getInt(_cursorIndexOfDeliveryRun);
            final String _tmpContainerType;
            _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
            final String _tmpScannedBoxes;
            _tmpScannedBoxes = _cursor.getString(_cursorIndexOfScannedBoxes);
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            _tmpIsScanned = _tmp != 0;
            final int _tmpTimeSlotId;
            _tmpTimeSlotId = _cursor.getInt(_cursorIndexOfTimeSlotId);
            final List<String> _tmpQrCodes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfQrCodes);
            _tmpQrCodes = __appTypeConverters.stringToListOfString(_tmp_1);
            _item = new InventoryProducts(_tmpProductId,_tmpName,_tmpDescription,_tmpFile,_tmpOnBoardingFrom,_tmpOnBoardingTo,_tmpOrderQty,_tmpTakenQty,_tmpSaleQty,_tmpDeliveryRun,_tmpContainerType,_tmpScannedBoxes,_tmpIsScanned,_tmpTimeSlotId,_tmpQrCodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a single product by productId alone, without filtering by delivery run or time slot,
   * and returns null when nothing matches.
   */
  @Override
  public Object getInventoryProductById(final int id,
      Continuation<? super InventoryProducts> $completion) {
    final String _sql = "SELECT * FROM InventoryProducts where productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryProducts>() {
      @Override
      public InventoryProducts call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfOnBoardingFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingFrom");
          final int _cursorIndexOfOnBoardingTo = CursorUtil.getColumnIndexOrThrow(_cursor, "onBoardingTo");
          final int _cursorIndexOfOrderQty = CursorUtil.getColumnIndexOrThrow(_cursor, "orderQty");
          final int _cursorIndexOfTakenQty = CursorUtil.getColumnIndexOrThrow(_cursor, "takenQty");
          final int _cursorIndexOfSaleQty = CursorUtil.getColumnIndexOrThrow(_cursor, "saleQty");
          final int _cursorIndexOfDeliveryRun = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRun");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfScannedBoxes = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedBoxes");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final int _cursorIndexOfTimeSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSlotId");
          final int _cursorIndexOfQrCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodes");
          final InventoryProducts _result;
          // Only the first row is read. If several runs hold the same productId, the query has no
          // ORDER BY, so it does not fix which of those rows is returned.
          if(_cursor.moveToFirst()) {
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpOnBoardingFrom;
            _tmpOnBoardingFrom = _cursor.getString(_cursorIndexOfOnBoardingFrom);
            final String _tmpOnBoardingTo;
            _tmpOnBoardingTo = _cursor.getString(_cursorIndexOfOnBoardingTo);
            final int _tmpOrderQty;
            _tmpOrderQty = _cursor.getInt(_cursorIndexOfOrderQty);
            final int _tmpTakenQty;
            _tmpTakenQty = _cursor.getInt(_cursorIndexOfTakenQty);
            final int _tmpSaleQty;
            _tmpSaleQty = _cursor.getInt(_cursorIndexOfSaleQty);
            final int _tmpDeliveryRun;
            _tmpDeliveryRun = _cursor.getInt(_cursorIndexOfDeliveryRun);
            final String _tmpContainerType;
            _tmpContainerType = _cursor.getString(_cursorIndexOfContainerType);
            final String _tmpScannedBoxes;
            _tmpScannedBoxes = _cursor.getString(_cursorIndexOfScannedBoxes);
            final boolean _tmpIsScanned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsScanned);
            _tmpIsScanned = _tmp != 0;
            final int _tmpTimeSlotId;
            _tmpTimeSlotId = _cursor.getInt(_cursorIndexOfTimeSlotId);
            final List<String> _tmpQrCodes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfQrCodes);
            _tmpQrCodes = __appTypeConverters.stringToListOfString(_tmp_1);
            _result = new InventoryProducts(_tmpProductId,_tmpName,_tmpDescription,_tmpFile,_tmpOnBoardingFrom,_tmpOnBoardingTo,_tmpOrderQty,_tmpTakenQty,_tmpSaleQty,_tmpDeliveryRun,_tmpContainerType,_tmpScannedBoxes,_tmpIsScanned,_tmpTimeSlotId,_tmpQrCodes);
          } else {
            // No matching row produces null rather than an exception, so callers must handle a
            // null result.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether a row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no converter classes that must be supplied from outside; the one converter used here
   * is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
