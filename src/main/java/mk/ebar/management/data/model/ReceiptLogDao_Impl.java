/*
 * Stores and reads ReceiptLog rows through a Room database. Three insert adapters differ only in
 * their conflict clause (ignore, abort, replace), and one update adapter rewrites every column of
 * the row whose id matches. Each write method checks it is not inside a suspending transaction,
 * opens a transaction, runs one adapter, marks the transaction successful and ends it in a finally
 * block, so an exception skips the success mark and rolls the write back. The read methods run a
 * query, take column 0 of the first row, and fall back to 0, false or null when no row comes back.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptLogDao_Impl implements ReceiptLogDao {
  // Single database shared by all four adapters and every query in this class.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row whose id already exists is skipped and the stored row is kept
  // as it is.
  private final EntityInsertionAdapter<ReceiptLog> __insertionAdapterOfReceiptLog;

  // Uses INSERT OR ABORT, so a duplicate id makes the insert throw; the caller's finally block
  // then ends the transaction without committing.
  private final EntityInsertionAdapter<ReceiptLog> __insertionAdapterOfReceiptLog_1;

  // Uses INSERT OR REPLACE, so a row with the same id is deleted and the new values take its
  // place.
  private final EntityInsertionAdapter<ReceiptLog> __insertionAdapterOfReceiptLog_2;

  // Update adapter whose statement binds eleven parameters, the last one being the WHERE key.
  private final EntityDeletionOrUpdateAdapter<ReceiptLog> __updateAdapterOfReceiptLog;

  public ReceiptLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptLog = new EntityInsertionAdapter<ReceiptLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReceiptLog` (`id`,`restaurantId`,`employeeId`,`role`,`admin`,`time`,`event`,`sourceId`,`oldValue`,`newValue`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptLog entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getEmployeeId());
        // Role is stored as the integer from EnumConverters and must be read back through the
        // matching converter.
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        // SQLite has no boolean type, so admin is stored as 1 or 0.
        final int _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTime());
        final ReceiptEventType _tmp_1 = entity.getEvent();
        // Event is stored by its enum ordinal, so the third constant is stored as 2. Reordering
        // ReceiptEventType constants therefore changes what stored rows mean. A null event binds
        // SQL NULL.
        final Integer _tmp_2 = _tmp_1 != null ? _tmp_1.ordinal() : null;
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2.intValue());
        }
        statement.bindLong(8, entity.getSourceId());
        statement.bindString(9, entity.getOldValue());
        statement.bindString(10, entity.getNewValue());
      }
    };
    this.__insertionAdapterOfReceiptLog_1 = new EntityInsertionAdapter<ReceiptLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ReceiptLog` (`id`,`restaurantId`,`employeeId`,`role`,`admin`,`time`,`event`,`sourceId`,`oldValue`,`newValue`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptLog entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        final int _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTime());
        final ReceiptEventType _tmp_1 = entity.getEvent();
        final Integer _tmp_2 = _tmp_1 != null ? _tmp_1.ordinal() : null;
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2.intValue());
        }
        statement.bindLong(8, entity.getSourceId());
        statement.bindString(9, entity.getOldValue());
        statement.bindString(10, entity.getNewValue());
      }
    };
    this.__insertionAdapterOfReceiptLog_2 = new EntityInsertionAdapter<ReceiptLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReceiptLog` (`id`,`restaurantId`,`employeeId`,`role`,`admin`,`time`,`event`,`sourceId`,`oldValue`,`newValue`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptLog entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        final int _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTime());
        final ReceiptEventType _tmp_1 = entity.getEvent();
        final Integer _tmp_2 = _tmp_1 != null ? _tmp_1.ordinal() : null;
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2.intValue());
        }
        statement.bindLong(8, entity.getSourceId());
        statement.bindString(9, entity.getOldValue());
        statement.bindString(10, entity.getNewValue());
      }
    };
    this.__updateAdapterOfReceiptLog = new EntityDeletionOrUpdateAdapter<ReceiptLog>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips a row when the update would break a constraint, so it returns 0
        // instead of throwing.
        return "UPDATE OR IGNORE `ReceiptLog` SET `id` = ?,`restaurantId` = ?,`employeeId` = ?,`role` = ?,`admin` = ?,`time` = ?,`event` = ?,`sourceId` = ?,`oldValue` = ?,`newValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptLog entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        final int _tmp = entity.getAdmin() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTime());
        final ReceiptEventType _tmp_1 = entity.getEvent();
        final Integer _tmp_2 = _tmp_1 != null ? _tmp_1.ordinal() : null;
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2.intValue());
        }
        statement.bindLong(8, entity.getSourceId());
        statement.bindString(9, entity.getOldValue());
        statement.bindString(10, entity.getNewValue());
        // Parameter 11 feeds the WHERE clause and gets the same id as parameter 1, so the matched
        // row keeps its id while all other columns are overwritten.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  // Returns an empty list because no converter classes have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final ReceiptLog receiptLog) {
    // Guards against running this blocking call while a coroutine-held transaction is active on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceiptLog.insertAndReturnId(receiptLog);
      // Marked successful only after the adapter returns, so endTransaction commits; if the
      // adapter throws, this line is skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ReceiptLog receiptLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertOrIgnore, a conflicting id reaches the caller here as an exception.
      final long _result = __insertionAdapterOfReceiptLog_1.insertAndReturnId(receiptLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ReceiptLog receiptLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceiptLog_2.insertAndReturnId(receiptLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ReceiptLog> receiptDao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, and the array has one entry per input
      // element in the same order. Ignored duplicates do not stop the other rows.
      final long[] _result = __insertionAdapterOfReceiptLog.insertAndReturnIdsArray(receiptDao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ReceiptLog> receiptDao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back as a list in input order, and all rows commit together or none do.
      final List<Long> _result = __insertionAdapterOfReceiptLog_2.insertAndReturnIdsList(receiptDao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ReceiptLog receiptLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 0 if no row has that id or if the update was ignored.
      final int _total = __updateAdapterOfReceiptLog.handle(receiptLog);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ReceiptLog> receiptDao) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the update counts of all list elements added together, for example 2 when three
      // logs are given and one id is missing.
      final int _total = __updateAdapterOfReceiptLog.handleMultiple(receiptDao);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getChanges() {
    // SQLite's changes() reports the rows changed by the latest INSERT, UPDATE or DELETE on the
    // connection that runs this query.
    final String _sql = "SELECT changes()";
    // The pooled statement takes no arguments and is released in the finally block so it returns
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // With no row the count falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero value in the first column counts as true, so a query like SELECT
        // EXISTS(...) that returns 1 yields true. No rows yields false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // A missing row returns 0L, which looks the same as a real first-column value of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Despite its name, the query is run through a cursor like the other raw methods, and the result
  // is the int in column 0 of the first row, or 0.
  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // Null is returned when there are no rows; getString also gives null when the first column
        // holds SQL NULL.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
