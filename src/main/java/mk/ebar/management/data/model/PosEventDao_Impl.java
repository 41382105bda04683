/*
 * Stores and reads PosEvent rows (id, posId, time, device, name, content) in a Room database for
 * the PosEventDao interface. Each write method picks one of four prepared statements that differ
 * only in their SQLite conflict clause. It binds the entity's fields in column order and runs the
 * statement inside its own transaction, which commits only when the statement returns without
 * throwing. Reads bind arguments into a pooled RoomSQLiteQuery, map the first cursor row to a
 * PosEvent or a scalar, and close the cursor before releasing the query. The LiveData read keeps
 * its query until its callable is finalized, because it re-runs the same statement each time the
 * PosEvent table changes.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosEventDao_Impl implements PosEventDao {
  // Database shared by every adapter and query below; all transactions and cursors go through it.
  private final RoomDatabase __db;

  // Insert with OR IGNORE: a row that conflicts with an existing one is skipped instead of raising
  // an error, and insertAndReturnId then yields -1.
  private final EntityInsertionAdapter<PosEvent> __insertionAdapterOfPosEvent;

  // Insert with OR ABORT: a conflicting row makes the statement throw, so the caller's transaction
  // is rolled back.
  private final EntityInsertionAdapter<PosEvent> __insertionAdapterOfPosEvent_1;

  // Insert with OR REPLACE: an existing row that conflicts, such as one with the same id, is
  // deleted and the supplied values are written in its place.
  private final EntityInsertionAdapter<PosEvent> __insertionAdapterOfPosEvent_2;

  // Update matched by id with OR IGNORE, so an update that would break a constraint is skipped
  // rather than thrown; handle returns the count of rows changed.
  private final EntityDeletionOrUpdateAdapter<PosEvent> __updateAdapterOfPosEvent;

  public PosEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosEvent = new EntityInsertionAdapter<PosEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PosEvent` (`id`,`posId`,`time`,`device`,`name`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosEvent value) {
        // Bind indexes 1 to 6 follow the column list in createQuery, and reordering only one side
        // would write fields into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getTime());
        stmt.bindString(4, value.getDevice());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getContent());
      }
    };
    this.__insertionAdapterOfPosEvent_1 = new EntityInsertionAdapter<PosEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PosEvent` (`id`,`posId`,`time`,`device`,`name`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getTime());
        stmt.bindString(4, value.getDevice());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getContent());
      }
    };
    this.__insertionAdapterOfPosEvent_2 = new EntityInsertionAdapter<PosEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PosEvent` (`id`,`posId`,`time`,`device`,`name`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getTime());
        stmt.bindString(4, value.getDevice());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getContent());
      }
    };
    this.__updateAdapterOfPosEvent = new EntityDeletionOrUpdateAdapter<PosEvent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `PosEvent` SET `id` = ?,`posId` = ?,`time` = ?,`device` = ?,`name` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getTime());
        stmt.bindString(4, value.getDevice());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getContent());
        // The seventh parameter is the WHERE key, and because it is the same id as parameter 1, a
        // matching row keeps its id while the other five columns are overwritten.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long insert(final PosEvent pos) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Uses the OR ABORT adapter, so a conflicting row throws here, setTransactionSuccessful is
      // skipped, and endTransaction rolls back.
      long _result = this.__insertionAdapterOfPosEvent_1.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths: it commits once the success flag is set, and otherwise rolls back, so
      // an exception never leaves the transaction open.
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final PosEvent pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the inserted rowid, or -1 when OR IGNORE skipped a conflicting row.
      long _result = this.__insertionAdapterOfPosEvent.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends PosEvent> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All rows go in through one transaction, and the array holds one id per input element in
      // list order, with -1 for each skipped element; an empty list yields an empty array.
      long[] _result = this.__insertionAdapterOfPosEvent.insertAndReturnIdsArray(posList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final PosEvent pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // With OR REPLACE, a conflicting row is removed first, so the returned rowid belongs to the
      // freshly written row.
      long _result = this.__insertionAdapterOfPosEvent_2.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends PosEvent> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Works like the single-row replace, but the ids come back as a List in input order and all
      // rows commit together.
      List<Long> _result = this.__insertionAdapterOfPosEvent_2.insertAndReturnIdsList(posList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final PosEvent pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE changed, which is 0 when no row has this id or when
      // OR IGNORE skipped it.
      int _total = this.__updateAdapterOfPosEvent.handle(pos);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends PosEvent> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Sums the changed rows across the list, so three entities of which one id is absent give 2;
      // all updates commit or roll back together.
      int _total = this.__updateAdapterOfPosEvent.handleMultiple(posList);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Delegates to the interface's default implementation.
  @Override
  public void logPosEvent(final String device, final long posId, final String eventName,
      final Object content) {
    // Passes this DAO in, so the default body runs against this instance's own methods and
    // database.
    PosEventDao.DefaultImpls.logPosEvent(this, device, posId, eventName, content);
  }

  @Override
  public int getChanges() {
    // SQLite's changes() reports the rows modified by the most recent INSERT, UPDATE or DELETE on
    // the connection the query runs on; here it is read outside any transaction.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      int _result;
      // A SELECT with no FROM yields one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, which returns it for reuse
      // by later acquire calls.
      _statement.release();
    }
  }

  @Override
  public PosEvent getLastPosEvent(final String device, final long posId, final String eventName,
      final long earliestTime, final long latestTime) {
    // BETWEEN includes both bounds, and DESC with LIMIT 1 keeps only the latest match. For
    // example, events at times 100, 200 and 300 with bounds 150 and 300 return the one at 300,
    // while bounds 301 and 400 return null.
    final String _sql = "SELECT * FROM PosEvent WHERE device = ? AND posId = ? AND name = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, device);
    _argIndex = 2;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 3;
    _statement.bindString(_argIndex, eventName);
    _argIndex = 4;
    _statement.bindLong(_argIndex, earliestTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, latestTime);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, but a
      // renamed or missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final PosEvent _result;
      // Only the first row is read, which the ORDER BY makes the newest one; when no row matches,
      // the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpDevice;
        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result = new PosEvent(_tmpId,_tmpPosId,_tmpTime,_tmpDevice,_tmpName,_tmpContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PosEvent> getLastPosEventLiveData(final String device, final long posId,
      final String eventName, final long earliestTime, final long latestTime) {
    final String _sql = "SELECT * FROM PosEvent WHERE device = ? AND posId = ? AND name = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, device);
    _argIndex = 2;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 3;
    _statement.bindString(_argIndex, eventName);
    _argIndex = 4;
    _statement.bindLong(_argIndex, earliestTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, latestTime);
    // Observes the PosEvent table, so every change to it makes Room re-run call and post the new
    // result. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PosEvent"}, false, new Callable<PosEvent>() {
      @Override
      public void finalize() {
        // The statement is shared by every re-run of call, so it goes back to the pool only when
        // this callable is finalized, not after each query.
        _statement.release();
      }

      @Override
      public PosEvent call() throws Exception {
        // Unlike getLastPosEvent, only the cursor is closed here, which leaves the bound statement
        // ready for the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final PosEvent _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpDevice;
            _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result = new PosEvent(_tmpId,_tmpPosId,_tmpTime,_tmpDevice,_tmpName,_tmpContent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs a query built by the caller and reads column 0 of the first row as a long; an empty
    // result gives 0.
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
      String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // null when the caller's query returns no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // SQLite has no boolean type, so any nonzero integer counts as true: 2 gives true and 0
        // gives false, and no row gives false.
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
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Executes through a cursor like the read helpers and returns column 0 of the first row as an
    // int, or 0 when the statement produces no row.
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      int _result;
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

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverters are needed, because every column maps directly to a long or a String.
    return Collections.emptyList();
  }
}
