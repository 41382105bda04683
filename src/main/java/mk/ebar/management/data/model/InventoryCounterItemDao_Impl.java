/*
 * Stores, changes and reads InventoryCounterItem rows in a Room database. The constructor builds
 * one insert adapter per conflict rule (ignore, abort, replace), one update adapter and two
 * reusable statements, all tied to the database it is given. Each write method runs one of them
 * inside its own transaction, so a write that throws rolls back everything that call did. The two
 * reads return LiveData that the invalidation tracker reruns after any change to the
 * InventoryCounterItem table. The raw-query helpers return the first column of the first row, or a
 * default when there is no row.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryCounterItemDao_Impl implements InventoryCounterItemDao {
  // Every adapter and statement below is built against this database, and every method runs its
  // SQL through it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE: a row whose id already exists is skipped, and the call reports -1 for it
  // instead of throwing.
  private final EntityInsertionAdapter<InventoryCounterItem> __insertionAdapterOfInventoryCounterItem;

  // INSERT OR ABORT: an id clash throws, so the surrounding transaction ends without being marked
  // successful and rolls back.
  private final EntityInsertionAdapter<InventoryCounterItem> __insertionAdapterOfInventoryCounterItem_1;

  // INSERT OR REPLACE: the row holding the same id is deleted and the new one is written in its
  // place.
  private final EntityInsertionAdapter<InventoryCounterItem> __insertionAdapterOfInventoryCounterItem_2;

  // Finds the row by id and overwrites every column; UPDATE OR IGNORE skips a row that would break
  // a constraint, and that row is not counted.
  private final EntityDeletionOrUpdateAdapter<InventoryCounterItem> __updateAdapterOfInventoryCounterItem;

  // Reusable prepared statements; acquire() hands one out and release() must give it back, which
  // both users do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  public InventoryCounterItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryCounterItem = new EntityInsertionAdapter<InventoryCounterItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InventoryCounterItem` (`id`,`inventoryCounterId`,`employeeId`,`time`,`state`,`quantity`,`updated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounterItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInventoryCounterId());
        // employeeId is the only nullable column; a null Long goes in as SQL NULL, because
        // unboxing it for bindLong would throw.
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEmployeeId());
        }
        statement.bindLong(4, entity.getTime());
        // state and quantity are bound as REAL, so fractional counts are kept.
        statement.bindDouble(5, entity.getState());
        statement.bindDouble(6, entity.getQuantity());
        statement.bindLong(7, entity.getUpdated());
      }
    };
    // The binding is the same as in the adapter above; only the conflict clause of the query
    // differs.
    this.__insertionAdapterOfInventoryCounterItem_1 = new EntityInsertionAdapter<InventoryCounterItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `InventoryCounterItem` (`id`,`inventoryCounterId`,`employeeId`,`time`,`state`,`quantity`,`updated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounterItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInventoryCounterId());
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEmployeeId());
        }
        statement.bindLong(4, entity.getTime());
        statement.bindDouble(5, entity.getState());
        statement.bindDouble(6, entity.getQuantity());
        statement.bindLong(7, entity.getUpdated());
      }
    };
    this.__insertionAdapterOfInventoryCounterItem_2 = new EntityInsertionAdapter<InventoryCounterItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InventoryCounterItem` (`id`,`inventoryCounterId`,`employeeId`,`time`,`state`,`quantity`,`updated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounterItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInventoryCounterId());
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEmployeeId());
        }
        statement.bindLong(4, entity.getTime());
        statement.bindDouble(5, entity.getState());
        statement.bindDouble(6, entity.getQuantity());
        statement.bindLong(7, entity.getUpdated());
      }
    };
    this.__updateAdapterOfInventoryCounterItem = new EntityDeletionOrUpdateAdapter<InventoryCounterItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `InventoryCounterItem` SET `id` = ?,`inventoryCounterId` = ?,`employeeId` = ?,`time` = ?,`state` = ?,`quantity` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounterItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInventoryCounterId());
        if (entity.getEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEmployeeId());
        }
        statement.bindLong(4, entity.getTime());
        statement.bindDouble(5, entity.getState());
        statement.bindDouble(6, entity.getQuantity());
        statement.bindLong(7, entity.getUpdated());
        // Index 8 fills the WHERE clause with the same id, so the row is found by its current id
        // and the id column is rewritten with the value it already has.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InventoryCounterItem WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are, in order, state, updated and id, which is the order updateState
        // binds them in.
        final String _query = "UPDATE InventoryCounterItem SET state = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final InventoryCounterItem item) {
    // Throws if this thread is inside a suspending Room transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; on a duplicate id the ABORT clause throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls back.
      final long _result = __insertionAdapterOfInventoryCounterItem_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise this call's changes are undone.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends InventoryCounterItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction. Ids come back in list order, with -1 for each
      // item skipped as a duplicate, so [new, existing, new] gives something like [12, -1, 13]. An
      // empty list gives an empty array.
      final long[] _result = __insertionAdapterOfInventoryCounterItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final InventoryCounterItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row written, whether or not an older row with that id was
      // replaced.
      final long _result = __insertionAdapterOfInventoryCounterItem_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends InventoryCounterItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per item and adds up the changed rows; for three items
      // where one id has no row, the total is 2.
      _total += __updateAdapterOfInventoryCounterItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final InventoryCounterItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 instead of throwing when the id already exists.
      final long _result = __insertionAdapterOfInventoryCounterItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends InventoryCounterItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array version, but the ids come back as a List.
      final List<Long> _result = __insertionAdapterOfInventoryCounterItem_2.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final InventoryCounterItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id was rewritten, and 0 when none exists or the update was
      // ignored.
      final int _result = __updateAdapterOfInventoryCounterItem.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(final long id, final double state, final long updated) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction, and the outer finally returns it even if
    // beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    _stmt.bindDouble(1, state);
    _stmt.bindLong(2, updated);
    _stmt.bindLong(3, id);
    try {
      __db.beginTransaction();
      try {
        // Only state and updated change; the other columns keep their values. An id with no row
        // changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The bound id is the only placeholder; deleting an id that has no row is a no-op.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InventoryCounterItem>> getByCounterId(final long counterId) {
    // Bound once here and kept for as long as the LiveData lives, because call() reruns this same
    // query after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InventoryCounterItem WHERE inventoryCounterId = ? ORDER BY time DESC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    // Watches only InventoryCounterItem; false means the query is not wrapped in a transaction.
    // call() runs off the main thread when the LiveData becomes active and again after each change
    // to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InventoryCounterItem"}, false, new Callable<List<InventoryCounterItem>>() {
      @Override
      public void  finalize() {
        _statement.release();
      } 

      @Override
      public List<InventoryCounterItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInventoryCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCounterId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<InventoryCounterItem> _result = new ArrayList<InventoryCounterItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryCounterItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInventoryCounterId;
            _tmpInventoryCounterId = _cursor.getLong(_cursorIndexOfInventoryCounterId);
            final Long _tmpEmployeeId;
            // A NULL employeeId stays null rather than being read as 0.
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final double _tmpState;
            _tmpState = _cursor.getDouble(_cursorIndexOfState);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            // The arguments must follow the constructor's order: id, counter id, employee id,
            // time, state, quantity, updated.
            _item = new InventoryCounterItem(_tmpId,_tmpInventoryCounterId,_tmpEmployeeId,_tmpTime,_tmpState,_tmpQuantity,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<InventoryCounterItem>> getLastByCounterId(final long counterId,
      final long time) {
    // Returns at most the two newest rows strictly before the given time. For rows at times 100,
    // 200 and 300 and a time of 300, the result is [200, 100]; for a time of 100 it is an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InventoryCounterItem WHERE inventoryCounterId = ? AND time < ? ORDER BY time DESC LIMIT 2", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    return __db.getInvalidationTracker().createLiveData(new String[]{"InventoryCounterItem"}, false, new Callable<List<InventoryCounterItem>>() {
      @Override
      public void  finalize() {
        _statement.release();
      } 

      @Override
      public List<InventoryCounterItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInventoryCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryCounterId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<InventoryCounterItem> _result = new ArrayList<InventoryCounterItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryCounterItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInventoryCounterId;
            _tmpInventoryCounterId = _cursor.getLong(_cursorIndexOfInventoryCounterId);
            final Long _tmpEmployeeId;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployeeId = null;
            } else {
              _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final double _tmpState;
            _tmpState = _cursor.getDouble(_cursorIndexOfState);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item = new InventoryCounterItem(_tmpId,_tmpInventoryCounterId,_tmpEmployeeId,_tmpTime,_tmpState,_tmpQuantity,_tmpUpdated);
            _result.add(_item);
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
    // Returns column 0 of the first row as a long. No row gives 0, which cannot be told apart from
    // a real 0.
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero integer, such as 1 or -1, reads as true; no row reads as false.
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
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // null here means the query returned no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the given SQL through a cursor, like the read helpers, and returns column 0 of the
    // first row as an int, or 0 when there is no row.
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
  public int getChanges() {
    // SQLite's changes() gives the number of rows changed by the most recent INSERT, UPDATE or
    // DELETE on the same connection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      // The pooled query object is released only after the cursor that reads it is closed.
      _statement.release();
    }
  }

  // Every column maps to a primitive, Long or double, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
