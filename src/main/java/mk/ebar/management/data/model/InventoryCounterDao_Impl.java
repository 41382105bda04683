/*
 * Stores and reads InventoryCounter rows in SQLite through Room, with one bound-parameter mapping
 * shared in shape by the insert and update adapters and one cursor-to-object mapping used by the
 * observable queries. Each write runs through an adapter inside its own transaction on the shared
 * RoomDatabase. The observable reads wrap a prepared statement in LiveData that re-runs the query
 * whenever the watched tables are invalidated. The raw helpers run a caller-supplied query and
 * read only the first column of the first row. getChanges reports SQLite's changes() value for the
 * connection that runs it.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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

/**
 * Every method goes through __db; the adapters are built once in the constructor and reused, so
 * one instance serves all calls against the same database.
 */
public final class InventoryCounterDao_Impl implements InventoryCounterDao {
  private final RoomDatabase __db;

  /**
   * Used by both insertOrIgnore overloads: a row whose id already exists is skipped rather than
   * raising an error.
   */
  private final EntityInsertionAdapter<InventoryCounter> __insertionAdapterOfInventoryCounter;

  /**
   * Used only by insert(InventoryCounter); a duplicate id aborts the statement.
   */
  private final EntityInsertionAdapter<InventoryCounter> __insertionAdapterOfInventoryCounter_1;

  /**
   * Used by both insertOrReplace overloads: a conflicting row is deleted and the new values
   * written in its place.
   */
  private final EntityInsertionAdapter<InventoryCounter> __insertionAdapterOfInventoryCounter_2;

