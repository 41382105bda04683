/*
 * Stores and reads menu category rows in the MenuCategory table through a Room database handle.
 * The constructor prepares one insert adapter per conflict policy (ignore, abort, replace), one
 * update adapter and four single-column UPDATE statements. Each write method reuses one of these
 * inside its own transaction and returns pooled statements in finally blocks. Reads build a fresh
 * RoomSQLiteQuery per call and map each cursor row to a MenuCategory column by column. They return
 * the list at once, re-run on table changes through LiveData, or run on subscription through an
 * RxJava Single. Deletion only sets a flag, and every fixed category query filters on _del = 0.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuCategoryDao_Impl implements MenuCategoryDao {
  // Single database handle: every adapter, shared statement and query in the class is bound to it,
  // and it supplies the transaction each write runs in.
  private final RoomDatabase __db;

  // Insert adapter using the IGNORE conflict policy; both insertOrIgnore overloads use it.
  private final EntityInsertionAdapter<MenuCategory> __insertionAdapterOfMenuCategory;

  // Insert adapter using the ABORT conflict policy; only insert uses it.
  private final EntityInsertionAdapter<MenuCategory> __insertionAdapterOfMenuCategory_1;

  // Insert adapter using the REPLACE conflict policy; both insertOrReplace overloads use it.
  private final EntityInsertionAdapter<MenuCategory> __insertionAdapterOfMenuCategory_2;

  // Update adapter keyed by id; both updateOrIgnore overloads use it.
  private final EntityDeletionOrUpdateAdapter<MenuCategory> __updateAdapterOfMenuCategory;

  // Each shared statement holds one reusable compiled UPDATE that changes a single column of a
  // single row by id; setters acquire it, bind, execute and release it.
  private final SharedSQLiteStatement __preparedStmtOfSetIcon;

  // Backs delete; it flags the row rather than removing it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetDisplayIndex;

  private final SharedSQLiteStatement __preparedStmtOfSetName;

  // Only builds the statement templates against the given database; Room compiles each SQL string
  // when the statement is first acquired, so construction itself does no database work.
  public MenuCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuCategory = new EntityInsertionAdapter<MenuCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts on a unique or primary key is skipped and the
        // stored row is kept unchanged.
        return "INSERT OR IGNORE INTO `MenuCategory` (`id`,`menuId`,`name`,`displayIndex`,`icon`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuCategory value) {
        // Binds the seven values in the same order as the column list; booleans are stored as 1 or
        // 0, so active=true with deleted=false binds 1 at position 6 and 0 at position 7.
        final long _tmp;
        _tmp = value.getId();
        statement.bindLong(1, _tmp);
        final long _tmp_1;
        _tmp_1 = value.getMenuId();
        statement.bindLong(2, _tmp_1);
        final long _tmp_2;
        _tmp_2 = value.getName();
        statement.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDisplayIndex();
        statement.bindLong(4, _tmp_3);
        statement.bindString(5, value.getIcon());
        final int _tmp_4;
        _tmp_4 = value.getActive() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
      }
    };
    this.__insertionAdapterOfMenuCategory_1 = new EntityInsertionAdapter<MenuCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a key conflict throws; insert then never marks its transaction
        // successful, so endTransaction rolls it back.
        return "INSERT OR ABORT INTO `MenuCategory` (`id`,`menuId`,`name`,`displayIndex`,`icon`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuCategory value) {
        final long _tmp;
        _tmp = value.getId();
        statement.bindLong(1, _tmp);
        final long _tmp_1;
        _tmp_1 = value.getMenuId();
        statement.bindLong(2, _tmp_1);
        final long _tmp_2;
        _tmp_2 = value.getName();
        statement.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDisplayIndex();
        statement.bindLong(4, _tmp_3);
        statement.bindString(5, value.getIcon());
        final int _tmp_4;
        _tmp_4 = value.getActive() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
      }
    };
    this.__insertionAdapterOfMenuCategory_2 = new EntityInsertionAdapter<MenuCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, any row conflicting on a unique or primary key is removed before this
        // one is written, so the stored row ends up matching the object's seven values.
        return "INSERT OR REPLACE INTO `MenuCategory` (`id`,`menuId`,`name`,`displayIndex`,`icon`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuCategory value) {
        final long _tmp;
        _tmp = value.getId();
        statement.bindLong(1, _tmp);
        final long _tmp_1;
        _tmp_1 = value.getMenuId();
        statement.bindLong(2, _tmp_1);
        final long _tmp_2;
        _tmp_2 = value.getName();
        statement.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDisplayIndex();
        statement.bindLong(4, _tmp_3);
        statement.bindString(5, value.getIcon());
        final int _tmp_4;
        _tmp_4 = value.getActive() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
      }
    };
    this.__updateAdapterOfMenuCategory = new EntityDeletionOrUpdateAdapter<MenuCategory>(__db) {
      @Override
      public String createQuery() {
        // SET id writes the same id back, since the WHERE placeholder receives that id too; OR
        // IGNORE leaves a row unchanged when the update would break a constraint.
        return "UPDATE OR IGNORE `MenuCategory` SET `id` = ?,`menuId` = ?,`name` = ?,`displayIndex` = ?,`icon` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuCategory value) {
        final long _tmp;
        _tmp = value.getId();
        statement.bindLong(1, _tmp);
        final long _tmp_1;
        _tmp_1 = value.getMenuId();
        statement.bindLong(2, _tmp_1);
        final long _tmp_2;
        _tmp_2 = value.getName();
        statement.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDisplayIndex();
        statement.bindLong(4, _tmp_3);
        statement.bindString(5, value.getIcon());
        final int _tmp_4;
        _tmp_4 = value.getActive() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
        // The eighth placeholder is the WHERE id, so the update targets the row with the object's
        // own id; an object whose id is not stored changes nothing and counts zero.
        final long _tmp_6;
        _tmp_6 = value.getId();
        statement.bindLong(8, _tmp_6);
      }
    };
    this.__preparedStmtOfSetIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuCategory SET icon = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuCategory SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuCategory SET displayIndex = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuCategory SET name = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Exposes the private database handle to static callers that hold an instance.
  public static RoomDatabase getDb(final MenuCategoryDao_Impl receiver) {
    return receiver.__db;
  }

  // An empty list here means this DAO declares no type converters to be looked up.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Soft delete: sets _del to 1 and keeps the row, so every fixed read in this class stops
  // returning it. Repeating the call, or passing an unknown id, updates at most one row and never
  // throws for a missing row.
  @Override
  public void delete(final long id) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when it is free, or a fresh one if another
    // caller holds it; binding happens before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction commits; if executeUpdateDelete throws, the mark
        // is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the statement goes back for reuse even when the update
      // or the transaction fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns a LiveData that re-runs the query whenever MenuCategory changes while the LiveData is
  // observed. The bound statement is kept for the LiveData's whole life and goes back to Room's
  // pool only when the callable is finalized.
  @Override
  public LiveData<List<MenuCategory>> getByMenuIdLiveData(final long menuId) {
    // GROUP BY MC.id keeps one row per id, and rows come back by ascending category displayIndex.
    final String _sql = "SELECT MC.* FROM MenuCategory MC WHERE MC.menuId = ? AND MC._del = 0 GROUP BY MC.id ORDER BY MC.displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    // The table list drives invalidation, so only writes to MenuCategory trigger a re-query; false
    // means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MenuCategory"},false,new Callable<List<MenuCategory>>() {
      @Override
      public List<MenuCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run, before the loop, and
          // getColumnIndexOrThrow fails if the result lacks a mapped column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<MenuCategory> _result = new ArrayList<MenuCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final String _tmpIcon;
            // A NULL icon maps to null rather than to an empty string.
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
            _tmpActive = _tmp != 0;
            // The constructor takes six values, so the deleted flag is applied afterwards through
            // setDeleted.
            _item = new MenuCategory(_tmpId,_tmpMenuId,_tmpName,_tmpDisplayIndex,_tmpIcon,_tmpActive);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // Because the query keeps only rows with _del = 0, this always sets false here.
            _item.setDeleted(_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage-collected, not when observers
      // detach, so it stays bound for every re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads SQLite's changes(), the number of rows modified by the most recent completed INSERT,
  // UPDATE or DELETE on the connection running this query. For example, after delete on a stored
  // id it reads 1, and after delete on an unknown id it reads 0.
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // This SELECT always yields one row, so the 0 fallback covers only an empty cursor.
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

  // Blocking read of the active, non-deleted categories of every menu linked to the given point of
  // sale. Rows are ordered first by the link's displayIndex, then by the category's own
  // displayIndex.
  @Override
  public List<MenuCategory> getForPos(final long posId) {
    // The WHERE test on PM.posId drops categories whose menu has no PosMenu row, so despite the
    // LEFT JOIN only linked menus remain. GROUP BY MC.id keeps one row per category even when its
    // menu is linked more than once.
    final String _sql = "SELECT MC.* FROM MenuCategory MC LEFT JOIN PosMenu PM ON MC.menuId = PM.menuId WHERE PM.posId = ? AND MC.active = 1 AND MC._del = 0 GROUP BY MC.id ORDER BY PM.displayIndex, MC.displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<MenuCategory> _result = new ArrayList<MenuCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMenuId;
        _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item = new MenuCategory(_tmpId,_tmpMenuId,_tmpName,_tmpDisplayIndex,_tmpIcon,_tmpActive);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so the pooled query returns even if mapping throws; unlike the
      // LiveData variants, this method releases it at once.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and mapping as getForPos, but observed. Listing both tables means that changing
  // which menus a point of sale links to also refreshes the list.
  @Override
  public LiveData<List<MenuCategory>> getForPosLiveData(final long posId) {
    final String _sql = "SELECT MC.* FROM MenuCategory MC LEFT JOIN PosMenu PM ON MC.menuId = PM.menuId WHERE PM.posId = ? AND MC.active = 1 AND MC._del = 0 GROUP BY MC.id ORDER BY PM.displayIndex, MC.displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // Writes to either MenuCategory or PosMenu invalidate this LiveData and make it re-run the
    // callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MenuCategory","PosMenu"},false,new Callable<List<MenuCategory>>() {
      @Override
      public List<MenuCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<MenuCategory> _result = new ArrayList<MenuCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new MenuCategory(_tmpId,_tmpMenuId,_tmpName,_tmpDisplayIndex,_tmpIcon,_tmpActive);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps the query in an RxJava Single whose callable runs the query on subscription and emits
  // the mapped list. It emits an empty list when nothing matches. The bound statement stays alive
  // until the callable is finalized.
  @Override
  public Single<List<MenuCategory>> getForRestaurantIdSingle(final long restaurantId) {
    // Putting _del = 0 in the ON clause of an inner join filters the same way a WHERE test would.
    // Unlike getForPos, this query has no active filter and no ORDER BY, so row order is whatever
    // SQLite returns.
    final String _sql = "SELECT MC.* FROM RestaurantMenu RM INNER JOIN MenuCategory MC ON RM.id = MC.menuId AND MC._del = 0 WHERE RM.restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return RxRoom.createSingle(new Callable<List<MenuCategory>>() {
      @Override
      public List<MenuCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<MenuCategory> _result = new ArrayList<MenuCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new MenuCategory(_tmpId,_tmpMenuId,_tmpName,_tmpDisplayIndex,_tmpIcon,_tmpActive);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the largest displayIndex among the menu's non-deleted categories; for stored values 0,
  // 3 and 5 the result is 5.
  @Override
  public int getHighestDisplayIndex(final long menuId) {
    final String _sql = "SELECT MAX(displayIndex) FROM MenuCategory WHERE menuId = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // MAX over no matching rows still yields one row holding NULL, so the cursor's getInt
        // decides the value in that case. The else branch is reached only for an empty cursor.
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

  // Returns only the ids of the menu's non-deleted categories, ordered by displayIndex. For ids 7,
  // 8 and 9 with displayIndex 2, 0 and 1, the result is [8, 9, 7].
  @Override
  public List<Long> getIds(final long menuId) {
    final String _sql = "SELECT id FROM MenuCategory WHERE menuId = ? AND _del = 0 ORDER BY displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column; its long value is boxed into the list.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and returns column 0 of the first row as a long, or 0 when there is
  // no row; later rows and columns are ignored. The caller owns the query, so it is not released
  // here, and nothing is observed for changes.
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  // Returns true when the first row's column 0 is nonzero; for example, a count of 3 gives true,
  // and no row at all gives false.
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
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

  // Returns null both for an SQL NULL and for an empty result, so callers cannot tell those two
  // cases apart.
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the caller's query through a cursor and returns column 0 of the first row as an int. A
  // statement that yields no rows gives 0; the query is not released here.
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

  // displayIndex goes to the first placeholder and id to the second, matching the SET-then-WHERE
  // order of the shared statement.
  @Override
  public void setDisplayIndex(final long id, final int displayIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayIndex.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, displayIndex);
    _argIndex = 2;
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
      __preparedStmtOfSetDisplayIndex.release(_stmt);
    }
  }

  // Binds icon first and id second to match the SET-then-WHERE order; the update runs in its own
  // transaction.
  @Override
  public void setIcon(final long id, final String icon) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIcon.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, icon);
    _argIndex = 2;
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
      __preparedStmtOfSetIcon.release(_stmt);
    }
  }

  // Runs the interface's default setItemsOrder body inside one transaction, so all of its writes
  // commit together or are rolled back together if it throws.
  @Override
  public void setItemsOrder(final List<Long> itemIds) {
    __db.beginTransaction();
    try {
      MenuCategoryDao.DefaultImpls.setItemsOrder(MenuCategoryDao_Impl.this, itemIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // name is bound as an integer in the first placeholder and id in the second.
  @Override
  public void setName(final long id, final long name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetName.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, name);
    _argIndex = 2;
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
      __preparedStmtOfSetName.release(_stmt);
    }
  }

  // Inserts through the ABORT adapter and returns the new row id. A key conflict throws, and
  // nothing is committed.
  @Override
  public long insert(final MenuCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenuCategory_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all objects in one transaction and returns one id per object in input order. A row
  // skipped by the IGNORE policy yields -1, the value executeInsert reports when no row is
  // inserted.
  @Override
  public long[] insertOrIgnore(final List<? extends MenuCategory> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfMenuCategory.insertAndReturnIdsArray((java.util.Collection<? extends MenuCategory>)objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the written row; any conflicting row is removed first by the REPLACE
  // policy.
  @Override
  public long insertOrReplace(final MenuCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenuCategory_2.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each object by its id within one transaction and returns the total number of rows
  // changed. For example, three objects with distinct ids, one of them not stored, give 2.
  @Override
  public int updateOrIgnore(final List<? extends MenuCategory> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfMenuCategory.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when the IGNORE policy skipped the row because of a conflict.
  @Override
  public long insertOrIgnore(final MenuCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenuCategory.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Like the array overload of insertOrIgnore, but with REPLACE semantics; it returns a boxed list
  // of ids in input order.
  @Override
  public List<Long> insertOrReplace(final List<? extends MenuCategory> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMenuCategory_2.insertAndReturnIdsList((java.util.Collection<? extends MenuCategory>)objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with the object's id was updated, and 0 when no such row exists or a
  // constraint made the update be ignored.
  @Override
  public int updateOrIgnore(final MenuCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfMenuCategory.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
