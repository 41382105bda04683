/*
 * Implements RestaurantMenuDao over a RoomDatabase for the RestaurantMenu table. The constructor
 * prepares three insert statements that differ only in conflict policy (ignore, abort, replace),
 * an update keyed by id, and a statement that flags a row as deleted. Each write method runs one
 * of these inside its own transaction. Reads come back as LiveData that re-runs its query whenever
 * a watched table changes, as RxJava Singles, or as plain values from queries the caller supplies.
 * Every row-mapping path reads the same six columns and sets the deleted flag after the object is
 * built.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All statements here share the one database passed to the constructor. The write methods and the
 * raw-query methods assert they are not inside a suspending transaction, so they must be called
 * from a blocking context.
 */
public final class RestaurantMenuDao_Impl implements RestaurantMenuDao {
  /**
   * The database every adapter, statement and query in this class is bound to. It supplies
   * transactions and the invalidation tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with the IGNORE policy, used only by the insertOrIgnore overloads.
   */
  private final EntityInsertionAdapter<RestaurantMenu> __insertionAdapterOfRestaurantMenu;

  /**
   * Insert adapter with the ABORT policy, used only by insert.
   */
  private final EntityInsertionAdapter<RestaurantMenu> __insertionAdapterOfRestaurantMenu_1;

  /**
   * Insert adapter with the REPLACE policy, used only by the insertOrReplace overloads.
   */
  private final EntityInsertionAdapter<RestaurantMenu> __insertionAdapterOfRestaurantMenu_2;

  /**
   * Update adapter that rewrites every column of the row whose id matches the entity's id,
   * ignoring constraint conflicts.
   */
  private final EntityDeletionOrUpdateAdapter<RestaurantMenu> __updateAdapterOfRestaurantMenu;