  /**
   * Used by both updateOrIgnore overloads; rows are matched on id, and a constraint conflict skips
   * that row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<InventoryCounter> __updateAdapterOfInventoryCounter;

  /**
   * The three insertion adapters differ only in the conflict clause of createQuery; their bind
   * methods are identical, so a schema change must be mirrored in all four bind methods and in
   * both cursor readers.
   */
  public InventoryCounterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryCounter = new EntityInsertionAdapter<InventoryCounter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InventoryCounter` (`id`,`name`,`restaurantId`,`warehouseId`,`productionDepartmentId`,`posId`,`stockTypeId`,`quantity`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounter value) {
        // Bind indices 1 to 10 follow the column order in createQuery exactly; reordering either
        // side silently writes values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getName());
        statement.bindLong(3, value.getRestaurantId());
        // warehouseId, productionDepartmentId and posId are nullable Longs, so null is bound as
        // SQL NULL instead of being unboxed, which would throw.
        if (value.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getWarehouseId());
        }
        if (value.getProductionDepartmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getProductionDepartmentId());
        }
        if (value.getPosId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPosId());
        }
        statement.bindLong(7, value.getStockTypeId());
        statement.bindDouble(8, value.getQuantity());
        // SQLite has no boolean type, so active and _del are stored as 1 for true and 0 for false;
        // the readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
      }
    };
    this.__insertionAdapterOfInventoryCounter_1 = new EntityInsertionAdapter<InventoryCounter>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a duplicate id fails the statement and the error propagates out of insert
        // after __db.endTransaction() has run.
        return "INSERT OR ABORT INTO `InventoryCounter` (`id`,`name`,`restaurantId`,`warehouseId`,`productionDepartmentId`,`posId`,`stockTypeId`,`quantity`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounter value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getName());
        statement.bindLong(3, value.getRestaurantId());
        if (value.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getWarehouseId());
        }
        if (value.getProductionDepartmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getProductionDepartmentId());
        }
        if (value.getPosId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPosId());
        }
        statement.bindLong(7, value.getStockTypeId());
        statement.bindDouble(8, value.getQuantity());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
      }
    };
    this.__insertionAdapterOfInventoryCounter_2 = new EntityInsertionAdapter<InventoryCounter>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes the existing row with the same id before inserting, so any column not
        // set on the passed object takes its value from the object, not from the old row.
        return "INSERT OR REPLACE INTO `InventoryCounter` (`id`,`name`,`restaurantId`,`warehouseId`,`productionDepartmentId`,`posId`,`stockTypeId`,`quantity`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounter value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getName());
        statement.bindLong(3, value.getRestaurantId());
        if (value.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getWarehouseId());
        }
        if (value.getProductionDepartmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getProductionDepartmentId());
        }
        if (value.getPosId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPosId());
        }
        statement.bindLong(7, value.getStockTypeId());
        statement.bindDouble(8, value.getQuantity());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
      }
    };
    this.__updateAdapterOfInventoryCounter = new EntityDeletionOrUpdateAdapter<InventoryCounter>(__db) {
      @Override
      public String createQuery() {
        // The SET clause also rewrites id, but the WHERE id uses the same value, so the row keeps
        // its key.
        return "UPDATE OR IGNORE `InventoryCounter` SET `id` = ?,`name` = ?,`restaurantId` = ?,`warehouseId` = ?,`productionDepartmentId` = ?,`posId` = ?,`stockTypeId` = ?,`quantity` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryCounter value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getName());
        statement.bindLong(3, value.getRestaurantId());
        if (value.getWarehouseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getWarehouseId());
        }
        if (value.getProductionDepartmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getProductionDepartmentId());
        }
        if (value.getPosId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPosId());
        }
        statement.bindLong(7, value.getStockTypeId());
        statement.bindDouble(8, value.getQuantity());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        // Index 11 feeds the WHERE clause; it is the same getId() bound at index 1, so an object
        // whose id matches no row updates nothing and contributes 0 to the count.
        statement.bindLong(11, value.getId());
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive, boxed Long or boolean, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the row id of the new row; since the adapter uses OR ABORT, inserting an id that
   * already exists ends in an exception instead of a return value.
   */
  @Override
  public long insert(final InventoryCounter category) {
    __db.assertNotSuspendingTransaction();
    // __db.beginTransaction() is paired with __db.endTransaction() in finally, which runs on every path. __db.setTransactionSuccessful() is reached
    // only when the write did not throw. Every write method below follows this pattern.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInventoryCounter_1.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one id per element, in list order;
   * conflicting elements are skipped rather than stopping the batch.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends InventoryCounter> restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfInventoryCounter.insertAndReturnIdsArray(restaurants);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of the REPLACE insert; the returned value is the row id of the row as
   * written.
   */
  @Override
  public long insertOrReplace(final InventoryCounter category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInventoryCounter_2.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the UPDATE once per element and sums the affected-row counts, so for three
   * counters where one id is missing the result is 2.
   */
  @Override
  public int updateOrIgnore(final List<? extends InventoryCounter> inventoryCounters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfInventoryCounter.handleMultiple(inventoryCounters);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Yields a LiveData that emits the counter with this id, or null when no row matches; it
   * re-queries after any write to InventoryCounter, even one touching a different id.
   */
  @Override
  public LiveData<InventoryCounter> getById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InventoryCounter WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false argument runs the Callable outside a transaction; the table array lists the only
    // table the query reads, which is what triggers re-runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InventoryCounter"},false,new Callable<InventoryCounter>() {
      @Override
      public InventoryCounter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final InventoryCounter _result;
          // The id is the primary key in the WHERE clause, so only the first row is read; an empty
          // cursor gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final Long _tmpWarehouseId;
            if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
              _tmpWarehouseId = null;
            } else {
              _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            }
            final Long _tmpProductionDepartmentId;
            if (_cursor.isNull(_cursorIndexOfProductionDepartmentId)) {
              _tmpProductionDepartmentId = null;
            } else {
              _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            }
            final Long _tmpPosId;
            if (_cursor.isNull(_cursorIndexOfPosId)) {
              _tmpPosId = null;
            } else {
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            }
            final long _tmpStockTypeId;
            _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            // The constructor takes nine values, so _del is applied afterwards through setDeleted;
            // leaving this out would give every loaded counter the constructor's default deleted
            // state.
            _result = new InventoryCounter(_tmpId,_tmpName,_tmpRestaurantId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpPosId,_tmpStockTypeId,_tmpQuantity,_tmpActive);
            _result.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays acquired for as long as the Callable lives, because the
      // LiveData may re-run it many times; it is returned to the pool only when the Callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the live, non-deleted counters whose warehouse is reached from the given pos through a
   * production department that is also not deleted; an unmatched pos gives an empty list, not
   * null.
   */
  @Override
  public LiveData<List<InventoryCounter>> getByPosId(final long id) {
    // The WHERE tests on PP.posId and PD._del drop any row where the left joins found no match, so
    // only counters with a full warehouse, department, pos chain remain. GROUP BY IC.id keeps one
    // row per counter: with two departments on warehouse 5 both linked to pos 7, the counter for
    // warehouse 5 would otherwise appear twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT IC.* FROM InventoryCounter IC LEFT JOIN ProductionDepartment PD ON PD.warehouseId = IC.warehouseId LEFT JOIN PosProduction PP ON PP.productionDepartmentId = PD.id WHERE PP.posId = ? AND PD._del = 0 AND IC._del = 0 GROUP BY IC.id", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // All three joined tables are watched, so linking or unlinking a department or pos also
    // refreshes the list, not only writes to InventoryCounter.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InventoryCounter","ProductionDepartment","PosProduction"},false,new Callable<List<InventoryCounter>>() {
      @Override
      public List<InventoryCounter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          // The list is sized from the cursor count up front; each row is built the same way as in
          // getById, including the separate setDeleted step.
          final List<InventoryCounter> _result = new ArrayList<InventoryCounter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryCounter _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final Long _tmpWarehouseId;
            if (_cursor.isNull(_cursorIndexOfWarehouseId)) {
              _tmpWarehouseId = null;
            } else {
              _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            }
            final Long _tmpProductionDepartmentId;
            if (_cursor.isNull(_cursorIndexOfProductionDepartmentId)) {
              _tmpProductionDepartmentId = null;
            } else {
              _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            }
            final Long _tmpPosId;
            if (_cursor.isNull(_cursorIndexOfPosId)) {
              _tmpPosId = null;
            } else {
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            }
            final long _tmpStockTypeId;
            _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new InventoryCounter(_tmpId,_tmpName,_tmpRestaurantId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpPosId,_tmpStockTypeId,_tmpQuantity,_tmpActive);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads SQLite's changes() value, the number of rows changed by the most recent INSERT, UPDATE
   * or DELETE on the connection that runs this query; it returns 0 when the cursor has no row.
   */
  @Override
  public int getChanges() {
    // The statement takes no bind arguments and is released in the finally block, since it is not
    // kept by any LiveData.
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
      _statement.release();
    }
  }

  /**
   * Single-object form of the IGNORE insert, in its own transaction; a skipped duplicate does not
   * throw.
   */
  @Override
  public long insertOrIgnore(final InventoryCounter category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInventoryCounter.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and returns column 0 of the first row as a long, or 0 when the
   * result is empty; extra rows and columns are ignored.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same pattern as rawGetQuery, reading column 0 as an int where any non-zero value is true; an
   * empty result gives false.
   */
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

  /**
   * Returns column 0 of the first row as text, or null when the query yields no rows.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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
   * The statement runs through a read cursor, and the result is column 0 of the first row as an
   * int, or 0 when the cursor is empty; no transaction is opened here.
   */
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

  /**
   * List form of the REPLACE insert; the returned ids line up by position with the input list.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends InventoryCounter> inventoryCounters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfInventoryCounter_2.insertAndReturnIdsList(inventoryCounters);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of the update; the result is 1 when a row with this id was changed and 0
   * when none matched or the conflict was ignored.
   */
  @Override
  public int updateOrIgnore(final InventoryCounter inventoryCounter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected-row count from the UPDATE statement, which is why this total
      // can be returned unchanged.
      int _total = __updateAdapterOfInventoryCounter.handle(inventoryCounter);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
