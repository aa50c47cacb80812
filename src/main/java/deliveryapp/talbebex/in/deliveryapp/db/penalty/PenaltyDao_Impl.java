/*
 * Stores and reads penalty, incentive, category and complaint records in a local SQLite database
 * through Room. Writes use five insertion adapters and three shared delete statements, all built
 * once in the constructor and kept for the object's life, and each write runs inside its own
 * transaction on the shared RoomDatabase. Reads map cursor rows to entity objects, mostly by
 * looking up column names. Penalty reads run two queries in one transaction: first the penalty
 * rows, then, through a private helper, the matching `Penalty_category` rows, which are attached
 * to each penalty by its id. Every DAO method first asserts that the calling thread is not inside
 * a suspending transaction.
 */
package deliveryapp.talbebex.in.deliveryapp.db.penalty;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Implements PenaltyDao by binding entity fields to fixed SQL strings and rebuilding entities from
 * cursors. Column lists, bind positions and constructor argument orders must agree across the
 * insert adapters and the read methods, because nothing here checks that they match.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PenaltyDao_Impl implements PenaltyDao {
  // This database carries every statement, cursor and transaction in the class. Android SQLite
  // transactions nest, so a method called inside a caller's transaction becomes part of it. A
  // failure inside such a call marks the whole outer transaction as unsuccessful.
  private final RoomDatabase __db;

  // Writes Penalty rows. It is the only code here that sets the `total`, `score` and `lm_score`
  // columns.
  private final EntityInsertionAdapter<Penalty> __insertionAdapterOfPenalty;

  // Writes Incentive rows. All 21 columns come from a single Incentive object.
  private final EntityInsertionAdapter<Incentive> __insertionAdapterOfIncentive;

  // Writes rows into `category_aggregate`. Nothing in this class reads those rows back.
  private final EntityInsertionAdapter<CategoryAggregate> __insertionAdapterOfCategoryAggregate;

  // Writes PenaltyCategory rows. The relation helper later selects these rows by `penalty_id`.
  private final EntityInsertionAdapter<PenaltyCategory> __insertionAdapterOfPenaltyCategory;

  // Writes ComplaintData rows. It is only used through the list insert.
  private final EntityInsertionAdapter<ComplaintData> __insertionAdapterOfComplaintData;

  // Shared DELETE for the penalty table. It is acquired and released around each call to
  // deleteTable.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Shared DELETE that empties the incentive table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIncentiveTable;

  // Shared DELETE that empties the complaintData table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComplaintTable;

  // Builds every adapter and statement up front. A SharedSQLiteStatement compiles its createQuery
  // string only when it is first acquired, so no SQL is prepared here and an invalid query would
  // only fail on first use.
  public PenaltyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPenalty = new EntityInsertionAdapter<Penalty>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a new Penalty is not stored with key
        // 0. A nonzero id such as 42 is written as given, and OR REPLACE deletes any existing row
        // that conflicts on that key before inserting the new one.
        return ("INSERT OR REPLACE INTO `penalty` (`id`,`date`,`total`,`score`,`lm_score`) VALUES (nullif(?,"
                + " 0),?,?,?,?)");
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Penalty value) {
        // Positions 1 to 5 follow the column list in createQuery. The id comes from a primitive
        // getter and is always bound. Each boxed getter falls back to bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // getTotal returns a boxed Double. Checking for null first keeps bindDouble from unboxing
        // null and throwing a NullPointerException; the same pattern protects every nullable field
        // below.
        if (value.getTotal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getTotal());
        }
        if (value.getScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getScore());
        }
        if (value.getLmScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLmScore());
        }
      }
    };
    this.__insertionAdapterOfIncentive = new EntityInsertionAdapter<Incentive>(__db) {
      @Override
      protected String createQuery() {
        // Lists 21 columns, and the bind positions below must follow this order exactly. Some
        // names differ between Java and SQL: position 6, `total_con_incentive`, is filled from
        // getTotalConversionIncentive, and position 10, `regular_conversion_count`, from
        // getConversionIncentiveCount.
        return ("INSERT OR REPLACE INTO `incentive` (`incentive_id`,`incentive_date`,`error`,`total_amount`,`db_score`,`total_con_incentive`,`total_att_incentive`,`total_perf_incentive`,`total_household_incentive`,`regular_conversion_count`,`total_household_count`,`total_deliveries`,`total_right_del`,`total_non_del`,`total_ld_complaint`,`total_nd_complaint`,`attendance_comment`,`right_delivery_score`,`non_delivery_score`,`wrong_bucket_complains_score`,`total_ld_nd_complain_score`)"
                + " VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Incentive value) {
        // incentive_id goes through the same nullif as the penalty id, so 0 marks a new row and a
        // nonzero id replaces the row holding that key.
        stmt.bindLong(1, value.getIncentiveId());
        if (value.getIncentiveDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIncentiveDate());
        }
        if (value.getError() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getError());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(4);
        } else {
          // total_amount, db_score and the conversion incentive are bound as doubles. The four
          // score columns at positions 18 to 21 are bound the same way.
          stmt.bindDouble(4, value.getTotalAmount());
        }
        if (value.getDbScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDbScore());
        }
        if (value.getTotalConversionIncentive() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalConversionIncentive());
        }
        if (value.getTotalAttendanceIncentive() == null) {
          stmt.bindNull(7);
        } else {
          // Attendance, performance and household incentives are bound as integers through
          // bindLong, as are all the counts up to position 16. Changing a field's type means
          // changing this bind call and the matching cursor read in both incentive queries.
          stmt.bindLong(7, value.getTotalAttendanceIncentive());
        }
        if (value.getTotalPerformanceIncentive() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalPerformanceIncentive());
        }
        if (value.getTotalHouseholdIncentive() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotalHouseholdIncentive());
        }
        if (value.getConversionIncentiveCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getConversionIncentiveCount());
        }
        if (value.getTotal_household_count() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTotal_household_count());
        }
        if (value.getTotal_deliveries() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTotal_deliveries());
        }
        if (value.getTotal_right_del() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTotal_right_del());
        }
        if (value.getTotal_non_del() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotal_non_del());
        }
        if (value.getTotal_ld_complaint() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTotal_ld_complaint());
        }
        if (value.getTotal_nd_complaint() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotal_nd_complaint());
        }
        if (value.getAttendance_comment() == null) {
          stmt.bindNull(17);
        } else {
          // attendance_comment is plain text. When it is null it becomes SQL NULL, not an empty
          // string, so queries must test it with IS NULL.
          stmt.bindString(17, value.getAttendance_comment());
        }
        if (value.getRightDeliveryScore() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getRightDeliveryScore());
        }
        if (value.getNonDeliveryScore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getNonDeliveryScore());
        }
        if (value.getWrongBucketComplainsScore() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getWrongBucketComplainsScore());
        }
        if (value.getTotalLdNdComplainScore() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getTotalLdNdComplainScore());
        }
      }
    };
    this.__insertionAdapterOfCategoryAggregate = new EntityInsertionAdapter<CategoryAggregate>(__db) {
      @Override
      protected String createQuery() {
        // Only the first column is wrapped in nullif. A penalty_id of 0 is therefore stored as a
        // real 0 rather than NULL.
        return ("INSERT OR REPLACE INTO `category_aggregate` (`id`,`penalty_id`,`type`,`amount`) VALUES (nullif(?,"
                + " 0),?,?,?)");
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CategoryAggregate value) {
        stmt.bindLong(1, value.getId());
        // penalty_id comes from a primitive getter and is bound without a null check, so every
        // aggregate row carries some parent key.
        stmt.bindLong(2, value.getPenalty_id());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
      }
    };
    this.__insertionAdapterOfPenaltyCategory = new EntityInsertionAdapter<PenaltyCategory>(__db) {
      @Override
      protected String createQuery() {
        // Lists 14 columns, the same set and order that the relation helper selects and reads by
        // fixed position. Changing one list requires the same change in the other.
        return ("INSERT OR REPLACE INTO `Penalty_category` (`id`,`penalty_id`,`date`,`time_slot`,`type`,`description`,`penalty_date`,`amount`,`status`,`active_at`,`customer_id`,`name`,`address`,`request_id`) VALUES (nullif(?,"
                + " 0),?,?,?,?,?,?,?,?,?,?,?,?,?)");
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PenaltyCategory value) {
        stmt.bindLong(1, value.getId());
        // penalty_id links this row to its parent Penalty. The penalty reads group category rows
        // into lists by this value.
        stmt.bindLong(2, value.getPenaltyId());
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTimeSlot() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeSlot());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getPenaltyDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPenaltyDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAmount());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getActiveAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveAt());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(11);
        } else {
          // customerId is a boxed Long and may be null. penalty_id and request_id come from
          // primitives and are always bound.
          stmt.bindLong(11, value.getCustomerId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        // request_id is bound from a primitive, so it can never be stored as NULL from this
        // adapter.
        stmt.bindLong(14, value.getRequestId());
      }
    };
    this.__insertionAdapterOfComplaintData = new EntityInsertionAdapter<ComplaintData>(__db) {
      @Override
      protected String createQuery() {
        // Three columns with the same nullif on id. A list insert reuses this one compiled
        // statement for every element.
        return ("INSERT OR REPLACE INTO `complaintData` (`id`,`name`,`count`) VALUES (nullif(?, 0),?,?)");
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ComplaintData value) {
        stmt.bindLong(1, value.getId());
        // name and count are bound without null checks, unlike the nullable fields of the other
        // entities. count is an int widened to long for bindLong.
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `Penalty` here and `penalty` in the insert name the same table, since SQLite matches
        // table names without regard to case. Rows in `Penalty_category` and `category_aggregate`
        // are not removed by any statement in this class.
        final String _query = "DELETE FROM Penalty";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncentiveTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the incentive table completely. There is no WHERE clause, so every date is
        // removed.
        final String _query = "DELETE FROM incentive";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComplaintTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties complaintData. It is typically paired with insertComplaints when a full list is
        // replaced.
        final String _query = "DELETE FROM complaintData";
        return _query;
      }
    };
  }

  @Override
  public long insertPenalty(final Penalty payment) {
    // Fails fast if the calling thread is inside a suspending transaction, because this blocking
    // method cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the row just written. For a new Penalty sent
      // with id 0, this is the key the database assigned.
      long _result = __insertionAdapterOfPenalty.insertAndReturnId(payment);
      // Marked successful only after the insert returns. If the insert throws, the finally block
      // ends the transaction without the success flag and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIncentive(final Incentive payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insertPenalty. The result is the rowid of the
      // incentive row that was written or replaced.
      long _result = __insertionAdapterOfIncentive.insertAndReturnId(payment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryAggregate(final CategoryAggregate payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so the caller gets no rowid back for the
      // aggregate.
      __insertionAdapterOfCategoryAggregate.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPenaltyCategory(final PenaltyCategory payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The category row's own id is not returned either. A caller needing it has to query the
      // table again.
      __insertionAdapterOfPenaltyCategory.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertComplaints(final List<ComplaintData> payment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the whole list in one transaction, so either every complaint is stored or, if any
      // insert throws, none are. An empty list commits an empty transaction.
      __insertionAdapterOfComplaintData.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the outer finally returns it
    // even when the delete or the transaction fails, so later calls can still use it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      // The transaction opens after the statement is acquired and ends before it is released,
      // which keeps the two try blocks strictly nested.
      __db.beginTransaction();
      try {
        // The row count from executeUpdateDelete is discarded, so callers cannot learn how many
        // rows were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void deleteIncentiveTable() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release order as deleteTable, but for the incentive
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncentiveTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteIncentiveTable.release(_stmt);
    }
  }

  @Override
  public void deleteComplaintTable() {
    __db.assertNotSuspendingTransaction();
    // Follows the same pattern again for complaintData.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComplaintTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteComplaintTable.release(_stmt);
    }
  }

  @Override
  public List<ComplaintData> getAllComplaints() {
    final String _sql = "SELECT * FROM complaintData";
    // The pooled query is sized for zero bind arguments, and it is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one opens no transaction. The false argument asks DBUtil not to
    // copy the cursor, and the null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing. A
      // renamed column therefore fails here instead of being read silently from the wrong
      // position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // getCount sizes the list to the row count. An empty table yields an empty, non-null list.
      final List<ComplaintData> _result = new ArrayList<ComplaintData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComplaintData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        // Constructor arguments follow the column order of the table: id, name, count.
        _item = new ComplaintData(_tmpId,_tmpName,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PenaltyWithCategory> getAllPenalty() {
    // Returns each Penalty together with its PenaltyCategory rows. The parent query and the child
    // query run inside one transaction so both see the same database state.
    final String _sql = "SELECT * FROM Penalty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passing true lets DBUtil copy the result into memory when it judges this necessary. This
      // cursor is walked twice: once to collect keys, once to build entities.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfLmScore = CursorUtil.getColumnIndexOrThrow(_cursor, "lm_score");
        // Maps each penalty id to the list the relation helper will fill.
        final LongSparseArray<ArrayList<PenaltyCategory>> _collectionCategoryList = new LongSparseArray<ArrayList<PenaltyCategory>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // The containsKey check keeps one list per distinct id. Rows sharing an id would also
          // share that list.
          if (!_collectionCategoryList.containsKey(_tmpKey)) {
            _collectionCategoryList.put(_tmpKey, new ArrayList<PenaltyCategory>());
          }
        }
        // Rewinds to the position before the first row, so the second moveToNext loop starts again
        // at row 0. Without this rewind the second loop would see no rows and the result would be
        // empty.
        _cursor.moveToPosition(-1);
        // Must run between the two passes. The lists are empty until this call, and the second
        // pass only hands out references to them.
        __fetchRelationshipPenaltyCategoryAsdeliveryappTalbebexInDeliveryappDbPenaltyPenaltyCategory(_collectionCategoryList);
        final List<PenaltyWithCategory> _result = new ArrayList<PenaltyWithCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PenaltyWithCategory _item;
          final Penalty _tmpPenalty;
          final int _tmpId;
          // The id is read as an int for the Penalty object. It is read again below as a long
          // because map keys are long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final Double _tmpTotal;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          }
          final Double _tmpScore;
          if (_cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
          }
          final Double _tmpLmScore;
          if (_cursor.isNull(_cursorIndexOfLmScore)) {
            _tmpLmScore = null;
          } else {
            _tmpLmScore = _cursor.getDouble(_cursorIndexOfLmScore);
          }
          // Constructor arguments follow the same order as the insert columns: id, date, total,
          // score, lm_score.
          _tmpPenalty = new Penalty(_tmpId,_tmpDate,_tmpTotal,_tmpScore,_tmpLmScore);
          final ArrayList<PenaltyCategory> _tmpCategoryCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The first pass put every id into the map, so this lookup always returns a list. A
          // penalty without categories gets an empty list, not null.
          _tmpCategoryCollection = _collectionCategoryList.get(_tmpKey_1);
          _item = new PenaltyWithCategory(_tmpPenalty,_tmpCategoryCollection);
          _result.add(_item);
        }
        // Marked successful only after both queries and all row mapping finish. The transaction
        // contains no writes, so a rollback here changes no data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released inside the transaction, before the
        // outer finally ends it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PenaltyWithCategory> getAllPenaltyByDate(final String date) {
    // The date is matched as exact text. SQL's = never matches NULL, so penalties with no date are
    // never returned, and a date written in another format finds nothing.
    final String _sql = "SELECT * FROM Penalty WHERE date = ?";
    // Acquires a pooled query with room for one argument. It is released in the inner finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, and this is the only argument.
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passes true for the same reason as getAllPenalty: this cursor is also read twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfLmScore = CursorUtil.getColumnIndexOrThrow(_cursor, "lm_score");
        final LongSparseArray<ArrayList<PenaltyCategory>> _collectionCategoryList = new LongSparseArray<ArrayList<PenaltyCategory>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionCategoryList.containsKey(_tmpKey)) {
            _collectionCategoryList.put(_tmpKey, new ArrayList<PenaltyCategory>());
          }
        }
        // Rewinds after the key pass, exactly as in getAllPenalty.
        _cursor.moveToPosition(-1);
        // Only penalties matching the date contributed keys, so only their categories are fetched.
        __fetchRelationshipPenaltyCategoryAsdeliveryappTalbebexInDeliveryappDbPenaltyPenaltyCategory(_collectionCategoryList);
        final List<PenaltyWithCategory> _result = new ArrayList<PenaltyWithCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PenaltyWithCategory _item;
          final Penalty _tmpPenalty;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final Double _tmpTotal;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          }
          final Double _tmpScore;
          if (_cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
          }
          final Double _tmpLmScore;
          if (_cursor.isNull(_cursorIndexOfLmScore)) {
            _tmpLmScore = null;
          } else {
            _tmpLmScore = _cursor.getDouble(_cursorIndexOfLmScore);
          }
          _tmpPenalty = new Penalty(_tmpId,_tmpDate,_tmpTotal,_tmpScore,_tmpLmScore);
          final ArrayList<PenaltyCategory> _tmpCategoryCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // As in getAllPenalty, the lookup always finds the list created in the first pass.
          _tmpCategoryCollection = _collectionCategoryList.get(_tmpKey_1);
          _item = new PenaltyWithCategory(_tmpPenalty,_tmpCategoryCollection);
          _result.add(_item);
        }
        // Commits the read-only transaction once all rows have been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Incentive> getAllIncentive() {
    // Reads every incentive row without a filter, inside a transaction, using a single pass over
    // the cursor.
    final String _sql = "SELECT * FROM incentive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is read only once, and false asks DBUtil not to copy it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // All 21 indices are looked up by name once, before the loop. A missing column throws
        // before any row is read.
        final int _cursorIndexOfIncentiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "incentive_id");
        final int _cursorIndexOfIncentiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "incentive_date");
        final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
        final int _cursorIndexOfDbScore = CursorUtil.getColumnIndexOrThrow(_cursor, "db_score");
        final int _cursorIndexOfTotalConversionIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_con_incentive");
        final int _cursorIndexOfTotalAttendanceIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_att_incentive");
        final int _cursorIndexOfTotalPerformanceIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_perf_incentive");
        final int _cursorIndexOfTotalHouseholdIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_household_incentive");
        final int _cursorIndexOfConversionIncentiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_conversion_count");
        final int _cursorIndexOfTotalHouseholdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_household_count");
        final int _cursorIndexOfTotalDeliveries = CursorUtil.getColumnIndexOrThrow(_cursor, "total_deliveries");
        final int _cursorIndexOfTotalRightDel = CursorUtil.getColumnIndexOrThrow(_cursor, "total_right_del");
        final int _cursorIndexOfTotalNonDel = CursorUtil.getColumnIndexOrThrow(_cursor, "total_non_del");
        final int _cursorIndexOfTotalLdComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ld_complaint");
        final int _cursorIndexOfTotalNdComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "total_nd_complaint");
        final int _cursorIndexOfAttendanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_comment");
        final int _cursorIndexOfRightDeliveryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "right_delivery_score");
        final int _cursorIndexOfNonDeliveryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "non_delivery_score");
        final int _cursorIndexOfWrongBucketComplainsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_bucket_complains_score");
        final int _cursorIndexOfTotalLdNdComplainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ld_nd_complain_score");
        // Sized to the row count; an empty table gives an empty list.
        final List<Incentive> _result = new ArrayList<Incentive>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Incentive _item;
          final int _tmpIncentiveId;
          // incentive_id is the only field read without a null check, because it maps to a
          // primitive int.
          _tmpIncentiveId = _cursor.getInt(_cursorIndexOfIncentiveId);
          final String _tmpIncentiveDate;
          if (_cursor.isNull(_cursorIndexOfIncentiveDate)) {
            _tmpIncentiveDate = null;
          } else {
            _tmpIncentiveDate = _cursor.getString(_cursorIndexOfIncentiveDate);
          }
          final String _tmpError;
          if (_cursor.isNull(_cursorIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = _cursor.getString(_cursorIndexOfError);
          }
          final Double _tmpTotalAmount;
          if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
            _tmpTotalAmount = null;
          } else {
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          }
          final Double _tmpDbScore;
          if (_cursor.isNull(_cursorIndexOfDbScore)) {
            _tmpDbScore = null;
          } else {
            _tmpDbScore = _cursor.getDouble(_cursorIndexOfDbScore);
          }
          final Double _tmpTotalConversionIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalConversionIncentive)) {
            _tmpTotalConversionIncentive = null;
          } else {
            _tmpTotalConversionIncentive = _cursor.getDouble(_cursorIndexOfTotalConversionIncentive);
          }
          // The three incentive amounts and the counts below are boxed Integers. The isNull check
          // keeps SQL NULL as Java null instead of turning it into a number.
          final Integer _tmpTotalAttendanceIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalAttendanceIncentive)) {
            _tmpTotalAttendanceIncentive = null;
          } else {
            _tmpTotalAttendanceIncentive = _cursor.getInt(_cursorIndexOfTotalAttendanceIncentive);
          }
          final Integer _tmpTotalPerformanceIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalPerformanceIncentive)) {
            _tmpTotalPerformanceIncentive = null;
          } else {
            _tmpTotalPerformanceIncentive = _cursor.getInt(_cursorIndexOfTotalPerformanceIncentive);
          }
          final Integer _tmpTotalHouseholdIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalHouseholdIncentive)) {
            _tmpTotalHouseholdIncentive = null;
          } else {
            _tmpTotalHouseholdIncentive = _cursor.getInt(_cursorIndexOfTotalHouseholdIncentive);
          }
          final Integer _tmpConversionIncentiveCount;
          if (_cursor.isNull(_cursorIndexOfConversionIncentiveCount)) {
            _tmpConversionIncentiveCount = null;
          } else {
            _tmpConversionIncentiveCount = _cursor.getInt(_cursorIndexOfConversionIncentiveCount);
          }
          final Integer _tmpTotal_household_count;
          if (_cursor.isNull(_cursorIndexOfTotalHouseholdCount)) {
            _tmpTotal_household_count = null;
          } else {
            _tmpTotal_household_count = _cursor.getInt(_cursorIndexOfTotalHouseholdCount);
          }
          final Integer _tmpTotal_deliveries;
          if (_cursor.isNull(_cursorIndexOfTotalDeliveries)) {
            _tmpTotal_deliveries = null;
          } else {
            _tmpTotal_deliveries = _cursor.getInt(_cursorIndexOfTotalDeliveries);
          }
          final Integer _tmpTotal_right_del;
          if (_cursor.isNull(_cursorIndexOfTotalRightDel)) {
            _tmpTotal_right_del = null;
          } else {
            _tmpTotal_right_del = _cursor.getInt(_cursorIndexOfTotalRightDel);
          }
          final Integer _tmpTotal_non_del;
          if (_cursor.isNull(_cursorIndexOfTotalNonDel)) {
            _tmpTotal_non_del = null;
          } else {
            _tmpTotal_non_del = _cursor.getInt(_cursorIndexOfTotalNonDel);
          }
          final Integer _tmpTotal_ld_complaint;
          if (_cursor.isNull(_cursorIndexOfTotalLdComplaint)) {
            _tmpTotal_ld_complaint = null;
          } else {
            _tmpTotal_ld_complaint = _cursor.getInt(_cursorIndexOfTotalLdComplaint);
          }
          final Integer _tmpTotal_nd_complaint;
          if (_cursor.isNull(_cursorIndexOfTotalNdComplaint)) {
            _tmpTotal_nd_complaint = null;
          } else {
            _tmpTotal_nd_complaint = _cursor.getInt(_cursorIndexOfTotalNdComplaint);
          }
          // attendance_comment stays null when the column is NULL, matching how the adapter stored
          // it.
          final String _tmpAttendance_comment;
          if (_cursor.isNull(_cursorIndexOfAttendanceComment)) {
            _tmpAttendance_comment = null;
          } else {
            _tmpAttendance_comment = _cursor.getString(_cursorIndexOfAttendanceComment);
          }
          final Double _tmpRightDeliveryScore;
          if (_cursor.isNull(_cursorIndexOfRightDeliveryScore)) {
            _tmpRightDeliveryScore = null;
          } else {
            _tmpRightDeliveryScore = _cursor.getDouble(_cursorIndexOfRightDeliveryScore);
          }
          final Double _tmpNonDeliveryScore;
          if (_cursor.isNull(_cursorIndexOfNonDeliveryScore)) {
            _tmpNonDeliveryScore = null;
          } else {
            _tmpNonDeliveryScore = _cursor.getDouble(_cursorIndexOfNonDeliveryScore);
          }
          final Double _tmpWrongBucketComplainsScore;
          if (_cursor.isNull(_cursorIndexOfWrongBucketComplainsScore)) {
            _tmpWrongBucketComplainsScore = null;
          } else {
            _tmpWrongBucketComplainsScore = _cursor.getDouble(_cursorIndexOfWrongBucketComplainsScore);
          }
          final Double _tmpTotalLdNdComplainScore;
          if (_cursor.isNull(_cursorIndexOfTotalLdNdComplainScore)) {
            _tmpTotalLdNdComplainScore = null;
          } else {
            _tmpTotalLdNdComplainScore = _cursor.getDouble(_cursorIndexOfTotalLdNdComplainScore);
          }
          // Argument order matches the column order used by the insert adapter, so each field
          // comes back in the position it was written from.
          _item = new Incentive(_tmpIncentiveId,_tmpIncentiveDate,_tmpError,_tmpTotalAmount,_tmpDbScore,_tmpTotalConversionIncentive,_tmpTotalAttendanceIncentive,_tmpTotalPerformanceIncentive,_tmpTotalHouseholdIncentive,_tmpConversionIncentiveCount,_tmpTotal_household_count,_tmpTotal_deliveries,_tmpTotal_right_del,_tmpTotal_non_del,_tmpTotal_ld_complaint,_tmpTotal_nd_complaint,_tmpAttendance_comment,_tmpRightDeliveryScore,_tmpNonDeliveryScore,_tmpWrongBucketComplainsScore,_tmpTotalLdNdComplainScore);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Incentive> getAllIncentiveByDate(final String date) {
    // incentive_date is compared as text. Rows with a NULL date never match.
    final String _sql = "SELECT * FROM incentive WHERE incentive_date = ?";
    // One bind slot is allocated for the date, and it is released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single pass, no copy, and a transaction, exactly as in getAllIncentive.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The column indices are resolved once by name, the same way as in getAllIncentive.
        final int _cursorIndexOfIncentiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "incentive_id");
        final int _cursorIndexOfIncentiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "incentive_date");
        final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
        final int _cursorIndexOfDbScore = CursorUtil.getColumnIndexOrThrow(_cursor, "db_score");
        final int _cursorIndexOfTotalConversionIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_con_incentive");
        final int _cursorIndexOfTotalAttendanceIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_att_incentive");
        final int _cursorIndexOfTotalPerformanceIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_perf_incentive");
        final int _cursorIndexOfTotalHouseholdIncentive = CursorUtil.getColumnIndexOrThrow(_cursor, "total_household_incentive");
        final int _cursorIndexOfConversionIncentiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_conversion_count");
        final int _cursorIndexOfTotalHouseholdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_household_count");
        final int _cursorIndexOfTotalDeliveries = CursorUtil.getColumnIndexOrThrow(_cursor, "total_deliveries");
        final int _cursorIndexOfTotalRightDel = CursorUtil.getColumnIndexOrThrow(_cursor, "total_right_del");
        final int _cursorIndexOfTotalNonDel = CursorUtil.getColumnIndexOrThrow(_cursor, "total_non_del");
        final int _cursorIndexOfTotalLdComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ld_complaint");
        final int _cursorIndexOfTotalNdComplaint = CursorUtil.getColumnIndexOrThrow(_cursor, "total_nd_complaint");
        final int _cursorIndexOfAttendanceComment = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_comment");
        final int _cursorIndexOfRightDeliveryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "right_delivery_score");
        final int _cursorIndexOfNonDeliveryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "non_delivery_score");
        final int _cursorIndexOfWrongBucketComplainsScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_bucket_complains_score");
        final int _cursorIndexOfTotalLdNdComplainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ld_nd_complain_score");
        final List<Incentive> _result = new ArrayList<Incentive>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Incentive _item;
          final int _tmpIncentiveId;
          _tmpIncentiveId = _cursor.getInt(_cursorIndexOfIncentiveId);
          final String _tmpIncentiveDate;
          if (_cursor.isNull(_cursorIndexOfIncentiveDate)) {
            _tmpIncentiveDate = null;
          } else {
            _tmpIncentiveDate = _cursor.getString(_cursorIndexOfIncentiveDate);
          }
          final String _tmpError;
          if (_cursor.isNull(_cursorIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = _cursor.getString(_cursorIndexOfError);
          }
          final Double _tmpTotalAmount;
          if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
            _tmpTotalAmount = null;
          } else {
            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          }
          final Double _tmpDbScore;
          if (_cursor.isNull(_cursorIndexOfDbScore)) {
            _tmpDbScore = null;
          } else {
            _tmpDbScore = _cursor.getDouble(_cursorIndexOfDbScore);
          }
          final Double _tmpTotalConversionIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalConversionIncentive)) {
            _tmpTotalConversionIncentive = null;
          } else {
            _tmpTotalConversionIncentive = _cursor.getDouble(_cursorIndexOfTotalConversionIncentive);
          }
          // Integer-typed counts again keep SQL NULL as Java null through the isNull check.
          final Integer _tmpTotalAttendanceIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalAttendanceIncentive)) {
            _tmpTotalAttendanceIncentive = null;
          } else {
            _tmpTotalAttendanceIncentive = _cursor.getInt(_cursorIndexOfTotalAttendanceIncentive);
          }
          final Integer _tmpTotalPerformanceIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalPerformanceIncentive)) {
            _tmpTotalPerformanceIncentive = null;
          } else {
            _tmpTotalPerformanceIncentive = _cursor.getInt(_cursorIndexOfTotalPerformanceIncentive);
          }
          final Integer _tmpTotalHouseholdIncentive;
          if (_cursor.isNull(_cursorIndexOfTotalHouseholdIncentive)) {
            _tmpTotalHouseholdIncentive = null;
          } else {
            _tmpTotalHouseholdIncentive = _cursor.getInt(_cursorIndexOfTotalHouseholdIncentive);
          }
          final Integer _tmpConversionIncentiveCount;
          if (_cursor.isNull(_cursorIndexOfConversionIncentiveCount)) {
            _tmpConversionIncentiveCount = null;
          } else {
            _tmpConversionIncentiveCount = _cursor.getInt(_cursorIndexOfConversionIncentiveCount);
          }
          final Integer _tmpTotal_household_count;
          if (_cursor.isNull(_cursorIndexOfTotalHouseholdCount)) {
            _tmpTotal_household_count = null;
          } else {
            _tmpTotal_household_count = _cursor.getInt(_cursorIndexOfTotalHouseholdCount);
          }
          final Integer _tmpTotal_deliveries;
          if (_cursor.isNull(_cursorIndexOfTotalDeliveries)) {
            _tmpTotal_deliveries = null;
          } else {
            _tmpTotal_deliveries = _cursor.getInt(_cursorIndexOfTotalDeliveries);
          }
          final Integer _tmpTotal_right_del;
          if (_cursor.isNull(_cursorIndexOfTotalRightDel)) {
            _tmpTotal_right_del = null;
          } else {
            _tmpTotal_right_del = _cursor.getInt(_cursorIndexOfTotalRightDel);
          }
          final Integer _tmpTotal_non_del;
          if (_cursor.isNull(_cursorIndexOfTotalNonDel)) {
            _tmpTotal_non_del = null;
          } else {
            _tmpTotal_non_del = _cursor.getInt(_cursorIndexOfTotalNonDel);
          }
          final Integer _tmpTotal_ld_complaint;
          if (_cursor.isNull(_cursorIndexOfTotalLdComplaint)) {
            _tmpTotal_ld_complaint = null;
          } else {
            _tmpTotal_ld_complaint = _cursor.getInt(_cursorIndexOfTotalLdComplaint);
          }
          final Integer _tmpTotal_nd_complaint;
          if (_cursor.isNull(_cursorIndexOfTotalNdComplaint)) {
            _tmpTotal_nd_complaint = null;
          } else {
            _tmpTotal_nd_complaint = _cursor.getInt(_cursorIndexOfTotalNdComplaint);
          }
          final String _tmpAttendance_comment;
          if (_cursor.isNull(_cursorIndexOfAttendanceComment)) {
            _tmpAttendance_comment = null;
          } else {
            _tmpAttendance_comment = _cursor.getString(_cursorIndexOfAttendanceComment);
          }
          final Double _tmpRightDeliveryScore;
          if (_cursor.isNull(_cursorIndexOfRightDeliveryScore)) {
            _tmpRightDeliveryScore = null;
          } else {
            _tmpRightDeliveryScore = _cursor.getDouble(_cursorIndexOfRightDeliveryScore);
          }
          final Double _tmpNonDeliveryScore;
          if (_cursor.isNull(_cursorIndexOfNonDeliveryScore)) {
            _tmpNonDeliveryScore = null;
          } else {
            _tmpNonDeliveryScore = _cursor.getDouble(_cursorIndexOfNonDeliveryScore);
          }
          final Double _tmpWrongBucketComplainsScore;
          if (_cursor.isNull(_cursorIndexOfWrongBucketComplainsScore)) {
            _tmpWrongBucketComplainsScore = null;
          } else {
            _tmpWrongBucketComplainsScore = _cursor.getDouble(_cursorIndexOfWrongBucketComplainsScore);
          }
          final Double _tmpTotalLdNdComplainScore;
          if (_cursor.isNull(_cursorIndexOfTotalLdNdComplainScore)) {
            _tmpTotalLdNdComplainScore = null;
          } else {
            _tmpTotalLdNdComplainScore = _cursor.getDouble(_cursorIndexOfTotalLdNdComplainScore);
          }
          // Builds the object in the same 21-argument order as getAllIncentive. A change to
          // Incentive's constructor must be made in both places.
          _item = new Incentive(_tmpIncentiveId,_tmpIncentiveDate,_tmpError,_tmpTotalAmount,_tmpDbScore,_tmpTotalConversionIncentive,_tmpTotalAttendanceIncentive,_tmpTotalPerformanceIncentive,_tmpTotalHouseholdIncentive,_tmpConversionIncentiveCount,_tmpTotal_household_count,_tmpTotal_deliveries,_tmpTotal_right_del,_tmpTotal_non_del,_tmpTotal_ld_complaint,_tmpTotal_nd_complaint,_tmpAttendance_comment,_tmpRightDeliveryScore,_tmpNonDeliveryScore,_tmpWrongBucketComplainsScore,_tmpTotalLdNdComplainScore);
          _result.add(_item);
        }
        // Committed only after every matching row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field here is bound and read as text, integer, real or
  // NULL, so no type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Penalty_category rows whose penalty_id equals that list's
  // key, appending them in cursor order. Keys without matching rows keep their empty lists. The
  // helper opens no transaction of its own; both callers wrap it in theirs.
  private void __fetchRelationshipPenaltyCategoryAsdeliveryappTalbebexInDeliveryappDbPenaltyPenaltyCategory(
      @NonNull final LongSparseArray<ArrayList<PenaltyCategory>> _map) {
    // With no keys there is nothing to fetch, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Large maps are split into chunks of at most RoomDatabase.MAX_BIND_PARAMETER_CNT keys, with
    // each chunk passed back to this method. With a limit of 999, 2500 keys give chunks of 999,
    // 999 and 502. Passing true makes each chunk carry the caller's own list objects, so rows are
    // added to the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPenaltyCategoryAsdeliveryappTalbebexInDeliveryappDbPenaltyPenaltyCategory(map);
        return Unit.INSTANCE;
      });
      // Returns here so the full map is not queried a second time after the chunks.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`penalty_id`,`date`,`time_slot`,`type`,`description`,`penalty_date`,`amount`,`status`,`active_at`,`customer_id`,`name`,`address`,`request_id` FROM `Penalty_category` WHERE `penalty_id` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated ? per key; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other arguments come before the keys, so the count is just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the array's ascending key order; an IN list does not depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy is requested because this cursor is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // penalty_id is found by name, unlike the fixed positions below. If the column is absent,
      // every list stays empty and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "penalty_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions, 0 through 13, mirror the SELECT list above. Reordering that list
      // without updating them would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPenaltyId = 1;
      final int _cursorIndexOfDate = 2;
      final int _cursorIndexOfTimeSlot = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfPenaltyDate = 6;
      final int _cursorIndexOfAmount = 7;
      final int _cursorIndexOfStatus = 8;
      final int _cursorIndexOfActiveAt = 9;
      final int _cursorIndexOfCustomerId = 10;
      final int _cursorIndexOfName = 11;
      final int _cursorIndexOfAddress = 12;
      final int _cursorIndexOfRequestId = 13;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key is in the map are kept. The null check skips rows for keys that were
        // not requested.
        final ArrayList<PenaltyCategory> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PenaltyCategory _item_1;
          final int _tmpId;
          // id and request_id map to primitives and are read without null checks. penalty_id is
          // read as a long to match the map key.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final long _tmpPenaltyId;
          _tmpPenaltyId = _cursor.getLong(_cursorIndexOfPenaltyId);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final String _tmpTime_slot;
          if (_cursor.isNull(_cursorIndexOfTimeSlot)) {
            _tmpTime_slot = null;
          } else {
            _tmpTime_slot = _cursor.getString(_cursorIndexOfTimeSlot);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpPenalty_date;
          if (_cursor.isNull(_cursorIndexOfPenaltyDate)) {
            _tmpPenalty_date = null;
          } else {
            _tmpPenalty_date = _cursor.getString(_cursorIndexOfPenaltyDate);
          }
          final Double _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpActive_at;
          if (_cursor.isNull(_cursorIndexOfActiveAt)) {
            _tmpActive_at = null;
          } else {
            _tmpActive_at = _cursor.getString(_cursorIndexOfActiveAt);
          }
          final Long _tmpCustomer_id;
          if (_cursor.isNull(_cursorIndexOfCustomerId)) {
            _tmpCustomer_id = null;
          } else {
            // customer_id is a nullable Long and stays null when the column is NULL.
            _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          final int _tmpRequest_id;
          _tmpRequest_id = _cursor.getInt(_cursorIndexOfRequestId);
          // Arguments follow the SELECT column order, from id through request_id.
          _item_1 = new PenaltyCategory(_tmpId,_tmpPenaltyId,_tmpDate,_tmpTime_slot,_tmpType,_tmpDescription,_tmpPenalty_date,_tmpAmount,_tmpStatus,_tmpActive_at,_tmpCustomer_id,_tmpName,_tmpAddress,_tmpRequest_id);
          // Appending changes the list the caller already holds in its map. That is how the rows
          // reach getAllPenalty and getAllPenaltyByDate without being returned.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when penalty_id is missing.
      _cursor.close();
    }
  }
}
