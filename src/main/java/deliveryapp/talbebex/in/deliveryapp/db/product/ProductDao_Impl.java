/*
 * Stores and reads product rows in a local SQLite database through Room's helper classes, as the
 * implementation of ProductDao. Two insertion adapters turn Products and BundledProducts objects
 * into INSERT OR REPLACE rows, one shared statement clears the products table, and three queries
 * rebuild Products objects column by column from a cursor. The suspending methods hand their work
 * to CoroutinesRoom.execute, while insertBundledProducts runs on the calling thread. One
 * AppTypeConverters instance turns a product's bundle list into a single text column on write and
 * back into a list on read, so both directions must agree on that format.
 */
package deliveryapp.talbebex.in.deliveryapp.db.product;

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
import deliveryapp.talbebex.in.deliveryapp.db.deliveries.BundledProducts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance is tied to the one RoomDatabase passed to its constructor, and every adapter,
 * statement and query below runs against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Shared by the products insert binder and the three product reads. fromBundledProductList
  // produces the text stored in the bundle column and toBundledProductList reads it back, so a
  // change to one direction's format needs the other changed to match.
  private final AppTypeConverters appTypeConverters = new AppTypeConverters();

  // Database that every insert, delete, query and transaction in this class runs against.
  private final RoomDatabase db;

  // Turns each Products object into one row of the products table; its SQL and binder are fixed in
  // the constructor.
  private final EntityInsertionAdapter<Products> __insertionAdapterOfProducts;

  // Turns each BundledProducts object into one row of the BundledProducts table.
  private final EntityInsertionAdapter<BundledProducts> __insertionAdapterOfBundledProducts;

  // Reusable DELETE statement. Every acquire must be paired with a release so the compiled
  // statement is free for the next deleteTable call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Only builds the adapters and the delete statement; no SQL runs until an insert or delete
  // method is called. The column list in each createQuery must stay in step with the bind indexes
  // that follow it.
  public ProductDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfProducts = new EntityInsertionAdapter<Products>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row whose key already exists overwrite the stored row instead
        // of failing. nullif(?, 0) stores an id of 0 as NULL and any other id as given: id 0
        // becomes NULL, id 42 stays 42. If id is the table's integer primary key, SQLite then
        // assigns the id itself.
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`sku`,`is_fnv`,`quantity`,`change_type`,`is_frozen`,`is_packaging_required`,`barcode`,`is_fifo_enabled`,`scan_required`,`bundledProducts`,`file`,`fifo_day_diff`,`order_quantity`,`is_qty_adjustable`,`is_checked`,`packable`,`bundle`,`is_mandatory_scan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Products value) {
        // Bind indexes are 1-based and follow the column order in createQuery. Adding or moving a
        // column means renumbering every bind after it.
        stmt.bindLong(1, value.getId());
        // Name, sku and change_type are bound with bindString and have no null branch, so these
        // getters must return non-null text.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getSku());
        final int _tmp;
        // Non-null booleans are stored as integers: true binds 1 and false binds 0.
        _tmp = value.is_fnv() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Quantity is bound as a double, but the read methods take it back with getFloat.
        stmt.bindDouble(5, value.getQuantity());
        stmt.bindString(6, value.getChange_type());
        final int _tmp_1;
        _tmp_1 = value.is_frozen() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_packaging_required() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Barcode may be null, and a null barcode is stored as SQL NULL.
        if (value.getBarcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarcode());
        }
        final int _tmp_3;
        _tmp_3 = value.isFifoEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final Integer _tmp_4;
        // scan_required is a nullable Boolean, so three states survive the write: null binds NULL,
        // true binds 1 and false binds 0.
        if (value.getScan_required() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getScan_required() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        // bundledProducts is stored as plain text, separately from the converted bundle list
        // written to column 19.
        if (value.getBundledProducts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBundledProducts());
        }
        if (value.getFile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFile());
        }
        stmt.bindLong(14, value.getFifoDayDiff());
        // order_quantity is bound as a double like quantity, and it is likewise read back as a
        // float.
        stmt.bindDouble(15, value.getOrderQuantity());
        final int _tmp_5;
        _tmp_5 = value.isQtyAdjustable() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isChecked() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final Integer _tmp_7;
        // packable uses the same three-state mapping as scan_required.
        if (value.getPackable() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getPackable() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        // The bundle list becomes one string through appTypeConverters, and a null result from the
        // converter is stored as SQL NULL.
        final String _tmp_8 = appTypeConverters.fromBundledProductList(value.getBundle());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        final int _tmp_9;
        // On Products the mandatory-scan flag is a plain boolean, while BundledProducts keeps its
        // flag of the same name nullable.
        _tmp_9 = value.isMandatoryScan() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
      }
    };
    this.__insertionAdapterOfBundledProducts = new EntityInsertionAdapter<BundledProducts>(__db) {
      @Override
      protected String createQuery() {
        // Unlike the products statement, id is bound exactly as given, so an id of 0 is stored as
        // 0. INSERT OR REPLACE again overwrites a row whose key conflicts.
        return "INSERT OR REPLACE INTO `BundledProducts` (`id`,`product_id`,`is_frozen`,`is_fnv`,`name`,`scan_required`,`sku`,`barcode`,`is_packaging_required`,`fifo_day_diff`,`file`,`quantity`,`packable`,`is_mandatory_scan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BundledProducts value) {
        // id and product_id are bound with no null branch, so both must be present. Every later
        // column has a null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        // Each nullable Boolean in this binder follows the same pattern: null binds NULL, true
        // binds 1 and false binds 0. For example, isFrozen() returning true binds 1 at index 3.
        final Integer _tmp;
        if (value.isFrozen() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFrozen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isFnv() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isFnv() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final Integer _tmp_2;
        if (value.getScanRequired() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getScanRequired() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getSku() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSku());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBarcode());
        }
        final Integer _tmp_3;
        if (value.isPackagingRequired() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isPackagingRequired() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // fifo_day_diff and quantity are nullable numbers here, whereas the matching Products
        // fields are always bound.
        if (value.getFifoDayDiff() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFifoDayDiff());
        }
        if (value.getFile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFile());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(12);
        } else {
          // Quantity is bound with bindLong, so a bundled product's quantity is stored as a whole
          // number rather than the double used for Products.
          stmt.bindLong(12, value.getQuantity());
        }
        final Integer _tmp_4;
        if (value.getPackable() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPackable() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isMandatoryScan() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMandatoryScan() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from the products table and leaves BundledProducts untouched. SQLite
        // table names ignore case, so Products names the same table as the `products` used by the
        // insert.
        final String _query = "DELETE FROM Products";
        return _query;
      }
    };
  }

  // Suspending insert of a whole list in one transaction. If any row fails, endTransaction runs
  // without the success mark, and the rows already inserted by this call are rolled back.
  @Override
  public Object insertProduct(final List<Products> products,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Binds and executes one insert per element, in list order. A later element whose key
          // matches an earlier one replaces it.
          __insertionAdapterOfProducts.insert(products);
          // Must come after every insert. Reaching endTransaction without it rolls the whole batch
          // back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking counterpart for bundled products. It runs on the caller's thread and returns only
  // after the commit or rollback.
  @Override
  public void insertBundledProducts(final List<BundledProducts> bundledProducts) {
    // Room's check that this blocking call is not made from a coroutine context that belongs to a
    // suspending transaction while the current thread is outside that transaction. In that case it
    // throws instead of going on.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure partway through leaves none of this
      // call's rows behind.
      __insertionAdapterOfBundledProducts.insert(bundledProducts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Suspending wipe of the products table, run inside its own transaction.
  @Override
  public Object deleteTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable, on the thread that runs it. It is
        // released in the outer finally, so it is handed back even when the delete or the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the count is not passed
            // on; callers only learn that the delete finished.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the products whose id appears in productIdList. Ids with no row are simply absent, and
  // a repeated id does not repeat its row.
  @Override
  public Object getProducts(final List<Integer> productIdList,
      final Continuation<? super List<Products>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Products where id in (");
    // productIdList must not be null, because its size sets both the placeholder count and the
    // argument count.
    final int _inputSize = productIdList.size();
    // Adds one ? per id. For [3, 7] the SQL becomes SELECT * FROM Products where id in (?,?), with
    // 3 and 7 bound at indexes 1 and 2. An empty list gives IN (), which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed to int, so a null element throws NullPointerException before any
    // query runs. Binding happens here on the caller's thread, before the work is handed to
    // execute.
    for (int i : productIdList) {
      _statement.bindLong(_argIndex, i);
      _argIndex++;
    }
    // The signal is given to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false asks CoroutinesRoom not to wrap this read in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Products>>() {
      @Override
      public List<Products> call() throws Exception {
        // The cursor is opened on the thread CoroutinesRoom picks. false asks DBUtil.query not to
        // copy the cursor into memory first.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. A missing column throws here rather than partway through a row, so renaming a
          // column means changing these strings too.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfIsFnv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fnv");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "change_type");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_frozen");
          final int _cursorIndexOfIsPackagingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_packaging_required");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfIsFifoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fifo_enabled");
          final int _cursorIndexOfScanRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_required");
          final int _cursorIndexOfBundledProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "bundledProducts");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFifoDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "fifo_day_diff");
          final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "order_quantity");
          final int _cursorIndexOfIsQtyAdjustable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qty_adjustable");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfPackable = CursorUtil.getColumnIndexOrThrow(_cursor, "packable");
          final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
          final int _cursorIndexOfIsMandatoryScan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mandatory_scan");
          // Sized to the row count, so the list does not have to grow as rows are added.
          final List<Products> _result = new ArrayList<Products>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Products _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final boolean _tmp_is_fnv;
            final int _tmp;
            // Non-null booleans are read as integers, and any non-zero value counts as true: 1 and
            // 2 both give true, while 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsFnv);
            _tmp_is_fnv = _tmp != 0;
            final float _tmpQuantity;
            // Quantity comes back through getFloat although it was bound as a double, so values
            // are narrowed to float precision. 2.5 survives exactly, while 0.1 comes back as the
            // nearest float.
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            final String _tmpChange_type;
            _tmpChange_type = _cursor.getString(_cursorIndexOfChangeType);
            final boolean _tmp_is_frozen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmp_is_frozen = _tmp_1 != 0;
            final boolean _tmp_is_packaging_required;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPackagingRequired);
            _tmp_is_packaging_required = _tmp_2 != 0;
            final String _tmpBarcode;
            // Nullable text columns are checked with isNull first, so a NULL barcode becomes a
            // null field.
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final boolean _tmpIsFifoEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFifoEnabled);
            _tmpIsFifoEnabled = _tmp_3 != 0;
            final Boolean _tmpScan_required;
            final Integer _tmp_4;
            // Nullable flags keep three states on the way back: NULL gives null, 0 gives false and
            // any other value gives true.
            if (_cursor.isNull(_cursorIndexOfScanRequired)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfScanRequired);
            }
            _tmpScan_required = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpBundledProducts;
            if (_cursor.isNull(_cursorIndexOfBundledProducts)) {
              _tmpBundledProducts = null;
            } else {
              _tmpBundledProducts = _cursor.getString(_cursorIndexOfBundledProducts);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final int _tmpFifoDayDiff;
            _tmpFifoDayDiff = _cursor.getInt(_cursorIndexOfFifoDayDiff);
            final float _tmpOrderQuantity;
            _tmpOrderQuantity = _cursor.getFloat(_cursorIndexOfOrderQuantity);
            final boolean _tmpIsQtyAdjustable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsQtyAdjustable);
            _tmpIsQtyAdjustable = _tmp_5 != 0;
            final boolean _tmpIsChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_6 != 0;
            final Boolean _tmpPackable;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPackable)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPackable);
            }
            _tmpPackable = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBundle)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBundle);
            }
            // Reverses fromBundledProductList from the insert. A NULL bundle column passes null
            // into the converter, and the result in that case depends on AppTypeConverters.
            final List<BundledProducts> _tmpBundle = appTypeConverters.toBundledProductList(_tmp_8);
            final boolean _tmpIsMandatoryScan;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMandatoryScan);
            _tmpIsMandatoryScan = _tmp_9 != 0;
            // Arguments follow the Products constructor's order, which matches the insert's column
            // order. A new column needs this call, the column lookups and the binder updated
            // together.
            _item = new Products(_tmpId,_tmpName,_tmpSku,_tmp_is_fnv,_tmpQuantity,_tmpChange_type,_tmp_is_frozen,_tmp_is_packaging_required,_tmpBarcode,_tmpIsFifoEnabled,_tmpScan_required,_tmpBundledProducts,_tmpFile,_tmpFifoDayDiff,_tmpOrderQuantity,_tmpIsQtyAdjustable,_tmpIsChecked,_tmpPackable,_tmpBundle,_tmpIsMandatoryScan);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even if building a row throws, so
          // the pooled query object goes back for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row of the products table and maps each row exactly as getProducts does. With an
  // empty table the result is an empty list.
  @Override
  public Object getAllProduct(final Continuation<? super List<Products>> $completion) {
    final String _sql = "SELECT * FROM Products";
    // There are no placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Products>>() {
      @Override
      public List<Products> call() throws Exception {
        // No transaction and no copied cursor, as in the other reads.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Same lookups by column name as the other two product reads, and all three must change
          // together when the products columns change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfIsFnv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fnv");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "change_type");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_frozen");
          final int _cursorIndexOfIsPackagingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_packaging_required");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfIsFifoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fifo_enabled");
          final int _cursorIndexOfScanRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_required");
          final int _cursorIndexOfBundledProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "bundledProducts");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFifoDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "fifo_day_diff");
          final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "order_quantity");
          final int _cursorIndexOfIsQtyAdjustable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qty_adjustable");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfPackable = CursorUtil.getColumnIndexOrThrow(_cursor, "packable");
          final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
          final int _cursorIndexOfIsMandatoryScan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mandatory_scan");
          // The list's capacity comes from the cursor's row count; an empty table yields a list of
          // size 0.
          final List<Products> _result = new ArrayList<Products>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Products _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final boolean _tmp_is_fnv;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFnv);
            // 0 reads as false and any other stored value as true.
            _tmp_is_fnv = _tmp != 0;
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            final String _tmpChange_type;
            _tmpChange_type = _cursor.getString(_cursorIndexOfChangeType);
            final boolean _tmp_is_frozen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmp_is_frozen = _tmp_1 != 0;
            final boolean _tmp_is_packaging_required;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPackagingRequired);
            _tmp_is_packaging_required = _tmp_2 != 0;
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final boolean _tmpIsFifoEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFifoEnabled);
            _tmpIsFifoEnabled = _tmp_3 != 0;
            final Boolean _tmpScan_required;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScanRequired)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfScanRequired);
            }
            // A NULL scan_required gives null rather than false.
            _tmpScan_required = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpBundledProducts;
            if (_cursor.isNull(_cursorIndexOfBundledProducts)) {
              _tmpBundledProducts = null;
            } else {
              _tmpBundledProducts = _cursor.getString(_cursorIndexOfBundledProducts);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final int _tmpFifoDayDiff;
            _tmpFifoDayDiff = _cursor.getInt(_cursorIndexOfFifoDayDiff);
            final float _tmpOrderQuantity;
            _tmpOrderQuantity = _cursor.getFloat(_cursorIndexOfOrderQuantity);
            final boolean _tmpIsQtyAdjustable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsQtyAdjustable);
            _tmpIsQtyAdjustable = _tmp_5 != 0;
            final boolean _tmpIsChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_6 != 0;
            final Boolean _tmpPackable;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPackable)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPackable);
            }
            _tmpPackable = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBundle)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBundle);
            }
            // Bundle text is turned back into a list through the same converter instance that
            // wrote it.
            final List<BundledProducts> _tmpBundle = appTypeConverters.toBundledProductList(_tmp_8);
            final boolean _tmpIsMandatoryScan;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMandatoryScan);
            _tmpIsMandatoryScan = _tmp_9 != 0;
            // Each row becomes a new Products object, so two calls return distinct objects for the
            // same row.
            _item = new Products(_tmpId,_tmpName,_tmpSku,_tmp_is_fnv,_tmpQuantity,_tmpChange_type,_tmp_is_frozen,_tmp_is_packaging_required,_tmpBarcode,_tmpIsFifoEnabled,_tmpScan_required,_tmpBundledProducts,_tmpFile,_tmpFifoDayDiff,_tmpOrderQuantity,_tmpIsQtyAdjustable,_tmpIsChecked,_tmpPackable,_tmpBundle,_tmpIsMandatoryScan);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether the loop finishes or throws, freeing the cursor and returning the query
          // to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether the products table holds at least one row, without reading any product's
  // columns.
  @Override
  public Object hasProducts(final Continuation<? super Boolean> $completion) {
    // EXISTS yields exactly one row holding 1 or 0, and LIMIT 1 lets the inner scan stop at the
    // first row found. A table with 500 rows gives 1, and an empty table gives 0.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM Products LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // Uses the same cursor call as the list reads, with no copy and no cancellation signal
        // passed to the query itself.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // The EXISTS query always returns one row. The else branch still answers false instead
          // of reading from an empty cursor.
          if (_cursor.moveToFirst()) {
            // Reads the single EXISTS column at index 0, where 1 means at least one product row.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          // The statement takes no bound arguments but must still be released back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same id IN (...) lookup as getProducts, with the same placeholder building, binding
  // and row mapping, so both return the same rows for the same ids.
  @Override
  public Object getProductsByIds(final List<Integer> productIds,
      final Continuation<? super List<Products>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Products WHERE id IN (");
    final int _inputSize = productIds.size();
    // For ids [5] the SQL is SELECT * FROM Products WHERE id IN (?), with 5 bound at index 1. Each
    // id costs one bound parameter, so SQLite's limit on parameters caps how many ids one call can
    // take.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element fails on unboxing here, before the query is handed off.
    for (int i : productIds) {
      _statement.bindLong(_argIndex, i);
      _argIndex++;
    }
    // Handed to CoroutinesRoom.execute so that cancelling the caller's coroutine cancels the
    // signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Products>>() {
      @Override
      public List<Products> call() throws Exception {
        // The query runs inside the callable, on the thread CoroutinesRoom chooses, not on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfIsFnv = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fnv");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfChangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "change_type");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_frozen");
          final int _cursorIndexOfIsPackagingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_packaging_required");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfIsFifoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fifo_enabled");
          final int _cursorIndexOfScanRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_required");
          final int _cursorIndexOfBundledProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "bundledProducts");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFifoDayDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "fifo_day_diff");
          final int _cursorIndexOfOrderQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "order_quantity");
          final int _cursorIndexOfIsQtyAdjustable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qty_adjustable");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfPackable = CursorUtil.getColumnIndexOrThrow(_cursor, "packable");
          final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
          final int _cursorIndexOfIsMandatoryScan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mandatory_scan");
          // Pre-sized from the row count. With no matching id the loop never runs and an empty
          // list is returned.
          final List<Products> _result = new ArrayList<Products>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Products _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final boolean _tmp_is_fnv;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFnv);
            _tmp_is_fnv = _tmp != 0;
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            final String _tmpChange_type;
            _tmpChange_type = _cursor.getString(_cursorIndexOfChangeType);
            final boolean _tmp_is_frozen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmp_is_frozen = _tmp_1 != 0;
            final boolean _tmp_is_packaging_required;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPackagingRequired);
            _tmp_is_packaging_required = _tmp_2 != 0;
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final boolean _tmpIsFifoEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFifoEnabled);
            _tmpIsFifoEnabled = _tmp_3 != 0;
            final Boolean _tmpScan_required;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScanRequired)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfScanRequired);
            }
            // Three-state read: NULL gives null, 0 gives false and any other value gives true.
            _tmpScan_required = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpBundledProducts;
            if (_cursor.isNull(_cursorIndexOfBundledProducts)) {
              _tmpBundledProducts = null;
            } else {
              _tmpBundledProducts = _cursor.getString(_cursorIndexOfBundledProducts);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
            }
            final int _tmpFifoDayDiff;
            _tmpFifoDayDiff = _cursor.getInt(_cursorIndexOfFifoDayDiff);
            final float _tmpOrderQuantity;
            _tmpOrderQuantity = _cursor.getFloat(_cursorIndexOfOrderQuantity);
            final boolean _tmpIsQtyAdjustable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsQtyAdjustable);
            _tmpIsQtyAdjustable = _tmp_5 != 0;
            final boolean _tmpIsChecked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_6 != 0;
            final Boolean _tmpPackable;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPackable)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfPackable);
            }
            _tmpPackable = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBundle)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBundle);
            }
            // A NULL bundle column reaches the converter as null.
            final List<BundledProducts> _tmpBundle = appTypeConverters.toBundledProductList(_tmp_8);
            final boolean _tmpIsMandatoryScan;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMandatoryScan);
            _tmpIsMandatoryScan = _tmp_9 != 0;
            // Arguments must stay in the Products constructor's order, which matches the insert's
            // column order.
            _item = new Products(_tmpId,_tmpName,_tmpSku,_tmp_is_fnv,_tmpQuantity,_tmpChange_type,_tmp_is_frozen,_tmp_is_packaging_required,_tmpBarcode,_tmpIsFifoEnabled,_tmpScan_required,_tmpBundledProducts,_tmpFile,_tmpFifoDayDiff,_tmpOrderQuantity,_tmpIsQtyAdjustable,_tmpIsChecked,_tmpPackable,_tmpBundle,_tmpIsMandatoryScan);
            _result.add(_item);
          }
          // Rows come back in SQLite's order. The query has no ORDER BY, so the result need not
          // follow the order of productIds.
          return _result;
        } finally {
          _cursor.close();
          // Releasing the pooled query after closing the cursor lets the next acquire reuse it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converters are declared for the database to supply; this class
  // uses the AppTypeConverters instance it creates in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
