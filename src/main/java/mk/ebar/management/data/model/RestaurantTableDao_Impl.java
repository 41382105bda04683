/*
 * Stores and reads rows of the RestaurantTable table through Room. Entity fields are bound into
 * INSERT and UPDATE statements by position, and cursor rows are read back into RestaurantTable
 * objects. Summary queries join Receipt, Profile, Order and Pos to build TableEmployees and
 * TableReceipt values. Every write runs inside a transaction that is begun and ended around its
 * single statement. Observable reads either return LiveData from the invalidation tracker, which
 * re-runs the query when a listed table changes, or an RxJava Single. Plain reads run on the
 * calling thread. The remove methods clear the active flag and leave the rows in place.
 */
package mk.ebar.management.data.model;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import app.database.EnumConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



/**
 * Implements RestaurantTableDao on a single RoomDatabase. Every field is final and is set once in
 * the constructor, so each DAO method reuses the same adapters and shared statements.
 */
public final class RestaurantTableDao_Impl implements RestaurantTableDao {
  /**
   * The database that runs every query, statement and transaction here. getTableLiveData also
   * casts it to AppDatabase to reach another DAO.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE: a row that breaks a uniqueness or primary-key
   * constraint is skipped instead of failing. Both insertOrIgnore overloads use it, and a skipped
   * row yields -1 as its returned id.
   */
  private final androidx.room.EntityInsertionAdapter<RestaurantTable> __insertionAdapterOfRestaurantTable;

  /**
   * Insert adapter using INSERT OR ABORT, used only by insert. On a conflict the statement throws.
   * Because insert never reaches setTransactionSuccessful in that case, its transaction rolls
   * back.
   */
  private final androidx.room.EntityInsertionAdapter<RestaurantTable> __insertionAdapterOfRestaurantTable_1;

  /**
   * Insert adapter using INSERT OR REPLACE. On a key conflict SQLite deletes the existing row and
   * inserts the new one, so every column takes the new object's values. Both insertOrReplace
   * overloads use it.
   */
  private final androidx.room.EntityInsertionAdapter<RestaurantTable> __insertionAdapterOfRestaurantTable_2;

  /**
   * Update adapter keyed on id, using UPDATE OR IGNORE. Both updateOrIgnore overloads use it, and
   * it reports how many rows actually changed.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<RestaurantTable> __updateAdapterOfRestaurantTable;

  /**
   * SharedSQLiteStatement hands the same compiled statement to each acquire call, and release
   * returns it for reuse. Every method below releases it in a finally block, so an exception
   * cannot keep it checked out.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFloor;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Shared statement that overwrites the code column of one row, used by updateCode.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCode;

  private final SharedSQLiteStatement __preparedStmtOfSetDisplayIndex;

  private final SharedSQLiteStatement __preparedStmtOfSetName;

  /**
   * Shared statement that flips noEmployeeSettlement for one row, used by
   * toggleEmployeeSettlement.
   */
  private final SharedSQLiteStatement __preparedStmtOfToggleEmployeeSettlement;

