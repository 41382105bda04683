/*
 * Stores and reads PosMenu rows (id, posId, menuId, displayIndex and the _del flag) in a Room
 * database for the PosMenuDao interface. Writes choose among prepared insert statements that
 * differ only in their conflict clause, an update keyed by id, and a reusable delete keyed by
 * posId and menuId. Each write runs in its own transaction, which commits only if the statement
 * completes. Reads bind into a pooled RoomSQLiteQuery, map the first cursor row, then close the
 * cursor and release the query. The deleted flag is stored as 1 or 0 in _del and is restored
 * through a setter after construction.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosMenuDao_Impl implements PosMenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PosMenu> __insertionAdapterOfPosMenu;

  private final EntityInsertionAdapter<PosMenu> __insertionAdapterOfPosMenu_1;

  private final EntityInsertionAdapter<PosMenu> __insertionAdapterOfPosMenu_2;

  private final EntityDeletionOrUpdateAdapter<PosMenu> __updateAdapterOfPosMenu;

  // One compiled DELETE reused across calls; each acquire must be paired with a release so that
  // the next delete can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PosMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosMenu = new EntityInsertionAdapter<PosMenu>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PosMenu` (`id`,`posId`,`menuId`,`displayIndex`,`_del`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosMenu value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, value.getDisplayIndex());
        // SQLite has no boolean column type, so the flag is stored as 1 for deleted and 0
        // otherwise; getById turns it back into a boolean.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfPosMenu_1 = new EntityInsertionAdapter<PosMenu>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PosMenu` (`id`,`posId`,`menuId`,`displayIndex`,`_del`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosMenu value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, value.getDisplayIndex());
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfPosMenu_2 = new EntityInsertionAdapter<PosMenu>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PosMenu` (`id`,`posId`,`menuId`,`displayIndex`,`_del`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosMenu value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, value.getDisplayIndex());
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfPosMenu = new EntityDeletionOrUpdateAdapter<PosMenu>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `PosMenu` SET `id` = ?,`posId` = ?,`menuId` = ?,`displayIndex` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosMenu value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, value.getDisplayIndex());
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The WHERE id repeats parameter 1, so the update targets the row with this entity's id
        // and leaves that id unchanged.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PosMenu WHERE posId = ? AND menuId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PosMenu pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // With OR ABORT, a conflicting row throws and the transaction rolls back, because the
      // success flag is never set.
      long _result = this.__insertionAdapterOfPosMenu_1.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final PosMenu pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the inserted rowid, or -1 when OR IGNORE skipped a conflicting row.
      long _result = this.__insertionAdapterOfPosMenu.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends PosMenu> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one id per element in list order, with -1 wherever a row was skipped, all inside
      // one transaction.
      long[] _result = this.__insertionAdapterOfPosMenu.insertAndReturnIdsArray(posList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final PosMenu pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A conflicting row, such as one with the same id, is deleted and replaced by the supplied
      // values.
      long _result = this.__insertionAdapterOfPosMenu_2.insertAndReturnId(pos);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends PosMenu> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The replacements come back as a List of row ids in input order and commit together.
      List<Long> _result = this.__insertionAdapterOfPosMenu_2.insertAndReturnIdsList(posList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final PosMenu pos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the count of rows changed, which is 0 when no row has this id or the update was
      // ignored.
      int _total = this.__updateAdapterOfPosMenu.handle(pos);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends PosMenu> posList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Totals the changed rows over the list, so four entities with one unknown id give 3.
      int _total = this.__updateAdapterOfPosMenu.handleMultiple(posList);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final long posId, final long menuId) {
    this.__db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens, and the outer finally releases the
    // statement even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, menuId);
    try {
      this.__db.beginTransaction();
      try {
        // Removes every row with this posId and menuId pair, not just one; when no row matches,
        // nothing changes and no error is raised.
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public PosMenu getById(final long posId, final Long menuId) {
    final String _sql = "SELECT * FROM PosMenu WHERE posId = ? AND menuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    // A null menuId binds SQL NULL, and menuId = NULL is never true, so no row matches and the
    // method returns null.
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, menuId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final PosMenu _result;
      // Only the first matching row is read, and since there is no ORDER BY, which row comes first
      // is not fixed when several rows share the pair.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final long _tmpMenuId;
        _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        // The constructor takes no deleted flag, so the flag is set afterwards from the 1 or 0
        // stored in _del.
        _result = new PosMenu(_tmpId,_tmpPosId,_tmpMenuId,_tmpDisplayIndex);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result.setDeleted(_tmpDeleted);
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
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Reads column 0 of the first row as a long, or returns 0 when the query returns nothing.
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
        // Any nonzero integer reads as true, and no row reads as false.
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
    // The statement runs as a query through a cursor, and the method returns the int in column 0
    // of its first row, or 0 if there is none.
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

  @Override
  public int getChanges() {
    // Reports SQLite's count of rows changed by the last INSERT, UPDATE or DELETE on the
    // connection; this query runs outside any transaction.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  @Override
  public int getMaxDisplayIndex(final long posId) {
    // MAX over no rows is NULL, and ifnull turns it into 0. For example, display indexes 1, 4 and
    // 2 give 4, and a posId with no rows gives 0.
    final String _sql = "SELECT ifnull(MAX(displayIndex), 0) FROM PosMenu WHERE posId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
        // An aggregate SELECT always returns one row, so the else branch only covers an empty
        // cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, so the pooled query can be reused.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to a long, an int or a boolean, so no TypeConverters are
    // required.
    return Collections.emptyList();
  }
}