  /**
   * Reusable statement behind delete; it must be acquired before binding and released afterwards
   * so it can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RestaurantMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantMenu = new EntityInsertionAdapter<RestaurantMenu>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a uniqueness constraint, such as an existing id, is
        // skipped rather than raising an error.
        return "INSERT OR IGNORE INTO `RestaurantMenu` (`id`,`restaurantId`,`name`,`displayIndex`,`active`,`_del`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RestaurantMenu value) {
        // Bind positions 1 to 6 follow the column order of the INSERT text, so reordering either
        // one silently shifts values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getRestaurantId());
        statement.bindLong(3, value.getName());
        statement.bindLong(4, value.getDisplayIndex());
        final int _tmp;
        // The boolean flags are stored as 1 or 0 because SQLite has no boolean type. The read
        // paths turn any nonzero value back into true.
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfRestaurantMenu_1 = new EntityInsertionAdapter<RestaurantMenu>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict raises an exception and undoes the statement, so
        // insert throws instead of returning.
        return "INSERT OR ABORT INTO `RestaurantMenu` (`id`,`restaurantId`,`name`,`displayIndex`,`active`,`_del`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RestaurantMenu value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getRestaurantId());
        statement.bindLong(3, value.getName());
        statement.bindLong(4, value.getDisplayIndex());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfRestaurantMenu_2 = new EntityInsertionAdapter<RestaurantMenu>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any row that conflicts on a unique key and then inserts
        // the new one. An existing id is therefore overwritten with all six new values.
        return "INSERT OR REPLACE INTO `RestaurantMenu` (`id`,`restaurantId`,`name`,`displayIndex`,`active`,`_del`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RestaurantMenu value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getRestaurantId());
        statement.bindLong(3, value.getName());
        statement.bindLong(4, value.getDisplayIndex());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfRestaurantMenu = new EntityDeletionOrUpdateAdapter<RestaurantMenu>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the key, so the row is found by the entity's current id.
        // Rows that would break a constraint are left unchanged and count as zero affected.
        return "UPDATE OR IGNORE `RestaurantMenu` SET `id` = ?,`restaurantId` = ?,`name` = ?,`displayIndex` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RestaurantMenu value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getRestaurantId());
        statement.bindLong(3, value.getName());
        statement.bindLong(4, value.getDisplayIndex());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Position 7 fills the WHERE id = ? clause; only the row whose id equals the entity's id
        // is touched.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row is only flagged as deleted
        final String _query = "UPDATE RestaurantMenu SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the new rowid, or -1 when the IGNORE policy skipped the row, for example because the
   * id already exists.
   */
  @Override
  public long insertOrIgnore(final RestaurantMenu menu) {
    // Each write follows the same order: begin, mark successful only after the statement returns,
    // and end in finally. An exception skips setTransactionSuccessful, so endTransaction rolls the
    // work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantMenu.insertAndReturnId(menu);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one rowid per element in list order.
   * Skipped rows get -1, and an empty list gives an empty array.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends RestaurantMenu> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRestaurantMenu.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A conflict throws out of insertAndReturnId before setTransactionSuccessful runs, so the
   * transaction is rolled back and the exception reaches the caller.
   */
  @Override
  public long insert(final RestaurantMenu menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantMenu_1.insertAndReturnId(menu);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid of the inserted row. When an existing row was replaced, this is the new
   * row's id, not a count.
   */
  @Override
  public long insertOrReplace(final RestaurantMenu menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantMenu_2.insertAndReturnId(menu);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the single-item REPLACE insert but for a list, done atomically. The ids come back as a
   * List in input order.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends RestaurantMenu> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRestaurantMenu_2.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were changed: 1 when a row with this id exists and no conflict blocks
   * it, 0 when there is no such row or the IGNORE policy skipped the update.
   */
  @Override
  public int updateOrIgnore(final RestaurantMenu menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfRestaurantMenu.handle(menu);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per element and returns the summed affected-row count. For
   * example, three menus of which one id is missing give 2.
   */
  @Override
  public int updateOrIgnore(final List<? extends RestaurantMenu> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfRestaurantMenu.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flags the row with this id as deleted instead of removing it. Later list queries that filter
   * on _del = 0 stop returning it, while getByIdLiveData still returns it with deleted set to
   * true.
   */
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the acquired statement is released in the
    // outer finally even if the update fails.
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

  /**
   * Unlike the list queries, this lookup does not filter on _del, so a flagged row is still
   * emitted. When no row matches, the LiveData value is null.
   */
  @Override
  public LiveData<RestaurantMenu> getByIdLiveData(final long id) {
    final String _sql = "SELECT * FROM RestaurantMenu WHERE id = ? LIMIT 1";
    // The query is acquired once and reused on every re-run triggered by the tracker. It is
    // released only in finalize, once the callable itself is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches the RestaurantMenu table, so any write to it makes this LiveData run call again and
    // post a fresh value. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantMenu"}, false, new Callable<RestaurantMenu>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public RestaurantMenu call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up by name once per run; a missing column throws instead of
          // reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantMenu _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            // The constructor takes five values, so the deleted flag from _del is applied
            // afterwards through setDeleted.
            _result = new RestaurantMenu(_tmpId,_tmpRestaurantId,_tmpName,_tmpDisplayIndex,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpDeleted);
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
  public LiveData<List<RestaurantMenu>> getByRestaurantIdLiveData(final long restaurantId) {
    // Returns only rows not flagged as deleted, in whatever order SQLite yields since there is no
    // ORDER BY. No match gives an empty list, not null.
    final String _sql = "SELECT * FROM RestaurantMenu WHERE restaurantId = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantMenu"}, false, new Callable<List<RestaurantMenu>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RestaurantMenu> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          // The list is presized to the cursor's row count, so growing it never needs a
          // reallocation.
          final List<RestaurantMenu> _result = new ArrayList<RestaurantMenu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantMenu _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new RestaurantMenu(_tmpId,_tmpRestaurantId,_tmpName,_tmpDisplayIndex,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
  public LiveData<List<RestaurantMenu>> getByPosIdLiveData(final long posId) {
    // The WHERE test on RM._del drops PosMenu rows with no matching menu, because a NULL _del is
    // not 0, so the LEFT JOIN acts like an inner join. GROUP BY RM.id collapses a menu linked to
    // this POS more than once into a single entry.
    final String _sql = "SELECT RM.* FROM PosMenu PM LEFT JOIN RestaurantMenu RM ON RM.id = PM.menuId WHERE PM.posId = ? AND RM._del = 0 AND PM._del = 0 GROUP BY RM.id ORDER BY PM.displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // Both tables are watched, so changing either a POS link or a menu refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PosMenu","RestaurantMenu"}, false, new Callable<List<RestaurantMenu>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RestaurantMenu> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<RestaurantMenu> _result = new ArrayList<RestaurantMenu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantMenu _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new RestaurantMenu(_tmpId,_tmpRestaurantId,_tmpName,_tmpDisplayIndex,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
  public Single<List<RestaurantMenu>> getByRestaurantIdSingle(final long restaurantId) {
    // One-shot counterpart of getByRestaurantIdLiveData with the same filter. The query runs when
    // the Single is subscribed, and an empty match emits an empty list rather than an error.
    final String _sql = "SELECT RM.* FROM RestaurantMenu RM WHERE RM.restaurantId = ? AND RM._del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return RxRoom.createSingle(new Callable<List<RestaurantMenu>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RestaurantMenu> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<RestaurantMenu> _result = new ArrayList<RestaurantMenu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantMenu _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new RestaurantMenu(_tmpId,_tmpRestaurantId,_tmpName,_tmpDisplayIndex,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
  public Single<Long> getRestaurantIdSingle(final long id) {
    // Reads one column, so the cursor is read by position 0 rather than by column name.
    final String _sql = "SELECT RM.restaurantId FROM RestaurantMenu RM WHERE RM.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A stored NULL is kept as null here so that it falls into the same empty-result error
            // as a missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an unknown id or a NULL restaurantId is reported as an
          // EmptyResultSetException error carrying the query text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * SQLite's changes() reports how many rows the most recent INSERT, UPDATE or DELETE on the
   * connection touched. If the cursor has no row, this returns 0.
   */
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement was acquired inside the method, so it is released together with the cursor
      // rather than in a finalizer.
      _statement.release();
    }
  }

  /**
   * Runs a caller-built query and returns the first column of the first row as a long. No rows
   * gives 0, so an empty result cannot be told apart from a real 0.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the first column of the first row as an int and treats any nonzero value as true; no
   * rows gives false.
   */
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first column of the first row as text, or null when the query yields no rows.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the given statement through a query cursor, so any write happens as a side effect. The
   * value returned is the first column of the first row, or 0 when no row comes back.
   */
  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: the mapping here needs no type converters, since every column is read
   * as a long or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