  /**
   * Builds the three insert adapters, the update adapter and the seven shared statements around
   * the given database. Each createQuery only supplies SQL text; no SQL runs here.
   */
  public RestaurantTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantTable = new androidx.room.EntityInsertionAdapter<RestaurantTable>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder order. Position n here must match the index n bound in
        // bind below, so adding or reordering a column means changing both.
        return "INSERT OR IGNORE INTO `RestaurantTable` (`id`,`posId`,`group`,`floor`,`name`,`code`,`virtual`,`active`,`userId`,`displayIndex`,`noEmployeeSettlement`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RestaurantTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindString(3, value.getGroup());
        stmt.bindLong(4, value.getFloor());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getCode());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Readers turn any
        // non-zero value back into true.
        final int _tmp = value.getVirtual() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // A missing userId is stored as NULL rather than 0, so the readers' isNull check can
        // return null again.
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        stmt.bindLong(10, value.getDisplayIndex());
        final int _tmp_2 = value.getNoEmployeeSettlement() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The deleted flag maps to the _del column. It is not a constructor argument, so readers
        // restore it through setDeleted after building the object.
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__insertionAdapterOfRestaurantTable_1 = new androidx.room.EntityInsertionAdapter<RestaurantTable>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the ignore adapter; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `RestaurantTable` (`id`,`posId`,`group`,`floor`,`name`,`code`,`virtual`,`active`,`userId`,`displayIndex`,`noEmployeeSettlement`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RestaurantTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindString(3, value.getGroup());
        stmt.bindLong(4, value.getFloor());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getCode());
        final int _tmp = value.getVirtual() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        stmt.bindLong(10, value.getDisplayIndex());
        final int _tmp_2 = value.getNoEmployeeSettlement() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__insertionAdapterOfRestaurantTable_2 = new androidx.room.EntityInsertionAdapter<RestaurantTable>(__db) {
      @Override
      public String createQuery() {
        // Same columns as the other inserts, but a conflicting row is replaced rather than skipped
        // or rejected.
        return "INSERT OR REPLACE INTO `RestaurantTable` (`id`,`posId`,`group`,`floor`,`name`,`code`,`virtual`,`active`,`userId`,`displayIndex`,`noEmployeeSettlement`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RestaurantTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindString(3, value.getGroup());
        stmt.bindLong(4, value.getFloor());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getCode());
        final int _tmp = value.getVirtual() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        stmt.bindLong(10, value.getDisplayIndex());
        final int _tmp_2 = value.getNoEmployeeSettlement() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__updateAdapterOfRestaurantTable = new androidx.room.EntityDeletionOrUpdateAdapter<RestaurantTable>(__db) {
      @Override
      public String createQuery() {
        // The statement has 13 placeholders. The first 12 rewrite every column, id included, and
        // the 13th is the WHERE id. Both are bound from getId, so a row's id never changes through
        // this update.
        return "UPDATE OR IGNORE `RestaurantTable` SET `id` = ?,`posId` = ?,`group` = ?,`floor` = ?,`name` = ?,`code` = ?,`virtual` = ?,`active` = ?,`userId` = ?,`displayIndex` = ?,`noEmployeeSettlement` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RestaurantTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosId());
        stmt.bindString(3, value.getGroup());
        stmt.bindLong(4, value.getFloor());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getCode());
        final int _tmp = value.getVirtual() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
        stmt.bindLong(10, value.getDisplayIndex());
        final int _tmp_2 = value.getNoEmployeeSettlement() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // Index 13 selects the row being updated. An entity whose id matches no row changes
        // nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfRemoveFloor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-removes every table on one floor of one POS by clearing active. _del is left
        // untouched, so the two flags are set independently.
        final String _query = "UPDATE RestaurantTable SET active = 0 WHERE posId = ? AND floor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrows floor removal to a single group. group is quoted with backticks because GROUP is
        // an SQL keyword.
        final String _query = "UPDATE RestaurantTable SET active = 0 WHERE posId = ? AND floor = ? AND `group` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-removes a single table by id.
        final String _query = "UPDATE RestaurantTable SET active = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RestaurantTable SET code = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the position of one table. The new value is the first placeholder and the id the
        // second, which is the order setDisplayIndex binds them.
        final String _query = "UPDATE RestaurantTable SET displayIndex = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames one table, with the name bound first and the id second.
        final String _query = "UPDATE RestaurantTable SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfToggleEmployeeSettlement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flips the flag in one statement, with no read in Java: a stored 1 becomes 1 − 1 = 0, and
        // a stored 0 becomes 1 − 0 = 1.
        final String _query = "UPDATE RestaurantTable SET noEmployeeSettlement = (1 - noEmployeeSettlement) WHERE id = ?";
        return _query;
      }
    };
  }
  /**
   * Runs no query of its own. It casts the database to AppDatabase and delegates to orderDao, so
   * the result follows that DAO's query. A database of any other type would make the cast throw
   * ClassCastException.
   */
  @Override
  public LiveData<RestaurantTable> getTableLiveData(final long orderId) {
    return ((mk.ebar.management.data.AppDatabase) __db).orderDao().getTableLiveData(orderId);
  }


  /**
   * Returns an immutable empty list, meaning no type-converter classes are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Emits the id of a virtual, active, non-deleted table of the POS, or null when there is none.
   * With several matches the first row SQLite returns wins, since the query has no ORDER BY.
   */
  @Override
  public LiveData<Long> getAnyVirtualLiveData(final long posId) {
    final String _sql = "SELECT id FROM RestaurantTable WHERE posId = ? AND _del = 0 AND `virtual` = 1 AND active = 1";
    // The statement is not released on return. The callable keeps using it each time the LiveData
    // re-queries, and only its finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // The LiveData watches only RestaurantTable, and false means each re-query runs outside a
    // transaction. While observed, any write to that table re-runs call and emits a fresh value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantTable"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // A query with no rows returns null instead of throwing, so observers see null when the
          // POS has no virtual table.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage-collected. Release is not
      // tied to observers detaching.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every active table on one floor of a POS. Rows with _del = 1 are not filtered out
   * here. The list is empty, never null, when nothing matches.
   */
  @Override
  public List<RestaurantTable> getByFloor(final long posId, final long floor) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE posId = ? AND floor = ? AND active = 1";
    // Acquires a pooled query with 2 argument slots. posId fills slot 1 and floor slot 2, matching
    // the placeholder order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, floor);
    // Guards this blocking query against being run from inside a suspending transaction. Room
    // checks this before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. A column missing from the
      // result throws immediately instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // getCount presizes the list to the number of rows, so adding items never regrows it.
      final List<RestaurantTable> _result = new ArrayList<RestaurantTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final long _tmpFloor;
        _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final boolean _tmpVirtual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVirtual);
        _tmpVirtual = _tmp != 0;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final Long _tmpUserId;
        // userId is nullable in the entity, so NULL is checked explicitly. Otherwise getLong would
        // turn it into a plain number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final boolean _tmpNoEmployeeSettlement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
        _tmpNoEmployeeSettlement = _tmp_2 != 0;
        // The constructor takes 11 values. _del is read separately afterwards and applied with
        // setDeleted.
        _item = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getByFloor, restricted to one group within the floor. _del is again not
   * filtered.
   */
  @Override
  public List<RestaurantTable> getByGroup(final long posId, final long floor, final String group) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE active = 1 AND posId = ? AND floor = ? AND `group` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, floor);
    _argIndex = 3;
    // group is text and is bound with bindString into the third slot, after the two numeric
    // filters.
    _statement.bindString(_argIndex, group);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<RestaurantTable> _result = new ArrayList<RestaurantTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final long _tmpFloor;
        _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final boolean _tmpVirtual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVirtual);
        _tmpVirtual = _tmp != 0;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final boolean _tmpNoEmployeeSettlement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
        _tmpNoEmployeeSettlement = _tmp_2 != 0;
        _item = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by id whatever its active or _del state. Returns null when no row has that id.
   */
  @Override
  public RestaurantTable getById(final long id) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final RestaurantTable _result;
      // Only the first row is read. Since the lookup is on id, at most one row is expected.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final long _tmpFloor;
        _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final boolean _tmpVirtual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVirtual);
        _tmpVirtual = _tmp != 0;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final boolean _tmpNoEmployeeSettlement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
        _tmpNoEmployeeSettlement = _tmp_2 != 0;
        _result = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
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

  /**
   * Emits the row with this id, or null while none exists, and re-emits whenever RestaurantTable
   * changes. An insert of that id after observation starts turns null into an object.
   */
  @Override
  public LiveData<RestaurantTable> getByIdLiveData(final long id) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only RestaurantTable is watched, so changes to other tables never trigger a re-query here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantTable"}, false, new Callable<RestaurantTable>() {
      @Override
      public RestaurantTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantTable _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpVirtual;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVirtual);
            _tmpVirtual = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpNoEmployeeSettlement;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
            _tmpNoEmployeeSettlement = _tmp_2 != 0;
            _result = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired for the LiveData's whole lifetime and is released here, when
      // the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single that runs the lookup when it is subscribed to, not when this method is
   * called. A missing row becomes an error rather than a null value.
   */
  @Override
  public Single<RestaurantTable> getByIdSingle(final long id) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle defers the callable. Each subscription runs the query again with the
    // same bound id.
    return RxRoom.createSingle(new Callable<RestaurantTable>() {
      @Override
      public RestaurantTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantTable _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpVirtual;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVirtual);
            _tmpVirtual = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpNoEmployeeSettlement;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
            _tmpNoEmployeeSettlement = _tmp_2 != 0;
            _result = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so an absent row signals EmptyResultSetException, whose
          // message includes the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  /**
   * Emits the table of the receipt with this id, or null when no receipt has that id. It watches
   * both Receipt and RestaurantTable, so reassigning the receipt's tableId also triggers a new
   * emission.
   */
  @Override
  public LiveData<RestaurantTable> getByReceiptIdLiveData(final long id) {
    // The query starts from Receipt and left-joins RestaurantTable. A row therefore exists
    // whenever the receipt does, and RT.* supplies the columns read below.
    final String _sql = "SELECT RT.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt","RestaurantTable"}, false, new Callable<RestaurantTable>() {
      @Override
      public RestaurantTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantTable _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpVirtual;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVirtual);
            _tmpVirtual = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpNoEmployeeSettlement;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
            _tmpNoEmployeeSettlement = _tmp_2 != 0;
            _result = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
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

  /**
   * Returns SQLite's changes() value: the row count of the most recent INSERT, UPDATE or DELETE on
   * the connection that runs this query. It returns 0 if no row comes back.
   */
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    // The query has no placeholders, so the pooled statement is acquired with zero argument slots.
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
      _statement.release();
    }
  }

  /**
   * Returns the largest displayIndex within one POS, floor and group, or 0 when that group is
   * empty. Rows with _del = 1 are excluded, but inactive rows still count. Example: indexes 1, 4
   * and 2 give 4; no rows give COALESCE(NULL, 0) = 0.
   */
  @Override
  public int getHighestDisplayIndex(final long posId, final long floor, final String group) {
    final String _sql = "SELECT COALESCE(MAX(displayIndex), 0) FROM RestaurantTable WHERE posId = ? AND floor = ? AND `group` = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, floor);
    _argIndex = 3;
    _statement.bindString(_argIndex, group);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields one row, so the else branch is a fallback that
      // this query does not reach.
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns the POS id of an active table only when its Pos has the given deviceUUID, and 0
   * otherwise. Because P.deviceUUID is tested in WHERE, a table with no matching Pos row is
   * dropped despite the LEFT JOIN.
   */
  @Override
  public long getPosId(final long id, final String deviceUuid) {
    final String _sql = "SELECT P.id FROM RestaurantTable RT LEFT JOIN Pos P ON P.id = RT.posId WHERE RT.active = 1 AND RT.id = ? AND P.deviceUUID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, deviceUuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // LIMIT 1 caps the result at one row. A miss falls through to 0, which callers cannot tell
      // apart from a real id of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the active, non-deleted tables of a POS ordered by floor, then group, then name. Names
   * that start with digits sort by number, then by the full text.
   */
  @Override
  public List<RestaurantTable> getTablesForPos(final long posId) {
    // CAST(name AS INTEGER) takes a leading numeric prefix and gives 0 for text without one.
    // Example: names "10", "2" and "Bar" cast to 10, 2 and 0, so they sort as "Bar", "2", "10".
    // The plain name breaks ties between equal casts.
    final String _sql = "SELECT * FROM RestaurantTable WHERE active = 1 AND posId = ? AND _del = 0 ORDER BY floor, `group`, CAST(name as INTEGER), name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<RestaurantTable> _result = new ArrayList<RestaurantTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final long _tmpFloor;
        _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final boolean _tmpVirtual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVirtual);
        _tmpVirtual = _tmp != 0;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final boolean _tmpNoEmployeeSettlement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
        _tmpNoEmployeeSettlement = _tmp_2 != 0;
        _item = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getTablesForPos with the same filter and ordering. It re-emits the full
   * list whenever RestaurantTable changes.
   */
  @Override
  public LiveData<List<RestaurantTable>> getTablesForPosLiveData(final long posId) {
    final String _sql = "SELECT * FROM RestaurantTable WHERE active = 1 AND posId = ? AND _del = 0 ORDER BY floor, `group`, CAST(name as INTEGER), name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantTable"}, false, new Callable<List<RestaurantTable>>() {
      @Override
      public List<RestaurantTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<RestaurantTable> _result = new ArrayList<RestaurantTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpVirtual;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVirtual);
            _tmpVirtual = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpNoEmployeeSettlement;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
            _tmpNoEmployeeSettlement = _tmp_2 != 0;
            _item = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item.setDeleted(_tmpDeleted);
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

  /**
   * Builds one entry per active, non-deleted table of a POS. Each entry carries the comma-joined
   * distinct names and userIds of employees who hold open (status 0), non-deleted receipts on that
   * table updated after the given time. Tables with no such receipt get null for both lists.
   */
  @Override
  public LiveData<List<TableEmployees>> getTablesWithEmployeeForPosLiveData(final long posId,
      final long updated) {
    // The receipt filters sit in the LEFT JOIN's ON clause rather than in WHERE, so tables without
    // matching receipts still appear. The names and ids are de-duplicated separately: two
    // employees with the same name give one name entry but two ids, so positions in the two lists
    // need not line up.
    final String _sql = "SELECT RT.*, GROUP_CONCAT(DISTINCT E.name) employees, GROUP_CONCAT(DISTINCT E.userId) employeesIds FROM RestaurantTable RT LEFT JOIN Receipt R ON R.status = 0 AND R._del = 0 AND R.tableId = RT.id AND R.updated > ? LEFT JOIN Profile E ON E.userId = R.employeeId AND E.userId IS NOT NULL WHERE RT.active = 1 AND RT.posId = ? AND RT._del = 0 GROUP BY RT.id ORDER BY RT.floor, `group`, RT.displayIndex, CAST(RT.name as INTEGER), RT.name;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // updated is bound to slot 1 because its placeholder comes first in the SQL text, inside the
    // Receipt join. posId follows in slot 2.
    _statement.bindLong(_argIndex, updated);
    _argIndex = 2;
    _statement.bindLong(_argIndex, posId);
    // Watches all three joined tables, so new receipts or profile name changes also refresh the
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantTable","Receipt","Profile"}, false, new Callable<List<TableEmployees>>() {
      @Override
      public List<TableEmployees> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only id, group, floor, name and the two concatenated columns are read. The other
          // RestaurantTable columns in RT.* are ignored.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "employees");
          final int _cursorIndexOfEmployeesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "employeesIds");
          final List<TableEmployees> _result = new ArrayList<TableEmployees>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TableEmployees _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmployees;
            // GROUP_CONCAT over only NULLs yields NULL, which is the case for a table with no
            // qualifying receipt. It is kept as null, not turned into an empty string.
            if (_cursor.isNull(_cursorIndexOfEmployees)) {
              _tmpEmployees = null;
            } else {
              _tmpEmployees = _cursor.getString(_cursorIndexOfEmployees);
            }
            final String _tmpEmployeesIds;
            if (_cursor.isNull(_cursorIndexOfEmployeesIds)) {
              _tmpEmployeesIds = null;
            } else {
              _tmpEmployeesIds = _cursor.getString(_cursorIndexOfEmployeesIds);
            }
            _item = new TableEmployees(_tmpId,_tmpGroup,_tmpFloor,_tmpName,_tmpEmployees,_tmpEmployeesIds);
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

  /**
   * Returns the id of the active, non-deleted virtual table with exactly this name in the POS, or
   * null. Name matching uses SQLite's default comparison, which is case-sensitive.
   */
  @Override
  public Long getVirtual(final long posId, final String name) {
    final String _sql = "SELECT id FROM RestaurantTable WHERE posId = ? AND _del = 0 AND `virtual` = 1 AND active = 1 AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      // The query can return several rows; only the first is taken. A row with a NULL id would
      // also produce null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getVirtual with the same filter. It re-emits when RestaurantTable changes,
   * for example after such a table is inserted or soft-removed.
   */
  @Override
  public LiveData<Long> getVirtualLiveData(final long posId, final String name) {
    final String _sql = "SELECT id FROM RestaurantTable WHERE posId = ? AND _del = 0 AND `virtual` = 1 AND active = 1 AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantTable"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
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

  /**
   * Runs synchronously and returns one summary per active, non-deleted, non-virtual table of the
   * POS. It aggregates receipts whose status is in the given list and whose updated time lies
   * between updatedFrom and updatedTo, both ends included. Tables with no such receipt are still
   * listed.
   */
  @Override
  public List<TableReceipt> getWithActiveReceiptsForPosLiveData(final long posId,
      final List<? extends ReceiptStatus> statuses, final long updatedFrom, final long updatedTo) {
    // The inner SELECT collapses each receipt to one row: its employee and counts over its orders.
    // Unsent orders have orderNum 0, and web (provider 1) or QR (provider 2) orders are counted
    // while status is at most 1. The outer SELECT then sums those rows per table. A receipt counts
    // as a reservation when its status or origin is 3, and checkIn is always 0.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT RT.id tId, RT.name tName, RT.`group` tGroup, RT.floor tFloor, GROUP_CONCAT(DISTINCT R.employee) employeeNames, GROUP_CONCAT(DISTINCT R.employeeId) employees, MIN(R.created) created, SUM(R.totalPrice) totalPrice, SUM(R.webOrders) webOrders, SUM(R.qrOrders) qrOrders, SUM(R.status = 3 OR R.origin = 3) reservations, GROUP_CONCAT(R.id) receipts, SUM(R.receiptNum = 0) + SUM(notSentOrders) notSent, 0 checkIn FROM RestaurantTable RT LEFT JOIN ( SELECT R.id, R.receiptNum, R.status, R.origin, R.created, R.totalPrice, R.tableId, E.name employee, E.userId employeeId, SUM(O.orderNum = 0) notSentOrders, SUM(O.provider = 1 AND O.status <= 1) webOrders, SUM(O.provider = 2 AND O.status <= 1) qrOrders FROM Receipt R LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN `Order` O ON O.receiptId = R.id WHERE R.status IN (");
    final int _inputSize = statuses.size();
    // Writes one comma-separated placeholder per status, e.g. "?,?,?" for three statuses. An empty
    // list leaves "IN ()", which SQLite accepts and which matches no receipt.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND R._del = 0 AND R.updated BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    final String _sql = _stringBuilder.append("?").append(" GROUP BY R.id ) R  ON R.tableId = RT.id  WHERE RT.`virtual` = 0 AND RT.posId = ").append("?").append(" AND RT.active = 1 AND RT._del = 0 GROUP BY RT.id ORDER BY RT.floor, RT.`group`, RT.displayIndex, CAST(RT.name as INTEGER), RT.name").toString();
    // The count is the statuses plus three single values: from, to and posId. Example: two
    // statuses give 1 + 2 + 2 = 5 slots.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses fill slots 1 to n in list order. Each is stored as the int from
    // EnumConverters.receiptStatusToInt, so the SQL compares against those numbers.
    for (ReceiptStatus _item : statuses) {
      final long _tmp;
      _tmp = EnumConverters.receiptStatusToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    // The fixed arguments follow the statuses in SQL order. With n = 2, updatedFrom goes to slot
    // 3, updatedTo to slot 4 and posId to slot 5.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, updatedFrom);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, updatedTo);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are read by position 0 to 13 in SELECT order, not by name. Reordering the SELECT
      // list means renumbering every read below.
      final List<TableReceipt> _result = new ArrayList<TableReceipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableReceipt _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        _tmpName = _cursor.getString(1);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(2);
        final String _tmpFloor;
        // floor is read as text here, since TableReceipt takes it as a String, unlike the numeric
        // floor used elsewhere.
        _tmpFloor = _cursor.getString(3);
        final String _tmpEmployeeNames;
        if (_cursor.isNull(4)) {
          _tmpEmployeeNames = null;
        } else {
          _tmpEmployeeNames = _cursor.getString(4);
        }
        final String _tmpEmployees;
        if (_cursor.isNull(5)) {
          _tmpEmployees = null;
        } else {
          _tmpEmployees = _cursor.getString(5);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(6);
        final Double _tmpTotalPrice;
        // SUM over receipts that are all NULL yields NULL, so a table without matching receipts
        // gets a null total rather than 0.
        if (_cursor.isNull(7)) {
          _tmpTotalPrice = null;
        } else {
          _tmpTotalPrice = _cursor.getDouble(7);
        }
        final int _tmpWebOrders;
        _tmpWebOrders = _cursor.getInt(8);
        final int _tmpQrOrders;
        _tmpQrOrders = _cursor.getInt(9);
        final int _tmpReservations;
        _tmpReservations = _cursor.getInt(10);
        final String _tmpReceipts;
        if (_cursor.isNull(11)) {
          _tmpReceipts = null;
        } else {
          _tmpReceipts = _cursor.getString(11);
        }
        final int _tmpNotSent;
        _tmpNotSent = _cursor.getInt(12);
        final long _tmpCheckIn;
        _tmpCheckIn = _cursor.getLong(13);
        // The constructor order differs from column order: totalPrice and created come before the
        // employee fields, and receipts comes before the counts.
        _item_1 = new TableReceipt(_tmpId,_tmpName,_tmpGroup,_tmpFloor,_tmpTotalPrice,_tmpCreated,_tmpEmployeeNames,_tmpEmployees,_tmpReceipts,_tmpReservations,_tmpWebOrders,_tmpQrOrders,_tmpNotSent,_tmpCheckIn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a caller-built query and returns the first column of the first row as a long, or 0 when
   * no row comes back. The caller owns the query object, so nothing is released here.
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
   * Returns true when the first column of the first row is non-zero. A result with no rows gives
   * false.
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
   * Returns the first column of the first row as text. The result is null both when no row comes
   * back and when that value is NULL, so the two cases cannot be told apart.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Runs the caller's query through the same cursor path as the readers and returns the first
   * column as an int, or 0 without rows. No transaction is opened around it.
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
   * Soft-removes one table by id. The statement is acquired and bound before the transaction
   * begins. The outer finally returns it to the pool only after the transaction has ended, even if
   * execution threw.
   */
  @Override
  public void remove(final long id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is ignored, so an unknown id passes without notice.
        _stmt.executeUpdateDelete();
        // Marks the transaction for commit. If the update throws first, this is skipped and
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  /**
   * Clears active on every table of the given floor and POS in one statement and one transaction.
   */
  @Override
  public void removeFloor(final long posId, final long floor) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFloor.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, floor);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveFloor.release(_stmt);
    }
  }

  /**
   * Like removeFloor, but limited to one group. The three values bind in the order posId, floor,
   * group.
   */
  @Override
  public void removeGroup(final long posId, final long floor, final String group) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, floor);
    _argIndex = 3;
    _stmt.bindString(_argIndex, group);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveGroup.release(_stmt);
    }
  }

  /**
   * The value is bound before the id because its placeholder comes first in the SET clause.
   */
  @Override
  public void setDisplayIndex(final long id, final int displayIndex) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayIndex.acquire();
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

  /**
   * Runs the interface's default body, reached via DefaultImpls, inside one transaction opened
   * here. Whatever writes it makes commit together or roll back together. There is no
   * assertNotSuspendingTransaction call before beginTransaction here.
   */
  @Override
  public void setItemsOrder(final List<Long> itemsIds) {
    __db.beginTransaction();
    try {
      RestaurantTableDao.DefaultImpls.setItemsOrder(RestaurantTableDao_Impl.this, itemsIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the new name to slot 1 and the id to slot 2, matching the SET and WHERE order.
   */
  @Override
  public void setName(final long id, final String name) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSetName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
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

  /**
   * Calling this twice on the same id restores the original value, since each call runs 1 − value.
   */
  @Override
  public void toggleEmployeeSettlement(final long id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfToggleEmployeeSettlement.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfToggleEmployeeSettlement.release(_stmt);
    }
  }

  /**
   * Overwrites the code of one table. An unknown id updates nothing, and the ignored row count
   * hides that.
   */
  @Override
  public void updateCode(final long id, final String code) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCode.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, code);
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
      __preparedStmtOfUpdateCode.release(_stmt);
    }
  }

  /**
   * Inserts one row and returns its rowid. On a constraint conflict the ABORT clause throws, the
   * transaction rolls back, and nothing is returned.
   */
  @Override
  public long insert(final RestaurantTable restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRestaurantTable_1.insertAndReturnId(restaurantTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every item in one transaction and returns their ids in input order. A skipped item
   * gets -1. Example: for three items where the second conflicts, the result looks like [id, -1,
   * id].
   */
  @Override
  public long[] insertOrIgnore(final List<? extends RestaurantTable> restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfRestaurantTable.insertAndReturnIdsArray(restaurantTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces any conflicting row and returns the rowid of the row inserted in its place.
   */
  @Override
  public long insertOrReplace(final RestaurantTable restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRestaurantTable_2.insertAndReturnId(restaurantTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates all given rows in one transaction and returns the total number changed. Items whose id
   * has no row add 0, and items that would break a constraint are skipped by the IGNORE clause.
   */
  @Override
  public int updateOrIgnore(final List<? extends RestaurantTable> restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfRestaurantTable.handleMultiple(restaurantTable);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-item form of the ignoring insert. The result is -1 when the row was skipped.
   */
  @Override
  public long insertOrIgnore(final RestaurantTable restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRestaurantTable.insertAndReturnId(restaurantTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrReplace. Ids come back as a List in input order rather than as an array.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends RestaurantTable> restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRestaurantTable_2.insertAndReturnIdsList(restaurantTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one row and returns 1 when its id existed and the row was written, else 0.
   */
  @Override
  public int updateOrIgnore(final RestaurantTable restaurantTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfRestaurantTable.handle(restaurantTable);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the posId of the table with this id whatever its active or _del state, or 0 when no
   * row exists.
   */
  @Override
  public long getPosId(final long id) {
    final String _sql = "SELECT posId FROM RestaurantTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  /**
   * Soft-removes several tables at once. The SQL is built for each call with one placeholder per
   * id, so it is compiled directly rather than taken from a shared statement. Example: ids [4, 9]
   * give "IN (?,?)" with 4 in slot 1 and 9 in slot 2.
   */
  @Override
  public void remove(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE RestaurantTable SET active = 0 WHERE id IN (");
    final int _inputSize = ids.size();
    // An empty list produces "IN ()", so the update matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Long is unboxed to a long here, so a null element throws NullPointerException before
    // any row is touched.
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
